/*
 * Holds the views of the fragment_home_goods layout and a bindable HomeIndexViewModel, plus static
 * factories that inflate that layout or bind an existing view to it. The views include the app
 * bar, banner, tabs, filter buttons, refresh layout with its header and footer, and the list and
 * empty-state views. Subclasses implement setViewModel, while the constructor only stores the
 * views it is given. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind, keyed to R.layout.fragment_home_goods. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package business.com.rallezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import business.com.rallezo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rallezo.home.HomeIndexViewModel;
import com.rallezo.view.DraggingButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zg.basebiz.view.refresh.ZgLoadingFooter;
import com.zg.basebiz.view.refresh.ZgLoadingHeader;
import com.zg.common.view.EmptyLayout;

public abstract class FragmentHomeGoodsBinding extends ViewDataBinding {
  /**
   * Every view field is final, so each binding instance stays tied to the views found when it was
   * constructed.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerParent;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final AppCompatImageView ivCustomerService;

  @NonNull
  public final AppCompatImageView ivDataSort;

  @NonNull
  public final AppCompatImageView ivToProfile;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ZgLoadingFooter refreshLayoutFooter;

  @NonNull
  public final ZgLoadingHeader refreshLayoutHeader;

  @NonNull
  public final DraggingButton rlMyLine;

  @NonNull
  public final NestedScrollView stateLayout;

  @NonNull
  public final TabLayout tabGoodsType;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final MaterialButton tvEnd;

  @NonNull
  public final MaterialButton tvGoodsType;

  @NonNull
  public final MaterialButton tvGrabType;

  @NonNull
  public final MaterialButton tvStart;

  @NonNull
  public final MaterialButton tvUpTime;

  @Bindable
  protected HomeIndexViewModel mViewModel;

  protected FragmentHomeGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Banner banner, ConstraintLayout bannerParent,
      CoordinatorLayout coordinatorLayout, EmptyLayout errorLayout,
      AppCompatImageView ivCustomerService, AppCompatImageView ivDataSort,
      AppCompatImageView ivToProfile, RelativeLayout layoutTitle, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ZgLoadingFooter refreshLayoutFooter,
      ZgLoadingHeader refreshLayoutHeader, DraggingButton rlMyLine, NestedScrollView stateLayout,
      TabLayout tabGoodsType, CollapsingToolbarLayout toolbarLayout, MaterialButton tvEnd,
      MaterialButton tvGoodsType, MaterialButton tvGrabType, MaterialButton tvStart,
      MaterialButton tvUpTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.bannerParent = bannerParent;
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.ivCustomerService = ivCustomerService;
    this.ivDataSort = ivDataSort;
    this.ivToProfile = ivToProfile;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutFooter = refreshLayoutFooter;
    this.refreshLayoutHeader = refreshLayoutHeader;
    this.rlMyLine = rlMyLine;
    this.stateLayout = stateLayout;
    this.tabGoodsType = tabGoodsType;
    this.toolbarLayout = toolbarLayout;
    this.tvEnd = tvEnd;
    this.tvGoodsType = tvGoodsType;
    this.tvGrabType = tvGrabType;
    this.tvStart = tvStart;
    this.tvUpTime = tvUpTime;
  }

  /**
   * How a new view model is applied and rebound is left to the implementing class.
   */
  public abstract void setViewModel(@Nullable HomeIndexViewModel viewModel);

  @Nullable
  public HomeIndexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   * Use the regular {@code inflate(LayoutInflater)} method instead.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view has no parent, and the layout_
    // attributes on its top element get no parent to apply them.
    return ViewDataBinding.<FragmentHomeGoodsBinding>inflateInternal(inflater, R.layout.fragment_home_goods, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   * Use the regular {@code inflate(LayoutInflater, ViewGroup, boolean)} method instead.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout parameters for the new view; attachToRoot true also adds the
    // view to that root.
    return ViewDataBinding.<FragmentHomeGoodsBinding>inflateInternal(inflater, R.layout.fragment_home_goods, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects a view that was inflated from fragment_home_goods, using the default binding
   * component.
   */
  public static FragmentHomeGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   * Use the regular {@code bind(view)} method instead.
   */
  @Deprecated
  public static FragmentHomeGoodsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding created for R.layout.fragment_home_goods being a
    // FragmentHomeGoodsBinding.
    return (FragmentHomeGoodsBinding)bind(bindingComponent, view, R.layout.fragment_home_goods);
  }
}
