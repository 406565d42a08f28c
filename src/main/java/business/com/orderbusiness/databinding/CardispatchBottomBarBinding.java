/*
 * Declares typed view references for the dispatch bottom bar layout: three LinearLayouts and five
 * AppCompatTextViews. It also declares the static factories that create a binding for that layout
 * or attach one to it. Every inflate or bind overload ends in a ViewDataBinding call that carries
 * R.layout.cardispatch_bottom_bar, which selects the concrete binding class. The overloads without
 * a component pass DataBindingUtil's default component.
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
 * Declares no bindable variables; the fields are final and are set only in the constructor.
 */
public abstract class CardispatchBottomBarBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout llAddVehicleDriver;

  @NonNull
  public final LinearLayout llBottomBottom;

  @NonNull
  public final LinearLayout llDispatch;

  @NonNull
  public final AppCompatTextView tvAddcar;

  @NonNull
  public final AppCompatTextView tvAdddriver;

  @NonNull
  public final AppCompatTextView tvLeftAction;

  @NonNull
  public final AppCompatTextView tvRightAction;

  @NonNull
  public final AppCompatTextView tvStatusAction;

  /**
   * _localFieldCount goes to the base class unchanged. The subclass supplies the views, already
   * cast from its mapped bindings array, in exactly this parameter order.
   */
  protected CardispatchBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddVehicleDriver, LinearLayout llBottomBottom, LinearLayout llDispatch,
      AppCompatTextView tvAddcar, AppCompatTextView tvAdddriver, AppCompatTextView tvLeftAction,
      AppCompatTextView tvRightAction, AppCompatTextView tvStatusAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddVehicleDriver = llAddVehicleDriver;
    this.llBottomBottom = llBottomBottom;
    this.llDispatch = llDispatch;
    this.tvAddcar = tvAddcar;
    this.tvAdddriver = tvAdddriver;
    this.tvLeftAction = tvLeftAction;
    this.tvRightAction = tvRightAction;
    this.tvStatusAction = tvStatusAction;
  }

  @NonNull
  public static CardispatchBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardispatchBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated tree is added to root.
    return ViewDataBinding.<CardispatchBottomBarBinding>inflateInternal(inflater, R.layout.cardispatch_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CardispatchBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardispatchBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned binding's root view
    // itself.
    return ViewDataBinding.<CardispatchBottomBarBinding>inflateInternal(inflater, R.layout.cardispatch_bottom_bar, null, false, component);
  }

  public static CardispatchBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardispatchBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast assumes that view was inflated from
    // cardispatch_bottom_bar.
    return (CardispatchBottomBarBinding)bind(component, view, R.layout.cardispatch_bottom_bar);
  }
}
