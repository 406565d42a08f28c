/*
 * Binds the monthly accounts screen layout and keeps final references to its title bar, refresh
 * container with header and footer, account list, two total-amount text views and empty/error
 * layout, plus a bindable model slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with layout_accounts_month, and every bind overload passes an
 * already inflated view to bind with that same layout id. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass provides setModel and does the
 * actual binding work.
 */
package business.com.balancebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zg.basebiz.view.refresh.ZgLoadingFooter;
import com.zg.basebiz.view.refresh.ZgLoadingHeader;
import com.zg.common.base.BaseViewModel;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.TitleBar;

public abstract class LayoutAccountsMonthBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recylerAccountsView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ZgLoadingFooter refreshLayoutFooter;

  @NonNull
  public final ZgLoadingHeader refreshLayoutHeader;

  @NonNull
  public final AppCompatTextView tvTotalAccountsMoney;

  @NonNull
  public final AppCompatTextView tvTotalMoneyTag;

  /**
   * Returned by getModel; LayoutAccountsMonthBindingImpl.setModel writes it, then marks the
   * binding dirty and requests a rebind.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks. Each
   * view argument is stored as is in the public field of the same name.
   */
  protected LayoutAccountsMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout errorLayout, TitleBar mTitleBar, RecyclerView recylerAccountsView,
      SmartRefreshLayout refreshLayout, ZgLoadingFooter refreshLayoutFooter,
      ZgLoadingHeader refreshLayoutHeader, AppCompatTextView tvTotalAccountsMoney,
      AppCompatTextView tvTotalMoneyTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.mTitleBar = mTitleBar;
    this.recylerAccountsView = recylerAccountsView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutFooter = refreshLayoutFooter;
    this.refreshLayoutHeader = refreshLayoutHeader;
    this.tvTotalAccountsMoney = tvTotalAccountsMoney;
    this.tvTotalMoneyTag = tvTotalMoneyTag;
  }

  /**
   * Abstract so the implementation can also set its dirty flag and schedule a rebind whenever the
   * model changes.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutAccountsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutAccountsMonthBinding>inflateInternal(inflater, R.layout.layout_accounts_month, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAccountsMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAccountsMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutAccountsMonthBinding>inflateInternal(inflater, R.layout.layout_accounts_month, null, false, component);
  }

  public static LayoutAccountsMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAccountsMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_accounts_month, because bind looks the
    // binding up by that layout id.
    return (LayoutAccountsMonthBinding)bind(component, view, R.layout.layout_accounts_month);
  }
}
