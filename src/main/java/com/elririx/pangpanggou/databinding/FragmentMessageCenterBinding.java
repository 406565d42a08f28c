/*
 * Declares the typed handle for the message center screen layout. It exposes the profile icon, the
 * pull-to-refresh container with its header and footer, and the message list as public final
 * views, and it holds the MessageViewModel variable whose setter a subclass must implement. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_message_center,
 * and both bind overloads end in ViewDataBinding.bind for a view that is already inflated. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.elririx.pangpanggou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zg.basebiz.view.refresh.ZgLoadingFooter;
import com.zg.basebiz.view.refresh.ZgLoadingHeader;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.module.main.message.MessageViewModel;

public abstract class FragmentMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivToProfile;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ZgLoadingFooter refreshLayoutFooter;

  @NonNull
  public final ZgLoadingHeader refreshLayoutHeader;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Written by the subclass setter and read back by getViewModel; it stays null until a view model
   * is set.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy and stores them as they are; the
   * local field count passes straight through to ViewDataBinding.
   */
  protected FragmentMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivToProfile, SmartRefreshLayout refreshLayout,
      ZgLoadingFooter refreshLayoutFooter, ZgLoadingHeader refreshLayoutHeader,
      RecyclerView rvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToProfile = ivToProfile;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutFooter = refreshLayoutFooter;
    this.refreshLayoutHeader = refreshLayoutHeader;
    this.rvMessage = rvMessage;
  }

  /**
   * FragmentMessageCenterBindingImpl stores the model, marks it dirty and requests a rebind so the
   * views pick up its values.
   */
  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageCenterBinding>inflateInternal(inflater, R.layout.fragment_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentMessageCenterBinding>inflateInternal(inflater, R.layout.fragment_message_center, null, false, component);
  }

  public static FragmentMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view inflated from fragment_message_center by other means and casts the result to
    // this type.
    return (FragmentMessageCenterBinding)bind(component, view, R.layout.fragment_message_center);
  }
}
