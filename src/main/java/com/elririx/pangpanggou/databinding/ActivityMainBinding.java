/*
 * Gives typed access to the views of the activity_main layout and holds the MainViewModel bound to
 * it. Every inflate and bind factory ends in ViewDataBinding with R.layout.activity_main, which
 * returns the concrete subclass. That subclass implements setViewModel and is what writes
 * mViewModel. Callers inflate or bind first and then set the view model, so its data can reach the
 * views.
 */
package com.elririx.pangpanggou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.module.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGrab;

  @NonNull
  public final AppCompatImageView ivInformation;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final ConstraintLayout llInformation;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final ViewPager2 mainViewPage;

  @NonNull
  public final AppCompatTextView radioGrab;

  @NonNull
  public final AppCompatTextView radioInformation;

  @NonNull
  public final AppCompatTextView radioMy;

  @NonNull
  public final AppCompatTextView radioOrder;

  @NonNull
  public final AppCompatTextView tvUnreadCount;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass watches. Each view argument is
   * kept in its matching final field, and all of them are declared non-null.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGrab, AppCompatImageView ivInformation, ImageView ivMy, ImageView ivOrder,
      LinearLayout llHome, ConstraintLayout llInformation, LinearLayout llMy, LinearLayout llOrder,
      ViewPager2 mainViewPage, AppCompatTextView radioGrab, AppCompatTextView radioInformation,
      AppCompatTextView radioMy, AppCompatTextView radioOrder, AppCompatTextView tvUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGrab = ivGrab;
    this.ivInformation = ivInformation;
    this.ivMy = ivMy;
    this.ivOrder = ivOrder;
    this.llHome = llHome;
    this.llInformation = llInformation;
    this.llMy = llMy;
    this.llOrder = llOrder;
    this.mainViewPage = mainViewPage;
    this.radioGrab = radioGrab;
    this.radioInformation = radioInformation;
    this.radioMy = radioMy;
    this.radioOrder = radioOrder;
    this.tvUnreadCount = tvUnreadCount;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, attachToRoot decides whether the
   * new view tree is added to root or only uses root for its layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back detached and the caller must add getRoot() to
   * a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an activity_main layout that is already inflated, since only that
   * layout ID is passed along with it.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
