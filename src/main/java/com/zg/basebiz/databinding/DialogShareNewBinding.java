/*
 * Abstract data-binding class for the share dialog layout. It holds final references to a content
 * view, three share options and a cancel text, so callers need no lookups by id. inflate creates
 * the layout from its resource; bind wraps a view already inflated from it. The short forms pass
 * the default component to the deprecated overloads.
 */
package com.zg.basebiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.R;

public abstract class DialogShareNewBinding extends ViewDataBinding {
  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewContent;

  @NonNull
  public final LinearLayout llShareQq;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  @NonNull
  public final TextView tvShareCancel;

  /**
   * Receives the views located by the concrete binding; the final fields keep them fixed.
   */
  protected DialogShareNewBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewContent, LinearLayout llShareQq, LinearLayout llShareWechat, LinearLayout llShareWechatCircle, TextView tvShareCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewContent = viewContent;
    this.llShareQq = llShareQq;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
    this.tvShareCancel = tvShareCancel;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, following LayoutInflater.
    return ViewDataBinding.<DialogShareNewBinding>inflateInternal(inflater, R.layout.dialog_share_new, root, attachToRoot, component);
  }

  public static DialogShareNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from this layout's resource.
    return (DialogShareNewBinding) bind(component, view, R.layout.dialog_share_new);
  }
}
