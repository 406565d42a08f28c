/*
 * Lets the user pair vehicles with drivers. Both lists are loaded from the network, the user picks
 * a vehicle and then a driver for it, and the confirm button passes on the vehicle-id-to-driver
 * map before the screen closes. Loads go through DataManagementCenter with request code 0 for
 * vehicles and 1 for drivers, and apiSuccessResp and showErrorMsg route each reply by that code.
 * The two item click listeners keep carAndDriverMP and driverMP in step, and currentVehicle is the
 * vehicle that a driver tap binds to. The loaders use views built in initViews, so initViews must
 * run before initData starts them.
 */
package com.privelio.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallavia.business.ui.AddDriverActivity;
import com.tallavia.business.ui.CarAddFristActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.privelio.adapter.CarDispatchAdapter;
import com.privelio.adapter.DriverDispatchAdapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.DriverResponseBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleResponseBean;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.ZGMapUtils;
import com.zg.common.view.TitleBar;
import com.zg.common.view.statuslayout.DefaultOnStatusChildClickListener;
import com.zg.common.view.statuslayout.StatusLayoutManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 司机车辆列表，用于为车辆选择对应的司机
 */
@Route(path = "/order/CarDispatchListActivity")
@SuppressLint("NotifyDataSetChanged")
@NBSInstrumented
public class CarDispatchListActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    public static final String TAG = "CarDispatchPickupDialogFragment";

    public NBSTraceUnit _nbs_trace;

    //司机类别获取的Adapter
    private DriverDispatchAdapter driverAdapter;
    //车辆类别获取的adapter
    private CarDispatchAdapter mCarAdapter;
    //车辆列表
    private final ArrayList<Vehicle> mCarList = new ArrayList<>();
    //存在对应关系的车辆和司机
    private final HashMap<String, DriverItem> carAndDriverMP = new HashMap<>();
    //保存当前选择的车辆
    private Vehicle currentVehicle = null;
    //司机列表
    private final ArrayList<DriverItem> driverList = new ArrayList<>();
    //存在关系的司机的map
    private final HashMap<String, DriverItem> driverMP = new HashMap<>();
    //初始化的时候，有关联关系的车和司机的map
    private HashMap<String, Object> tempMP = new HashMap<>();
    private EditText edt_search;
    private TextView tv_switch;
    //车辆列表的状态布局
    private StatusLayoutManager slmCar;
    //司机列表的状态布局
    private StatusLayoutManager slmDriver;

    /**
     * Created in initData; it runs both list requests and reports back to this view.
     */
    private DataManagementCenter dataManagementCenter;
    /**
     * Replaced by the intent extra in initData. "1" keeps and preselects the vehicle and driver
     * named by updateVehicleId and updateDriverId even when tempMP lists them. "2" makes the
     * confirm button start CarDispatchAddActivity instead of sending a broadcast.
     */
    private String operateType = "0";
    /**
     * Compared only when operateType is "1"; updateDriverId is used the same way for drivers.
     */
    private String updateVehicleId = "";
    private String updateDriverId = "";
    //承运单ID
    private String carrierOrderId = "";
    //0:搜车辆;1:搜司机
    private int searchType = 0;
    /**
     * Read from the extra key "postion" and forwarded under that same key when
     * CarDispatchAddActivity is started.
     */
    private String position = "";

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_dispatch_list);
        // Pans the window instead of resizing it, so the search box stays visible when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitleBar.setTitle("调度车库");

        // Adds a title bar action with empty text, drawable 0 and a handler that does nothing.
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
            }
        });

        View addVehicleDriverLayout = findViewById(R.id.ll_add_vehicle_driver);
        addVehicleDriverLayout.setVisibility(View.VISIBLE);
        // Reports the visibility change to the GrowingIO agent alongside the real call.
        VdsAgent.onSetViewVisibility(addVehicleDriverLayout, View.VISIBLE);
        TextView rightView = findViewById(R.id.tv_right_action);
        rightView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Nothing is handed on until at least one vehicle has a driver; otherwise a toast asks
            // the user to pick one.
            if (carAndDriverMP.size() > 0) {
                // With operateType "2" the map travels by starting CarDispatchAddActivity,
                // together with the carrier order id and position. Any other type sends it as a
                // broadcast instead.
                if (operateType.equals("2")) {
                    Intent intent = new Intent(this, CarDispatchAddActivity.class);
                    intent.putExtra("carrierOrderId", carrierOrderId);
                    intent.putExtra("postion", position + "");
                    Bundle bundle = new Bundle();
                    // carAndDriverMP goes into the bundle under "map" as a Serializable HashMap
                    // keyed by vehicle id, and "message" is "2" on both paths.
                    bundle.putSerializable("map", carAndDriverMP);
                    intent.putExtra("message", "2");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("com.elririx.pangpanggou.toCarDispatchAddActivity.intent.MESSAGE_RECEIVED");
                    // Setting the package limits delivery of the broadcast to receivers in this
                    // app.
                    intent.setPackage(getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("map", carAndDriverMP);
                    intent.putExtra("message", "2");
                    intent.putExtras(bundle);
                    sendBroadcast(intent);
                }
                // The screen closes after either hand-off. With no pairing the screen stays open
                // and only the toast shows.
                finish();
            } else {
                ToastUtils.toast("请选择司机信息");
            }
        });

        TextView leftView = findViewById(R.id.tv_left_action);
        leftView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });

        edt_search = findViewById(R.id.edt_search);
        tv_switch = findViewById(R.id.tv_switch);
        TextView tv_search = findViewById(R.id.tv_search);
        TextView tv_adddriver = findViewById(R.id.tv_adddriver);
        TextView tv_addcar = findViewById(R.id.tv_addcar);
        tv_switch.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_adddriver.setOnClickListener(this);
        tv_addcar.setOnClickListener(this);
        // ORs the underline flag into the existing paint flags, so flags already set stay on.
        tv_adddriver.getPaint().setFlags(tv_adddriver.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_addcar.getPaint().setFlags(tv_addcar.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The switch label names the mode a tap switches to, and the hint describes the current
        // mode. At this point searchType still holds its initial value 0, vehicle search.
        if (searchType == 0) {
            tv_switch.setText("搜司机");
            edt_search.setHint("输入车牌号搜索");
        } else {
            tv_switch.setText("搜车号");
            edt_search.setHint("输入姓名或手机号搜索");
        }

        RecyclerView carRecyclerView = findViewById(R.id.recycler_view);
        mCarAdapter = new CarDispatchAdapter(this, mCarList);
        mCarAdapter.setOnItemClickListener((view, vehicle) -> {
            // A vehicle tap always moves the search box into driver mode and clears the keyword,
            // even when no selection follows.
            searchType = 1;
            tv_switch.setText("搜车号");
            edt_search.setText("");
            edt_search.setHint("输入姓名或手机号搜索");
            // If no drivers are loaded yet, the tap only reloads them. The vehicle is not selected
            // and currentVehicle keeps its old value.
            if (CollectionUtils.isEmpty(driverList)) {
                loadDriverData();
            } else {
                //如果司机列表不为空，取消上次选择的车辆
                if (mCarList.size() > 0) {
                    // Selection is matched by vehicle id, so only rows with the tapped id stay
                    // selected.
                    currentVehicle = vehicle;
                    for (Vehicle vehicle1 : mCarList) {
                        vehicle1.setSelected(vehicle1.getVehicleId().equals(vehicle.getVehicleId()));
                    }
//                          移除在车辆列表的时候，已经选择了的司机
                    if (driverMP.size() > 0) {
                        // Drivers already paired with any vehicle are removed from the visible
                        // list, then the tapped vehicle's own driver is put back. Example: A is
                        // paired with V1 and the list is A,B,C. Tapping V2 shows B,C, and tapping
                        // V1 afterwards shows A,B,C.
                        CollectionUtils.remove(driverList, item -> {
                            if (item == null) return false;
                            return driverMP.containsKey(item.getDriverId());
                        });
                    }
//                          在车辆列表的时候，当时使用这个车辆的司机
                    if (carAndDriverMP.size() > 0) {
                        if (carAndDriverMP.containsKey(vehicle.getVehicleId())) {
                            DriverItem driverItem = carAndDriverMP.get(vehicle.getVehicleId());
                            // Inserted at index 0, so the vehicle's current driver is the first
                            // row.
                            driverList.add(0, driverItem);
                        }
                    }
                    driverAdapter.notifyDataSetChanged();
                }
                mCarAdapter.setMap(carAndDriverMP);
                mCarAdapter.notifyDataSetChanged();
            }
        });
        carRecyclerView.setAdapter(mCarAdapter);
        // Wraps the vehicle list in a status layout; tapping its empty view clears the keyword and
        // reloads vehicles unfiltered.
        slmCar = new StatusLayoutManager.Builder(carRecyclerView)
                .setDefaultEmptyText("暂无车辆数据")
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        edt_search.setText("");
                        loadVehicleData();
                    }
                })
                .build();


        RecyclerView driverRecyclerView = findViewById(R.id.recyler_view_driver);
        driverAdapter = new DriverDispatchAdapter(this, driverList);
        driverAdapter.setOnItemClickListener((view, driver) -> {
            // A driver tap always switches the search box back to vehicle mode. Binding happens
            // only when a vehicle is current; otherwise the tap just shows a toast.
            searchType = 0;
            tv_switch.setText("搜司机");
            edt_search.setText("");
            edt_search.setHint("输入车牌号搜索");
            if (currentVehicle != null) {
                // Vehicle id, number and type are written onto the driver object itself before the
                // maps change, so the removal below already sees the new vehicle id.
                driver.setVehicleId(currentVehicle.getVehicleId());
                driver.setVehicleNumber(currentVehicle.getVehicleNumber());
                driver.setVehicleType(currentVehicle.getVehicleType());
                // Toggles the tapped driver once for each row with its id and clears every row
                // with another id, so tapping the selected driver again unselects it.
                for (DriverItem driverItem : driverList) {
//                        现在选中的与之前一样，则表示取消选中
                    if (driverItem.getDriverId().equals(driver.getDriverId())) {
//                            只需要让当前的状态取反就可以了
                        driver.setSelected(!driver.isSelected());
                    } else {
//                            不相同的，肯定是未选中
                        driverItem.setSelected(false);
                    }
                }
                // Example: V1 holds A and the user picks B. driverMP loses A, because A's vehicle
                // id is V1. carAndDriverMP loses any entry holding B, such as V2. Then both maps
                // receive B, leaving V1 mapped to B and B bound to one vehicle only.
                if (driver.isSelected()) {
//                        删除之前存在这个司机选择信息
                    if (driverMP.size() > 0) {
//                            这里的judge是为了：当重新选择了一个车辆之后，要删除当前队列中这个车辆之前存在的司机映射
                        ZGMapUtils.remove(driverMP, objectEntry -> {
                            DriverItem item = objectEntry.getValue();
                            return item != null && Objects.equals(item.getVehicleId(), driver.getVehicleId());
                        });
                    }
                    ZGMapUtils.remove(carAndDriverMP, objectEntry -> {
                        DriverItem item = objectEntry.getValue();
                        return item != null && Objects.equals(item.getDriverId(), driver.getDriverId());
                    });
                    driverMP.put(driver.getDriverId(), driver);
                    carAndDriverMP.put(currentVehicle.getVehicleId(), driver);
                } else {
                    // Unselecting removes the driver from driverMP and the current vehicle's
                    // pairing from carAndDriverMP.
                    driverMP.remove(driver.getDriverId());
                    carAndDriverMP.remove(currentVehicle.getVehicleId());
                }
            } else {
                ToastUtils.toast("请先选择车辆");
            }
            // Both adapters redraw after every driver tap, including the toast case.
            mCarAdapter.setMap(carAndDriverMP);
            mCarAdapter.notifyDataSetChanged();
            driverAdapter.notifyDataSetChanged();
        });
        driverRecyclerView.setAdapter(driverAdapter);
        // Same status-layout setup as for vehicles; its empty view reloads drivers unfiltered.
        slmDriver = new StatusLayoutManager.Builder(driverRecyclerView)
                .setDefaultEmptyText("暂无司机数据")
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        edt_search.setText("");
                        loadDriverData();
                    }
                }).build();
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        //注册EventBus
        EventBusUtils.register(this);

        dataManagementCenter = new DataManagementCenter(this);
        // These fields take the intent extras as they are; getStringExtra gives null for an absent
        // key, replacing the field defaults.
        operateType = getIntent().getStringExtra("operateType");
        updateVehicleId = getIntent().getStringExtra("updateVehicleId");
        updateDriverId = getIntent().getStringExtra("updateDriverId");
        position = getIntent().getStringExtra("postion");
        Bundle intent2Bundle = getIntent().getExtras();
        // The raw extra is used only when it is a Map. Its keys are converted to strings, so
        // notifyCarData can look vehicle ids up by key.
        Object tempMPObj = intent2Bundle == null ? null : intent2Bundle.get("tempMP");
        if (tempMPObj instanceof Map<?, ?>) {
            tempMP = ZGMapUtils.convert2StringKey((Map<?, ?>) tempMPObj);
        }
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        // Both loads start here, and each list shows its loading layout until a reply or error
        // replaces it.
        loadVehicleData();
        loadDriverData();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The enter call pairs with the exit call at the end of the method, so every branch is
        // reported.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.ll_delete) {
            edt_search.setText("");
        } else if (id == R.id.tv_switch) {
            // Flips between vehicle search (0) and driver search (1). It then reloads the new
            // mode's list with the now empty keyword.
            if (searchType == 0) {
                searchType = 1;
            } else {
                searchType = 0;
            }
            if (searchType == 0) {
                tv_switch.setText("搜司机");
                edt_search.setHint("输入车牌号搜索");
            } else {
                tv_switch.setText("搜车号");
                edt_search.setHint("输入姓名或手机号搜索");
            }
            edt_search.setText("");
            if (searchType == 0) {
                loadVehicleData();
            } else {
                loadDriverData();
            }
        } else if (id == R.id.tv_search) {
            // Queries the current mode's list with the typed keyword. With an empty box, both
            // lists are requested again unfiltered, the current one included.
            if (searchType == 0) {
                loadVehicleData();
            } else {
                loadDriverData();
            }
            if (TextUtils.isEmpty(edt_search.getText())) {
                loadVehicleData();
                loadDriverData();
            }
        } else if (id == R.id.tv_adddriver) {
            // Opens the add-driver screen with type 0, passed inside a nested bundle under the key
            // "bundle"; the add-vehicle branch does the same.
            Intent intent1 = new Intent(this, AddDriverActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            intent1.putExtra("bundle", bundle);
            startActivity(intent1);
        } else if (id == R.id.tv_addcar) {
            Intent intent1 = new Intent(this, CarAddFristActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            intent1.putExtra("bundle", bundle);
            startActivity(intent1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 加载车库列表
     */
    private void loadVehicleData() {
        // Shows loading first, then asks for page 1 with the largest int as page size, so the
        // results come in a single request. An empty keyword sends "".
        slmCar.showLoadingLayout();
        Editable keywordEd = edt_search.getText();
        String keyword = keywordEd == null ? "" : keywordEd.toString();
        String userId = SharedPreferencesHelper.getUserId();
        String[] keys = {"userId", "pageSize", "pageIndex", "keyword"};
        String[] values = {userId, "2147483647", "1", keyword};
        Observable<VehicleResponseBean> queryVehicleList = Api.queryVehicleList(keys, values);
        // Request code 0 is how apiSuccessResp and showErrorMsg recognise the reply as the vehicle
        // list.
        dataManagementCenter.getData(queryVehicleList, DataType.net,
                0, false);
    }

    /**
     * 加载司机列表
     */
    private void loadDriverData() {
        slmDriver.showLoadingLayout();
        final Editable keywordEd = edt_search.getText();
        final String keyword = keywordEd == null ? "" : keywordEd.toString();
        final String userId = SharedPreferencesHelper.getUserId();
        String[] keys = {"userId", "pageSize", "pageIndex", "keyword"};
        String[] values = {userId, "2147483647", "1", keyword};
        final Observable<DriverResponseBean> queryDriverList = Api.queryDriverList(keys, values);
        // Request code 1 routes the reply to the driver list.
        dataManagementCenter.getData(queryDriverList, DataType.net, 1, false);
    }


    /**
     * 处理车库EventBus消息
     * @param event event
     */
    public void onEventMainThread(EventCarState event) {
        // Vehicle events with state 1 or 3 reload the vehicle list; every other state is ignored.
        switch (event.getState()) {
            case 3:
            case 1:
                loadVehicleData();
                break;
            default:
                break;
        }
    }

    /**
     * 处理司机列表EventBus消息
     * @param event event
     */
    public void onEventMainThread(EventDriverState event) {
        // Only driver state 3 triggers a reload.
        if (event.getState() == 3) {
            loadDriverData();
        }
    }

    /**
     * 是否有车辆被选中
     */
    private boolean isHaveVehicleChecked() {
        // Stays false for an empty or null list and stops at the first selected vehicle.
        boolean jud = false;
        if (CollectionUtils.isNotEmpty(mCarList)) {
            for (Vehicle vehicle : mCarList) {
                if (vehicle.isSelected()) {
                    jud = true;
                    break;
                }
            }
        }
        return jud;
    }

    @Override
    public void showErrorMsg(int requestCode, String msg, String detail) {
        ToastUtils.toast(getString(R.string.server_error));
        // The request code picks both the list and its status layout. If that list already has
        // rows, they stay on screen after the toast; otherwise the empty layout shows.
        StatusLayoutManager slm = requestCode == 0 ? slmCar : slmDriver;
        if (CollectionUtils.isEmpty(requestCode == 0 ? mCarList : driverList)) {
            slm.showEmptyLayout();
        } else {
            slm.showSuccessLayout();
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        // Any code other than 0 is cast as a driver response.
        if (requestCode == 0) {
            VehicleResponseBean vehicleResponseBean = (VehicleResponseBean) response;
            notifyCarData(vehicleResponseBean);
        } else {
            DriverResponseBean driverResponseBean = (DriverResponseBean) response;
            notifyDriverData(driverResponseBean);
        }
    }

    /**
     * 刷新车库数据
     */
    private void notifyCarData(VehicleResponseBean vehicleResponseBean) {
        // A null reply clears the adapter and shows the empty layout without touching
        // currentVehicle.
        if (vehicleResponseBean == null) {
            mCarAdapter.clear();
            slmCar.showEmptyLayout();
            return;
        }
        // The list is emptied before the reply is checked. An unsuccessful reply, or an exception
        // such as iterating a null vehicle list, ends with no vehicles and the empty layout.
        mCarList.clear();
        try {
            ArrayList<Vehicle> vehicles = vehicleResponseBean.getVehicles();
            if ("1".equals(vehicleResponseBean.getSuccess())) {
                // When tempMP has entries, vehicles whose id is a key there are left out, except
                // when operateType is "1" and the id equals updateVehicleId; that vehicle is kept,
                // selected and made current. Example: tempMP {V1:A}, reply V1,V2 and update of V1
                // gives V1 (selected), V2. With operateType "0" the result is V2 only.
                for (Vehicle vehicle : vehicles) {
                    //初始化时，车辆列表中是否存在有意义的车辆
                    if (tempMP.size() > 0) {
                        //不存在，才可以添加进入集合
                        if (!tempMP.containsKey(vehicle.getVehicleId())) {
                            mCarList.add(vehicle);
                        } else {
                            //类型是更新并且恰好是当前的Id
                            if (operateType.equals("1") && vehicle.getVehicleId().equals(updateVehicleId)) {
                                vehicle.setSelected(true);
                                currentVehicle = vehicle;
                                mCarList.add(vehicle);
                            }
                        }
                    } else {
                        mCarList.add(vehicle);
                    }
                }

                //如果都没有选择车辆，那么就把第一个车辆设置选中，以便后续司机选择的时候捆绑对应关系
                if (mCarList.size() > 0 && !isHaveVehicleChecked()) {
                    // If nothing is selected, the first vehicle is selected and made current, so a
                    // driver tap has a vehicle to bind to. Example: reply V1,V2 with empty tempMP
                    // selects V1.
                    mCarList.get(0).setSelected(true);
                    currentVehicle = mCarList.get(0);
                }
                mCarAdapter.notifyDataSetChanged();
                if (mCarList.size() == 0) {
                    slmCar.showEmptyLayout();
                } else {
                    slmCar.showSuccessLayout();
                }
            } else {
                slmCar.showEmptyLayout();
            }
        } catch (Exception e) {
            slmCar.showEmptyLayout();
        }
    }

    /**
     * 刷新司机数据
     */
    private void notifyDriverData(DriverResponseBean driverResponseBean) {
        if (driverResponseBean == null) {
            driverAdapter.clear();
            slmDriver.showEmptyLayout();
            return;
        }
        // As with vehicles, the list is emptied first, so failures leave it empty.
        driverList.clear();
        try {
            ArrayList<DriverItem> drivers = driverResponseBean.getDrivers();
            if ("1".equals(driverResponseBean.getSuccess())) {
                if (drivers.size() > 0) {
                    // Phone numbers are decrypted in place with AES128 before filtering, so every
                    // driver in the reply, kept or not, holds the decrypted value.
                    for (int i = 0, size = drivers.size(); i < size; i++) {
                        DriverItem driver = drivers.get(i);
                        String phone = AES128.aesDecrypt(driver.getDriverTelephone());
                        driver.setDriverTelephone(phone);
                    }
                }
                // Drivers use tempMP values, while vehicles use its keys. A driver whose id is
                // among the values is dropped, unless operateType is "1" and the id equals
                // updateDriverId; that driver is kept and selected. It is not put into driverMP or
                // carAndDriverMP.
                for (DriverItem driverItem : drivers) {
                    //初始化时，司机列表中是否存在有意义的司机
                    if (tempMP.size() > 0) {
                        //不存在，才可以添加进入集合
                        if (!tempMP.containsValue(driverItem.getDriverId())) {
                            driverList.add(driverItem);
                        } else {
                            //类型是更新并且恰好是当前的Id
                            if (operateType.equals("1") && driverItem.getDriverId().equals(updateDriverId)) {
                                driverItem.setSelected(true);
                                driverList.add(driverItem);
                            }
                        }
                    } else {
                        driverList.add(driverItem);
                    }
                }
                // The two display flags from the reply reach the adapter before the redraw.
                driverAdapter.setIsShowDriverAuthStatus(
                        driverResponseBean.getIsShowDriverAuthStatus());
                driverAdapter.setIsShowDriverContractStatus(
                        driverResponseBean.getIsShowDriverContractStatus());
                driverAdapter.notifyDataSetChanged();
                if (CollectionUtils.isEmpty(driverList)) {
                    slmDriver.showEmptyLayout();
                } else {
                    slmDriver.showSuccessLayout();
                }
            } else {
                slmDriver.showEmptyLayout();
            }
        } catch (Exception e) {
            slmDriver.showEmptyLayout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus subscription made in initData.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that it covers the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported before normal handling, and the result is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket the super call, timing the restart; onResume does the
        // same.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
