/*
 * Abstract binding for the activity_upload_bill layout. It holds a title bar, an included
 * upload-bill-content binding, a bottom bar with left and right actions, and a bindable
 * UploadBillViewModel. The concrete subclass supplies the views and implements setViewModel. The
 * inflate and bind helpers resolve R.layout.activity_upload_bill through ViewDataBinding and the
 * registered mappers.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import business.com.orderbusiness.R;

import com.privelio.bills.UploadBillViewModel;
import com.zg.common.view.TitleBar;

public abstract class ActivityUploadBillBinding extends ViewDataBinding {
  @NonNull
  public final UploadBillContentBinding idUploadBillContent;

  @NonNull
  public final LinearLayout llBottomBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLeftAction;

  @NonNull
  public final TextView tvRightAction;

  /**
   * Bindable field that getViewModel returns; it stays null until a model is stored in it.
   */
  @Bindable
  protected UploadBillViewModel mViewModel;

  protected ActivityUploadBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UploadBillContentBinding idUploadBillContent, LinearLayout llBottomBottom,
      TitleBar titleBar, TextView tvLeftAction, TextView tvRightAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idUploadBillContent = idUploadBillContent;
    // Registers the included binding as a child so its rebinds run through this binding.
    setContainedBinding(this.idUploadBillContent);
    this.llBottomBottom = llBottomBottom;
    this.titleBar = titleBar;
    this.tvLeftAction = tvLeftAction;
    this.tvRightAction = tvRightAction;
  }

  /**
   * Declared abstract so the concrete binding supplies storage and rebind logic; getViewModel
   * reads only mViewModel.
   */
  public abstract void setViewModel(@Nullable UploadBillViewModel viewModel);

  @Nullable
  public UploadBillViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUploadBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadBillBinding>inflateInternal(inflater, R.layout.activity_upload_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUploadBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no parent layout params.
    return ViewDataBinding.<ActivityUploadBillBinding>inflateInternal(inflater, R.layout.activity_upload_bill, null, false, component);
  }

  public static ActivityUploadBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/activity_upload_bill_0", or the mapper rejects it with an
    // exception.
    return (ActivityUploadBillBinding)bind(component, view, R.layout.activity_upload_bill);
  }
}
