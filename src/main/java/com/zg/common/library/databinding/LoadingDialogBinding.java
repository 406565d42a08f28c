/*
 * Declares the single image view of the loading dialog layout and the static ways to get its
 * binding, by inflating a new tree or binding an inflated root. The two-argument forms pass the
 * default component to the deprecated forms, which call into ViewDataBinding.
 */
package com.zg.common.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.common.library.R;

public abstract class LoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnim;

  /**
   * The concrete binding passes in the image view it mapped from the inflated tree.
   */
  protected LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnim = ivAnim;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the loading dialog layout and returns it typed as this binding.
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, root, attachToRoot, component);
  }

  public static LoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root with its layout tag, or the module's mapper throws.
    return (LoadingDialogBinding) bind(component, view, R.layout.loading_dialog);
  }
}
