/*
 * Lets the user pair vehicles with drivers and hands the resulting vehicle-to-driver map back for
 * dispatch. Both lists are fetched asynchronously through DataManagementCenter; results return in
 * succeed or showErrorMsg and are filtered against pairs already dispatched, passed in as tempMP.
 * Selection state is shared by three structures: currentVehicle, driverMP keyed by driver ID and
 * carAndDriverMP keyed by vehicle ID. Both adapters are refreshed after every change. A vehicle
 * must be selected before a driver tap takes effect, and the confirm action passes the map on,
 * either by starting the add screen or by a broadcast, then closes.
 */
package business.com.orderbusiness.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import business.com.orderbusiness.adapter.CarDispatchAdapter;
import business.com.orderbusiness.adapter.DriverDispatchAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallavia.business.ui.AddDriverActivity;
import com.tallavia.business.ui.CarAddFristActivity;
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
import com.zg.common.list.Predicate;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.ZGMapUtils;
import com.zg.common.view.TitleBar;
import com.zg.common.view.statuslayout.DefaultOnStatusChildClickListener;
import com.zg.common.view.statuslayout.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 车辆调度
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/order/CarDispatchListActivity")
public class CarDispatchListActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    public static final String TAG = "CarDispatchPickupDialogFragment";

    /**
     * Backing list of the vehicle adapter; it is cleared and refilled on every vehicle response,
     * so selection flags set on its items last only until the next reload.
     */
    private final ArrayList<Vehicle> mCarList = new ArrayList<>();
    /**
     * Pairs chosen on this screen, keyed by vehicle ID; this is the map sent onward on confirm and
     * shown by the vehicle adapter through setMap.
     */
    private final HashMap<String, DriverItem> carAndDriverMP = new HashMap<>();

    /**
     * Vehicle that driver taps are bound to; set by a vehicle tap, by the update preselection or
     * by the first-item default in notifyCarData.
     */
    private Vehicle currentVehicle = null;
    private CarDispatchAdapter mCarAdapter;
    private StatusLayoutManager slmCar;
    // 司机信息
    private final ArrayList<DriverItem> driverList = new ArrayList<>();
    //已选中的司机，以司机id为键
    private final HashMap<String, DriverItem> driverMP = new HashMap<>();
    //从上一页传入的已调度数据
    private HashMap<String, Object> tempMP = new HashMap<>();
    private DriverDispatchAdapter driverAdapter;
    private StatusLayoutManager slmDriver;

    private EditText edt_search;
    private TextView tv_switch;
    private DataManagementCenter dataManagementCenter;

    /**
     * Compared with "1" (keep the vehicle and driver being updated) and "2" (confirm starts
     * CarDispatchAddActivity instead of broadcasting); initData overwrites this default with the
     * intent extra.
     */
    private String operateType = "0";
    private String updateVehicleId = "";
    private String updateDriverId = "";
    private String carrierOrderId = "";

    /**
     * 0 means the box searches vehicles by plate number (the switch then offers "搜司机"), 1 means it
     * searches drivers by name or phone.
     */
    private int searchType = 0;
    /**
     * Received under the key "postion" and passed back under the same key.
     */
    private String position = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_dispatch_list);
        // Pans the window instead of resizing it when the keyboard opens, so the two lists keep
        // their size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //标题栏
        mTitleBar.setTitle("调度车库");
        // Adds a title-bar action with no text, no icon and an empty handler.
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
        View ll_add_vehicle_driver = findViewById(R.id.ll_add_vehicle_driver);
        ll_add_vehicle_driver.setVisibility(View.VISIBLE);
        TextView tv_right_action = findViewById(R.id.tv_right_action);
        // Confirm: nothing is sent until at least one vehicle has a driver. Both branches put the
        // map as a Serializable under "map" with message "2", and the screen closes either way.
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carAndDriverMP.size() > 0) {
                    if (operateType.equals("2")) {
                        Intent intent1 = new Intent(CarDispatchListActivity.this, CarDispatchAddActivity.class);
                        intent1.putExtra("carrierOrderId", carrierOrderId);
                        intent1.putExtra("postion", position + "");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("map", carAndDriverMP);
                        intent1.putExtra("message", "2");
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    } else {
                        Intent intent = new Intent("com.elririx.pangpanggou.toCarDispatchAddActivity.intent.MESSAGE_RECEIVED");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("map", carAndDriverMP);
                        intent.putExtra("message", "2");
                        intent.putExtras(bundle);
                        sendBroadcast(intent);
                    }

                    finish();

                } else {
                    ToastUtils.toast("请选择司机信息");
                }
            }
        });
        TextView tv_left_action = findViewById(R.id.tv_left_action);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索框
        edt_search = (EditText) findViewById(R.id.edt_search);
        //下拉框
        tv_switch = (TextView) findViewById(R.id.tv_switch);
        TextView tv_search = findViewById(R.id.tv_search);
        TextView tv_adddriver = findViewById(R.id.tv_adddriver);
        TextView tv_addcar = findViewById(R.id.tv_addcar);


        tv_switch.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_adddriver.setOnClickListener(this);
        tv_addcar.setOnClickListener(this);

        // ORs in the underline flag so the paint's existing flags are kept.
        tv_adddriver.getPaint().setFlags(tv_adddriver.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_addcar.getPaint().setFlags(tv_addcar.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Sets the switch label and hint to match the current searchType; onClick and both item
        // listeners keep them in step the same way.
        if (searchType == 0) {
            tv_switch.setText("搜司机");
            edt_search.setHint("输入车牌号搜索");
        } else {
            tv_switch.setText("搜车号");
            edt_search.setHint("输入姓名或手机号搜索");
        }


        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mCarAdapter = new CarDispatchAdapter(this, mCarList);
        // A vehicle tap switches the box to driver search and makes the tapped vehicle the only
        // selected one. It then rebuilds the driver list: drivers already paired with any vehicle
        // are removed, and the driver paired with this vehicle, if any, is put back at the top.
        // Example: with A→d1 and B→d2 paired, tapping A leaves d1 first and drops d2.
        mCarAdapter.setOnItemClickListener(new CarDispatchAdapter.onItemClickListener() {
            @Override
            public void onCheckoutPositionItemClick(View view, Vehicle vehicle) {

                searchType = 1;
                tv_switch.setText("搜车号");
                edt_search.setText("");
                edt_search.setHint("输入姓名或手机号搜索");

                // With no drivers loaded yet, the tap only starts a driver fetch and returns, so
                // the vehicle is not selected and currentVehicle is unchanged.
                if (CollectionUtils.isEmpty(driverList)) {
                    //加载司机数据
                    loadDriverData();
                    return;
                }
                if (mCarList.size() > 0) {
                    currentVehicle = vehicle;
                    for (Vehicle vehicle1 : mCarList) {
                        if (vehicle1.getVehicleId().equals(vehicle.getVehicleId())) {
                            vehicle1.setSelected(true);
                        } else {
                            vehicle1.setSelected(false);
                        }
                    }
                    if (driverMP.size() > 0) {
                        CollectionUtils.remove(driverList, new Predicate<DriverItem>() {
                            @Override
                            public boolean test(DriverItem driverItem) {
                                // 已经选中的司机
                                return driverItem != null
                                        && driverMP.containsKey(driverItem.getDriverId());
                            }
                        });
                    }
                    // The paired driver was just removed as part of driverMP, so re-adding it at
                    // index 0 does not create a duplicate entry.
                    if (carAndDriverMP.size() > 0 && carAndDriverMP.containsKey(vehicle.getVehicleId())) {
                        DriverItem item = carAndDriverMP.get(vehicle.getVehicleId());
                        driverList.add(0, item);
                    }
                    driverAdapter.notifyDataSetChanged();
                }

                mCarAdapter.setMap(carAndDriverMP);
                mCarAdapter.notifyDataSetChanged();
            }

        });
        mRecyclerView.setAdapter(mCarAdapter);
        // Wraps the vehicle list in loading, empty and content states; tapping the empty view
        // clears the keyword and fetches all vehicles again.
        slmCar = new StatusLayoutManager.Builder(mRecyclerView)
                .setDefaultEmptyText("暂无车辆数据")
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        edt_search.setText("");
                        loadVehicleData();
                    }
                })
                .build();

        //司机布局
        RecyclerView driverRecyclerView = (RecyclerView) findViewById(R.id.recyler_view_driver);
        driverAdapter = new DriverDispatchAdapter(this, driverList);
        // A driver tap binds the driver to currentVehicle, copying its ID, plate number and type
        // onto the item. It toggles that driver's selection and clears every other one, then adds
        // or removes the pair in both maps. Without a current vehicle it only shows a toast.
        driverAdapter.setOnItemClickListener(new DriverDispatchAdapter.onItemClickListener() {

            @Override
            public void onCheckoutPositionItemClick(View view, DriverItem driverItem) {
                searchType = 0;
                tv_switch.setText("搜司机");
                edt_search.setText("");
                edt_search.setHint("输入车牌号搜索");
                if (currentVehicle != null) {
                    driverItem.setVehicleId(currentVehicle.getVehicleId());
                    driverItem.setVehicleNumber(currentVehicle.getVehicleNumber());
                    driverItem.setVehicleType(currentVehicle.getVehicleType());

                    for (DriverItem listitem : driverList) {
                        if (listitem.getDriverId().equals(driverItem.getDriverId())) {
                            driverItem.setSelected(!driverItem.isSelected());
                        } else {
                            listitem.setSelected(false);
                        }
                    }

                    // Keeps one driver per vehicle: before the new driver is stored, any driverMP
                    // entry already bound to the same vehicle ID is removed. carAndDriverMP needs
                    // no such step because put on the vehicle key replaces the old driver.
                    if (driverItem.isSelected()) {
                        if (driverMP.size() > 0) {
                            // 去掉已绑定到同一车辆的司机
                            ZGMapUtils.remove(driverMP, new Predicate<Map.Entry<String, DriverItem>>() {
                                @Override
                                public boolean test(Map.Entry<String, DriverItem> entry) {
                                    DriverItem value = entry.getValue();
                                    return value != null
                                            && Objects.equals(value.getVehicleId(), driverItem.getVehicleId());
                                }
                            });
                        }
                        driverMP.put(driverItem.getDriverId(), driverItem);
                        carAndDriverMP.put(currentVehicle.getVehicleId(), driverItem);

                    } else {
                        // Deselecting removes the driver and the current vehicle's pair. The
                        // vehicle fields copied onto the item above stay set.
                        driverMP.remove(driverItem.getDriverId());
                        carAndDriverMP.remove(currentVehicle.getVehicleId());
                    }

                } else {
                    ToastUtils.toast("请先选择车辆");
                }
                mCarAdapter.setMap(carAndDriverMP);
                mCarAdapter.notifyDataSetChanged();
                driverAdapter.notifyDataSetChanged();
            }
        });
        driverRecyclerView.setAdapter(driverAdapter);
        // Same state handling for the driver list; tapping the empty view clears the keyword and
        // fetches all drivers.
        slmDriver = new StatusLayoutManager.Builder(driverRecyclerView)
                .setDefaultEmptyText("暂无司机数据")
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        edt_search.setText("");
                        loadDriverData();
                    }
                })
                .build();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers for the EventCarState and EventDriverState callbacks below, so added vehicles
        // or drivers trigger a reload.
        EventBusUtils.register(this);
        dataManagementCenter = new DataManagementCenter(this);
        operateType = getIntent().getStringExtra("operateType");
        updateVehicleId = getIntent().getStringExtra("updateVehicleId");
        updateDriverId = getIntent().getStringExtra("updateDriverId");

        position = getIntent().getStringExtra("postion");

        // tempMP holds the pairs already dispatched before this screen opened; its keys are
        // matched against vehicle IDs and its values against driver IDs in the two notify methods.
        // Keys are converted to strings so those lookups work.
        Bundle bundle = getIntent().getExtras();
        Object object = bundle == null ? null : bundle.get("tempMP");
        if (object instanceof Map) {
            tempMP = ZGMapUtils.convert2StringKey((Map) object);
        }
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");

        //加载车辆数据
        loadVehicleData();
        //加载司机数据
        loadDriverData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_delete) {
            edt_search.setText("");
        } else if (id == R.id.tv_switch) {
            // Toggling the mode clears the keyword and reloads only the list that the new mode
            // searches, unfiltered.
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
            // Sends the current keyword to the list that matches searchType. If the box is empty,
            // both lists are reloaded as well, so the matching list is requested twice.
            if (searchType == 0) {

                loadVehicleData();
            } else {
                //加载司机数据
                loadDriverData();

            }
            if (TextUtils.isEmpty(edt_search.getText())) {
                loadVehicleData();
                loadDriverData();
            }


        } else if (id == R.id.tv_adddriver) {
            // Both add screens get a nested Bundle with type 0 under the key "bundle".
            Intent intent = new Intent(CarDispatchListActivity.this, AddDriverActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 0);
            intent.putExtra("bundle", bundle1);
            startActivity(intent);
        } else if (id == R.id.tv_addcar) {
            Intent intent1 = new Intent(CarDispatchListActivity.this, CarAddFristActivity.class);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 0);
            intent1.putExtra("bundle", bundle2);
            startActivity(intent1);
        }
    }

    /**
     * 加载车辆信息
     */
    private void loadVehicleData() {
        // The keyword is read from the shared search box whatever the mode, so any text in it also
        // filters this list.
        slmCar.showLoadingLayout();
        Editable text = edt_search.getText();
        String keyword = text == null ? "" : text.toString();
        String uid = SharedPreferencesHelper.getUserId();
        String[] keys = {"userId", "pageSize", "pageIndex", "keyword"};
        // Page size Integer.MAX_VALUE with page 1 asks for every matching vehicle in a single
        // page.
        String[] values = {uid, Integer.MAX_VALUE + "", 1 + "", keyword};
        //查询车辆列表
        dataManagementCenter.getData(Api.queryVehicleList(keys, values), DataType.net, 0, false);
    }

    /**
     * 加载司机信息
     */
    private void loadDriverData() {
        slmDriver.showLoadingLayout();
        Editable text = edt_search.getText();
        String keyword = text == null ? "" : text.toString();
        String uid = SharedPreferencesHelper.getUserId();
        String[] keys = {"userId", "pageSize", "pageIndex", "keyword"};
        String[] values = {uid, Integer.MAX_VALUE + "", 1 + "", keyword};
        // Request type 1 routes the response to notifyDriverData in succeed.
        dataManagementCenter.getData(Api.queryDriverList(keys, values), DataType.net, 1, false);
    }


    /**
     * Reloads vehicles when the event state is 1 or 3; any other state is ignored.
     */
    public void onEventMainThread(EventCarState roadState) {
        int i = roadState.getState();
        if (i == 1 || i == 3) {
            loadVehicleData();

        }
    }

    /**
     * Reloads drivers only when the event state is 3.
     */
    public void onEventMainThread(EventDriverState roadState) {
        int i = roadState.getState();
        if (i == 3) {
            loadDriverData();
        }
    }

    /**
     * True once any loaded vehicle has its selected flag set; false for an empty list.
     */
    private boolean isHaveVehicleChecked() {
        if (CollectionUtils.isNotEmpty(mCarList)) {
            for (Vehicle vehicle : mCarList) {
                if (vehicle.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showErrorMsg(int code, String requestTransactionID, String msg) {
        // The parameters are not used to tell which request failed, so both panels are settled:
        // each shows empty if its list has nothing and its current content otherwise.
        ToastUtils.toast(getString(R.string.server_error));
        if (CollectionUtils.isEmpty(mCarList)) {
            slmCar.showEmptyLayout();
        } else {
            slmCar.showSuccessLayout();
        }
        if (CollectionUtils.isEmpty(driverList)) {
            slmDriver.showEmptyLayout();
        } else {
            slmDriver.showSuccessLayout();
        }
    }

    @Override
    public void succeed(BaseResponse baseEntity, int requestType) {
        // 0 is the type loadVehicleData passes; any other value is cast to the driver response.
        if (requestType == 0) {
            notifyCarData((VehicleResponseBean) baseEntity);
        } else {
            notifyDriverData((DriverResponseBean) baseEntity);
        }
    }

    /**
     * 更新车辆列表
     *
     * @param response 响应
     */
    private void notifyCarData(VehicleResponseBean response) {
        // A null response empties the adapter. A success code other than "1", or any exception
        // while filtering, leaves the list cleared and shows the empty state.
        if (response == null) {
            mCarAdapter.clear();
            slmCar.showEmptyLayout();
            return;
        }
        mCarList.clear();
        try {
            ArrayList<Vehicle> cars = response.getVehicles();
            if ("1".equals(response.getSuccess())) {

                for (Vehicle vehicle : cars) {
                    // Vehicles already in tempMP are dropped unless operateType is "1" and the
                    // vehicle is the one being updated. That vehicle is kept, preselected and made
                    // current. Example: tempMP {A:d1}, operateType "1", updateVehicleId A,
                    // response A,B,C gives A(selected),B,C; with operateType "0" it gives B,C.
                    if (tempMP.size() > 0) {
                        if (!tempMP.containsKey(vehicle.getVehicleId())) {
                            mCarList.add(vehicle);
                        } else {
                            if (operateType.equals("1")) {
                                if (vehicle.getVehicleId().equals(updateVehicleId)) {
                                    vehicle.setSelected(true);
                                    currentVehicle = vehicle;
                                    mCarList.add(vehicle);
                                }
                            }
                        }
                    } else {
                        mCarList.add(vehicle);
                    }
                }
                // If no vehicle was preselected, the first one is selected and made current, so
                // driver taps have a target right after loading.
                if (mCarList.size() > 0) {
                    //如果没有选中时，默认选中第一个
                    if (!isHaveVehicleChecked()) {
                        mCarList.get(0).setSelected(true);
                        currentVehicle = mCarList.get(0);
                    }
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

    private void notifyDriverData(DriverResponseBean response) {
        if (response == null) {
            driverAdapter.clear();
            slmDriver.showEmptyLayout();
            return;
        }
        driverList.clear();

        try {
            // Phone numbers are decrypted with AES128.aesDecrypt in place before filtering, so the
            // adapter shows the decrypted value.
            ArrayList<DriverItem> drivers = response.getDrivers();
            if ("1".equals(response.getSuccess())) {
                if (drivers.size() > 0) {
                    for (int i = 0; i < drivers.size(); i++) {
                        drivers.get(i).setDriverTelephone(AES128.aesDecrypt(drivers.get(i).getDriverTelephone()));
                    }
                }
                // Drivers whose ID appears as a tempMP value are dropped unless operateType is "1"
                // and the driver is the one being updated, who is kept and preselected. Example:
                // tempMP {A:d1}, updateDriverId d1, drivers d1,d2 gives d1(selected),d2.
                for (DriverItem driverItem : drivers) {
                    if (tempMP.size() > 0) {
                        if (!tempMP.containsValue(driverItem.getDriverId())) {
                            driverList.add(driverItem);
                        } else {
                            if (operateType.equals("1")) {
                                if (driverItem.getDriverId().equals(updateDriverId)) {
                                    driverItem.setSelected(true);
                                    driverList.add(driverItem);
                                }
                            }
                        }
                    } else {
                        driverList.add(driverItem);
                    }
                }

                // Two flags from the response, passed to the adapter before refresh, that decide
                // whether driver auth and contract status are shown.
                driverAdapter.setIsShowDriverAuthStatus(response.getIsShowDriverAuthStatus());
                driverAdapter.setIsShowDriverContractStatus(response.getIsShowDriverContractStatus());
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

}
