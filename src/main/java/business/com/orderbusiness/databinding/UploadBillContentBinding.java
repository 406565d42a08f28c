/*
 * Holds the 29 views of the upload_bill_content layout as public final fields and carries a
 * bindable UploadBillViewModel. The constructor receives the views already located and only
 * assigns them, so a subclass must pass them in exactly the parameter order declared here. Views
 * come either from inflating the layout through a static inflate helper or from wrapping an
 * existing root view with bind. Both routes resolve the layout by R.layout.upload_bill_content,
 * and the overloads without a component default it to DataBindingUtil.getDefaultComponent(). How
 * the view model drives the views is left to the subclass's setViewModel.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.privelio.bills.UploadBillViewModel;

public abstract class UploadBillContentBinding extends ViewDataBinding {
  /**
   * Its checked state is read or changed directly through this field, since this class attaches no
   * listener to it.
   */
  @NonNull
  public final AppCompatCheckBox cbSwitch;

  /**
   * The five dividers are held only as View, so callers can change visibility or size but get no
   * type-specific methods.
   */
  @NonNull
  public final View divider01;

  @NonNull
  public final View divider02;

  @NonNull
  public final View divider03;

  @NonNull
  public final View divider04;

  @NonNull
  public final View divider05;

  /**
   * Two plain EditText inputs that callers read and write through these fields.
   */
  @NonNull
  public final EditText edtInputPrice;

  @NonNull
  public final EditText etInputDianFuMoney;

  @NonNull
  public final AppCompatImageView ivAddGrab;

  @NonNull
  public final AppCompatImageView ivSubGrab;

  @NonNull
  public final RadioButton rbChaoMa;

  @NonNull
  public final RadioButton rbGuoBang;

  @NonNull
  public final RadioButton rbLiJi;

  /**
   * Declared as a RadioGroup so callers can use its checked-id methods alongside the three
   * RadioButton fields.
   */
  @NonNull
  public final RadioGroup rdgMeasuringType;

  /**
   * The three RecyclerView fields display nothing until a caller attaches an adapter and a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvPaymentBill;

  @NonNull
  public final RecyclerView rvSignForBill;

  @NonNull
  public final RecyclerView rvStockOut;

  @NonNull
  public final AppCompatTextView tvDianFu;

  @NonNull
  public final AppCompatTextView tvDianFuUnit;

  /**
   * This field is an AppCompatEditText despite its tv prefix, so it accepts typed input like the
   * other EditText fields.
   */
  @NonNull
  public final AppCompatEditText tvInputTon;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final TextView tvPaymentBillTips;

  @NonNull
  public final AppCompatTextView tvPriceType;

  @NonNull
  public final AppCompatTextView tvPriceTypeTag;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final TextView tvSignForBillTips;

  @NonNull
  public final TextView tvStockOutTips;

  @NonNull
  public final AppCompatTextView tvTiHuoTips;

  @NonNull
  public final TextView tvTiHuoUnit;

  @Bindable
  protected UploadBillViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected UploadBillContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSwitch, View divider01, View divider02, View divider03,
      View divider04, View divider05, EditText edtInputPrice, EditText etInputDianFuMoney,
      AppCompatImageView ivAddGrab, AppCompatImageView ivSubGrab, RadioButton rbChaoMa,
      RadioButton rbGuoBang, RadioButton rbLiJi, RadioGroup rdgMeasuringType,
      RecyclerView rvPaymentBill, RecyclerView rvSignForBill, RecyclerView rvStockOut,
      AppCompatTextView tvDianFu, AppCompatTextView tvDianFuUnit, AppCompatEditText tvInputTon,
      AppCompatTextView tvNum, TextView tvPaymentBillTips, AppCompatTextView tvPriceType,
      AppCompatTextView tvPriceTypeTag, AppCompatTextView tvRate, TextView tvSignForBillTips,
      TextView tvStockOutTips, AppCompatTextView tvTiHuoTips, TextView tvTiHuoUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitch = cbSwitch;
    this.divider01 = divider01;
    this.divider02 = divider02;
    this.divider03 = divider03;
    this.divider04 = divider04;
    this.divider05 = divider05;
    this.edtInputPrice = edtInputPrice;
    this.etInputDianFuMoney = etInputDianFuMoney;
    this.ivAddGrab = ivAddGrab;
    this.ivSubGrab = ivSubGrab;
    this.rbChaoMa = rbChaoMa;
    this.rbGuoBang = rbGuoBang;
    this.rbLiJi = rbLiJi;
    this.rdgMeasuringType = rdgMeasuringType;
    this.rvPaymentBill = rvPaymentBill;
    this.rvSignForBill = rvSignForBill;
    this.rvStockOut = rvStockOut;
    this.tvDianFu = tvDianFu;
    this.tvDianFuUnit = tvDianFuUnit;
    this.tvInputTon = tvInputTon;
    this.tvNum = tvNum;
    this.tvPaymentBillTips = tvPaymentBillTips;
    this.tvPriceType = tvPriceType;
    this.tvPriceTypeTag = tvPriceTypeTag;
    this.tvRate = tvRate;
    this.tvSignForBillTips = tvSignForBillTips;
    this.tvStockOutTips = tvStockOutTips;
    this.tvTiHuoTips = tvTiHuoTips;
    this.tvTiHuoUnit = tvTiHuoUnit;
  }

  public abstract void setViewModel(@Nullable UploadBillViewModel viewModel);

  @Nullable
  public UploadBillViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UploadBillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate with DataBindingUtil.getDefaultComponent(), so
    // every path ends in one of the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static UploadBillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<UploadBillContentBinding>inflateInternal(inflater, R.layout.upload_bill_content, root, attachToRoot, component);
  }

  @NonNull
  public static UploadBillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static UploadBillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<UploadBillContentBinding>inflateInternal(inflater, R.layout.upload_bill_content, null, false, component);
  }

  public static UploadBillContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static UploadBillContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated upload_bill_content root instead of inflating a new one.
    return (UploadBillContentBinding)bind(component, view, R.layout.upload_bill_content);
  }
}
