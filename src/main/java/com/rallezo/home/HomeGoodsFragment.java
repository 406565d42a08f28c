/*
 * Shows a paged list of goods sources in three tabs (all, followed, quote records), with a banner
 * and with route, upload-time, goods-type, quote-status and sort filters. Every action that
 * changes a filter writes the filter fields and calls doRefresh. Its autoRefresh reaches
 * onRefresh, which loads the banner and page 1 through dataManagementCenter. Replies return to
 * apiSuccessResp or showErrorMsg keyed by request code, and the list handlers append into
 * mGrabList, the list the adapter displays. Paging state (index, hasNextPage, loadType) and
 * mSeePostion, the item whose request is pending, are shared between the request side and the
 * reply side.
 */
package com.rallezo.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.rallezo.R;
import business.com.rallezo.databinding.FragmentHomeGoodsBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallezo.adapter.GoodsSourceAdapter;
import com.rallezo.detail.GrabDetailInfoActivity;
import com.rallezo.models.FilterBean;
import com.rallezo.view.dialog.FilterDropDown;
import com.rallezo.view.dialog.NewOfferGoodsPriceDialogFragment;
import com.rallezo.view.dialog.OfferGoodsPriceDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lxj.xpopup.XPopup;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.goods.ContactInfomationResponseBean;
import com.zg.basebiz.bean.goods.GoodsSourceItem;
import com.zg.basebiz.bean.goods.GoodsSourceRecordResponseBean;
import com.zg.basebiz.bean.goods.GoodsSourceResponseBean;
import com.zg.basebiz.bean.goods.GoodsType;
import com.zg.basebiz.bean.goods.GoodsTypeResponseBean;
import com.zg.basebiz.bean.goods.PhotoListResponseBean;
import com.zg.basebiz.bean.goods.PhotoModel;
import com.zg.basebiz.bean.goods.QuoteDetail;
import com.zg.basebiz.bean.goods.TimeModel;
import com.zg.basebiz.bean.goods.TimeResponseBean;
import com.zg.basebiz.dialog.DialogUtil;
import com.zg.basebiz.event.EventGrabChange;
import com.zg.basebiz.event.EventProvinceCityArea;
import com.zg.basebiz.model.CommonInfoSecurityModel;
import com.zg.basebiz.ui.ProvinceCityAreaActivity;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.AnimationUtil;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.basebiz.view.upgrade.UpdateManager;
import com.zg.basebiz.widget.BaseFragment;
import com.zg.common.RoleType;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.ExceptionUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 货源
 */
@Route(path = "/grabModule/HomeGoodsFragment")
@NBSInstrumented
public class HomeGoodsFragment extends BaseFragment<FragmentHomeGoodsBinding> implements IBaseView, View.OnClickListener, GoodsSourceAdapter.OnItemClickListener, FilterDropDown.DialogTwoButtonCallBack, CustomBubbleAttachPopup.SortClickCallback {

    /**
     * Request code for the province/city picker. The start picker and the end picker both use it,
     * and onActivityResult tells them apart by the functionType in the result, not by the code.
     */
    public static final int REQ_CITY_CODE = 10085;
    /**
     * Tab labels in tab order. Positions 0, 1 and 2 are hard-wired in loadData, setEmptyView and
     * the item clicks, so reordering this array changes which request and which id each tab uses.
     */
    private static final String[] tabGoodsTypeArr = new String[]{"全部货源", "关注货源", "报价记录"};
    /**
     * Backing list handed to GoodsSourceAdapter. Positions reported by adapter callbacks are used
     * directly as indexes into it, and the list handlers append each page here before calling
     * setData.
     */
    final private ArrayList<GoodsSourceItem> mGrabList = new ArrayList<>();
    /**
     * Sends every network call with a request code and reports the result back to apiSuccessResp
     * or showErrorMsg of this fragment. It is detached in onDestroy.
     */
    private DataManagementCenter dataManagementCenter;
    private GoodsSourceAdapter mGoodsAdapter;
    /**
     * Kind of the last list load, kept because the reply does not carry it: 1 comes from
     * pull-to-refresh and 2 from load-more. The initial 0 is treated like 1 by the notify methods,
     * which clear the list for both.
     */
    private int loadType = 0;
    private HomeIndexViewModel viewModel;
    private CommonInfoSecurityModel commonVM;
    /**
     * One-based page number sent as pageIndex. Load-more raises it, any other load resets it to 1,
     * and a failed load-more lowers it again.
     */
    private int index = 1;
    /**
     * Set by the list handlers to whether the last page was full (at least 10 items, the page size
     * sent). A refresh or a tab change sets it back to true before loading.
     */
    private boolean hasNextPage = true;
    private Banner<PhotoModel, HomeBannerAdapter> mMZBanner;
    private FilterDropDown popTimeMenu;
    private FilterDropDown popGoodsTypeMenu;
    private FilterDropDown popGrabTypeMenu;
    /**
     * Whether the scroll listener currently shows rlMyLine. distance collects the scroll pixels in
     * the direction that would flip it.
     */
    private boolean visible = true;
    private int distance;
    /**
     * Toggled by the header labels in onClick to choose between showing and dismissing each
     * dropdown. They only track what this fragment asked for, so leftClick, rightClick,
     * windowOutClick and changeTab reset them to false.
     */
    private boolean isShowPopTime = false;
    private boolean isShowPopGoods = false;
    private boolean isShowPopGrab = false;
    /**
     * Rebuilt from the confirmed selection in rightClick. Only the first element of each list is
     * sent to the server.
     */
    private final List<TimeModel> timeCodeList = new ArrayList<>();
    private final List<GoodsType> goodsCodeList = new ArrayList<>();
    private final List<TimeModel> grabCodeList = new ArrayList<>();
    /**
     * Option lists given to the three dropdowns. They are rebuilt from server data (time, goods
     * type) or from fixed values (quote status).
     */
    private final List<FilterBean> timeFilterList = new ArrayList<>();
    private final List<FilterBean> goodsFilterList = new ArrayList<>();
    private final List<FilterBean> grabTypeFilterList = new ArrayList<>();
    /**
     * Current selections, replaced by the list object the dropdown returns in rightClick. The init
     * methods mark as selected any option whose name matches an entry here.
     */
    private List<FilterBean> mSelectTimeList = new ArrayList<>();
    private List<FilterBean> mSelectGoodsList = new ArrayList<>();
    private List<FilterBean> mSelectGrabTypeList = new ArrayList<>();

    /**
     * Last sort picked in the sort popup, null until the first pick. A new popup is created with
     * this value each time the sort action fires.
     */
    private CustomBubbleAttachPopup.SortType curSortType = null;

    /**
     * Filter values sent as request parameters; an empty string means the filter is off.
     * categoryName and uploadTimeStr are only sent for tabs 0 and 1.
     */
    private String categoryName = "";
    private String uploadTimeStr = "";
    /**
     * Filled by HomeGoodsFragment$$ARouter$$Autowired.inject. setIndex and the my_line action both
     * call it, so it must be injected before either runs.
     */
    @Autowired
    IUserInfoService userInfoService;
    /**
     * Route filter written by setStartPoint and setEndPoint from the picker result. It is sent
     * with every list request, including tab 2.
     */
    String startCity = "", startDistrict = "", startProvince = "";
    String unloadCity = "", unloadDistrict = "", unloadProvince = "";
    /**
     * onSortClick sets orderBy and changeTab clears it. quoteStatus is the quote-status filter and
     * is sent only for tab 2.
     */
    String orderBy = "";
    String quoteStatus = "";
    /**
     * Position in mGrabList of the item whose contact, quote or detail action is in progress, or
     * -1 when there is none. Replies to requests 66, 67 and 100 and EventGrabChange read or clear
     * it.
     */
    private int mSeePostion = -1;
    /**
     * Id sent with the last contact-information request. Which item field it comes from depends on
     * the tab.
     */
    private String goodSourceId = "";

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_home_goods;
    }

    /**
     * Builds the screen in an order later steps rely on. The tabs (added in setHeadView), the
     * adapter, dataManagementCenter and the three dropdowns must exist before setIndex(1):
     * changeTab reads the tabs, resets labels and calls doRefresh, and initGrabFilterData fills a
     * dropdown.
     */
    @Override
    public void doBusiness() {
        // Registers this fragment for EventGrabChange, which is delivered to onEventMainThread.
        // The matching unregister is in onDestroyView.
        EventBusUtils.register(this);
        // Both view models are scoped to this fragment. The binding gets viewModel, so its
        // data-bound clicks arrive through viewModel.viewClick.
        viewModel = new ViewModelProvider(this).get(HomeIndexViewModel.class);
        commonVM = new ViewModelProvider(this).get(CommonInfoSecurityModel.class);
        mBinding.setViewModel(viewModel);
        mMZBanner = ((FragmentHomeGoodsBinding) mBinding).banner;
        ((FragmentHomeGoodsBinding) mBinding).errorLayout.setOnLayoutClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Offline, the error layout switches to type 2 and back to type 1 after 300 ms;
                // online, it switches to type 2 and then runs a full refresh. The Handler is
                // created on the click's thread, the main thread, so the delayed change runs there
                // too.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showRecyclerError(2);
                    new Handler().postDelayed(() -> {
                        showRecyclerError(1);
                    }, 300);
                } else {
                    showRecyclerError(2);
                    doRefresh();
                }
            }
        });
        // Also adds the tabs, which must be in place before setIndex selects one.
        setHeadView();
        // The adapter gets this same mGrabList instance, so what it shows after setData or
        // notifyDataSetChanged is whatever that list holds.
        mGoodsAdapter = new GoodsSourceAdapter(mContext, mGrabList);
        mGoodsAdapter.setOnItemClickListener(this);
        ((FragmentHomeGoodsBinding) mBinding).recyclerView.setAdapter(mGoodsAdapter);
        // Constructed with this fragment as the IBaseView, which is how replies reach
        // apiSuccessResp and showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        // The third argument is the position the dropdown passes back to leftClick and rightClick:
        // 0 upload time, 1 goods type, 2 quote status.
        popTimeMenu = new FilterDropDown(getActivity(), this, 0); //筛选框-上传时间
        popGoodsTypeMenu = new FilterDropDown(getActivity(), this, 1);  //筛选框-货物类型
        popGrabTypeMenu = new FilterDropDown(getActivity(), this, 2);
        ((FragmentHomeGoodsBinding) mBinding).tvUpTime.setOnClickListener(this);
        ((FragmentHomeGoodsBinding) mBinding).tvGoodsType.setOnClickListener(this);
        ((FragmentHomeGoodsBinding) mBinding).tvGrabType.setOnClickListener(this);
        ((FragmentHomeGoodsBinding) mBinding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Going idle shows coordinatorLayout and the line bar, resets the counter and marks
                // the bar as visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AnimationUtil.scaleShow(((FragmentHomeGoodsBinding) mBinding).coordinatorLayout);
                    AnimationUtil.scaleShow(((FragmentHomeGoodsBinding) mBinding).rlMyLine);
                    distance = 0;
                    visible = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The threshold is the device's scaled touch slop, so the bar reacts to the same
                // movement that counts as a drag on that screen.
                int mScrollThreshold = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
                // The check runs before this call's dy is added, so the flip happens on the
                // callback after distance crosses the slop. Example with slop 24 and the bar
                // shown: dy 10, 10, 10 give distance 10, 20, 30. The fourth call sees 30 > 24,
                // hides the bar and resets distance to 0.
                if (distance < -mScrollThreshold && !visible) {
                    // RecyclerView处于上滑过程中
                    AnimationUtil.scaleShow(((FragmentHomeGoodsBinding) mBinding).rlMyLine);
                    distance = 0;
                    visible = true;
                } else if (distance > mScrollThreshold && visible) {
                    // RecyclerView处于下滑过程中
                    AnimationUtil.scaleHide(((FragmentHomeGoodsBinding) mBinding).rlMyLine);
                    distance = 0;
                    visible = false;
                }

                // Only movement that could flip the bar is counted: downward (dy > 0) while it is
                // shown, upward (dy < 0) while it is hidden. Scrolling the other way leaves
                // distance unchanged.
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }
            }
        });
        // The quote-status options are fixed, so they are built locally. The other two option
        // lists wait for replies 64 and 65.
        initGrabFilterData();
        // Asks for the followed-sources tab. setIndex sends temp users to tab 0, and changeTab may
        // also fall back to tab 0 when showAuthDialog blocks the role.
        setIndex(1);
        // Offline, the refresh indicator is finished at once and error type 1 is shown. Online,
        // autoRefresh starts the first load through onRefresh, and type 4 lets the list fill the
        // screen.
        if (!NetworkUtil.isNetworkAvailable()) {
            ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishRefresh();
            ((FragmentHomeGoodsBinding) mBinding).errorLayout.setErrorType(1);
        } else {
            ((FragmentHomeGoodsBinding) mBinding).refreshLayout.autoRefresh();
            showRecyclerError(4);
        }
        // Hides the list for role codes outside the allowed set, overriding the state just set
        // above.
        setRoleView();
        // The filter option lists are fetched only here. apiSuccessResp turns replies 65 and 64
        // into dropdown data.
        searchGoodsCategoryData();  //货物类型
        searchUploadTimeListData(); //上传时间

        ((FragmentHomeGoodsBinding) mBinding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more always goes through loadData(2). Whether the next page is really asked
                // for depends on hasNextPage inside loadData.
                loadData(2);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without network a refresh stops at once. Otherwise hasNextPage is re-armed and
                // both the banner and page 1 are loaded, so every refresh, including one started
                // by doRefresh, also reloads the banner.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishRefresh();
                } else {
                    hasNextPage = true;
                    getBannerPhotoList();
                    loadData(1);
                }
            }
        });
        // Observers are attached last, after viewModel and commonVM are set.
        initObserve();
    }

    /**
     * Both observers use the fragment as lifecycle owner. They receive values only while it is at
     * least started, and they are removed when it is destroyed.
     */
    private void initObserve() {
        // commonDataLd is requested by onVisibleChange each time the fragment becomes visible.
        // Every non-null value is checked again, and the upgrade dialog is shown whenever
        // AppUpgradeManager.checkUpdate returns true.
        commonVM.commonDataLd.observe(this, bean -> {
            if (bean == null) {
                return;
            }
            //升级弹窗
            if (AppUpgradeManager.checkUpdate(bean)) {
                UpdateManager.newInstance(bean).show(getChildFragmentManager());
            }


        });
        // Actions are strings posted by the view model from data-bound clicks. Any string not
        // matched below is ignored.
        viewModel.viewClick.observe(this, action -> {
            // Start and end both open ProvinceCityAreaActivity with REQ_CITY_CODE. address_type
            // tells the picker which point is being chosen and comes back as the functionType read
            // in onActivityResult.
            if ("start_point".equals(action)) {
                Intent intent = new Intent(getContext(), ProvinceCityAreaActivity.class);
                intent.putExtra("address_type", "start");
                startActivityForResult(intent, REQ_CITY_CODE);
            } else if ("end_point".equals(action)) {
                Intent intent = new Intent(getContext(), ProvinceCityAreaActivity.class);
                intent.putExtra("address_type", "end");
                startActivityForResult(intent, REQ_CITY_CODE);

            } else if ("goods_sort".equals(action)) {
                // The popup is destroyed on dismiss, so each tap builds a fresh one. It is seeded
                // with curSortType, reports to onSortClick, is anchored at ivDataSort and is moved
                // 12 dp left.
                XPopup.Builder builder = new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .atView(mBinding.ivDataSort)
                        .hasShadowBg(true)
                        .offsetY(0)
                        .offsetX(-Tools.dp2px(12f));
                CustomBubbleAttachPopup customBubbleAttachPopup = new CustomBubbleAttachPopup(requireContext(), curSortType, HomeGoodsFragment.this);
                builder.asCustom(customBubbleAttachPopup).show();
            } else if ("my_line".equals(action)) {
                // Visitor and driver roles that are temp users get the added-information dialog
                // instead of the route page. Every other case opens MyLineActivity with type "0".
                RoleType roleType = userInfoService.getRoleType();
                boolean tempUser = roleType == RoleType.ROLE_VISITOR || roleType == RoleType.ROLE_DRIVER;
                //游客进入的条件
                if (tempUser) {
                    if (userInfoService.isTempUser()) {
                        showAddedInfoDialog();
                    } else {
                        ElririxRoute elririxRoute = new ElririxRoute(null);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "0");
                        elririxRoute.startActivity(getActivity(), "/myAccount/MyLineActivity", params);
                    }
                } else {
                    ElririxRoute elririxRoute = new ElririxRoute(null);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "0");
                    elririxRoute.startActivity(getActivity(), "/myAccount/MyLineActivity", params);
                }
            }
        });
    }

    /**
     * Each time the fragment becomes visible, the common data is requested again, which feeds the
     * commonDataLd observer.
     */
    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            commonVM.getCommonData();
        }
    }

    /**
     * 初始化tabs
     */
    private void initSliderCursor() {
        // Tabs are added before the listener is attached, so TabLayout's automatic selection of
        // the first added tab does not reach changeTab.
        for (String s : tabGoodsTypeArr) {
            ((FragmentHomeGoodsBinding) mBinding).tabGoodsType.addTab(((FragmentHomeGoodsBinding) mBinding).tabGoodsType.newTab().setText(s));
        }
        ((FragmentHomeGoodsBinding) mBinding).tabGoodsType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // changeTab may redirect to tab 0. Selecting tab 0 there re-enters this listener
                // synchronously for position 0, which then resets the filters and refreshes.
                changeTab(tab.getPosition());
                hasNextPage = true;
                viewModel.goodsIndex.postValue(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping the active tab neither resets
            // filters nor refreshes.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Starts by showing the list. It then hides the list and shows the empty state for any stored
     * role code other than "1", "2", "4" and "6", including an empty code, and also hides rlMyLine
     * in that case.
     */
    private void setRoleView() {
        ((FragmentHomeGoodsBinding) mBinding).stateLayout.setVisibility(View.GONE);
        // Each visibility change is mirrored to VdsAgent with the same view and value; this
        // pairing recurs throughout the fragment.
        VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).stateLayout, View.GONE);
        ((FragmentHomeGoodsBinding) mBinding).recyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).recyclerView, View.VISIBLE);

        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (userRoleType.equals("1") || userRoleType.equals("2") || userRoleType.equals("4") || userRoleType.equals("6")) {

        } else {
            ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishRefresh();
            ((FragmentHomeGoodsBinding) mBinding).recyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).recyclerView, View.GONE);
            ((FragmentHomeGoodsBinding) mBinding).stateLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).stateLayout, View.VISIBLE);
            ((FragmentHomeGoodsBinding) mBinding).rlMyLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).rlMyLine, View.GONE);
            setEmptyView();
        }
    }

    /**
     * An event with quoteStatus "-1" removes the item at mSeePostion from tabs 0 and 1 without
     * reloading, then clears mSeePostion. On tab 2 such an event does nothing, and any other
     * status reloads from page 1. The removal relies on mSeePostion having been set by
     * onItemDetailClick, which also passes "-1" to the detail page.
     */
    public void onEventMainThread(EventGrabChange event) {
        if (event.getQuoteStatus().equals("-1")) {
            int tabPosition = ((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getSelectedTabPosition();
            if (tabPosition == 0 || tabPosition == 1) {
                if (CollectionUtils.isNotEmpty(mGrabList)) {
                    mGrabList.remove(mSeePostion);
                }
                mGoodsAdapter.setData(mGrabList);
                if (CollectionUtils.isEmpty(mGrabList)) {
                    setEmptyView();
                }
                mSeePostion = -1;
            }
        } else {
            doRefresh();
        }
    }

    /**
     * Reapplies the role check on every resume, reading the stored role fresh each time. Then, for
     * allowed roles (here an empty role also counts), it shows either the empty view or the
     * full-height list, and restarts the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRoleView();
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (userRoleType.equals("1") || StringUtils.isBlankStrict(userRoleType) || userRoleType.equals("2") || userRoleType.equals("4") || userRoleType.equals("6")) {
            if (CollectionUtils.isEmpty(mGrabList)) {
                setEmptyView();
            } else {
                showRecyclerError(4);
            }
        }
        mMZBanner.start();
    }

    /**
     * Type 4 hides stateLayout and lets the list fill its parent. Any other type shows stateLayout
     * and shrinks the list to its content height. In both cases the type is passed to errorLayout
     * first.
     */
    private void showRecyclerError(int type) {
        ((FragmentHomeGoodsBinding) mBinding).errorLayout.setErrorType(type);

        ViewGroup.LayoutParams layoutParams = ((FragmentHomeGoodsBinding) mBinding).recyclerView.getLayoutParams();
        if (type == 4) {
            ((FragmentHomeGoodsBinding) mBinding).stateLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).stateLayout, View.GONE);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ((FragmentHomeGoodsBinding) mBinding).stateLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).stateLayout, View.VISIBLE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ((FragmentHomeGoodsBinding) mBinding).recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Detaches this fragment from dataManagementCenter. The EventBus registration is undone
     * earlier, in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * 加载数据
     */
    private void loadData(int loadType) {
        // loadType is stored first because the reply handlers read it to decide between clearing
        // and appending. Roles outside "1", "2", "4" and "6" get the empty state and no request.
        // Otherwise load-more with hasNextPage moves to the next page, and anything else restarts
        // at 1. Example: with index 2, loadData(2) and hasNextPage true send pageIndex 3; a later
        // loadData(1) sends 1.
        this.loadType = loadType;
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (userRoleType.equals("1") || userRoleType.equals("2") || userRoleType.equals("4") || userRoleType.equals("6")) {

        } else {
            ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishRefresh();
            ((FragmentHomeGoodsBinding) mBinding).recyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).recyclerView, View.GONE);
            ((FragmentHomeGoodsBinding) mBinding).stateLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((FragmentHomeGoodsBinding) mBinding).stateLayout, View.VISIBLE);
            setEmptyView();
            return;
        }
        if (loadType == 2 && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        String userId = SharedPreferencesHelper.getUserId();
        // paramKeys and paramVals are parallel arrays: the value at position i belongs to the key
        // at position i, so a new parameter must go in at the same position in both. pageSize "10"
        // is the number the reply handlers compare against to set hasNextPage.
        String[] paramKeys = new String[]{"contactId", "pageSize", "pageIndex", "categoryName", "desc", "orderBy"
                , "startCity", "startDistrict", "startProvince", "unloadCity", "unloadDistrict", "unloadProvince", "uploadTimeStr"};
        String[] paramVals = new String[]{userId, "10", index + "", categoryName, "true", orderBy
                , startCity, startDistrict, startProvince, unloadCity, unloadDistrict, unloadProvince,
                uploadTimeStr};
        // Tabs 0 and 1 share request code 61, so their replies take the same path. Tab 2 uses code
        // 101, puts the adapter in record mode, and sends its own parameters: the route and
        // quoteStatus, with no category, time or sort. With no selected tab (-1), nothing is
        // requested.
        int tabPosition = ((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getSelectedTabPosition();
        if (tabPosition == 0) {
            //全部货源
            mGoodsAdapter.setRecord(false);
            dataManagementCenter.getData(Api.getAllGoodsSourceList(paramKeys, paramVals), DataType.net, 61, true);
        } else if (tabPosition == 1) {
            //关注
            mGoodsAdapter.setRecord(false);
            dataManagementCenter.getData(Api.getSubscriptionGoodsSourceList(paramKeys, paramVals), DataType.net, 61, true);
        } else if (tabPosition == 2) {
            //报价记录
            mGoodsAdapter.setRecord(true);
            String[] params = new String[]{"contactId", "pageSize", "pageIndex", "startCity", "startDistrict", "startProvince", "unloadCity", "unloadDistrict", "unloadProvince", "quoteStatus"};
            String[] vals = new String[]{userId, "10", index + "", startCity, startDistrict, startProvince, unloadCity, unloadDistrict, unloadProvince, quoteStatus};
            dataManagementCenter.getData(Api.searchQuoteList(params, vals), DataType.net, 101, true);
        }

    }

    /**
     * 获取轮播图
     */
    private void getBannerPhotoList() {
        // Request 63; the reply shows or hides the banner.
        String userId = SharedPreferencesHelper.getUserId();
        String[] paramKeys = new String[]{"userId"};
        String[] paramVals = new String[]{userId};
        dataManagementCenter.getData(Api.getPhotoList(paramKeys, paramVals), DataType.net, 63, true);
    }

    /**
     * 货物类型
     */
    private void searchGoodsCategoryData() {
        // Request 65 with an empty enumCode; the reply becomes the goods-type dropdown data.
        String userId = SharedPreferencesHelper.getUserId();
        String[] paramKeys = new String[]{"enumCode", "userId"};
        String[] paramVals = new String[]{"", userId};
        dataManagementCenter.getData(Api.searchGoodsCategory(paramKeys, paramVals), DataType.net, 65, true);
    }

    /**
     * 上传时间
     */
    private void searchUploadTimeListData() {
        // Request 64 with an empty parentName; the reply becomes the upload-time dropdown data.
        String userId = SharedPreferencesHelper.getUserId();
        String[] paramKeys = new String[]{"parentName", "contactId"};
        String[] paramVals = new String[]{"", userId};
        dataManagementCenter.getData(Api.searchUploadTimeList(paramKeys, paramVals), DataType.net, 64, true);
    }

    /**
     * Tabs other than 0 are blocked while showAuthDialog is true; tab 0 is selected instead and
     * the added-information dialog is shown. Otherwise the tab is selected and every filter is
     * reset before a refresh: route, sort, upload time, goods type and its label, and quote
     * status. So each tab starts unfiltered.
     */
    private void changeTab(int position) {
        if (position != 0) {
            if (showAuthDialog()) {
                //多Tab其中的部分受用户权限控制
                tabViewSafeSelected(0);
                showAddedInfoDialog();
                return;
            }
        }
        // Needed when changeTab is reached from setIndex rather than a tap. When it is called from
        // the tab listener, the tab is already selected and nothing happens.
        tabViewSafeSelected(position);
        orderBy = "";
        startCity = "";
        startProvince = "";
        startDistrict = "";
        unloadProvince = "";
        unloadCity = "";
        unloadDistrict = "";
        // A blank province makes setStartPoint and setEndPoint restore the grey placeholder labels
        // as well as clear the fields.
        setStartPoint("", "", "");
        setEndPoint("", "", "");
        timeCodeList.clear();
        mSelectTimeList.clear();
        isShowPopTime = false;
        uploadTimeStr = "";
        goodsCodeList.clear();
        mSelectGoodsList.clear();
        isShowPopGoods = false;
        categoryName = "";
        ((FragmentHomeGoodsBinding) mBinding).tvGoodsType.setText("货物类型");
        grabCodeList.clear();
        mSelectGrabTypeList.clear();
        isShowPopGrab = false;
        quoteStatus = "";
        doRefresh();
    }

    /**
     * Selects only when the position differs, so calling it from inside onTabSelected for the
     * current tab does not fire the listener again. A position with no tab is ignored.
     */
    private void tabViewSafeSelected(int position) {
        if (((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getSelectedTabPosition() != position) {
            TabLayout.Tab tab = ((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Failure side of dataManagementCenter, keyed like apiSuccessResp. For list codes 61 and 101
     * it ends both refresh and load-more (marked failed), clears the list on page 1, shows the
     * empty view when nothing is left, and steps index back after a failed load-more. Example:
     * page 2 is shown, load-more sends 3 and fails, index returns to 2, and the next load-more
     * sends 3 again.
     */
    @Override
    public void showErrorMsg(int requestCode, String errorCode, String errorMessage) {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        switch (requestCode) {
            case 61:
            case 101:
                mGoodsAdapter.notifyDataSetChanged();
                ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishRefresh();
                ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishLoadMore(false);
                if (index == 1) {
                    mGoodsAdapter.clear();
                }
                if (mGrabList == null || mGrabList.size() == 0) {
                    setEmptyView();
                }
                if (loadType == 2 && index > 1) {
                    index--;
                }
                // The toast appears for role codes "1", "2", "4", "6" and for an empty code; other
                // roles get no message.
                if (!userRoleType.equals("1") && !StringUtils.isBlankStrict(userRoleType) && !userRoleType.equals("2") && !userRoleType.equals("4") && !userRoleType.equals("6")) {

                } else {
                    ToastUtils.toast(errorMessage);
                }
                break;
            // Failed contact (66) or quote (67) requests release mSeePostion. A failed
            // quote-detail request (100) keeps it.
            case 66:
                mSeePostion = -1;
                ToastUtils.toast(errorMessage);
                break;
            case 67:
                mSeePostion = -1;
                ToastUtils.toast(errorMessage);
                break;
            case 100:
                ToastUtils.toast(errorMessage);
                break;
            default:
                break;
        }
    }

    /**
     * Remembers the position for a later EventGrabChange and opens the detail page with
     * quoteStatus "-1". On tab 2 the goods-source id is in goodsSourceId, and on the other tabs it
     * is in id; onSeeContactorInfoClick follows the same rule.
     */
    @Override
    public void onItemDetailClick(View view, int position) {
        GoodsSourceItem goodsSourceItem = mGrabList.get(position);
        mSeePostion = position;
        //查看详情 - 进入详情页面
        Intent intent = new Intent(getActivity(), GrabDetailInfoActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("quoteStatus", "-1");
        //數據詳情
        String goodsSourceId = ((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getSelectedTabPosition() == 2 ? goodsSourceItem.getGoodsSourceId() : goodsSourceItem.getId();
        mBundle.putString("biddingId", goodsSourceId);
        mBundle.putSerializable("goodsSourceItem", goodsSourceItem);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * Success side of dataManagementCenter. body is cast to the bean type of the request code, so
     * a new request needs both a code here and the matching cast. Only the list cases 61 and 101
     * catch exceptions from the cast or the update.
     */
    @Override
    public void apiSuccessResp(BaseResponse body, int requestCode) {
        switch (requestCode) {
            case 61://全部货源
                ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishRefresh();
                // The refresh indicator is finished before the role check, so it stops even when
                // the list is replaced by the empty state.
                String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
                try {
                    GoodsSourceResponseBean responseBean = (GoodsSourceResponseBean) body;
                    if (userRoleType.equals("1") || userRoleType.equals("2") || userRoleType.equals("4") || userRoleType.equals("6")) {
                        notifyCarData(responseBean, loadType);
                    } else {
                        setEmptyView();
                    }
                } catch (Exception e) {
                    ExceptionUtils.record(e);
                }
                break;
            case 63://轮播图
                PhotoListResponseBean photoListResponseBean = (PhotoListResponseBean) body;
                if (photoListResponseBean != null) {
                    setBannerData(photoListResponseBean.getPhotoList());
                }
                break;
            case 64: //上传时间
                TimeResponseBean timeResponseBean = (TimeResponseBean) body;
                if (timeResponseBean != null) {
                    // The cast requires the returned time list to be an ArrayList instance.
                    initTimeFilterData((ArrayList<TimeModel>) timeResponseBean.getTimeList());
                }
                break;
            case 65://货物类型
                GoodsTypeResponseBean goodsTypeResponseBean = (GoodsTypeResponseBean) body;
                if (goodsTypeResponseBean != null) {
                    //初始化货源类型
                    initGoodsFilterData(goodsTypeResponseBean.getGoodsCategoryList());

                }
                break;
            case 66://查看联系信息
                ContactInfomationResponseBean infomationResponseBean = (ContactInfomationResponseBean) body;
                if (infomationResponseBean != null) {
                    // Only the item at mSeePostion receives the contact details and seeUser=true;
                    // the loop writes every other item back unchanged. mSeePostion is cleared
                    // afterwards, even when the body is null.
                    for (int i = 0; i < mGrabList.size(); i++) {
                        GoodsSourceItem item = mGrabList.get(i);
                        if (i == mSeePostion) {
                            item.setCustomerServiceName(infomationResponseBean.getCustomerServiceName());
                            item.setTelephone(infomationResponseBean.getTelephoe());
                            item.setSeeTimes(infomationResponseBean.getSeeTimes());
                            item.setIsHideManagerTel(infomationResponseBean.getIsHideManagerTel());
                            item.setHideMessage(infomationResponseBean.getHideMessage());
                            item.setSeeUser(true);
                        }
                        mGrabList.set(i, item);
                    }
                    mGoodsAdapter.setData(mGrabList);
                }
                mSeePostion = -1;
                break;
            case 67://货源报价价格
                // A successful quote triggers autoRefresh, so the list reloads from page 1 with
                // the current filters.
                ToastUtils.toast("报价成功");
                ((FragmentHomeGoodsBinding) mBinding).refreshLayout.autoRefresh();
                mSeePostion = -1;
                break;
            case 100: //货源报价详情
                QuoteDetail quoteDetail = (QuoteDetail) body;
                if (quoteDetail != null) {
                    // resetData runs first and reads mGrabList at mSeePostion. Status "0" then
                    // leads to the call dialog or the offer dialog, following the same rule as
                    // onOfferPriceClick. Any other status opens NewOfferGoodsPriceDialogFragment
                    // and tells it whether the status is "1".
                    String quoteStatus = quoteDetail.getQuoteStatus();
                    GoodsSourceItem goodsSourceItem = resetData(quoteDetail);
                    if ("0".equals(quoteStatus)) {//0报价中
                        // A stored enabled value of "0" replaces the offer dialog with a call
                        // dialog.
                        boolean isContracted = "0".equals((String) SharedPreferencesHelper.get("enabled", ""));
                        if (isContracted) {
                            String roleType = (String) SharedPreferencesHelper.get("transportName", "");
                            String phone = (String) SharedPreferencesHelper.get("transportTelephone", "");
                            //解密电话
                            if (StringUtils.isNotBlankStrict(phone)) {
                                // The stored phone is AES-decrypted only for display. A blank
                                // value falls back to the fixed hotline number, and a blank
                                // transportName falls back to the fixed label.
                                phone = AES128.aesDecrypt(phone);
                            } else {
                                phone = "400-000-0000";
                            }
                            String telName = StringUtils.isBlankStrict(roleType) ? "客服热线" : roleType;

                            new TelCall(getActivity(), phone, telName, 3).showTelDialog(getChildFragmentManager());
                        } else {
                            showOfferPriceDialog(goodsSourceItem, quoteDetail.getGoodSourceId());
                        }
                    } else {//1、已成交 2、未成交
                        boolean isContracted = "1".equals(quoteStatus);
                        NewOfferGoodsPriceDialogFragment newOfferGoodsPriceDialogFragment = NewOfferGoodsPriceDialogFragment.newInstance(quoteDetail.getId(), quoteDetail, isContracted);
                        newOfferGoodsPriceDialogFragment.setContext(getActivity());
                        FragmentManager fragmentManager = getChildFragmentManager();
                        newOfferGoodsPriceDialogFragment.show(fragmentManager, "offerGoodsPriceRecordDialogFragment");
                        VdsAgent.showDialogFragment(newOfferGoodsPriceDialogFragment, fragmentManager, "offerGoodsPriceRecordDialogFragment");
                        newOfferGoodsPriceDialogFragment.setonClickConfirmListener(new NewOfferGoodsPriceDialogFragment.OnClickCallListener() {
                            @Override
                            public void onClickCall(String phone, String amount, String offerType, String goodsSourceId) {
                            }

                            @Override
                            public void onClose() {

                            }
                        });
                    }
                }
                break;
            case 101: {//报价记录
                ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishRefresh();
                String recordRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
                try {
                    GoodsSourceRecordResponseBean recordResponseBean = (GoodsSourceRecordResponseBean) body;
                    if (recordRoleType.equals("1") || recordRoleType.equals("2") || recordRoleType.equals("6") || recordRoleType.equals("4")) {
                        notifyRecordData(recordResponseBean, loadType);
                    } else {
                        setEmptyView();
                    }
                } catch (Exception e) {
                    ExceptionUtils.record(e);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds a fresh item for the offer dialog from the quote detail. Weight, category, upload
     * time and view count come from the list item at mSeePostion instead, so mSeePostion must be a
     * valid index, as onOfferPriceClick ensures by setting it first. A null detail gives an empty
     * item.
     */
    private GoodsSourceItem resetData(QuoteDetail quoteDetail) {
        GoodsSourceItem item = new GoodsSourceItem();
        if (quoteDetail != null) {
            item.setId(quoteDetail.getId());
            item.setRemarks(quoteDetail.getRemarks());
            item.setQuoteStatus(quoteDetail.getQuoteStatus());
            item.setWeight(mGrabList.get(mSeePostion).getWeight());
            item.setCatrgoryName(mGrabList.get(mSeePostion).getCatrgoryName());
            item.setUploadTimeDescription(mGrabList.get(mSeePostion).getUploadTimeDescription());
            item.setUploadTime(mGrabList.get(mSeePostion).getUploadTime());
            item.setSeeTimes(mGrabList.get(mSeePostion).getSeeTimes());
            item.setRequirementList(quoteDetail.getRequirementList());
            item.setDealPrice(quoteDetail.getDealPrice());
            item.setDealPriceUnit(quoteDetail.getDealPriceUnit());
            item.setHasTax(quoteDetail.getHasTax());
            item.setPrice(quoteDetail.getPrice());
            item.setQuoteType(quoteDetail.getQuoteType());
            item.setStartAddressDetail(quoteDetail.getStartAddressDetail());
            item.setStartCityName(quoteDetail.getStartCityName());
            item.setStartDistrictName(quoteDetail.getStartDistrictName());
            item.setStartWarehouseName(quoteDetail.getStartWarehouseName());
            item.setUnit(quoteDetail.getUnit());
            item.setUnloadAddressDetail(quoteDetail.getUnloadAddressDetail());
            item.setUnloadCityName(quoteDetail.getUnloadCityName());
            item.setUnloadDistrictName(quoteDetail.getUnloadDistrictName());
            item.setQuoteRemarks(quoteDetail.getQuoteRemarks());
            item.setDealCarrierCompanyName(quoteDetail.getDealCarrierCompanyName());
        }
        return item;
    }

    /**
     * Shrinks the list and shows error type 9 with a message that depends on the tab. Tab 1 also
     * shows a detail hint. Other tabs hide that shared TextView, so the tab-1 hint does not linger
     * after switching.
     */
    public void setEmptyView() {
        ViewGroup.LayoutParams layoutParams = ((FragmentHomeGoodsBinding) mBinding).recyclerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((FragmentHomeGoodsBinding) mBinding).recyclerView.setLayoutParams(layoutParams);
        if (((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getSelectedTabPosition() == 1) {
            ((FragmentHomeGoodsBinding) mBinding).errorLayout.setNoDataContent("没有数据？");
            showRecyclerError(9);
            TextView textView = ((FragmentHomeGoodsBinding) mBinding).errorLayout.getTv_error_detail();
            textView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
            // The span draws its text underlined and in the given blue.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                @Instrumented
                public void onClick(@NonNull View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(Color.parseColor("#4682F5"));
                }
            };
            String str = "点击 我的线路-添加线路 , 即可在此处查看更多起卸点的货源信息";
            SpannableString spannableString = new SpannableString(str);
            // The span runs from the first "我" up to, but not including, the ASCII comma: indexes
            // 3 to 13, covering "我的线路-添加线路 " (10 characters). Editing the sentence moves these
            // bounds, and if either character disappears, indexOf returns -1 and setSpan throws.
            spannableString.setSpan(clickableSpan, str.indexOf("我"), str.indexOf(","), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
            // LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ((FragmentHomeGoodsBinding) mBinding).errorLayout.setNoDataContent("暂无数据");
            showRecyclerError(9);
            TextView textView = ((FragmentHomeGoodsBinding) mBinding).errorLayout.getTv_error_detail();
            textView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textView, View.GONE);
        }

    }

    /**
     * Applies one page for tabs 0 and 1. The response time is saved as "systemtime" and given to
     * the adapter. On success "1" the page is appended, after the list is cleared when loadType is
     * 0 or 1. Any exception, including a null responseBean, ends in the server-error toast.
     */
    private void notifyCarData(GoodsSourceResponseBean responseBean, int loadType) {
        try {
            String sysTime = responseBean.getResponseTime();
            SharedPreferencesHelper.put("systemtime", sysTime);
            mGoodsAdapter.setResTime(sysTime);
            if ("1".equals(responseBean.getSuccess())) {
                ArrayList<GoodsSourceItem> goodsSourceItemList = responseBean.getGoodsSourceList();
                String resDate = responseBean.getResponseTime();
                if (goodsSourceItemList != null) {
                    // A full page means there may be more: 10 items set hasNextPage, while 7 items
                    // or a null list clear it.
                    hasNextPage = goodsSourceItemList.size() >= 10;
                } else {
                    hasNextPage = false;
                }
                if (loadType == 0 || loadType == 1) {
                    mGoodsAdapter.clear();
                }
                if (goodsSourceItemList != null) {
                    ArrayList<GoodsSourceItem> subList = resetGrabList(goodsSourceItemList, resDate);

                    if (subList.size() > 0) {
                        mGrabList.addAll(subList);
                    }
                }
                mGoodsAdapter.setData(mGrabList);
                if (mGrabList.size() == 0) {
                    setEmptyView();
                } else {
                    showRecyclerError(4);
                }
                ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishLoadMore(0, true, !hasNextPage);
                // Only page 1 jumps back to the top; appended pages keep the scroll position.
                if (index == 1) {
                    ((FragmentHomeGoodsBinding) mBinding).recyclerView.scrollToPosition(0);
                }
            } else {
                ToastUtils.toast(responseBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * 报价记录数据
     */
    private void notifyRecordData(GoodsSourceRecordResponseBean recordResponseBean, int loadType) {
        // Same flow as notifyCarData, for tab 2. A null reply, or a success value that does not
        // parse to 1, gives a toast and returns at once.
        if (recordResponseBean == null) {
            ToastUtils.toast("报价异常");
            return;
        }
        if (1 != StringUtils.parseInt(recordResponseBean.getSuccess())) {
            ToastUtils.toast(recordResponseBean.getMessage());
            return;
        }
        try {
            ArrayList<GoodsSourceItem> goodsSourceItemList = recordResponseBean.getQuoteList();
            String sysTime = recordResponseBean.getResponseTime();
            SharedPreferencesHelper.put("systemtime", sysTime);
            mGoodsAdapter.setResTime(sysTime);
            String resDate = recordResponseBean.getResponseTime();
            if (goodsSourceItemList != null) {
                hasNextPage = goodsSourceItemList.size() >= 10;
            } else {
                hasNextPage = false;
            }
            if (loadType == 0 || loadType == 1) {
                mGoodsAdapter.clear();
            }
            if (goodsSourceItemList != null) {
                ArrayList<GoodsSourceItem> subList = resetGrabList(goodsSourceItemList, resDate);

                if (subList.size() > 0) {
                    mGrabList.addAll(subList);
                }
            }
            mGoodsAdapter.setData(mGrabList);
            if (mGrabList.size() == 0) {
                setEmptyView();
            } else {
                showRecyclerError(4);
            }
            ((FragmentHomeGoodsBinding) mBinding).refreshLayout.finishLoadMore(0, true, !hasNextPage);
            if (index == 1) {
                ((FragmentHomeGoodsBinding) mBinding).recyclerView.scrollToPosition(0);
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }

    }

    /**
     * Stamps each item in place with the device time, the server time and its end time. The server
     * time is the response time parsed with Util.timeStrToLong, or the device time when that
     * string is blank; the end time is parsed from validTime. Returns the same objects in a new
     * list, and an empty input gives an empty list.
     */
    private ArrayList<GoodsSourceItem> resetGrabList(ArrayList<GoodsSourceItem> goodsSourceItemList, String resDate) {
        ArrayList<GoodsSourceItem> subList = new ArrayList<>();

        if (goodsSourceItemList.size() > 0) {
            for (int i = 0; i < goodsSourceItemList.size(); i++) {
                GoodsSourceItem item1 = goodsSourceItemList.get(i);
                item1.setPhoneTime(System.currentTimeMillis());
                if (!StringUtils.isBlankStrict(resDate)) {
                    item1.setServiceTime(Util.timeStrToLong(resDate));
                } else {
                    item1.setServiceTime(System.currentTimeMillis());
                }
                item1.setEndTime(Util.timeStrToLong(item1.getValidTime()));
                subList.add(item1);
            }
        }
        return subList;
    }

    /**
     * Ties the banner to this fragment's lifecycle and gives it a circle indicator, then adds the
     * tabs.
     */
    private void setHeadView() {
        mMZBanner.setIntercept(false);
        mMZBanner.addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
        initSliderCursor();

    }

    /**
     * Rebuilds the upload-time options from the server list, using the server key as code and
     * marking an option selected when its name matches a current selection. An empty reply clears
     * timeFilterList but does not call setData on popTimeMenu.
     */
    private void initTimeFilterData(ArrayList<TimeModel> timeModelList) {
        if (CollectionUtils.isNotEmpty(timeFilterList)) {
            timeFilterList.clear();
        }
        if (CollectionUtils.isNotEmpty(timeModelList)) {
            for (int i = 0; i < timeModelList.size(); i++) {
                TimeModel feedbackQuestionModel = timeModelList.get(i);
                FilterBean filterBean = new FilterBean();
                filterBean.setCode(feedbackQuestionModel.getEnumKey());
                filterBean.setName(feedbackQuestionModel.getEnumValue());
                filterBean.setSelected(false);
                if (CollectionUtils.isNotEmpty(mSelectTimeList)) {
                    for (int j = 0; j < mSelectTimeList.size(); j++) {
                        FilterBean bean = mSelectTimeList.get(j);
                        if (bean.getName().equals(feedbackQuestionModel.getEnumValue())) {
                            filterBean.setSelected(true);
                        }
                    }
                }
                timeFilterList.add(filterBean);
            }
            popTimeMenu.setData(timeFilterList);
        }
    }

    /**
     * Works like initTimeFilterData for goods types, except that codes are list positions ("0",
     * "1", ...) rather than server keys. Only the name is sent later, as categoryName.
     */
    private void initGoodsFilterData(ArrayList<GoodsType> categoryList) {
        if (CollectionUtils.isNotEmpty(goodsFilterList)) {
            goodsFilterList.clear();
        }
        if (CollectionUtils.isNotEmpty(categoryList)) {
            for (int i = 0; i < categoryList.size(); i++) {
                GoodsType model = categoryList.get(i);
                FilterBean filterBean = new FilterBean();
                filterBean.setCode(i + "");
                filterBean.setName(model.getName());
                filterBean.setSelected(false);
                if (CollectionUtils.isNotEmpty(mSelectGoodsList)) {
                    for (int j = 0; j < mSelectGoodsList.size(); j++) {
                        FilterBean bean = mSelectGoodsList.get(j);
                        if (bean.getName().equals(model.getName())) {
                            filterBean.setSelected(true);
                        }
                    }
                }
                goodsFilterList.add(filterBean);
            }
            popGoodsTypeMenu.setData(goodsFilterList);
        }
    }

    /**
     * Builds four fixed quote-status options whose list order and code differ: 报价中 "0", 报价结束 "3",
     * 已成交 "1", 未成交 "2". The code becomes quoteStatus in rightClick, so picking the second option
     * sends "3".
     */
    private void initGrabFilterData() {
        if (CollectionUtils.isNotEmpty(grabTypeFilterList)) {
            grabTypeFilterList.clear();
        }
        for (int i = 0; i < 4; i++) {
            FilterBean filterBean = new FilterBean();
            if (i == 0) {
                filterBean.setCode("0");
                filterBean.setName("报价中");
            }
            if (i == 1) {
                filterBean.setCode("3");
                filterBean.setName("报价结束");
            }
            if (i == 2) {
                filterBean.setCode("1");
                filterBean.setName("已成交");
            }
            if (i == 3) {
                filterBean.setCode("2");
                filterBean.setName("未成交");
            }

            filterBean.setSelected(false);
            if (CollectionUtils.isNotEmpty(mSelectGrabTypeList)) {
                for (int j = 0; j < mSelectGrabTypeList.size(); j++) {
                    FilterBean bean = mSelectGrabTypeList.get(j);
                    if (bean.getName().equals(filterBean.getName())) {
                        filterBean.setSelected(true);
                    }
                }
            }
            grabTypeFilterList.add(filterBean);
        }
        popGrabTypeMenu.setData(grabTypeFilterList);
    }

    private void showAddedInfoDialog() {
        DialogUtil.showAddedInfoDialog(getContext());
    }

    /**
     * Each header label flips only its own flag and then shows or dismisses its dropdown under the
     * label; the other menus' flags are left as they are.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_up_time) {
            isShowPopTime = isShowPopTime ? false : true;
            showFilterMenu(popTimeMenu, isShowPopTime, v);
        } else if (id == R.id.tv_grab_type) {
            isShowPopGrab = !isShowPopGrab;
            showFilterMenu(popGrabTypeMenu, isShowPopGrab, v);
        } else if (id == R.id.tv_goods_type) {
            isShowPopGoods = !isShowPopGoods;
            showFilterMenu(popGoodsTypeMenu, isShowPopGoods, v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showFilterMenu(FilterDropDown menu, boolean show, View anchor) {
        if (show) {
            menu.showAsDropDown(anchor);
        } else {
            menu.dismiss();
        }
    }

    /**
     * An empty list hides the banner. Otherwise the existing HomeBannerAdapter is refilled or a
     * new one is attached, and autoplay stops for a single image. The click listener is set again
     * on every call, whether or not the list is empty.
     */
    private void setBannerData(List<PhotoModel> bannerList) {
        if (CollectionUtils.isEmpty(bannerList)) {
            mMZBanner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mMZBanner, View.GONE);
        } else {
            mMZBanner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mMZBanner, View.VISIBLE);
            BannerAdapter adapter = mMZBanner.getAdapter();
            if (adapter instanceof HomeBannerAdapter) {
                adapter.setDatas(bannerList);
            } else {
                HomeBannerAdapter mAdapter = new HomeBannerAdapter(this, bannerList);
                mMZBanner.setAdapter(mAdapter);
            }
            if (bannerList.size() == 1) {
                mMZBanner.stop();
            } else {
                mMZBanner.start();
            }
        }
        mMZBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Clicks with no model or a blank URL do nothing; other clicks open the URL in the
                // web page, titled with the notice title.
                PhotoModel model = (PhotoModel) data;
                if (model == null) {
                    return;
                }
                String webUrl = model.getNoticeContentUrl();
                if (StringUtils.isBlankStrict(webUrl)) {
                    return;
                }
                SimpleRoute.go2WebActivity(getActivity(), webUrl, model.getNoticeTitle());
            }
        });
    }

    /**
     * Accordion behaviour: the tapped item toggles and every other item is closed, so at most one
     * is open. Example: item 2 is open; tapping item 4 closes 2 and opens 4; tapping 4 again
     * leaves none open.
     */
    @Override
    public void onSwitchDetailClick(View view, int position) {
        for (int i = 0; i < mGrabList.size(); i++) {
            GoodsSourceItem item = mGrabList.get(i);
            if (i == position) {
                item.setOpen(!item.isOpen());
            } else {
                item.setOpen(false);
            }
            mGrabList.set(i, item);
        }
        mGoodsAdapter.setData(mGrabList);
    }

    @Override
    public void onOfferPriceClick(View view, int position) {
        // mSeePostion is set first because resetData reads it when the quote detail (request 100)
        // returns. Tab 2 fetches that detail before deciding. The other tabs decide now: a stored
        // enabled value of "0" shows the call dialog, and anything else shows the offer dialog for
        // the item's id.
        mSeePostion = position;
        GoodsSourceItem goodsSourceItem = mGrabList.get(position);
        if (((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getSelectedTabPosition() == 2) {
            goodsSourceQuotedDetail(goodsSourceItem.getId());
        } else {
            boolean isContracted = "0".equals((String) SharedPreferencesHelper.get("enabled", ""));
            if (isContracted) {
                String roleType = (String) SharedPreferencesHelper.get("transportName", "");
                String phone = (String) SharedPreferencesHelper.get("transportTelephone", "");
                //解密电话
                if (StringUtils.isNotBlankStrict(phone)) {
                    phone = AES128.aesDecrypt(phone);
                } else {
                    phone = "400-000-0000";
                }
                String telName = StringUtils.isBlankStrict(roleType) ? "客服热线" : roleType;

                new TelCall(getActivity(), phone, telName, 3).showTelDialog(getChildFragmentManager());
            } else {
                showOfferPriceDialog(goodsSourceItem, goodsSourceItem.getId());
            }
        }

    }

    /**
     * Confirming the dialog sends the quote as request 67. The callback's argument order
     * (offerType, amount, remark, goodsSourceId) differs from goodsSourceQuotedPriceData's, and
     * the call maps the arguments by name.
     */
    private void showOfferPriceDialog(GoodsSourceItem goodsSourceItem, String goodSourceId) {
        OfferGoodsPriceDialogFragment offerGoodsPriceDialogFragment = OfferGoodsPriceDialogFragment.newInstance(goodSourceId, goodsSourceItem);
        offerGoodsPriceDialogFragment.setContext(getActivity());
        FragmentManager fragmentManager = getChildFragmentManager();
        offerGoodsPriceDialogFragment.show(fragmentManager, "OfferGoodsPriceDialogFragment");
        VdsAgent.showDialogFragment(offerGoodsPriceDialogFragment, fragmentManager, "OfferGoodsPriceDialogFragment");
        offerGoodsPriceDialogFragment.setonClickConfirmListener(new OfferGoodsPriceDialogFragment.OnClickCallListener() {
            @Override
            public void onClickCall(String offerType, String amount, String remark, String goodsSourceId) {
                goodsSourceQuotedPriceData(goodsSourceId, amount, offerType, remark);
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * 货源报价详情
     */
    private void goodsSourceQuotedDetail(String goodsSourceId) {
        // Request 100 sends the tab-2 item's id, not its goodsSourceId, as id.
        String userId = SharedPreferencesHelper.getUserId();
        String[] paramKeys = new String[]{"contactId", "id"};
        String[] paramVals = new String[]{userId, goodsSourceId};
        dataManagementCenter.getData(Api.goodsSourceQuotedDetail(paramKeys, paramVals), DataType.net, 100, true);
    }

    /**
     * 查看联系人信息
     */
    @Override
    public void onSeeContactorInfoClick(View view, int position) {
        // Sends request 66 for the item's contact data. The reply copies that data into the item
        // at mSeePostion, so the position must still match the list when the reply arrives.
        mSeePostion = position;
        int tabPosition = ((FragmentHomeGoodsBinding) mBinding).tabGoodsType.getSelectedTabPosition();

        if (tabPosition == 2) {
            goodSourceId = mGrabList.get(mSeePostion).getGoodsSourceId();
        } else {
            goodSourceId = mGrabList.get(mSeePostion).getId();
        }
        String userId = SharedPreferencesHelper.getUserId();
        String carrierCompanyId = (String) SharedPreferencesHelper.get("companyId", "");
        String[] paramKeys = new String[]{"carrierCompanyId", "contactId", "goodSourceId"};
        String[] paramVals = new String[]{carrierCompanyId, userId, goodSourceId};
        dataManagementCenter.getData(Api.getContactInfomation(paramKeys, paramVals), DataType.net, 66, true);
    }

    /**
     * 货源报价价格
     */
    private void goodsSourceQuotedPriceData(String goodsSourceId, String amount, String offerType, String remark) {
        // Request 67. Success shows a toast and refreshes the list; failure only shows a toast.
        String userId = SharedPreferencesHelper.getUserId();
        String carrierCompanyId = (String) SharedPreferencesHelper.get("companyId", "");
        String[] paramKeys = new String[]{"carrierCompanyId", "contactId", "goodSourceId", "price", "quoteType", "remarks"};
        String[] paramVals = new String[]{carrierCompanyId, userId, goodsSourceId, amount, offerType, remark};
        dataManagementCenter.getData(Api.goodsSourceQuotedPrice(paramKeys, paramVals), DataType.net, 67, true);
    }


    /**
     * 更改货源状态
     */
    @Override
    public void onChangeGoodsSourceStatus(View view, int position) {
        // Removes the reported item, then shows the full-height list or, when none are left, error
        // type 9. Unlike setEmptyView, this sets no message and does not touch the detail text.
        // The guard only checks that the list is not empty; the position itself is taken as valid.
        if (mGrabList.size() > 0) {
            mGrabList.remove(position);
        }
        mGoodsAdapter.notifyDataSetChanged();
        if (mGrabList != null && mGrabList.size() != 0) {
            showRecyclerError(4);
        } else {
            showRecyclerError(9);
        }
    }


    /**
     * Gate for tabs 1 and 2, used by changeTab. Only role codes "4" and "6" can be blocked, and
     * only when no driver id is stored or driverAuthStatus is "0"; every other role returns false.
     */
    private boolean showAuthDialog() {
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        String driverAuthStatus = (String) SharedPreferencesHelper.get("driverAuthStatus", "");
        if (roleType.equals("4") || roleType.equals("6")) {
            return StringUtils.isBlankStrict(driverId) ||
                    "0".equals(driverAuthStatus)
                    ;
        }
        return false;
    }

    /**
     * Blank numbers are rejected with a toast; all others go to callPhone.
     */
    @Override
    public void onCallPhone(String phone) {
        if (StringUtils.isBlankStrict(phone)) {
            ToastUtils.toast("电话不能为空");
            return;
        }
        callPhone(phone);
    }

    public void callPhone(String phone) {
        IntentActionUtils.callPhone(phone);
    }

    /**
     * Clears one filter by dropdown position (0 time, 1 goods type, 2 quote status), resets that
     * menu's flag and always refreshes. Any other position refreshes without changing a filter.
     */
    @Override
    public void leftClick(int position) {
        if (position == 0) {//上传时间
            timeCodeList.clear();
            mSelectTimeList.clear();
            isShowPopTime = false;
            uploadTimeStr = "";

        } else if (position == 1) {//货源类型 [categoryCode]
            goodsCodeList.clear();
            mSelectGoodsList.clear();
            isShowPopGoods = false;
            categoryName = "";
        } else if (position == 2) {
            mSelectGrabTypeList.clear();
            isShowPopGrab = false;
            quoteStatus = "";
        }
        doRefresh();
    }

    /**
     * Applies the dropdown's confirmed selection, but only the first selected item reaches the
     * request. For time, uploadTimeStr is the JSON of the first TimeModel. For goods type,
     * categoryName is the first name, while the label lists every name, each followed by a space.
     * For quote status, quoteStatus is the first code. An empty selection clears the filter.
     */
    @Override
    public void rightClick(List<FilterBean> selectedList, int position) {
        String selectItem = "";
        if (position == 0) {//上传时间
            this.mSelectTimeList = selectedList;
            if (selectedList != null) {
                if (selectedList.size() > 0) {
                    timeCodeList.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        FilterBean bean = selectedList.get(i);
                        selectItem += bean.getName() + " ";
                        TimeModel timeModel = new TimeModel();
                        timeModel.setEnumKey(bean.getCode());
                        timeModel.setEnumValue(bean.getName());
                        timeCodeList.add(timeModel);
                    }
                    Gson gson = new Gson();
                    uploadTimeStr = NBSGsonInstrumentation.toJson(gson, timeCodeList.get(0));
                    isShowPopTime = false;
                } else {
                    timeCodeList.clear();
                    isShowPopTime = false;
                    uploadTimeStr = "";
                }
            }

            // For time, the refresh runs even when selectedList is null. For the other two
            // positions, a null list changes nothing and does not refresh.
            doRefresh();
        } else if (position == 2) {
            mSelectGrabTypeList = selectedList;
            if (selectedList != null) {
                if (selectedList.size() > 0) {
                    grabCodeList.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        FilterBean bean = selectedList.get(i);
                        selectItem += bean.getName() + " ";
                        TimeModel grabType = new TimeModel();
                        grabType.setEnumKey(bean.getCode());
                        grabType.setEnumValue(bean.getName());
                        grabCodeList.add(grabType);

                    }
                    isShowPopGrab = false;
                    quoteStatus = grabCodeList.get(0).getEnumKey();
                    doRefresh();
                } else {
                    grabCodeList.clear();
                    isShowPopGrab = false;
                    quoteStatus = "";
                    doRefresh();
                }
            }

        } else if (position == 1) {//货源类型 [categoryCode]
            mSelectGoodsList = selectedList;
            if (selectedList != null) {
                if (selectedList.size() > 0) {
                    goodsCodeList.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        FilterBean bean = selectedList.get(i);
                        selectItem += bean.getName() + " ";
                        GoodsType goodsType = new GoodsType();
                        goodsType.setName(bean.getName());
                        goodsCodeList.add(goodsType);
                    }
                    isShowPopGoods = false;
                    categoryName = goodsCodeList.get(0).getName();
                    ((FragmentHomeGoodsBinding) mBinding).tvGoodsType.setText(selectItem);
                    ((FragmentHomeGoodsBinding) mBinding).tvGoodsType.setTextColor(0xFF719BEF);
                    doRefresh();
                } else {
                    goodsCodeList.clear();
                    isShowPopGoods = false;
                    categoryName = "";
                    ((FragmentHomeGoodsBinding) mBinding).tvGoodsType.setText("货物类型");
                    doRefresh();
                }
            }

        }
    }


    @Override
    public void windowOutClick() {

        // Tapping outside closes whichever menu was open.
        isShowPopTime = false;
        // Only the flags are reset, so the next tap on a header label shows its menu again rather
        // than dismissing it.
        isShowPopGoods = false;
        isShowPopGrab = false;
    }

    /**
     * 设置当前显示
     *
     * @param index 标签位置
     */
    public void setIndex(int index) {
        // Does nothing until the fragment is added. Temp users asking for tab 1 get tab 0.
        // changeTab makes the selection and the refresh, and then the list is scrolled to the top
        // and the app bar expanded.
        if (isAdded()) {
            if (index == 1) {
                if (userInfoService.isTempUser()) {
                    index = 0;
                }
            }
            changeTab(index);
            ((FragmentHomeGoodsBinding) mBinding).recyclerView.scrollToPosition(0);
            ((FragmentHomeGoodsBinding) mBinding).appBar.setExpanded(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is handled. For REQ_CITY_CODE, the picker's
        // EventProvinceCityArea decides by its functionType which point to set. The list refreshes
        // even when that type is neither "start" nor "end".
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        if (requestCode == REQ_CITY_CODE) {
            EventProvinceCityArea obj = data.getParcelableExtra("data");
            if ("start".equals(obj.getFunctionType())) {
                setStartPoint(obj.getProvince(), obj.getCity(), obj.getArea());
            } else if ("end".equals(obj.getFunctionType())) {
                setEndPoint(obj.getProvince(), obj.getCity(), obj.getArea());
            }
            doRefresh();
        }
    }

    /**
     * The label shows the most specific non-blank value: district, else city (written after
     * province, so it wins), else province. A blank province then overrides everything with the
     * grey placeholder and clears all three fields. Example: ("P", "C", "") shows C; ("", "C",
     * "D") shows the placeholder and clears C and D.
     */
    private void setStartPoint(String province, String city, String area) {
        startCity = city;
        startProvince = province;
        startDistrict = area;
        if (StringUtils.isNotBlankStrict(startDistrict)) {
            ((FragmentHomeGoodsBinding) mBinding).tvStart.setText(startDistrict);
            ((FragmentHomeGoodsBinding) mBinding).tvStart.setTextColor(0xFF719BEF);

        } else {
            if (StringUtils.isNotBlankStrict(startProvince)) {
                ((FragmentHomeGoodsBinding) mBinding).tvStart.setText(startProvince);
                ((FragmentHomeGoodsBinding) mBinding).tvStart.setTextColor(0xFF719BEF);
            }
            if (StringUtils.isNotBlankStrict(city)) {
                ((FragmentHomeGoodsBinding) mBinding).tvStart.setText(city);
                ((FragmentHomeGoodsBinding) mBinding).tvStart.setTextColor(0xFF719BEF);
            }
        }
        if (StringUtils.isBlankStrict(province)) {
            ((FragmentHomeGoodsBinding) mBinding).tvStart.setText("起点");
            ((FragmentHomeGoodsBinding) mBinding).tvStart.setTextColor(Color.parseColor("#939393"));
            startCity = "";
            startProvince = "";
            startDistrict = "";
        }

    }

    /**
     * Same rules as setStartPoint, for the unload point, with 卸点 as the placeholder.
     */
    private void setEndPoint(String province, String city, String area) {
        unloadProvince = province;
        unloadCity = city;
        unloadDistrict = area;
        if (StringUtils.isNotBlankStrict(unloadDistrict)) {
            ((FragmentHomeGoodsBinding) mBinding).tvEnd.setText(unloadDistrict);
            ((FragmentHomeGoodsBinding) mBinding).tvEnd.setTextColor(0xFF719BEF);
        } else {
            if (StringUtils.isNotBlankStrict(unloadProvince)) {
                ((FragmentHomeGoodsBinding) mBinding).tvEnd.setText(unloadProvince);
                ((FragmentHomeGoodsBinding) mBinding).tvEnd.setTextColor(0xFF719BEF);
            }
            if (StringUtils.isNotBlankStrict(unloadCity)) {
                ((FragmentHomeGoodsBinding) mBinding).tvEnd.setText(unloadCity);
                ((FragmentHomeGoodsBinding) mBinding).tvEnd.setTextColor(0xFF719BEF);
            }
        }
        if (StringUtils.isBlankStrict(province)) {
            ((FragmentHomeGoodsBinding) mBinding).tvEnd.setText("卸点");
            unloadProvince = "";
            unloadCity = "";
            unloadDistrict = "";
            ((FragmentHomeGoodsBinding) mBinding).tvEnd.setTextColor(Color.parseColor("#939393"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in doBusiness.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onSortClick(CustomBubbleAttachPopup.SortType sortType) {
        this.curSortType = sortType;
        // Sent as orderBy: "1" tonnage, "2" publishing time (the codes of PopGoodsSortMenu).
        orderBy = sortType == CustomBubbleAttachPopup.SortType.TON ? "1" : "2";
        doRefresh();

    }

    /**
     * Central way to reload: scrolls to the top, expands the app bar and starts autoRefresh, which
     * calls onRefresh and so loads the banner and page 1 with the current filters. Exceptions are
     * recorded, not thrown, so callers carry on.
     */
    private void doRefresh() {
        try {
            ((FragmentHomeGoodsBinding) mBinding).recyclerView.scrollToPosition(0);
            ((FragmentHomeGoodsBinding) mBinding).appBar.setExpanded(true);
            ((FragmentHomeGoodsBinding) mBinding).refreshLayout.autoRefresh();
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }
    }
}
