/*
 * Shows why a vehicle submission was rejected and lets the driver resubmit the same data or go
 * back to the main screen. initData copies every vehicle field from the launching Intent and then
 * picks the rejection texts from two status extras. The save button sends those fields either as a
 * new vehicle (request code 99) or, when isConfirm is "Y", as an update of userVehicleId (request
 * code 88), and apiSuccessResp branches on those codes. Every exit path (title back, cancel
 * button, hardware back, either success) stores "1" under isLocalNeedLogin and restarts the main
 * route on a cleared task.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.zg.basebiz.bean.car.VehicleAuthenticationBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;

/**
 * Registered under this path with the router, so other modules open this screen by string rather
 * than by class.
 */
@Route(path = "/login/RegisterVehilceApplyFailActivity")
@NBSInstrumented
public class RegisterVehilceApplyFailActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Public trace slot declared for the instrumentation annotated on the class; this class never
     * reads or writes it itself.
     */
    public NBSTraceUnit _nbs_trace;

    //车辆信息确认状态
    private String isConfirm = "";

    //车辆基本信息
    private String curbWeight = "";
    /**
     * These defaults are placeholders only. initData overwrites each field with getStringExtra,
     * which returns null when the Intent lacks that key, so a missing extra turns "" into null.
     */
    private String outsideHeight = "";
    private String outsideLength = "";
    private String outsideWidth = "";
    private String roadTransportLicenseNumber = "";
    private String source = "";
    private String vehicleLicenseNumber = "";
    private String color = "";
    private String tractiveWeight = "";
    private String usingProperties = "";
    private String vehicleLicenseIssuingOrganization = "";
    private String vehicleLicenseScrapTime = "";
    private String vehicleLicenseValidTime = "";
    String vehicleLicenseIssuingTime = "";
    String vehicleLicenseRegistrationTime = "";
    private String owner = "";
    private String roadTransportImage = "";
    private String vehicleLicenseImage = "";
    private String roadTransportValidStatus = "";
    /**
     * Starts as null rather than "". Its value decides which rejection layout initData builds.
     */
    private String vehicleLicenseOcrStatus;

    //司机可运营车型车辆信息
    private String vehicleNumber = "";
    private String vehicleType = "";
    private String length = "";
    private String dischargeStandard = "";
    private String energyType = "";

    private String authenticationStatus = "";

    //车辆基本信息
    private String loadWeight = "";
    private String ocrVehicleNumber = "";
    /**
     * Even this non-empty default does not survive initData; a missing ownerShipType extra leaves
     * null here.
     */
    private String ownerShipType = "1";
    private String roadTransportNumber = "";

    /**
     * Created in initData with this activity, which implements IBaseView; its showErrorMsg and
     * apiSuccessResp receive the outcomes of the requests made here.
     */
    private DataManagementCenter dataManagementCenter;
    private ImageView iv_status;
    private TextView tv_vehicle_status;
    private TextView tv_vehicle_detail;
    private TextView tv_cancle;
    private TextView tv_save;
    private TextView tv_road_status;
    /**
     * Filled only when isConfirm is "Y" and otherwise left as "". Only the update request sends
     * it, and that request is chosen only in the same "Y" case.
     */
    private String userVehicleId = "";


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_vehicle_confirm);
        mTitleBar.setTitle("认证提醒");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Same exit as the cancel button, the hardware back key and both successful saves:
                // the flag is stored first, then the main route starts with NEW_TASK|CLEAR_TASK so
                // that this screen and everything beneath it leave the back stack.
                SharedPreferencesHelper.put("isLocalNeedLogin","1");
                new ElririxRoute<>(null).startActivity(RegisterVehilceApplyFailActivity.this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        iv_status = findViewById(R.id.iv_status);
        tv_vehicle_status = findViewById(R.id.tv_vehicle_status);
        tv_road_status = findViewById(R.id.tv_road_status);
        tv_vehicle_detail = findViewById(R.id.tv_vehicle_detail);
        tv_cancle = findViewById(R.id.tv_cancle);
        // The cancel button is relabelled here to read as a return-to-home action, which matches
        // what onClick does with it.
        tv_cancle.setText("返回首页");
        tv_save = findViewById(R.id.tv_save);
        tv_cancle.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must exist before save is pressed, because both submit methods call getData on it.
        dataManagementCenter = new DataManagementCenter(this);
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
        // The vehicle id is read only for confirmation flows, which are also the only ones onClick
        // sends to updateVehicleData.
        if ("Y".equals(isConfirm)) {
            userVehicleId = getIntent().getStringExtra("userVehicleId");
        }

        // The icon is the rejected image in every branch; only the texts differ.
        iv_status.setImageResource(R.mipmap.rejected);
        // When the OCR status is "1", one line reports the road permit problem. Otherwise the
        // licence-image line is shown, and unless the road status is "1" a second line
        // (tv_road_status, made visible) reports the permit. Example: OCR "0" with road "2" gives
        // licence-not-recognised above and permit-expired below. OCR "1" with road "5" or null
        // falls to the generic not-found-or-expired text.
        if ("1".equals(vehicleLicenseOcrStatus)) {
            if ("2".equals(roadTransportValidStatus))
                tv_vehicle_status.setText("道运证已过期");
            else if ("3".equals(roadTransportValidStatus))
                tv_vehicle_status.setText("道运证不存在");
            else
                tv_vehicle_status.setText("道运证号不存在或已过期");
        } else {
            if ("1".equals(roadTransportValidStatus))
                tv_vehicle_status.setText("行驶证图片未识别");

            else {
                tv_road_status.setVisibility(View.VISIBLE);
                // Mirrors the setVisibility call to the analytics hook, in the same pattern as the
                // click hooks.
                VdsAgent.onSetViewVisibility(tv_road_status, View.VISIBLE);
                tv_vehicle_status.setText("行驶证图片未识别");
                if ("2".equals(roadTransportValidStatus))
                    tv_road_status.setText("道运证已过期");
                else if ("3".equals(roadTransportValidStatus))
                    tv_road_status.setText("道运证不存在");
                else
                    tv_road_status.setText("道运证号不存在或已过期");

            }
        }


    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Enter and exit hooks bracket the handler body; an early return added inside it would
        // skip onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.tv_cancle) {
            SharedPreferencesHelper.put("isLocalNeedLogin","1");
            new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        }
        // Both checks are plain ifs, but a view has one id, so at most one branch runs. Save picks
        // the update request only when isConfirm is exactly "Y"; any other value, null included,
        // goes to the add request.
        if (id == R.id.tv_save) {
            if ("Y".equals(isConfirm))
                updateVehicleData();
            else
                addVehicleNewData();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 新增车辆
     */
    private void addVehicleNewData() {
        // The user id is sent as one of the fields. The update request omits it and sends the
        // stored username instead.
        String userId = SharedPreferencesHelper.getUserId();
        // These seven fields pass through Util.nullToString before sending. The other values go
        // into the array exactly as read from the Intent, nulls included.
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);
        usingProperties = Util.nullToString(usingProperties);
        owner = Util.nullToString(owner);
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);

        // Names and values are two arrays kept in the same order, 30 entries each, so each name
        // sits at the same index as its value. Adding or moving a field means editing both arrays
        // at the same position.
        String[] pro = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime",
                "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight",
                "owner", "length", "userId", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight",
                "ocrVehicleNumber", "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType",
                "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source",
                "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType", "roadTransportValidStatus", "vehicleLicenseOcrStatus"};

        String[] value = {vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime,
                vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties, tractiveWeight,
                owner, length, userId, color, curbWeight, dischargeStandard, energyType, loadWeight,
                ocrVehicleNumber, outsideHeight, outsideLength, outsideWidth, ownerShipType,
                roadTransportImage, roadTransportLicenseNumber, roadTransportNumber, source,
                vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType, roadTransportValidStatus, vehicleLicenseOcrStatus};
        // Request code 99 marks this as the add request; apiSuccessResp branches on it.
        dataManagementCenter.getData(Api.confirmVehicle(pro, value), DataType.net,
                99, true);
    }

    /**
     * 修改车辆信息
     */
    public void updateVehicleData() {
        SharedPreferencesHelper.getUserId();
        // Sent as operateUserName; falls back to "" when nothing is stored under "username".
        String username = (String) SharedPreferencesHelper.get("username", "");
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);
        usingProperties = Util.nullToString(usingProperties);
        owner = Util.nullToString(owner);
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);

        // Differs from the add list: it drops userId and the two status fields, and adds
        // operateUserName, userVehicleId and isConfirm. It still has 30 names, each matched by
        // index to the values below.
        String[] pro = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime",
                "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight",
                "owner", "length", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight",
                "ocrVehicleNumber", "operateUserName", "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType",
                "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "userVehicleId",
                "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType", "isConfirm"};

        // isConfirm goes out as a literal "Y". onClick calls this method only when the field is
        // "Y", so on that path the literal matches the field.
        String[] value = {vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime,
                vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties, tractiveWeight,
                owner, length, color, curbWeight, dischargeStandard, energyType, loadWeight,
                ocrVehicleNumber, username, outsideHeight, outsideLength, outsideWidth, ownerShipType,
                roadTransportImage, roadTransportLicenseNumber, roadTransportNumber, source, userVehicleId,
                vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType, "Y"};

        // Request code 88 marks this as the update request for apiSuccessResp.
        dataManagementCenter.getData(Api.updateVehicle(pro, value), DataType.net,
                88, true);
    }


    @Override
    public void showErrorMsg(int companyCode, String msg, String msgCode) {
        ToastUtils.toast(msgCode);
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int companyCode) {
        //新增车辆
        if (companyCode == 99) {
            // Both success branches end the same way, with a success toast and the exit through
            // the main route. Any other request code falls through with no action.
            ToastUtils.toast("保存成功");
            VehicleAuthenticationBean vehicleAuthenticationBean = (VehicleAuthenticationBean) baseResponse;
            SharedPreferencesHelper.put("isLocalNeedLogin","1");
            new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        }
        //更新车辆信息
        if (companyCode == 88) {
            ToastUtils.toast("保存成功");
            SharedPreferencesHelper.put("isLocalNeedLogin","1");
            new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The back key is consumed (returns true) after leaving through the main route, so the
        // superclass never handles it. All other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedPreferencesHelper.put("isLocalNeedLogin","1");
            new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override only wraps the super call in instrumentation. Begin hooks come
        // before super and end hooks after it, so the measured span covers the superclass work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported to the state monitor before super.onStop, with no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
