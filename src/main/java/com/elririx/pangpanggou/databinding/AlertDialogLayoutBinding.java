/*
 * Declares the binding for the alert dialog layout: it exposes the content, left, right and title
 * text views plus a bindable AlertViewModel, and leaves setViewModel to a concrete subclass. Every
 * inflate and bind overload resolves to R.layout.alert_dialog_layout. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.elririx.pangpanggou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.dialog.AlertDialogFragment;

public abstract class AlertDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel; it is null until a
   * view model is bound.
   */
  @Bindable
  protected AlertDialogFragment.AlertViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observed fields the subclass
   * will register.
   */
  protected AlertDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvContent, AppCompatTextView tvLeft, AppCompatTextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AlertDialogFragment.AlertViewModel viewModel);

  @Nullable
  public AlertDialogFragment.AlertViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogLayoutBinding>inflateInternal(inflater, R.layout.alert_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and no parent layout params are
    // applied.
    return ViewDataBinding.<AlertDialogLayoutBinding>inflateInternal(inflater, R.layout.alert_dialog_layout, null, false, component);
  }

  public static AlertDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view coming from this layout.
    return (AlertDialogLayoutBinding)bind(component, view, R.layout.alert_dialog_layout);
  }
}
