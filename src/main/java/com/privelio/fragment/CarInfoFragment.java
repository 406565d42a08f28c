/*
 * Shows the vehicles and drivers dispatched for an order as one page of a custom view pager, in a
 * list with an empty-state layout. Data arrives through setData or through an EventCarList posted
 * on the event bus, which also carries the order status, a newStatus code and the carrier order
 * id. Both paths store the list in mList and call refreshView, which only draws once initViews has
 * built the adapter, so it runs again whenever the page becomes visible. Row taps open a map route
 * or dial the driver; the fragment registers on the bus in initViews and unregisters in onDestroy.
 */
package com.privelio.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.datarepository.um.UMManage;
import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.adapter.CarInfoAdapter;
import com.privelio.cysinterface.ICallBack;
import com.privelio.view.viewpager.CustomViewPager;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.event.EventCarList;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.LazyFragment;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @description 车辆信息
 */
public class CarInfoFragment extends LazyFragment implements XRecyclerView.LoadingListener, ICallBack {

    private LinearLayout ll_content;
    CarInfoAdapter mAdapter;
    private TextView bank_name;//实际银行名称
    private TextView account_name;
    private TextView account_num;
    private TextView account_status;
    /**
     * Handed to the adapter at construction. setData and the bus event replace this reference with
     * a new list, and refreshView copies it into the adapter, so click positions index the same
     * entries.
     */
    ArrayList<VehicleDriverDto> mList = new ArrayList<>();
    private CustomViewPager customViewPager = null;
    private OnCalculateHighListener onCalculateHighListener;
    /**
     * Starts empty so refreshView's equals check never meets null before the first event; only the
     * bus event changes it.
     */
    private String newStatus = "";
    private String orderStatus;
    private LinearLayout ll_empty;
    private LinearLayout ll_parent;
    private XRecyclerView mRecylerView;
    /**
     * Only set from EventCarList, so a map tap before any event passes an empty id.
     */
    private String carrierOrderId = "";

    public void setCustomViewPager(CustomViewPager mCustomViewPager) {
        customViewPager = mCustomViewPager;
    }

    /**
     * Redraws immediately, but the list only reaches the screen if initViews has already created
     * the adapter.
     */
    public void setData(ArrayList<VehicleDriverDto> list, String status) {
        mList = list;
        refreshView();
    }

    public void setOnCalculateHighListener(OnCalculateHighListener onHighListener) {
        onCalculateHighListener = onHighListener;
    }

    public interface OnCalculateHighListener {
        void calculateHighByContacts(int value);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carinfo;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Registered before the pager check, so bus events are received even when no views were
        // bound; refreshView then does nothing.
        EventBusUtils.register(this);
        if (customViewPager != null && mRootView != null) {
            // Claims pager slot 2 for this page's root view.
            customViewPager.setObjectForPosition(mRootView, 2);

            ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
            ll_content = (LinearLayout) findViewById(R.id.ll_content);

            bank_name = (TextView) findViewById(R.id.bank_name);
            account_name = (TextView) findViewById(R.id.account_name);
            account_num = (TextView) findViewById(R.id.account_num);
            account_status = (TextView) findViewById(R.id.account_status);

            mRecylerView = (XRecyclerView) findViewById(R.id.recycler_view);
            mRecylerView.setRefreshProgressStyle(22);
            mRecylerView.setLoaddingMoreProgressStyle(4);

            mRecylerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
            mRecylerView.setLoadingListener(this);
            // Pull-to-refresh is off and onRefresh and onLoadMore are empty, so the list changes
            // only through setData or the bus event.
            mRecylerView.setPullRefreshEnabled(false);
            mRecylerView.loadMoreComplete(false);
            // Read before the adapter is built so its first order status comes from the arguments;
            // later events update it through setOderStatus in refreshView.
            if (getArguments() != null) {
                orderStatus = getArguments().getString("orderStatus");
            }
            mAdapter = new CarInfoAdapter(getActivity(), mList, orderStatus, this);
            mAdapter.setOnItemClickListener(new CarInfoAdapter.onItemClickListener() {
                @Override
                public void onMapItemClick(View view, int pos) {
                    // Logs a kMap analytics event with the stored account plus the tapped
                    // vehicle's number and driver phone, then routes to /main/MapActivity with the
                    // carrier order id and vehicle number.
                    String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("kAccount", useraccount);
                    map.put("kCarNumber", mList.get(pos).getVehicleNumber());
                    map.put("kContactPhone", mList.get(pos).getDriverTelephone());
                    UMManage.umEvent(getActivity(), "kMap", map);
                    ElririxRoute elririxRoute = new ElririxRoute(null);
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("carrierOrderId", carrierOrderId);
                    paramsMap.put("vehicleNumber", mList.get(pos).getVehicleNumber());
                    elririxRoute.startActivity(getActivity(), "/main/MapActivity", paramsMap);

                }

                @Override
                public void onCallItemClick(View view, int pos) {
                    // Dials only when the driver phone is not blank; otherwise it shows 电话号码不能为空
                    // (phone number cannot be empty).
                    if (!StringUtils.isBlankStrict(mList.get(pos).getDriverTelephone())) {
                        IntentActionUtils.callPhone(mList.get(pos).getDriverTelephone());
                    } else {
                        ToastUtils.toast("电话号码不能为空");
                    }
                }

                @Override
                public void onUpdateItemClick(View view, int pos) {
                }

                @Override
                public void onDeleteItemClick(View view, int pos) {

                }

                @Override
                public void onCheckoutPositionItemClick(View view, int pos) {

                }
            });
            mRecylerView.setAdapter(mAdapter);

            // Bound in the same block as the adapter, so whenever mAdapter exists refreshView can
            // use ll_empty and ll_content.
            ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * Event bus handler, run on the main thread by the onEventMainThread naming convention; it
     * overwrites all four fields from the event before redrawing.
     */
    public void onEventMainThread(EventCarList event) {
        newStatus = event.getNewStatus();
        orderStatus = event.getOrderStatus();
        carrierOrderId = event.getCarrierOrderId();
        mList = event.getVehicleDriverDtoList();
        refreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBusUtils.unregister(this);
    }

    /**
     * newStatus "2050" shows the empty view once the views are bound, whatever the list holds. Otherwise the list is
     * drawn only once the adapter exists, and an empty list also shows the empty view.
     */
    private void refreshView() {
        if (newStatus.equals("2050")) {
            if (ll_empty == null) {
                return;
            }
            ll_empty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_content, View.GONE);
        } else {
            //设置加载车辆调度列表
            if (mAdapter != null) {
                // clearData before addAll replaces the rows instead of appending, so repeated
                // refreshes do not duplicate vehicles.
                if (mList.size() > 0) {
                    mAdapter.clearData();
                    mAdapter.setOderStatus(orderStatus);
                    mAdapter.addAll(mList);
                    mAdapter.notifyDataSetChanged();
                    ll_empty.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_empty, View.GONE);
                    ll_content.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_content, View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
                    ll_content.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_content, View.GONE);
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws whenever the page scrolls into view, catching data that arrived before the
        // adapter existed.
        if (isVisibleToUser) {
            refreshView();
        }
    }

    @Override
    public void callback(int value) {
    }


    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

}
