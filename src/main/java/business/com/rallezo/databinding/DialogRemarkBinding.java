/*
 * Declares the binding for the remark dialog layout. It holds the five views found in that layout
 * and a RemarkViewModel variable, and leaves setViewModel to a concrete subclass. All the static
 * inflate and bind methods lead into the data binding library with R.layout.dialog_remark. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package business.com.rallezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import business.com.rallezo.R;

import com.rallezo.view.dialog.RemarkDialogFragment;

public abstract class DialogRemarkBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMaxNumber;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it and gives null until
   * a model is set.
   */
  @Bindable
  protected RemarkDialogFragment.RemarkViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass watches. The view
   * fields are final and fixed at construction.
   */
  protected DialogRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtRemark, RelativeLayout rlRemark, AppCompatTextView tvCancel,
      AppCompatTextView tvConfirm, AppCompatTextView tvMaxNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtRemark = edtRemark;
    this.rlRemark = rlRemark;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMaxNumber = tvMaxNumber;
  }

  public abstract void setViewModel(@Nullable RemarkDialogFragment.RemarkViewModel viewModel);

  @Nullable
  public RemarkDialogFragment.RemarkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<DialogRemarkBinding>inflateInternal(inflater, R.layout.dialog_remark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached.
    return ViewDataBinding.<DialogRemarkBinding>inflateInternal(inflater, R.layout.dialog_remark, null, false, component);
  }

  public static DialogRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (DialogRemarkBinding)bind(component, view, R.layout.dialog_remark);
  }
}
