/*
 * Abstract data-binding class for the fragment container layout. It keeps final references to the
 * title bar, back icon, title text and fragment container, so callers avoid lookups by id.
 * Instances come from inflate, which inflates the layout resource, or from bind, which attaches to
 * an already inflated view. Both short forms pass the default binding component to the deprecated
 * overloads.
 */
package com.zg.basebiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.R;

public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ImageView actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * The concrete binding calls this after it has located each view; the fields are final, so the
   * references never change afterwards.
   */
  protected ActivityFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutTitle, ImageView actionbarBack, TextView actionbarTitle, FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true, the view is added
    // to root.
    return ViewDataBinding.<ActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.activity_fragment_container, root, attachToRoot, component);
  }

  public static ActivityFragmentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from this layout's resource.
    return (ActivityFragmentContainerBinding) bind(component, view, R.layout.activity_fragment_container);
  }
}
