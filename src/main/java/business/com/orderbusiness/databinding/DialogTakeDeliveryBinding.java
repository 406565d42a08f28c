/*
 * Declares typed view references for the take-delivery dialog layout: fourteen views made of four
 * LinearLayouts, eight AppCompatTextViews and two plain Views. The protected constructor stores
 * the views supplied by a generated subclass. The static overloads either inflate
 * R.layout.dialog_take_delivery or attach to an existing view. When no component is given, they
 * use DataBindingUtil's default component.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import business.com.orderbusiness.R;

/**
 * Declares no bindable variables; every field is final and is set only in the constructor.
 */
public abstract class DialogTakeDeliveryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTiHuo;

  @NonNull
  public final LinearLayout layoutTotalPrice;

  @NonNull
  public final LinearLayout layoutYunFei;

  @NonNull
  public final LinearLayout linDianfuzafei;

  @NonNull
  public final AppCompatTextView linYunDiaoTiShi;

  @NonNull
  public final AppCompatTextView tvAllPrice;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvOutPrice;

  @NonNull
  public final AppCompatTextView tvYutiCountWeight;

  @NonNull
  public final AppCompatTextView tvYutiPrice;

  @NonNull
  public final View viewHorizontalDivider;

  @NonNull
  public final View viewVerticalDivider;

  /**
   * The parameters must arrive in this exact order, because the subclass casts its mapped array
   * entries to match; reordering them here means changing the subclass as well.
   */
  protected DialogTakeDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTiHuo, LinearLayout layoutTotalPrice, LinearLayout layoutYunFei,
      LinearLayout linDianfuzafei, AppCompatTextView linYunDiaoTiShi, AppCompatTextView tvAllPrice,
      AppCompatTextView tvCancel, AppCompatTextView tvDialogTitle, AppCompatTextView tvNext,
      AppCompatTextView tvOutPrice, AppCompatTextView tvYutiCountWeight,
      AppCompatTextView tvYutiPrice, View viewHorizontalDivider, View viewVerticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTiHuo = layoutTiHuo;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutYunFei = layoutYunFei;
    this.linDianfuzafei = linDianfuzafei;
    this.linYunDiaoTiShi = linYunDiaoTiShi;
    this.tvAllPrice = tvAllPrice;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNext = tvNext;
    this.tvOutPrice = tvOutPrice;
    this.tvYutiCountWeight = tvYutiCountWeight;
    this.tvYutiPrice = tvYutiPrice;
    this.viewHorizontalDivider = viewHorizontalDivider;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @NonNull
  public static DialogTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it. attachToRoot
    // decides whether the tree joins root or root only supplies layout parameters.
    return ViewDataBinding.<DialogTakeDeliveryBinding>inflateInternal(inflater, R.layout.dialog_take_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogTakeDeliveryBinding>inflateInternal(inflater, R.layout.dialog_take_delivery, null, false, component);
  }

  public static DialogTakeDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTakeDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated, or returns its existing one; the
    // cast assumes that view came from dialog_take_delivery.
    return (DialogTakeDeliveryBinding)bind(component, view, R.layout.dialog_take_delivery);
  }
}
