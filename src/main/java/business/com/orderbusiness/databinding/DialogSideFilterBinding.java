/*
 * Declares typed view references for the side filter dialog layout: a RecyclerView, a plain View,
 * a RelativeLayout container, a Space and two AppCompatTextViews. The static inflate and bind
 * overloads all delegate to ViewDataBinding with R.layout.dialog_side_filter. The overloads
 * without a component pass DataBindingUtil's default component, so callers rarely need the
 * deprecated forms.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

public abstract class DialogSideFilterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView filterRecyclerview;

  @NonNull
  public final View flagLineHor2;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final Space spaceAnchor;

  @NonNull
  public final AppCompatTextView tvConfirmSort;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Stores the views handed over by the generated subclass, in this parameter order;
   * _localFieldCount goes to the base class unchanged.
   */
  protected DialogSideFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filterRecyclerview, View flagLineHor2, RelativeLayout layoutMenu,
      Space spaceAnchor, AppCompatTextView tvConfirmSort, AppCompatTextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRecyclerview = filterRecyclerview;
    this.flagLineHor2 = flagLineHor2;
    this.layoutMenu = layoutMenu;
    this.spaceAnchor = spaceAnchor;
    this.tvConfirmSort = tvConfirmSort;
    this.tvReset = tvReset;
  }

  @NonNull
  public static DialogSideFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSideFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated tree is added to root.
    return ViewDataBinding.<DialogSideFilterBinding>inflateInternal(inflater, R.layout.dialog_side_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSideFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSideFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<DialogSideFilterBinding>inflateInternal(inflater, R.layout.dialog_side_filter, null, false, component);
  }

  public static DialogSideFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSideFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast assumes that view was inflated from
    // dialog_side_filter.
    return (DialogSideFilterBinding)bind(component, view, R.layout.dialog_side_filter);
  }
}
