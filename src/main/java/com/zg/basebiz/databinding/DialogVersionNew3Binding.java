/*
 * Holds typed references to the twelve views of the dialog_version_new3 layout and the
 * UpdateViewModel that the layout binds to. Callers get an instance through the inflate or bind
 * factories, which pass the layout id to ViewDataBinding and return the concrete subclass. That
 * subclass fills the final view fields through the protected constructor and implements
 * setViewModel, which stores mViewModel and schedules a rebind. getViewModel only reads the field,
 * so it returns null until setViewModel has been called.
 */
package com.zg.basebiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zg.basebiz.R;
import com.zg.basebiz.view.upgrade.UpdateViewModel;

public abstract class DialogVersionNew3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final AppCompatTextView btnIgnore;

  @NonNull
  public final AppCompatTextView btnUpdate;

  @NonNull
  public final AppCompatTextView dialogVersionContent;

  @NonNull
  public final AppCompatTextView dialogVersionTitle;

  @NonNull
  public final AppCompatImageView ivTopLogo;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatTextView textDownAlready;

  @NonNull
  public final AppCompatTextView textDownProgress;

  @NonNull
  public final AppCompatTextView textNetworkSpeed;

  @NonNull
  public final RelativeLayout updateLlProgress;

  @NonNull
  public final ProgressBar updateProgressBar;

  @Bindable
  protected UpdateViewModel mViewModel;

  protected DialogVersionNew3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bg, AppCompatTextView btnIgnore, AppCompatTextView btnUpdate,
      AppCompatTextView dialogVersionContent, AppCompatTextView dialogVersionTitle,
      AppCompatImageView ivTopLogo, LinearLayout layoutContent, AppCompatTextView textDownAlready,
      AppCompatTextView textDownProgress, AppCompatTextView textNetworkSpeed,
      RelativeLayout updateLlProgress, ProgressBar updateProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnIgnore = btnIgnore;
    this.btnUpdate = btnUpdate;
    this.dialogVersionContent = dialogVersionContent;
    this.dialogVersionTitle = dialogVersionTitle;
    this.ivTopLogo = ivTopLogo;
    this.layoutContent = layoutContent;
    this.textDownAlready = textDownAlready;
    this.textDownProgress = textDownProgress;
    this.textNetworkSpeed = textNetworkSpeed;
    this.updateLlProgress = updateLlProgress;
    this.updateProgressBar = updateProgressBar;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind. Passing null makes
   * the next rebind clear the texts, show the ignore button and content text, and hide the
   * progress row.
   */
  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

  @Nullable
  public UpdateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogVersionNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses DataBindingUtil's default component; attachToRoot true adds
    // the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionNew3Binding>inflateInternal(inflater, R.layout.dialog_version_new3, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionNew3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionNew3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement of the root view to the caller.
    return ViewDataBinding.<DialogVersionNew3Binding>inflateInternal(inflater, R.layout.dialog_version_new3, null, false, component);
  }

  public static DialogVersionNew3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionNew3Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from dialog_version_new3; the result is cast to this type,
    // so a view from another layout does not fit here.
    return (DialogVersionNew3Binding)bind(component, view, R.layout.dialog_version_new3);
  }
}
