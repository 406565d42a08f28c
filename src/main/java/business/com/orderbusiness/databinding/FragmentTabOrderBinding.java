/*
 * Declares the view fields and factory methods for a layout holding a pull-to-refresh list with an
 * error view. Each inflate and bind overload resolves to the layout fragment_tab_order and returns
 * a concrete binding that fills the five fields through the protected constructor. The overloads
 * without a component argument pass the default binding component.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import business.com.orderbusiness.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zg.basebiz.view.refresh.ZgLoadingFooter;
import com.zg.basebiz.view.refresh.ZgLoadingHeader;
import com.zg.common.view.EmptyLayout;

public abstract class FragmentTabOrderBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ZgLoadingFooter refreshLayoutFooter;

  @NonNull
  public final ZgLoadingHeader refreshLayoutHeader;

  /**
   * _localFieldCount is the number of observed slots the concrete binding tracks; the view
   * references are set once here and never reassigned.
   */
  protected FragmentTabOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout errorLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      ZgLoadingFooter refreshLayoutFooter, ZgLoadingHeader refreshLayoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutFooter = refreshLayoutFooter;
    this.refreshLayoutHeader = refreshLayoutHeader;
  }

  /**
   * With attachToRoot false the view takes root's layout params but is not added to root; the
   * caller must add it.
   */
  @NonNull
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabOrderBinding>inflateInternal(inflater, R.layout.fragment_tab_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params from a container are applied.
   */
  @NonNull
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabOrderBinding>inflateInternal(inflater, R.layout.fragment_tab_order, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from fragment_tab_order, since that layout
   * id is what bind is given.
   */
  public static FragmentTabOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabOrderBinding)bind(component, view, R.layout.fragment_tab_order);
  }
}
