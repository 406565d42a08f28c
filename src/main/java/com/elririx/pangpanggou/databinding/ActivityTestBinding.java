/*
 * Gives typed access to the activity_test layout's button, container and toolbar, and holds the
 * TestViewModel bound to it. Every factory ends in ViewDataBinding with R.layout.activity_test,
 * which returns the concrete subclass. That subclass implements setViewModel and is what stores
 * mViewModel, so the view model is set after inflating or binding.
 */
package com.elririx.pangpanggou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.test.TestViewModel;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendNotification01;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TestViewModel mViewModel;

  /**
   * Each view argument is kept in its final field. The base call records how many observable
   * values the subclass watches.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendNotification01, LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendNotification01 = btnSendNotification01;
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable TestViewModel viewModel);

  /**
   * Null until a view model is assigned through setViewModel.
   */
  @Nullable
  public TestViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, and attachToRoot decides whether the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result comes back detached and the caller has to place getRoot() in
   * a container.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  /**
   * Expects the root view of an already inflated activity_test layout, since that layout ID is
   * passed along with it.
   */
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
