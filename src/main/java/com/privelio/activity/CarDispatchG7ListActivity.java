/*
 * Lets the user pick vehicles and drivers from one fleet list fetched over the network, pair them
 * by the order they were tapped, and hand the pairs to the dispatching screen. initData reads the
 * order and user ids from the launching intent and calls loadVehicleDriverG7Data, which sends
 * request 95; apiSuccessResp passes that reply to notifyVehicleG7Data, which splits each record
 * into a vehicle entry, a driver entry, or both, and refreshes both lists. Each tap toggles an
 * item in selectedVehicle or selectedDriver, gives it a 1-based selection number, and points the
 * search box at the other list. The confirm button requires equal, non-zero counts and builds one
 * dispatch entry per pair of equal selection numbers, with the total weight split evenly.
 */
package com.privelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.orderbusiness.R;
import business.com.orderbusiness.databinding.ActivityCarDispatchListG7Binding;
import business.com.orderbusiness.databinding.CardispatchBottomBarBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.privelio.adapter.CarDispatchG7Adapter;
import com.privelio.adapter.DriverDispatchG7Adapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleDriverG7;
import com.zg.basebiz.bean.car.VehicleListForG7ResponseBean;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.ViewUtils;
import com.zg.common.view.MyLinearLayoutManager;

import java.util.ArrayList;

/**
 * Registered under this route path so the screen can be opened by path string as well as by class.
 */
@Route(path = "/order/CarDispatchG7ListActivity")
@NBSInstrumented
public class CarDispatchG7ListActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * Assigned only in the setContentView(View) override; every view access in this class goes
     * through it.
     */
    private ActivityCarDispatchListG7Binding g7Binding;
    private DataManagementCenter dataManagementCenter;

    /**
     * The same list instances are handed to the adapters, cleared and refilled by each successful
     * load.
     */
    private final ArrayList<Vehicle> mVehicleList = new ArrayList<>();
    private final ArrayList<DriverItem> mDriverList = new ArrayList<>();

    private CarDispatchG7Adapter mVehicleAdapter;
    private LinearLayoutManager mVehicleManager;
    private DriverDispatchG7Adapter mDriverAdapter;
    private LinearLayoutManager mDriverManager;
    /**
     * Read from the intent in initData and forwarded unchanged to the dispatching screen.
     */
    private String carrierOrderId = "";
    /**
     * Overwritten from the intent each time getSelectedVehicleDriverList runs, then forwarded.
     */
    private String totalWeight = "";// 总重量
    /**
     * Sent as the "userId" parameter of the vehicle list request.
     */
    private String userG7Id = "";// G7用户id
    /**
     * 搜索类型，0-搜索车辆，1-搜索司机
     */
    private int searchType = 0;
    /**
     * 选中车辆
     */
    private final ArrayList<Vehicle> selectedVehicle = new ArrayList<>();
    /**
     * 选中司机
     */
    private final ArrayList<DriverItem> selectedDriver = new ArrayList<>();

    /**
     * Like totalWeight, both are re-read from the intent at confirm time and copied into every
     * dispatch entry.
     */
    private String predictPickUpTime;   //预计提货时间
    private String promiseArriveTime;   //承诺到站时间

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_car_dispatch_list_g7);
        // Registration is balanced by unregister in onDestroy; events arrive in onEventMainThread.
        EventBusUtils.register(this);
        // Pan mode shifts the window so the focused search field stays visible instead of resizing
        // the two lists.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitleBar.setTitle("调度车库");
        CardispatchBottomBarBinding bindBottomBar = g7Binding.idCarDispatchBottomBar;
        bindBottomBar.tvLeftAction.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        // Confirm checks run in order: both sides non-empty, then equal counts, because pairing
        // matches equal selection numbers and an unequal count would leave some number unmatched.
        bindBottomBar.tvRightAction.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (CollectionUtils.isEmpty(selectedVehicle) || CollectionUtils.isEmpty(selectedDriver)) {
                ToastUtils.toast("请选择车辆和司机");
                return;
            }

            // Example: three vehicles and two drivers selected means vehicle number 3 has no
            // driver number 3, so the screen stays open.
            if (selectedVehicle.size() > selectedDriver.size()) {
                ToastUtils.toast("存在没有匹配车辆的司机");
                return;
            }
            if (selectedVehicle.size() < selectedDriver.size()) {
                ToastUtils.toast("存在没有匹配司机的车辆");
                return;
            }

            ArrayList<Vehicle> dispatchList = getSelectedVehicleDriverList();
            Intent intent = new Intent();
            intent.setClass(CarDispatchG7ListActivity.this, CarDispatchingG7Activity.class);
            Bundle bundle = new Bundle();
            // The extra key is used exactly as spelled here; a reader of this bundle must use the
            // identical string.
            bundle.putSerializable("vehilceDriverList", dispatchList);
            intent.putExtra("carrierOrderId", carrierOrderId);
            intent.putExtra("totalWeight", totalWeight);
            intent.putExtra("predictPickUpTime", predictPickUpTime);
            intent.putExtra("promiseArriveTime", promiseArriveTime);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        g7Binding.tvSwitch.setOnClickListener(this);
        g7Binding.tvSearch.setOnClickListener(this);
        g7Binding.llDelete.setOnClickListener(this);
        // searchType is always 0 at this point, so the first branch sets the initial label and
        // hint.
        if (searchType == 0) {
            g7Binding.tvSwitch.setText("搜司机");
            g7Binding.edtSearch.setHint("输入车牌号搜索");
        } else {
            g7Binding.tvSwitch.setText("搜车号");
            g7Binding.edtSearch.setHint("输入姓名或手机号搜索");
        }
        // Shows the clear button only while the search field holds text.
        g7Binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(g7Binding.edtSearch.getText())) {
                    g7Binding.llDelete.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(g7Binding.llDelete, View.GONE);
                } else {
                    g7Binding.llDelete.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(g7Binding.llDelete, View.VISIBLE);
                }
            }
        });
        //车辆
        RecyclerView rvG7Vehicle = g7Binding.rvG7Vehicle;
        mVehicleManager = new MyLinearLayoutManager(this);
        rvG7Vehicle.setLayoutManager(mVehicleManager);
        ViewUtils.clearRvItemAnimation(rvG7Vehicle);
        mVehicleAdapter = new CarDispatchG7Adapter(this, mVehicleList);
        // Tapping a vehicle toggles it and switches the search box to driver search with an empty
        // query. Selection numbers count from 1 in tap order; deselecting closes the gap, e.g.
        // with A=1, B=2, C=3 selected, deselecting B makes C=2 and sets B to -1.
        mVehicleAdapter.setOnVehicleClickListener(position -> {
            // getOrNull returns null for a position outside the list, so a stale position is
            // ignored.
            Vehicle vehicle = CollectionUtils.getOrNull(mVehicleList, position);
            if (vehicle == null) return;
            searchType = 1;
            g7Binding.tvSwitch.setText("搜车号");
            g7Binding.edtSearch.setText("");
            g7Binding.edtSearch.setHint("输入姓名或手机号搜索");
            int clearSeletedIndex;
            if (vehicle.isSelected()) {
                clearSeletedIndex = vehicle.getmSeletNum();
                for (Vehicle vehicle1 : selectedVehicle) {
                    if (vehicle1.getmSeletNum() > clearSeletedIndex) {
                        vehicle1.setmSeletNum(vehicle1.getmSeletNum() - 1);
                    }
                }
                vehicle.setmSeletNum(-1);
                selectedVehicle.remove(vehicle);
            } else {
                // Adding first makes the new size the next free number: the third pick gets 3.
                selectedVehicle.add(vehicle);
                vehicle.setmSeletNum(selectedVehicle.size());
            }
            // isSelected was read above before this flip, so the branch matched the old state.
            vehicle.setSelected(!vehicle.isSelected());
            // The whole range is refreshed because deselecting can renumber items other than the
            // tapped one.
            mVehicleAdapter.notifyItemRangeChanged(0, mVehicleList.size());
        });
        rvG7Vehicle.setAdapter(mVehicleAdapter);
        //司机
        RecyclerView rvG7Driver = g7Binding.rvG7Driver;
        ViewUtils.clearRvItemAnimation(rvG7Driver);
        mDriverManager = new MyLinearLayoutManager(this);
        rvG7Driver.setLayoutManager(mDriverManager);
        mDriverAdapter = new DriverDispatchG7Adapter(this, mDriverList);
        // Mirrors the vehicle handler for drivers and switches the search box back to vehicle
        // search.
        mDriverAdapter.setOnDriverClickListener(position -> {
            DriverItem driverItem = CollectionUtils.getOrNull(mDriverList, position);
            if (driverItem == null) return;
            searchType = 0;
            g7Binding.tvSwitch.setText("搜司机");
            g7Binding.edtSearch.setText("");
            g7Binding.edtSearch.setHint("输入车牌号搜索");
            if (driverItem.isSelected()) {
                int clearSeletedIndex = driverItem.getmSeletNum();
                for (DriverItem driverItem2 : selectedDriver) {
                    if (driverItem2.getmSeletNum() > clearSeletedIndex) {
                        driverItem2.setmSeletNum(driverItem2.getmSeletNum() - 1);
                    }
                }
                selectedDriver.remove(driverItem);
            } else {
                selectedDriver.add(driverItem);
                driverItem.setmSeletNum(selectedDriver.size());
            }
            // Flip comes after the list update, as in the vehicle handler.
            driverItem.setSelected(!driverItem.isSelected());
            mDriverAdapter.notifyItemRangeChanged(0, mDriverList.size());
        });
        rvG7Driver.setAdapter(mDriverAdapter);
        // Retry tap: with no network the layout shows state 2 and returns to state 1 after 300 ms;
        // otherwise it shows state 2 and reloads.
        g7Binding.errorLayout.setOnLayoutClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!NetworkUtil.isNetworkAvailable()) {
                g7Binding.errorLayout.setErrorType(2);
                // The Handler is created on the click's thread, the main thread, so the delayed
                // reset runs there.
                new Handler().postDelayed(() -> g7Binding.errorLayout.setErrorType(1), 300);
            } else {
                g7Binding.errorLayout.setErrorType(2);
                loadVehicleDriverG7Data();
            }
        });
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binds to the inflated root, so g7Binding exists once the layout is set.
        g7Binding = ActivityCarDispatchListG7Binding.bind(view);
    }

    public void onEventMainThread(EventOrderStateChange event) {
        // Closes this screen when an order state change with value 1 is posted.
        if (event.getOrderState() == 1) {
            finish();
        }
    }


    /**
     * 获取选中车辆司机列表
     */
    private ArrayList<Vehicle> getSelectedVehicleDriverList() {
        // Intent values are read here rather than cached, so they are current at confirm time.
        totalWeight = getIntent().getStringExtra("totalWeight");
        predictPickUpTime = getIntent().getStringExtra("predictPickUpTime");
        promiseArriveTime = getIntent().getStringExtra("promiseArriveTime");
        ArrayList<Vehicle> dispatchList = new ArrayList<>();
        // 平均分配重量
        double weight = 0d;
        // Weight is split evenly: total "30" with three vehicles gives 10.0 each; an unparseable
        // or non-positive total leaves 0. The confirm checks guarantee selectedVehicle is
        // non-empty, so the division never sees zero.
        double totalWeightV = StringUtils.parseDouble(totalWeight, 0);
        if (totalWeightV > 0) {
            weight = totalWeightV / selectedVehicle.size();
        }
        // Pairs each vehicle with the driver carrying the same selection number, e.g. vehicle 2
        // with driver 2, and copies fields into a new Vehicle so the listed items stay unchanged.
        for (Vehicle vehicle : selectedVehicle) {
            int num = vehicle.getmSeletNum();
            for (DriverItem item : selectedDriver) {
                if (num == item.getmSeletNum()) {
                    Vehicle v = new Vehicle();
                    v.setVehicleId(vehicle.getVehicleId());
                    v.setDriverId(item.getDriverId());
                    v.setDriverTelephone(item.getMobilePhone());
                    v.setContactsDriverId(item.getContactsDriverId());
                    v.setDriverName(item.getName());
                    v.setVehicleNumber(vehicle.getVehicleNumber());
                    v.setVehicleType(vehicle.getVehicleType());
                    v.setVehicleTypeDesc(vehicle.getVehicleTypeDesc());
                    v.setPredictPickUpTime(predictPickUpTime);
                    v.setPromiseArriveTime(promiseArriveTime);
                    v.setWeight(weight);
                    dispatchList.add(v);
                }
            }
        }
        return dispatchList;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // This activity is the callback view, so replies come back through apiSuccessResp and
        // showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        userG7Id = getIntent().getStringExtra("userId");
        // The dialog is dismissed in apiSuccessResp for request 95 or in the no-network branch of
        // the load.
        showDefaultLoadingDialog();
        loadVehicleDriverG7Data();
    }

    /**
     * Set to the wall-clock time when a load request is sent.
     */
    long startTime = 0L;

    /**
     * 加载G7车辆司机数据
     */
    private void loadVehicleDriverG7Data() {
        // Without a network the load stops after a toast and closing the dialog, leaving the lists
        // as they were.
        if (!NetworkUtil.isNetworkAvailable()) {
            Toast toast = Toast.makeText(this, "网络没有链接", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            dismissLoadingDialog();
            return;
        }
        startTime = System.currentTimeMillis();
        String[] name = new String[]{"userId", "pageSize", "pageIndex"};
        // Page size Integer.MAX_VALUE with page 1 asks for the whole list in one page.
        String[] value = new String[]{userG7Id, Integer.MAX_VALUE + "", "1"};
        // Request id 95 must match the check in apiSuccessResp, or the reply is ignored.
        dataManagementCenter.getData(Api.getVehicleListForG7(name, value), DataType.net, 95, false);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Clear button empties the query and hides the keyboard.
        if (v.getId() == g7Binding.llDelete.getId()) {
            g7Binding.edtSearch.setText("");
            KeyboardUtils.hideSoftInput(this);
        } else if (v.getId() == g7Binding.tvSwitch.getId()) {
            if (searchType == 0) {
                searchType = 1;
            } else {
                searchType = 0;
            }
            if (searchType == 0) {
                g7Binding.tvSwitch.setText("搜司机");
                g7Binding.edtSearch.setHint("输入车牌号搜索");
            } else {
                g7Binding.tvSwitch.setText("搜车号");
                g7Binding.edtSearch.setHint("输入姓名或手机号搜索");
            }
            g7Binding.edtSearch.setText("");
        } else if (v.getId() == g7Binding.tvSearch.getId()) {
            String key = g7Binding.edtSearch.getText().toString();
            if (searchType == 0) {
                int index = getSearchVehiclePosition(key);
                if (index >= 0) {
                    mVehicleAdapter.setSearchPosition(index);
                    ViewUtils.smooth2Position(g7Binding.rvG7Vehicle, index);
                }
            } else {
                int index = getSearchDriverPosition(key);
                if (index >= 0) {
                    mDriverAdapter.setSearchPosition(index);
                    ViewUtils.smooth2Position(g7Binding.rvG7Driver, index);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showErrorMsg(int resultNo, String message, String summary) {
        ToastUtils.toast(getString(R.string.server_error));
    }

    /**
     * Returns the first index whose plate number contains the trimmed key, or -1. An empty key
     * matches index 0, since every string contains the empty string.
     */
    private int getSearchVehiclePosition(String key) {
        key = key.trim();
        if (CollectionUtils.isNotEmpty(mVehicleList)) {
            for (int i = 0; i < mVehicleList.size(); i++) {
                if (mVehicleList.get(i).getVehicleNumber().contains(key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same as the vehicle search, matching the key against name or mobile number.
     */
    private int getSearchDriverPosition(String key) {
        key = key.trim();
        if (CollectionUtils.isNotEmpty(mDriverList)) {
            for (int i = 0; i < mDriverList.size(); i++) {
                DriverItem driverItem = mDriverList.get(i);
                if (driverItem.getName().contains(key)
                        || driverItem.getMobilePhone().contains(key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestId) {
        // Only request 95 is handled; other ids fall through without closing the dialog.
        if (requestId == 95) {
            dismissLoadingDialog();
            // Assumes the reply to request 95 is always this bean type.
            VehicleListForG7ResponseBean rsp = (VehicleListForG7ResponseBean) response;
            notifyVehicleG7Data(rsp);
        }
    }

    /**
     * A null reply or a success flag other than "1" only shows a toast, leaving lists and layout
     * as they were.
     */
    private void notifyVehicleG7Data(VehicleListForG7ResponseBean rsp) {
        if (rsp == null) {
            ToastUtils.toast(getString(R.string.server_error));
            return;
        }

        if ("1".equals(rsp.getSuccess())) {
            try {
                mVehicleList.clear();
                mDriverList.clear();
                // Each record yields a vehicle if its vehicle id parses above 0 and a driver if
                // its driver id does, so one record can give both, one or neither. Ids are stored
                // in their parsed form.
                ArrayList<VehicleDriverG7> list = rsp.getList();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        VehicleDriverG7 item = list.get(i);
                        if (item != null) {
                            long vehicle_id = StringUtils.parseLong(item.getVehicleId());
                            if (vehicle_id > 0) {
                                Vehicle vehicle = new Vehicle();
                                vehicle.setVehicleId(String.valueOf(vehicle_id));
                                vehicle.setVehicleTypeDesc(item.getVehicleTypeDesc());
                                vehicle.setVehicleType(item.getVehicleType());
                                vehicle.setVehicleNumber(item.getVehicleNumber());
                                vehicle.setVehicleAuthenticationStatus(item.getVehicleAuthenticationStatus());
                                vehicle.setDriverId(item.getDriverId());
                                mVehicleList.add(vehicle);
                            }
                            long driver_id = StringUtils.parseLong(item.getDriverId());
                            if (driver_id > 0) {
                                DriverItem driverItem = new DriverItem();
                                driverItem.setDriverId(String.valueOf(driver_id));
                                driverItem.setMobilePhone(item.getDriverMobilePhone());
                                driverItem.setName(item.getDriverName());
                                driverItem.setContactsDriverId(item.getContactsDriverId());
                                driverItem.setDriverAuthenticationStatus(item.getDriverAuthenticationStatus());
                                driverItem.setDriverAuthStationPayeeStatus(item.getDriverAuthStationPayeeStatus());
                                driverItem.setDriverContractStatus(item.getDriverContractStatus());
                                driverItem.setVehicleId(item.getVehicleId());
                                mDriverList.add(driverItem);
                            }
                        }
                    }
                }
                // Adapters get the refilled lists; both were cleared first, so reloads do not
                // duplicate entries.
                mVehicleAdapter.setData(mVehicleList);
                mDriverAdapter.setData(mDriverList);
                // If either list is empty the screen shows the no-data state and hides the bottom
                // bar, since no pair could be made; otherwise state 4 and the bar are shown.
                if (mVehicleList.size() == 0 || mDriverList.size() == 0) {
                    g7Binding.errorLayout.setNoDataContent("暂无数据");
                    g7Binding.errorLayout.setErrorType(9);
                    g7Binding.llBottomSingleAction.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(g7Binding.llBottomSingleAction, View.GONE);
                } else {
                    g7Binding.errorLayout.setErrorType(4);
                    g7Binding.llBottomSingleAction.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(g7Binding.llBottomSingleAction, View.VISIBLE);
                }

            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }
        } else {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so events stop after the screen is gone.
        EventBusUtils.unregister(this);
    }


    /**
     * Public tracing handle, unused by the code in this class.
     */
    public NBSTraceUnit _nbs_trace;

    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so it covers the base class setup, and the end
        // marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers bracket super.onRestart to time it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end markers bracket super.onResume to time it.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the app state monitor before the base start runs, then marks its
        // end.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the app state monitor before the base stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
