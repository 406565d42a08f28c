/*
 * Screen for assigning one vehicle and one driver to a carrier order, or changing the pair already
 * assigned to it. It starts in dispatch mode, and switches to modify mode when the intent brings a
 * non-empty vehicle/driver list, whose first entry pre-fills the screen. Tapping a row opens a
 * picker activity for a result, and onActivityResult copies the chosen values into the selection
 * fields. The bottom button validates those fields, wraps them in a one-element JSON list and
 * sends either a dispatch request (callback code 34) or a modify request (code 38). apiSuccessResp
 * matches the code, posts an order-state event after 300 ms and closes the screen.
 */
package com.privelio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;

import java.util.ArrayList;

/**
 * 汽车调度
 */

@Route(path = "/order/CarDispatchOneActivity")
@NBSInstrumented
public class CarDispatchOneActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Trace unit kept for the performance-instrumentation hooks used in the lifecycle overrides
     * below; no code in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private DataManagementCenter dataManagementCenter;
    private LinearLayout ll_choice_car_no;
    private LinearLayout ll_choice_username;
    private TextView tv_car_no, tv_driver_name, tv_driver_phone;
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares requestCode
     * against them to tell which picker returned.
     */
    private static int TASK_CHOICE_VEHICLE = 1;
    private static int TASK_CHOICE_DRIVER = 2;
    private LinearLayout ll_bottom_bottom;
    /**
     * The selection fields below, from carrierOrderId through vehicleType, feed both the extras
     * sent to the pickers and the DTO built on submit, so the picker results and the submitted
     * data stay in step.
     */
    private String carrierOrderId = "";
    private String vehicleNumber = "";
    private String driverName = "";
    private String driverPhone = "";
    private String vehicleId = "";
    private String driverId = "";
    private String driverIdentityCard = "";
    private String vehicleType = "";
    /**
     * Only element 0 is ever read; a non-empty list here means an existing assignment is being
     * edited.
     */
    private ArrayList<VehicleDriverDto> driverDtoArrayList = new ArrayList<>();
    /**
     * List position handed in by the caller under the key "postion"; it is parsed only when a
     * dispatch succeeds.
     */
    private String mChoicePostion;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dispatch_one);
        mTitleBar.setTitle("调度车辆");
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        mChoicePostion = getIntent().getStringExtra("postion");
        // The cast assumes the caller put an ArrayList of VehicleDriverDto under this key; a
        // missing key gives null, which CollectionUtils.isNotEmpty below treats as dispatch mode.
        driverDtoArrayList = (ArrayList<VehicleDriverDto>) getIntent().getExtras().get("vehicleDriverDtoList");
        tv_car_no = (TextView) findViewById(R.id.tv_car_no);
        tv_driver_name = (TextView) findViewById(R.id.tv_driver_name);
        tv_driver_phone = (TextView) findViewById(R.id.tv_driver_phone);
        ll_choice_car_no = (LinearLayout) findViewById(R.id.ll_choice_car_no);
        ll_choice_username = (LinearLayout) findViewById(R.id.ll_choice_username);

        ll_choice_car_no.setOnClickListener(this);
        ll_choice_username.setOnClickListener(this);

        ll_bottom_bottom = (LinearLayout) findViewById(R.id.ll_bottom_bottom);
        ll_bottom_bottom.setOnClickListener(this);

        // Pre-fills every selection field from the first DTO so the pickers open with the current
        // choice and an untouched submit sends the same pair back.
        if (CollectionUtils.isNotEmpty(driverDtoArrayList)) {
            mTitleBar.setTitle("修改车辆");
            type = 1;
            vehicleId = driverDtoArrayList.get(0).getVehicleId();
            driverId = driverDtoArrayList.get(0).getDriverId();
            driverName = driverDtoArrayList.get(0).getDriverName();
            driverPhone = driverDtoArrayList.get(0).getDriverTelephone();
            vehicleNumber = driverDtoArrayList.get(0).getVehicleNumber();
            vehicleType = driverDtoArrayList.get(0).getVehicleType();
            driverIdentityCard = driverDtoArrayList.get(0).getDriverIdentityCard();
            // The phone is displayed exactly as it arrives in the DTO, unlike the picker path,
            // which decrypts it first.
            tv_car_no.setText(driverDtoArrayList.get(0).getVehicleNumber());
            tv_driver_name.setText(driverDtoArrayList.get(0).getDriverName());
            tv_driver_phone.setText(driverDtoArrayList.get(0).getDriverTelephone());
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
    }

    /**
     * Mode flag: 0 sends a dispatch request, 1 sends a modify request. Only initViews sets it to
     * 1, when the incoming list is non-empty.
     */
    private int type = 0;

    @Override
    @Instrumented
    public void onClick(final View v) {
        // Each path out of this method must call onClickEventExit to pair with this enter call,
        // which is why the early return below calls it too.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        if (viewId == R.id.ll_choice_car_no) {
            Intent intent = new Intent(CarDispatchOneActivity.this, CarChioceActivity.class);
            intent.putExtra("vehicleId", vehicleId);
            intent.putExtra("vehicleNumber", vehicleNumber);
            intent.putExtra("vehicleType", vehicleType);
            // The current vehicle extras let the picker show what is already chosen.
            startActivityForResult(intent, TASK_CHOICE_VEHICLE);
        }

        if (viewId == R.id.ll_choice_username) {
            Intent intent2 = new Intent(CarDispatchOneActivity.this, DriverChoiceActivity.class);
            intent2.putExtra("driverName", driverName);
            intent2.putExtra("driverId", driverId);
            intent2.putExtra("driverPhone", driverPhone);
            intent2.putExtra("driverIdentityCard", driverIdentityCard);
            startActivityForResult(intent2, TASK_CHOICE_DRIVER);
        }

        // isAllow runs before the double-click check, so a fast second tap with an empty selection
        // still shows the validation toast.
        if (viewId == R.id.ll_bottom_bottom && isAllow()) {
            if (Tools.isFastDoubleClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            //此处做修改处理
            if (type == 1){
                modifyCarData();
            }else {
                //此处做调度车辆
                dispatchCars();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
    *修改车辆方法
     */
    private void modifyCarData(){
        // userId comes from shared preferences at submit time rather than from the intent.
        String    mUserId = SharedPreferencesHelper.getUserId();
        ArrayList<VehicleDriverDto> list = new ArrayList<>();
        VehicleDriverDto mData = new VehicleDriverDto();
        mData.setDriverId(driverId);
        mData.setDriverName(driverName);
        mData.setVehicleId(vehicleId);
        mData.setVehicleNumber(vehicleNumber);
        mData.setVehicleType(vehicleType);
        mData.setDriverTelephone(driverPhone);
        mData.setDriverIdentityCard(driverIdentityCard);
        list.add(mData);
        // Gson turns the one-element list into a JSON array string, which is sent as the single
        // vehicleDriverDtoList value.
        String vehicleDriverDtoList = NBSGsonInstrumentation.toJson(new Gson(), list).toString();
        // params and vals are parallel arrays: index i of one is paired with index i of the other.
        String[] params = new String[]{"userId", "carrierOrderId", "vehicleDriverDtoList"};
        String[] vals = new String[]{mUserId, carrierOrderId, vehicleDriverDtoList};
        // callback code 38: modify vehicle
        dataManagementCenter.getData(Api.modifyOderVehicle(params, vals), DataType.net, 38, true);
    }
    //调度车辆
    private void dispatchCars() {
        String    mUserId = SharedPreferencesHelper.getUserId();
        ArrayList<VehicleDriverDto> list = new ArrayList<>();
        VehicleDriverDto mData = new VehicleDriverDto();
        mData.setDriverId(driverId);
        mData.setDriverName(driverName);
mData.setVehicleId(vehicleId);
        mData.setVehicleNumber(vehicleNumber);
        mData.setVehicleType(vehicleType);
        mData.setDriverTelephone(driverPhone);
        mData.setDriverIdentityCard(driverIdentityCard);
        list.add(mData);
        String vehicleDriverDtoList = NBSGsonInstrumentation.toJson(new Gson(), list).toString();
        String[] params = new String[]{"userId", "carrierOrderId", "vehicleDriverDtoList"};
        String[] vals = new String[]{mUserId, carrierOrderId, vehicleDriverDtoList};
        // callback code 34: dispatch cars
        dataManagementCenter.getData(Api.getDispatchCars(params, vals), DataType.net, 34, false);
    }

    /**
     * 验证车牌号等信息
     */
    public boolean isAllow() {
        // Submit requires a vehicle number and a driver name. Vehicle id, driver id and phone are
        // not checked here.
        if (TextUtils.isEmpty(vehicleNumber)) {
            ToastUtils.toast("请选择车辆");
            return false;
        }
        if (TextUtils.isEmpty(driverName)) {
            ToastUtils.toast("请选择司机");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current selection unchanged. On RESULT_OK the code reads
        // extras from data directly.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TASK_CHOICE_DRIVER) {
                driverId = data.getStringExtra("driverId");
                driverName = data.getStringExtra("driverName");
                driverPhone = data.getStringExtra("driverPhone");
                driverIdentityCard = data.getStringExtra("driverIdentityCard");
                // The field keeps the phone value as the picker returned it, and that value goes
                // into the submitted DTO; only the on-screen text shows the result of
                // AES128.aesDecrypt.
                String driverPhoneDecodeEnd = AES128.aesDecrypt(driverPhone);
                tv_driver_name.setText(driverName);
                tv_driver_phone.setText(driverPhoneDecodeEnd);
            }

            // A vehicle result only replaces the vehicle fields, so a driver picked earlier is
            // kept.
            if (requestCode == TASK_CHOICE_VEHICLE) {
                vehicleNumber = data.getStringExtra("vehicleNumber");
                vehicleId = data.getStringExtra("vehicleId");
                vehicleType = data.getStringExtra("vehicleType");
                tv_car_no.setText(vehicleNumber);
            }
        }
    }

    @Override
    public void showErrorMsg(int callbackCode, String url, String msg) {
            // Every failure is shown as a toast for both callback codes. Mode and selection stay
            // as they were, so the user can tap submit again.
            ToastUtils.toast(msg);
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int callbackCode) {
        // Responses whose success flag is not "1" fall through silently, and the screen stays
        // open.
        switch (callbackCode) {
            case 34:
                if ("1".equals(response.getSuccess())) {
                    ToastUtils.toast("调度车辆成功");
                    // The 300 ms delay leaves the success toast on screen before the activity
                    // finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Event kind 1 carries the list position. For example, "3" becomes 3,
                            // while a null or non-numeric value gets the -1 fallback passed to
                            // StringUtils.parseInt.
                            EventBusUtils.post(new EventOrderStateChange(1,StringUtils.parseInt(mChoicePostion,-1)));
                            // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so
                            // the caller must check for 1.
                            setResult(1);
                            CarDispatchOneActivity.this.finish();
                        }
                    },300);
                }
                break;

            case 38:
                if ("1".equals(response.getSuccess())) {
                    ToastUtils.toast("修改车辆成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Event kind 2 always carries -1, because the modify path never uses
                            // the position.
                            EventBusUtils.post(new EventOrderStateChange(2,-1));
                            setResult(1);
                            CarDispatchOneActivity.this.finish();
                        }
                    },300);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown before initData has created the center. detachView drops
        // its link to this activity.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup, including
        // initViews, falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        // Start and stop notifications wrap super so the monitor sees the activity's visible span.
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
