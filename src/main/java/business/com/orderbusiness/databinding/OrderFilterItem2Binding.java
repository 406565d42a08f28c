/*
 * Binds the order_filter_item2 layout to an OrderTitleTypeEntity and exposes the layout's image
 * view and text view as fields. Every static inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). The entity reaches the views only through
 * setItem, which a subclass implements, and getItem returns whatever was stored last.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import business.com.orderbusiness.R;

import com.zg.basebiz.bean.order.OrderTitleTypeEntity;

public abstract class OrderFilterItem2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imSelected;

  @NonNull
  public final AppCompatTextView tvStatus;

  @Bindable
  protected OrderTitleTypeEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The two views arrive
   * already located in the inflated layout.
   */
  protected OrderFilterItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imSelected, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imSelected = imSelected;
    this.tvStatus = tvStatus;
  }

  public abstract void setItem(@Nullable OrderTitleTypeEntity item);

  @Nullable
  public OrderTitleTypeEntity getItem() {
    return mItem;
  }

  @NonNull
  public static OrderFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OrderFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OrderFilterItem2Binding>inflateInternal(inflater, R.layout.order_filter_item2, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFilterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OrderFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<OrderFilterItem2Binding>inflateInternal(inflater, R.layout.order_filter_item2, null, false, component);
  }

  public static OrderFilterItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OrderFilterItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated order_filter_item2 view instead of creating a new one.
    return (OrderFilterItem2Binding)bind(component, view, R.layout.order_filter_item2);
  }
}
