/*
 * Holds typed references to the five views of the dialog_type_choice layout, plus static factories
 * that inflate that layout or bind an already inflated view to it. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins. Those
 * twins hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete
 * subclass fills the final view fields through the protected constructor, so callers reach the
 * views only through an instance returned by one of these factories.
 */
package com.zg.basebiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zg.basebiz.R;

public abstract class DialogTypeChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlParent;

  @NonNull
  public final AppCompatTextView tvLeftAction;

  @NonNull
  public final AppCompatTextView tvRightAction;

  /**
   * Only subclasses call this, and the caller decides which view lands in each field;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DialogTypeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomBottom, RecyclerView recyclerView, ConstraintLayout rlParent,
      AppCompatTextView tvLeftAction, AppCompatTextView tvRightAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomBottom = llBottomBottom;
    this.recyclerView = recyclerView;
    this.rlParent = rlParent;
    this.tvLeftAction = tvLeftAction;
    this.tvRightAction = tvRightAction;
  }

  @NonNull
  public static DialogTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its usual LayoutInflater meaning: when true the inflated layout is added
    // to root, and the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTypeChoiceBinding>inflateInternal(inflater, R.layout.dialog_type_choice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTypeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not attached anywhere
    // and the caller must add the root view itself.
    return ViewDataBinding.<DialogTypeChoiceBinding>inflateInternal(inflater, R.layout.dialog_type_choice, null, false, component);
  }

  public static DialogTypeChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTypeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is created, and the result is cast to this
    // type, so the view should come from dialog_type_choice.
    return (DialogTypeChoiceBinding)bind(component, view, R.layout.dialog_type_choice);
  }
}
