/*
 * Data-binding base for the fragment_home_index layout. It exposes the app bar, collapsing toolbar
 * and ViewPager2 as final fields, along with static inflate and bind factories. Each factory hands
 * this layout id to ViewDataBinding, using the default binding component unless one is passed in.
 */
package business.com.rallezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import business.com.rallezo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentHomeIndexBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 vpSourcePage;

  /**
   * Only stores the views it is given; the concrete subclass takes them out of the mapped view
   * array.
   */
  protected FragmentHomeIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout toolbarLayout, ViewPager2 vpSourcePage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbarLayout = toolbarLayout;
    this.vpSourcePage = vpSourcePage;
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default component and delegate to
    // the component-taking versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeIndexBinding>inflateInternal(inflater, R.layout.fragment_home_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeIndexBinding>inflateInternal(inflater, R.layout.fragment_home_index, null, false, component);
  }

  public static FragmentHomeIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view for this layout id and casts the result to this binding type.
    return (FragmentHomeIndexBinding)bind(component, view, R.layout.fragment_home_index);
  }
}
