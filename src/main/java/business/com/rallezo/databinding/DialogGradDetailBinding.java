/*
 * Abstract binding for the dialog_grad_detail layout. It holds the dialog's price, remark,
 * address, label and button views, plus a bindable GrabDetailDialog.GrabDetailModel. Callers get
 * an instance either from an inflate overload, which inflates R.layout.dialog_grad_detail through
 * ViewDataBinding.inflateInternal, or from bind on an existing view. Both routes reach
 * DataBinderMapperImpl, which checks the root tag and creates DialogGradDetailBindingImpl. The
 * model is handed in through the abstract setViewModel and read back through getViewModel.
 */
package business.com.rallezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import business.com.rallezo.R;

import com.rallezo.detail.GrabDetailDialog;
import com.zg.common.view.labels.LabelsView;

public abstract class DialogGradDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirmPrice;

  @NonNull
  public final AppCompatEditText edtPrice;

  @NonNull
  public final AppCompatEditText edtRemark;

  @NonNull
  public final AppCompatImageView ivDeleteGrab;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final RadioButton rbPrcieUnit;

  @NonNull
  public final RadioButton rbPriceFixed;

  @NonNull
  public final RadioGroup rgPriceType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvBaoJiaTip;

  @NonNull
  public final AppCompatTextView tvEndAddress;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPriceTypeForSingle;

  @NonNull
  public final AppCompatTextView tvPriceTypeForTotal;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkTips;

  @NonNull
  public final AppCompatTextView tvStartAddress;

  @Bindable
  protected GrabDetailDialog.GrabDetailModel mViewModel;

  /**
   * Every view reference arrives already resolved, in alphabetical order of field name. Each is
   * stored in a final field and never reassigned, so the fields stay tied to this inflated view
   * tree.
   */
  protected DialogGradDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirmPrice, AppCompatEditText edtPrice, AppCompatEditText edtRemark,
      AppCompatImageView ivDeleteGrab, LabelsView labels, RadioButton rbPrcieUnit,
      RadioButton rbPriceFixed, RadioGroup rgPriceType, NestedScrollView scrollView,
      AppCompatTextView tvBaoJiaTip, AppCompatTextView tvEndAddress, AppCompatTextView tvNumber,
      AppCompatTextView tvPriceTypeForSingle, AppCompatTextView tvPriceTypeForTotal,
      AppCompatTextView tvRemark, AppCompatTextView tvRemarkTips, AppCompatTextView tvStartAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmPrice = btnConfirmPrice;
    this.edtPrice = edtPrice;
    this.edtRemark = edtRemark;
    this.ivDeleteGrab = ivDeleteGrab;
    this.labels = labels;
    this.rbPrcieUnit = rbPrcieUnit;
    this.rbPriceFixed = rbPriceFixed;
    this.rgPriceType = rgPriceType;
    this.scrollView = scrollView;
    this.tvBaoJiaTip = tvBaoJiaTip;
    this.tvEndAddress = tvEndAddress;
    this.tvNumber = tvNumber;
    this.tvPriceTypeForSingle = tvPriceTypeForSingle;
    this.tvPriceTypeForTotal = tvPriceTypeForTotal;
    this.tvRemark = tvRemark;
    this.tvRemarkTips = tvRemarkTips;
    this.tvStartAddress = tvStartAddress;
  }

  /**
   * Left to the concrete subclass. getViewModel only returns whatever an implementation has stored
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable GrabDetailDialog.GrabDetailModel viewModel);

  /**
   * Returns null until a model has been stored.
   */
  @Nullable
  public GrabDetailDialog.GrabDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogGradDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the four-argument overload, which
    // is the path into inflateInternal for inflation against a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGradDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGradDetailBinding>inflateInternal(inflater, R.layout.dialog_grad_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGradDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGradDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogGradDetailBinding>inflateInternal(inflater, R.layout.dialog_grad_detail, null, false, component);
  }

  public static DialogGradDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGradDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up through the data-binding mappers. The cast holds only if the root tag
    // is layout/dialog_grad_detail_0, otherwise DataBinderMapperImpl throws.
    return (DialogGradDetailBinding)bind(component, view, R.layout.dialog_grad_detail);
  }
}
