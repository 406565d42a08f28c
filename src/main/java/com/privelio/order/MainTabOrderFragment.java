/*
 * Drives an order list screen: a tab row over a ViewPager2 with one OrderContentFragment per
 * status code, a right-side filter drawer, start and end point pickers and per-tab count badges.
 * doBusiness wires these in a fixed order, and setRoleView needs userInfoService to have been
 * injected before it runs. The selected page's fragment and status code are held in shared fields;
 * page changes, drawer choices, the point picker result, the date observer and EventBus events all
 * read or replace them. Badge counts arrive both as EventBus events and as a broadcast, and both
 * paths write mBadgeCountList and then redraw through setUpTabBadge.
 */
package com.privelio.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import business.com.orderbusiness.R;
import business.com.orderbusiness.databinding.DialogSideFilterBinding;
import business.com.orderbusiness.databinding.FragmentMainTabOrderBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.privelio.adapter.OrderFilterAdapter2;
import com.privelio.adapter.OrderFragmentPagerAdapter;
import com.privelio.fragment.OrderContentFragment;
import com.zg.basebiz.bean.order.OrderTitleTypeEntity;
import com.zg.basebiz.event.EventOrderCountState;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.event.EventProvinceCityArea;
import com.zg.basebiz.ui.ProvinceCityAreaActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.widget.BaseFragment;
import com.zg.common.RoleType;
import com.zg.common.list.CollectionUtils;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reachable by this ARouter path. REQ_CITY_CODE at the end tags point-picker launches so
 * onActivityResult can match their results.
 */
@Route(path = "/orderModule/WTOrderFragment")
@SuppressLint("RtlHardcoded")
public class MainTabOrderFragment extends BaseFragment<FragmentMainTabOrderBinding> {

    /**
     * Package-private so the ARouter injector class in this package can assign it; setRoleView
     * dereferences it.
     */
    @Autowired
    IUserInfoService userInfoService;
    private TabOrderViewModel viewModel;

    /**
     * Fragment of the page in use: set on each page selection and replaced by the drawer and event
     * handlers. The date and activity-result paths skip filtering while it is null.
     */
    private OrderContentFragment currentOrderContentFragment;
    /**
     * Status code of the selected tab, sent along with the date and point filters.
     */
    private String currentTabEntityCode;

    /**
     * List index equals pager position and fragmentList index; code "" is the unfiltered list.
     * Badge slots 1, 2, 3 and 5 line up with these entries.
     */
    private final List<OrderTitleTypeEntity> orderTypeListForTab =
            Arrays.asList(new OrderTitleTypeEntity(0, "全部", ""),
                    new OrderTitleTypeEntity(1, "待调车", "2050"),
                    new OrderTitleTypeEntity(2, "待提货", "2200"),
                    new OrderTitleTypeEntity(3, "待传单据", "2420"),
                    new OrderTitleTypeEntity(4, "已签收", "2700"),
                    new OrderTitleTypeEntity(5, "异常处理中", "1")
            );

    /**
     * Holds separate instances from the tab list, so whether switchMenu maps a choice to a tab
     * depends on OrderTitleTypeEntity.equals, which List.indexOf uses. Ids repeat (two 5s, two
     * 0s), so codes are what the handlers act on.
     */
    private final List<OrderTitleTypeEntity> orderTypeListForFilter =
            Arrays.asList(new OrderTitleTypeEntity(0, "全部", ""),
                    new OrderTitleTypeEntity(1, "待调车", "2050"),
                    new OrderTitleTypeEntity(2, "待提货", "2200"),
                    new OrderTitleTypeEntity(3, "待传单据", "2420"),
                    new OrderTitleTypeEntity(4, "已签收", "2700"),
                    new OrderTitleTypeEntity(5, "已取消", "0"),
                    new OrderTitleTypeEntity(5, "异常处理中", "1"),
                    new OrderTitleTypeEntity(0, "待签收", "2440")
            );

    /**
     * Point filter fields; an empty string means no point is set for that end. Both ends are
     * cleared on every page change.
     */
    String startCity = "";
    String startDistrict = "";
    String startProvince = "";
    String unloadCity = "";
    String unloadDistrict = "";
    String unloadProvince = "";
    private MessageReceiver mMessageReceiver;
    private final List<OrderContentFragment> fragmentList = new ArrayList<>();

    /**
     * One slot per tab, zero-filled by initTabs; the count handlers set indexes 1, 2, 3 and 5, so
     * they need all six slots to exist first or set throws.
     */
    private final ArrayList<Integer> mBadgeCountList = new ArrayList<>();

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_main_tab_order;
    }

    @Override
    public void doBusiness() {
        EventBusUtils.register(this);
        viewModel = new ViewModelProvider(this).get(TabOrderViewModel.class);
        mBinding.setViewModel(viewModel);
        setRoleView();
        initTabs();
        initFilter();
        initObserve();
        setUpTabBadge();
        registerMessageReceiver();
    }

    /**
     * Both lists are cleared first so a repeat call rebuilds rather than appends; each page
     * fragment gets its tab's code under the "type" argument.
     */
    private void initTabs() {
        mBadgeCountList.clear();
        for (int i = 0; i < orderTypeListForTab.size(); i++) {
            mBadgeCountList.add(0);
        }
        fragmentList.clear();
        CollectionUtils.forEach(orderTypeListForTab, entity -> {
            Bundle bundle = new Bundle();
            OrderContentFragment orderContentFragment = new OrderContentFragment();
            bundle.putString("type", entity.getCode());
            orderContentFragment.setArguments(bundle);
            fragmentList.add(orderContentFragment);
        });
        // Keeps one neighbouring page on each side alive while off screen.
        mBinding.viewPager.setOffscreenPageLimit(1);
        OrderFragmentPagerAdapter mGroupPagerAdapter = new OrderFragmentPagerAdapter(this, fragmentList, orderTypeListForTab);
        mBinding.viewPager.setAdapter(mGroupPagerAdapter);
        // Every page change updates the shared current fragment and code, then drops the date and
        // point filters for the new page.
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mBinding.tabLayout.setTabTextColors(0xFF333333, 0xFF427CF4);
                OrderTitleTypeEntity select = orderTypeListForTab.get(position);
                currentTabEntityCode = select.getCode();
                currentOrderContentFragment = fragmentList.get(position);
                resetTabChildView();
            }
        });
        // Old tabs are removed so the mediator, which builds one tab per adapter page, does not
        // add to leftover ones.
        mBinding.tabLayout.removeAllTabs();
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, (tab, position) -> tab.setText(mGroupPagerAdapter.getPageTitle(position))).attach();
    }

    /**
     * Redraws the filter grid after selection flags change; skipped when no adapter has been set
     * yet.
     */
    private void filterListNotify() {
        RecyclerView.Adapter adapter = mBinding.idIncludeMenu.filterRecyclerview.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the tab UI by default, then swaps it for the error layout with type 9 and the no-data
     * text for the two listed roles.
     */
    public void setRoleView() {
        mBinding.llTab.setVisibility(View.VISIBLE);
        mBinding.rlTabChild.setVisibility(View.VISIBLE);
        mBinding.viewPager.setVisibility(View.VISIBLE);
        mBinding.errorLayout.setVisibility(View.GONE);
        RoleType roleType = userInfoService.getRoleType();
        //游客或委托方身份
        if (roleType == RoleType.ROLE_VISITOR || roleType == RoleType.ROLE_ENTRUST) {
            mBinding.llTab.setVisibility(View.GONE);
            mBinding.rlTabChild.setVisibility(View.GONE);
            mBinding.viewPager.setVisibility(View.GONE);
            mBinding.errorLayout.setVisibility(View.VISIBLE);
            mBinding.errorLayout.setNoDataContent("暂无数据");
            mBinding.errorLayout.setErrorType(9);
        }
    }

    /**
     * Returns early when detached from a context. The drawer is locked closed, so it cannot be
     * swiped open and only the filter button opens it.
     */
    private void initFilter() {
        if (getContext() == null) {
            return;
        }
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Opening clears every selection flag and resultType, so the drawer always starts with
        // nothing picked.
        mBinding.llFilter.setOnClickListener((SingleClickListener) v -> {
            resultType = "";
            for (OrderTitleTypeEntity filter : orderTypeListForFilter) {
                filter.setSelected(0);
            }
            filterListNotify();
            mBinding.drawerLayout.openDrawer(Gravity.RIGHT);
        });
        DialogSideFilterBinding includeMenuBind = mBinding.idIncludeMenu;
        // Reset closes the drawer, jumps to page 0 without animation and reloads the unfiltered
        // list on the current fragment.
        includeMenuBind.tvReset.setOnClickListener((SingleClickListener) v -> {
            mBinding.drawerLayout.closeDrawers();
            mBinding.ivOrderSearch.setVisibility(View.VISIBLE);
            mBinding.viewPager.setCurrentItem(0, false);
            resultType = "";
            currentOrderContentFragment.filterData(resultType);
        });
        includeMenuBind.tvConfirmSort.setOnClickListener((SingleClickListener) v -> {
            // Takes the first entry whose flag is 1; when none is picked, switchMenu gets null and
            // does nothing.
            OrderTitleTypeEntity first = CollectionUtils.first(orderTypeListForFilter, entity -> entity.getSelected() == 1);
            switchMenu(first);
            mBinding.drawerLayout.closeDrawers();
        });
        OrderFilterAdapter2 adapter = new OrderFilterAdapter2();
        includeMenuBind.filterRecyclerview.setAdapter(adapter);
        adapter.setNewData(orderTypeListForFilter);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        includeMenuBind.filterRecyclerview.setLayoutManager(layoutManager);
        // Publishes the drawer state through hideActionOb so observers can hide their actions
        // while it is open.
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                viewModel.hideActionOb.postValue(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                viewModel.hideActionOb.postValue(false);
            }
        });
    }

    private void initObserve() {
        // The value is the id of the tapped view; null is treated as -1 and ignored. A tap on
        // tvStart or tvEnd launches the picker tagged "start" or "end"; any other id launches it
        // with no address_type.
        viewModel.pointClickId.observe(this, integer -> {
            int tapViewId = integer == null ? -1 : integer;
            if (tapViewId == -1) {
                return;
            }
            Intent intent = new Intent(mContext, ProvinceCityAreaActivity.class);
            if (tapViewId == mBinding.tvStart.getId()) {
                intent.putExtra("address_type", "start");
            } else if (tapViewId == mBinding.tvEnd.getId()) {
                intent.putExtra("address_type", "end");
            }
            startActivityForResult(intent, REQ_CITY_CODE);
        });
        // A null date choice becomes "" before the current tab is refiltered with its own code.
        viewModel.dateTypeClickOb.observe(this, s -> {
            if (currentOrderContentFragment == null) {
                return;
            }
            if (s == null) {
                s = "";
            }
            currentOrderContentFragment.filterData(currentTabEntityCode, s);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        if (requestCode == REQ_CITY_CODE) {
            EventProvinceCityArea parcelable = data.getParcelableExtra("data");
            if ("start".equals(parcelable.getFunctionType())) {
                setStartPoint(parcelable.getProvince(), parcelable.getCity(), parcelable.getArea());
            } else if ("end".equals(parcelable.getFunctionType())) {
                setEndPoint(parcelable.getProvince(), parcelable.getCity(), parcelable.getArea());
            }
            if (currentOrderContentFragment != null) {
                // All six point fields are passed, so choosing one end keeps the other end's
                // earlier choice.
                currentOrderContentFragment.filterData(currentTabEntityCode, viewModel.dateTypeClickOb.getValue(), startProvince, startCity, startDistrict, unloadProvince, unloadCity, unloadDistrict);
            }
        }
    }

    /**
     * True only when a current page fragment exists and is attached to its host.
     */
    private boolean checkFragment() {
        return currentOrderContentFragment != null && currentOrderContentFragment.isAdded();
    }

    /**
     * The label shows the most specific non-blank part: ("P","C","D") shows "D", ("P","C","")
     * shows "C". A blank province then overrides: ("","C","D") first shows "D", then reverts to
     * the placeholder and clears all three fields.
     */
    private void setStartPoint(String startProvince, String startCity, String startDistrict) {
        this.startProvince = startProvince;
        this.startCity = startCity;
        this.startDistrict = startDistrict;
        if (StringUtils.isNotBlankStrict(startDistrict)) {
            mBinding.tvStart.setText(startDistrict);
            mBinding.tvStart.setTextColor(0xFF719BEF);
        } else if (StringUtils.isNotBlankStrict(startCity)) {
            mBinding.tvStart.setText(startCity);
            mBinding.tvStart.setTextColor(0xFF719BEF);
        }
        if (StringUtils.isBlankStrict(startProvince)) {
            mBinding.tvStart.setText("起点");
            mBinding.tvStart.setTextColor(Color.parseColor("#939393"));
            this.startCity = "";
            this.startProvince = "";
            this.startDistrict = "";
        }
    }

    /**
     * Same rules as setStartPoint for the unloading end; the placeholder colour is applied after
     * the fields are cleared, with the same result.
     */
    private void setEndPoint(String unloadProvince, String unloadCity, String unloadDistrict) {
        this.unloadProvince = unloadProvince;
        this.unloadCity = unloadCity;
        this.unloadDistrict = unloadDistrict;
        if (StringUtils.isNotBlankStrict(unloadDistrict)) {
            mBinding.tvEnd.setText(unloadDistrict);
            mBinding.tvEnd.setTextColor(0xFF719BEF);
        } else if (StringUtils.isNotBlankStrict(unloadCity)) {
            mBinding.tvEnd.setText(unloadCity);
            mBinding.tvEnd.setTextColor(0xFF719BEF);
        }
        if (StringUtils.isBlankStrict(unloadProvince)) {
            mBinding.tvEnd.setText("卸点");
            this.unloadProvince = "";
            this.unloadCity = "";
            this.unloadDistrict = "";
            mBinding.tvEnd.setTextColor(Color.parseColor("#939393"));
        }
    }

    /**
     * Selecting a different page runs onPageSelected, which clears the date and point filters.
     */
    public void setIndex(int index) {
        mBinding.viewPager.setCurrentItem(index);
    }

    /**
     * Missing slots count as 0. A zero removes the tab's badge; any other value shows it on red,
     * e.g. slot 2 holding 3 puts a 3 on the third tab.
     */
    private void setUpTabBadge() {
        TabLayout tabLayout = mBinding.tabLayout;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                Integer value = CollectionUtils.getOrNull(mBadgeCountList, i);
                if (value == null) {
                    value = 0;
                }
                if (value == 0) {
                    tab.removeBadge();
                } else {
                    BadgeDrawable orCreateBadge = tab.getOrCreateBadge();
                    orCreateBadge.setBackgroundColor(Color.RED);
                    orCreateBadge.setNumber(value);
                }
            }
        }
    }

    /**
     * Posts -1 to dateTypeLd and restores both point labels and fields to their empty state; it
     * does not refilter the list itself.
     */
    private void resetTabChildView() {
        viewModel.dateTypeLd.postValue(-1);
        mBinding.tvEnd.setText("卸点");
        unloadProvince = "";
        unloadCity = "";
        unloadDistrict = "";
        mBinding.tvEnd.setTextColor(Color.parseColor("#939393"));
        mBinding.tvStart.setText("起点");
        mBinding.tvStart.setTextColor(Color.parseColor("#939393"));
        startCity = "";
        startProvince = "";
        startDistrict = "";
    }

    /**
     * Drawer filter code; cleared on drawer open, on reset and at the start of switchMenu, so it
     * holds at most one code.
     */
    private String resultType = "";

    /**
     * A choice that matches a tab switches pages, and onPageSelected then resets the location
     * filters. Code "" reloads the unfiltered list on page 0. A choice found only in the filter
     * list moves to page 0 and filters that page. Code "1" is routed to
     * filterDataByObjectionStatus.
     */
    private void switchMenu(OrderTitleTypeEntity tapEntity) {
        // Cleared first so the += below leaves only this choice's code.
        resultType = "";
        if (tapEntity == null) {
            return;
        }
        int indexOf = orderTypeListForTab.indexOf(tapEntity);
        if (indexOf > -1) {
            OrderTitleTypeEntity byCode = orderTypeListForTab.get(indexOf);
            if (byCode.getCode().equals("")) {
                // The "all" entry reloads whichever fragment is current, then moves to page 0.
                currentOrderContentFragment.filterData("");
                mBinding.viewPager.setCurrentItem(0);
            } else {
                mBinding.viewPager.setCurrentItem(indexOf);
            }
        } else {
            resultType += tapEntity.getCode();
            mBinding.viewPager.setCurrentItem(0);
            // Set directly rather than waiting for onPageSelected, so the filter below reaches
            // page 0's fragment.
            currentOrderContentFragment = fragmentList.get(0);
            if (tapEntity.getCode().equals("1")) {
                currentOrderContentFragment.filterDataByObjectionStatus(resultType);
            } else {
                currentOrderContentFragment.filterData(resultType);
            }
        }
    }

    /**
     * EventBus main-thread handler. Unparsable counts become 0. Slots 0 and 4 are never written
     * here, so those tabs never get a badge.
     */
    public void onEventMainThread(EventOrderCountState eventOrderCountState) {
        mBadgeCountList.set(1, StringUtils.parseInt(eventOrderCountState.getWaitAssignVehicleCount(), 0));
        mBadgeCountList.set(2, StringUtils.parseInt(eventOrderCountState.getWaitPickPpCount(), 0));
        mBadgeCountList.set(3, StringUtils.parseInt(eventOrderCountState.getWaitUploadReceiptCount(), 0));
        mBadgeCountList.set(5, StringUtils.parseInt(eventOrderCountState.getErrorCount(), 0));
        setUpTabBadge();
    }

    /**
     * Only states 1 and 2 are handled. State 1 on page 0 reloads all; elsewhere a row index of 0
     * or more removes that row, otherwise page 1's fragment reloads with "2050" and becomes
     * current without moving the pager. State 2 on page 0 always reloads all; elsewhere, e.g.
     * index 4 on page 3, row 4 is removed from page 3, while a negative index reloads page 2's
     * fragment with "2200".
     */
    public void onEventMainThread(EventOrderStateChange eventOrderStateChange) {
        int currentPosition = mBinding.viewPager.getCurrentItem();
        int orderState = eventOrderStateChange.getOrderState();
        int orderPostion = eventOrderStateChange.getOrderPostion();
        if (orderState == 1) {
            if (currentPosition == 0) {
                currentOrderContentFragment = fragmentList.get(0);
                currentOrderContentFragment.filterData("");
            } else {
                if (orderPostion >= 0) {
                    currentOrderContentFragment.reMovePosition(orderPostion);
                } else {
                    currentOrderContentFragment = fragmentList.get(1);
                    currentOrderContentFragment.filterData("2050");
                }
            }
        } else if (orderState == 2) {
            if (orderPostion >= 0) {
                if (currentPosition == 0) {
                    currentOrderContentFragment = fragmentList.get(0);
                    currentOrderContentFragment.filterData("");
                } else {
                    currentOrderContentFragment.reMovePosition(orderPostion);
                }
            } else {
                if (currentPosition == 0) {
                    currentOrderContentFragment = fragmentList.get(0);
                    currentOrderContentFragment.filterData("");
                } else {
                    currentOrderContentFragment = fragmentList.get(2);
                    currentOrderContentFragment.filterData("2200");
                }
            }
        }
    }

    /**
     * Registered on the host activity, so onDestroy must unregister it there. From API 33 a flag
     * is required; RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
     * The priority only affects ordering among ordered-broadcast receivers.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.elririx.pangpanggou.toRefreshTabBadge.intent.MESSAGE_RECEIVED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(mMessageReceiver, filter);
        }
    }

    /**
     * Acts only when both "message" is "404" and extras hold an "eocs" value, which the cast
     * requires to be an EventOrderCountState; it then writes the same badge slots as the EventBus
     * count handler.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            Object object = bundle.get("eocs");
            if (object == null) {
                return;
            }
            EventOrderCountState eventOrderCountState = (EventOrderCountState) object;
            if ("404".equals(message)) {
                Log.d("mynumber", "待调车订单数:" + eventOrderCountState.getWaitAssignVehicleCount() + " | 待提货订单数:" + eventOrderCountState.getWaitPickPpCount() + " | 待传单据订单数：" + eventOrderCountState.getWaitUploadReceiptCount());
                mBadgeCountList.set(1, StringUtils.parseInt(eventOrderCountState.getWaitAssignVehicleCount(), 0));
                mBadgeCountList.set(2, StringUtils.parseInt(eventOrderCountState.getWaitPickPpCount(), 0));
                mBadgeCountList.set(3, StringUtils.parseInt(eventOrderCountState.getWaitUploadReceiptCount(), 0));
                mBadgeCountList.set(5, StringUtils.parseInt(eventOrderCountState.getErrorCount(), 0));
                setUpTabBadge();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in doBusiness; requireActivity throws if the fragment is
        // already detached.
        requireActivity().unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with EventBusUtils.register in doBusiness, so event handlers stop once the view is
        // gone.
        EventBusUtils.unregister(this);
    }

    /**
     * Returns false after closing an open drawer so the caller knows the action was used for that;
     * returns true when there is nothing to close.
     */
    public boolean canCloseDrawer() {
        if (isAdded() && mBinding != null && mBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mBinding.drawerLayout.closeDrawers();
            return false;
        }
        return true;
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // When hidden, the drawer is closed at once without animation so it is not left open on
        // return.
        if (!visible) {
            mBinding.drawerLayout.closeDrawer(Gravity.RIGHT, false);
        }
    }

    /**
     * Request code attached to the point-picker launch and checked in onActivityResult.
     */
    public static final int REQ_CITY_CODE = 10086;
}
