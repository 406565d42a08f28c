/*
 * Declares the four text views of the simple message dialog layout and the static ways to get a
 * binding for it: inflate a new view tree, or bind a view that is already inflated. Each
 * two-argument form passes the default data binding component on to the deprecated form, which
 * does the work through ViewDataBinding.
 */
package com.zg.common.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.common.library.R;

public abstract class DialogSimpleMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnDialogCancel;

  @NonNull
  public final TextView btnDialogSubmit;

  /**
   * The concrete binding hands in the views after mapping them out of the inflated tree;
   * _localFieldCount is the number of observed fields.
   */
  protected DialogSimpleMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDialogTitle, TextView tvMessage, TextView btnDialogCancel, TextView btnDialogSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSubmit = btnDialogSubmit;
  }

  @NonNull
  public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimpleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the message dialog layout through ViewDataBinding and returns it typed as this
    // binding.
    return ViewDataBinding.<DialogSimpleMessageBinding>inflateInternal(inflater, R.layout.dialog_simple_message, root, attachToRoot, component);
  }

  public static DialogSimpleMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimpleMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root carrying its layout tag; the module's mapper throws for
    // a missing or different tag.
    return (DialogSimpleMessageBinding) bind(component, view, R.layout.dialog_simple_message);
  }
}
