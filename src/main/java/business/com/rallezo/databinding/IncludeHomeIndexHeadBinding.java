/*
 * Declares the binding type for the include_home_index_head layout, exposing its banner and tab
 * layout views as fields. The static inflate and bind methods build an instance from a
 * LayoutInflater or an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package business.com.rallezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class IncludeHomeIndexHeadBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final TabLayout homeTabLayout;

  /**
   * The view arguments are taken from the bound layout and stored as they are given.
   */
  protected IncludeHomeIndexHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerView, TabLayout homeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.homeTabLayout = homeTabLayout;
  }

  @NonNull
  public static IncludeHomeIndexHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHomeIndexHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeHomeIndexHeadBinding>inflateInternal(inflater, business.com.rallezo.R.layout.include_home_index_head, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHomeIndexHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHomeIndexHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the new view has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<IncludeHomeIndexHeadBinding>inflateInternal(inflater, business.com.rallezo.R.layout.include_home_index_head, null, false, component);
  }

  public static IncludeHomeIndexHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHomeIndexHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id lets the library check and pick the
    // matching binding class.
    return (IncludeHomeIndexHeadBinding)bind(component, view, business.com.rallezo.R.layout.include_home_index_head);
  }
}
