/*
 * Shows a rejection reminder for a vehicle whose driving-license recognition or road transport
 * certificate check failed, and lets the user cancel or confirm. initData copies every vehicle
 * attribute from the launching intent into fields and picks the status texts from the two status
 * codes. onClick then sends confirm to one of three routes: an authentication application through
 * UserInfoRequest, a plain status event, or a new-vehicle save through DataManagementCenter.
 * apiSuccessResp reacts to results by request code, and onDestroy detaches both request helpers.
 * The remaining overrides only wrap the lifecycle calls with NBS timing hooks.
 */
package com.zg.basebiz.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.car.VehicleAuthenticationBean;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;

/**
 * 车辆认证提醒页面
 *
 */
@Route(path = "/common/MyVehicleApplyFailActivity")
@NBSInstrumented
public class MyVehilceApplyFailActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Only the exact value "Y" switches the screen into confirm mode; initData replaces this
     * default with the intent extra, which may be null.
     */
    private String isConfirm = "";
    private String curbWeight = "";
    private String outsideHeight = "";
    private String outsideLength = "";
    private String outsideWidth = "";
    private String roadTransportLicenseNumber = "";
    private String source = "";
    private String vehicleLicenseNumber = "";
    private String color = "";//车身颜色
    private String tractiveWeight = "";
    private String usingProperties = "";//使用性质
    private String vehicleLicenseIssuingOrganization = "";//机构名称
    private String vehicleLicenseScrapTime = "";//报废期
    private String vehicleLicenseValidTime = "";//检验有效期
    String vehicleLicenseIssuingTime = "";//发证日期
    String vehicleLicenseRegistrationTime = "";//注册日期
    private String owner = "";//所有人
    private String roadTransportImage = "";
    private String vehicleLicenseImage = "";
    private TextView tv_cancle;
    private TextView tv_save;
    private ImageView iv_status;
    private TextView tv_vehicle_status;
    private DataManagementCenter dataManagementCenter;
    private TextView tv_road_status;
    private String roadTransportValidStatus = "";//道运证是否可用
    private String vehicleLicenseOcrStatus;//行驶证是否可用
    private String authenticationStatus = "";//车辆是否可以申请认证
    private String vehicleNumber = "";
    private String vehicleType = "";
    private String length = "";
    private String dischargeStandard = "";
    private String energyType = "";
    private String loadWeight = "";
    private String ocrVehicleNumber = "";
    /**
     * The "1" default is overwritten in initData by the intent extra, so it is lost even when that
     * extra is missing.
     */
    private String ownerShipType = "1";
    private String roadTransportNumber = "";
    /**
     * Filled from the intent only in confirm mode; otherwise it stays "" until applyAuthCar falls
     * back to the id saved in shared preferences.
     */
    private String userVehicleId = "";
    private TextView tv_vehicle_detail;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_vehicle_confirm);
        mTitleBar.setTitle("认证提醒");
        iv_status = findViewById(R.id.iv_status);
        tv_vehicle_status = findViewById(R.id.tv_vehicle_status);
        tv_road_status = findViewById(R.id.tv_road_status);
        tv_vehicle_detail = findViewById(R.id.tv_vehicle_detail);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_save = findViewById(R.id.tv_save);
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        tv_cancle.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passing this activity as the view makes the request results come back to apiSuccessResp
        // and showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        // getStringExtra returns null for an absent key, replacing the "" defaults, so every later
        // comparison puts the literal first and a missing extra falls to the else branches instead
        // of throwing.
        roadTransportValidStatus = getIntent().getStringExtra("roadTransportValidStatus");
        vehicleLicenseOcrStatus = getIntent().getStringExtra("vehicleLicenseOcrStatus");
        authenticationStatus = getIntent().getStringExtra("authenticationStatus");
        curbWeight = getIntent().getStringExtra("curbWeight");
        outsideHeight = getIntent().getStringExtra("outsideHeight");
        outsideLength = getIntent().getStringExtra("outsideLength");
        outsideWidth = getIntent().getStringExtra("outsideWidth");
        roadTransportLicenseNumber = getIntent().getStringExtra("roadTransportLicenseNumber");
        source = getIntent().getStringExtra("source");
        vehicleLicenseNumber = getIntent().getStringExtra("vehicleLicenseNumber");
        color = getIntent().getStringExtra("color");
        tractiveWeight = getIntent().getStringExtra("tractiveWeight");
        usingProperties = getIntent().getStringExtra("usingProperties");
        vehicleLicenseIssuingOrganization = getIntent().getStringExtra("vehicleLicenseIssuingOrganization");
        vehicleLicenseScrapTime = getIntent().getStringExtra("vehicleLicenseScrapTime");
        vehicleLicenseValidTime = getIntent().getStringExtra("vehicleLicenseValidTime");
        vehicleLicenseIssuingTime = getIntent().getStringExtra("vehicleLicenseIssuingTime");
        vehicleLicenseRegistrationTime = getIntent().getStringExtra("vehicleLicenseRegistrationTime");
        owner = getIntent().getStringExtra("owner");
        roadTransportImage = getIntent().getStringExtra("roadTransportImage");
        vehicleLicenseImage = getIntent().getStringExtra("vehicleLicenseImage");
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        vehicleType = getIntent().getStringExtra("vehicleType");
        length = getIntent().getStringExtra("length");
        dischargeStandard = getIntent().getStringExtra("dischargeStandard");
        energyType = getIntent().getStringExtra("energyType");
        loadWeight = getIntent().getStringExtra("loadWeight");
        ocrVehicleNumber = getIntent().getStringExtra("ocrVehicleNumber");
        ownerShipType = getIntent().getStringExtra("ownerShipType");
        roadTransportNumber = getIntent().getStringExtra("roadTransportNumber");
        isConfirm = getIntent().getStringExtra("isConfirm");
        // The vehicle id is read only for an existing vehicle being confirmed; a new vehicle gets
        // its id from the save response.
        if ("Y".equals(isConfirm)) {
            userVehicleId = getIntent().getStringExtra("userVehicleId");
        }
        // The icon is always the rejected image, whatever the status codes are.
        iv_status.setImageResource(R.mipmap.rejected);
        // When OCR status is "1", the single status line names the road certificate problem: "2"
        // means expired, "3" means missing, and anything else gives the combined message. In any
        // other case the license line reports an unrecognized image, and the second line is shown
        // only when road status is not "1". For example, OCR "0" with road "2" shows both lines,
        // and the second one says expired.
        if ("1".equals(vehicleLicenseOcrStatus)) {
            //行驶证可用
            if ("2".equals(roadTransportValidStatus)) {
                tv_vehicle_status.setText("道运证已过期");
            } else if ("3".equals(roadTransportValidStatus)) {
                tv_vehicle_status.setText("道运证不存在");
            } else {
                tv_vehicle_status.setText("道运证号不存在或已过期");
            }
        } else {
            //行驶证不可用
            if ("1".equals(roadTransportValidStatus)) {
                tv_vehicle_status.setText("行驶证图片未识别");
            } else {
                tv_road_status.setVisibility(View.VISIBLE);
                // Reports the same visibility change to the GrowingIO agent so that its view
                // tracking stays in step.
                VdsAgent.onSetViewVisibility((View) tv_road_status, View.VISIBLE);
                tv_vehicle_status.setText("行驶证图片未识别");

                if ("2".equals(roadTransportValidStatus)) {
                    tv_road_status.setText("道运证已过期");
                } else if ("3".equals(roadTransportValidStatus)) {
                    tv_road_status.setText("道运证不存在");
                } else {
                    tv_road_status.setText("道运证号不存在或已过期");
                }
            }

        }

        // Only "10" changes the button label to save-and-confirm, and onClick checks the same code
        // to decide whether confirming applies for authentication.
        if ("10".equals(authenticationStatus)) {
            //该车辆状态可以申请认证
            tv_save.setText("确认保存");
        }else
            tv_save.setText("确认");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The enter and exit hooks must stay paired, so no branch below may return before
        // onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int i = v.getId();
        // The two checks are separate ifs, but the ids differ, so at most one of them acts on a
        // click.
        if (i == R.id.tv_cancle) {
            finish();

        }
        if (i == R.id.tv_save) {
            // In confirm mode, status "10" sends an application. Any other status only marks the
            // vehicle as under review and closes the screen, without a request.
            if ("Y".equals(isConfirm)) {
                if ("10".equals(authenticationStatus)) {
                    applyAuthCar();
                } else {
                    //状态更新为审核中
                    EventBusUtils.post(new EventCarState(1));
                    finish();
                }
            } else {
                // Outside confirm mode the whole attribute set is submitted as a new vehicle.
                addVehicleNewData();
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void addVehicleNewData() {
        // The user id comes from preferences rather than the intent and is sent as one of the form
        // fields.
        String userId = SharedPreferencesHelper.getUserId();
        // Only these seven fields go through nullToString; the rest are sent exactly as read from
        // the intent.
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);
        usingProperties = Util.nullToString(usingProperties);
        owner = Util.nullToString(owner);
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);

        // keys and values are parallel arrays of 30 entries that are paired by position, so a
        // field added or removed must change the same index in both arrays.
        String[] keys = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight", "owner", "length", "userId", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber", "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType", "roadTransportValidStatus", "vehicleLicenseOcrStatus"};
        String[] values = {vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime, vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties, tractiveWeight, owner, length, userId, color, curbWeight, dischargeStandard, energyType, loadWeight, ocrVehicleNumber, outsideHeight, outsideLength, outsideWidth, ownerShipType, roadTransportImage, roadTransportLicenseNumber, roadTransportNumber, source, vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType, roadTransportValidStatus, vehicleLicenseOcrStatus};
        // Request code 99 selects the branch in apiSuccessResp that stores the new vehicle id and
        // closes the screen.
        dataManagementCenter.getData(Api.confirmVehicle(keys, values), DataType.net, 99, true);

    }

    /**
     * Builds an update of the existing vehicle that also carries the operator name and
     * userVehicleId and a constant "Y" for isConfirm. Its result is handled under request code 88.
     */
    public void updateVehicleData() {

        SharedPreferencesHelper.getUserId();
        // The operator name is read from the "username" preference, with "" as the fallback.
        String operateUserName = (String) SharedPreferencesHelper.get("username", "");
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);
        usingProperties = Util.nullToString(usingProperties);
        owner = Util.nullToString(owner);
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);
        // The key order differs from addVehicleNewData: operateUserName and userVehicleId sit
        // inside the list, and isConfirm is last, matching the literal "Y" at the end of values.
        String[] keys = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight", "owner", "length", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber", "operateUserName", "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "userVehicleId", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType", "isConfirm"};
        String[] values = {vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime, vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties, tractiveWeight, owner, length, color, curbWeight, dischargeStandard, energyType, loadWeight, ocrVehicleNumber, operateUserName, outsideHeight, outsideLength, outsideWidth, ownerShipType, roadTransportImage, roadTransportLicenseNumber, roadTransportNumber, source, userVehicleId, vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType, "Y"};
        dataManagementCenter.getData(Api.updateVehicle(keys, values), DataType.net, 88, true);
    }

    public void applyAuthCar() {
        // The stored value, or "", is used only when no id was taken from the intent in initData.
        if (TextUtils.isEmpty(userVehicleId)) {
            userVehicleId = (String) SharedPreferencesHelper.get("userVehicleId", "");
        }
        // Passing this activity registers it for the callback, which is why onDestroy detaches it
        // from the UserInfoRequest singleton.
        UserInfoRequest.getInstance().applyAuthCar(vehicleNumber, userVehicleId, ownerShipType, this);
    }


    @Override
    public void showErrorMsg(int requestCode, String errCode, String msg) {
        // Failures show only the server message; the screen stays open so the user can try again.
        ToastUtils.toast(msg);

    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int requestCode) {
        // Code 99 stores the returned id when present, posts the under-review event and closes.
        // Code 97 toasts and posts the event but leaves the screen open. Code 88 posts the event
        // and closes.
        if (requestCode == 99) {
            VehicleAuthenticationBean vehicleAuthenticationBean = (VehicleAuthenticationBean) baseResponse;
            if (!Util.checkNull(vehicleAuthenticationBean.getUserVehicleId())) {
                // This stored id is what applyAuthCar reads later when no id came with the intent.
                SharedPreferencesHelper.put("userVehicleId", vehicleAuthenticationBean.getUserVehicleId());// 车辆id 存起来
            }
            ToastUtils.toast("保存成功");
            //状态更新为审核中
            EventBusUtils.post(new EventCarState(1));
            finish();
        } else if (requestCode == 97) { // 申请认证
            ToastUtils.toast("申请成功");
            //状态更新为审核中
            EventBusUtils.post(new EventCarState(1));
        }
        // This is a separate if rather than else-if, but since 88 differs from 99 and 97 only one
        // branch runs per response.
        if (requestCode == 88) { // 修改车辆信息
            EventBusUtils.post(new EventCarState(1));
            ToastUtils.toast("保存成功");
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops pending responses from calling back into a destroyed activity. The null
        // check covers a destroy that happens before initData created the center.
        UserInfoRequest.getInstance().detachView(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs between the NBS start-tracing call and the create-end marker, so its
        // work is timed.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before normal handling, and the super result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart is bracketed by the begin and end timing markers around the superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Resume is bracketed by the begin and end timing markers around the superclass call.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The monitor is told about the stop before super.onStop runs; this override has no end
        // marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
