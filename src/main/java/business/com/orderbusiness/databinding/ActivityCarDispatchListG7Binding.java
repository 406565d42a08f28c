/*
 * Abstract binding for the activity_car_dispatch_list_g7 layout. It exposes a search field, an
 * alert row, two RecyclerViews, an EmptyLayout and an included bottom-bar binding as public final
 * fields. The constructor receives views the concrete subclass has already resolved and registers
 * the included binding as a child. Every static inflate and bind helper resolves to
 * R.layout.activity_car_dispatch_list_g7 and delegates to ViewDataBinding, using the default
 * component from DataBindingUtil unless one is passed.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.zg.common.view.EmptyLayout;

public abstract class ActivityCarDispatchListG7Binding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Holds the included layout's own binding rather than a View; the constructor registers it as a
   * child.
   */
  @NonNull
  public final CardispatchBottomBarBinding idCarDispatchBottomBar;

  @NonNull
  public final ImageView imAltrt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBottomSingleAction;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final RelativeLayout rlAltrt;

  @NonNull
  public final RecyclerView rvG7Driver;

  @NonNull
  public final RecyclerView rvG7Vehicle;

  @NonNull
  public final TextView tvAlertNotice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSwitch;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the
   * concrete class passes 1, for the included bar.
   */
  protected ActivityCarDispatchListG7Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearch, EmptyLayout errorLayout,
      CardispatchBottomBarBinding idCarDispatchBottomBar, ImageView imAltrt, ImageView ivDelete,
      LinearLayout llBottomSingleAction, LinearLayout llDelete, LinearLayout llTopSearch,
      RelativeLayout rlAltrt, RecyclerView rvG7Driver, RecyclerView rvG7Vehicle,
      TextView tvAlertNotice, TextView tvSearch, TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.errorLayout = errorLayout;
    this.idCarDispatchBottomBar = idCarDispatchBottomBar;
    // Links the child binding to this one so the child's rebinds are driven through this binding;
    // it must run after the field is assigned.
    setContainedBinding(this.idCarDispatchBottomBar);
    this.imAltrt = imAltrt;
    this.ivDelete = ivDelete;
    this.llBottomSingleAction = llBottomSingleAction;
    this.llDelete = llDelete;
    this.llTopSearch = llTopSearch;
    this.rlAltrt = rlAltrt;
    this.rvG7Driver = rvG7Driver;
    this.rvG7Vehicle = rvG7Vehicle;
    this.tvAlertNotice = tvAlertNotice;
    this.tvSearch = tvSearch;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static ActivityCarDispatchListG7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component has been set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarDispatchListG7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root view takes layout params from root
    // without being added to it.
    return ViewDataBinding.<ActivityCarDispatchListG7Binding>inflateInternal(inflater, R.layout.activity_car_dispatch_list_g7, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarDispatchListG7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarDispatchListG7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityCarDispatchListG7Binding>inflateInternal(inflater, R.layout.activity_car_dispatch_list_g7, null, false, component);
  }

  public static ActivityCarDispatchListG7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarDispatchListG7Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolution goes through the registered mappers, so the view's tag must be
    // "layout/activity_car_dispatch_list_g7_0" or the mapper throws.
    return (ActivityCarDispatchListG7Binding)bind(component, view, R.layout.activity_car_dispatch_list_g7);
  }
}
