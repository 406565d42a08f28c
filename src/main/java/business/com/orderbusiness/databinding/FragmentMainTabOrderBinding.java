/*
 * Declares the typed view fields and entry points for fragment_main_tab_order, leaving
 * setViewModel and the binding work to a concrete subclass. Every inflate and bind overload ends
 * in the runtime's inflateInternal or bind with this layout's resource id, which goes through the
 * registered mappers. The forms without a component fill in DataBindingUtil's default component.
 */
package business.com.orderbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import business.com.orderbusiness.R;

import com.google.android.material.tabs.TabLayout;
import com.privelio.order.TabOrderViewModel;
import com.zg.common.view.EmptyLayout;

/**
 * Views of fragment_main_tab_order: the filter drawer with its included side menu, the title row
 * (profile and search icons), the status tabs with their pager, and the start/end/today/yesterday
 * filter row. The view model drives the date chips, the icons and the title padding.
 */
public abstract class FragmentMainTabOrderBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, in the same order as the
   * constructor's view arguments.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final DialogSideFilterBinding idIncludeMenu;

  @NonNull
  public final AppCompatImageView ivOrderSearch;

  @NonNull
  public final AppCompatImageView ivToProfile;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AppCompatTextView llFilter;

  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final LinearLayout rlTabChild;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvYesterday;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected TabOrderViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding together with the component and root.
   */
  protected FragmentMainTabOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, EmptyLayout errorLayout, DialogSideFilterBinding idIncludeMenu,
      AppCompatImageView ivOrderSearch, AppCompatImageView ivToProfile, LinearLayout layoutContent,
      RelativeLayout layoutTitle, AppCompatTextView llFilter, RelativeLayout llTab,
      LinearLayout rlTabChild, TabLayout tabLayout, AppCompatTextView tvEnd,
      AppCompatTextView tvStart, AppCompatTextView tvToday, AppCompatTextView tvYesterday,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.idIncludeMenu = idIncludeMenu;
    // The side menu is an included binding: its pending changes and lifecycle follow this one.
    setContainedBinding(this.idIncludeMenu);
    this.ivOrderSearch = ivOrderSearch;
    this.ivToProfile = ivToProfile;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.llFilter = llFilter;
    this.llTab = llTab;
    this.rlTabChild = rlTabChild;
    this.tabLayout = tabLayout;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TabOrderViewModel viewModel);

  @Nullable
  public TabOrderViewModel getViewModel() {
    // This gives null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMainTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the default component is
    // supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is the key that the mappers' lookups use to choose the binding
    // class.
    return ViewDataBinding.<FragmentMainTabOrderBinding>inflateInternal(inflater, R.layout.fragment_main_tab_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainTabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentMainTabOrderBinding>inflateInternal(inflater, R.layout.fragment_main_tab_order, null, false, component);
  }

  public static FragmentMainTabOrderBinding bind(@NonNull View view) {
    // The view must be an inflated root of this layout, because the lookup goes through the
    // mappers by R.layout.fragment_main_tab_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTabOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper having built a binding of this class for this layout id.
    return (FragmentMainTabOrderBinding)bind(component, view, R.layout.fragment_main_tab_order);
  }
}
