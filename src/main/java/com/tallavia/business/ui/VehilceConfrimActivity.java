/*
 * Shows why a vehicle's certification needs attention, using two status codes passed in the
 * launching intent, and then submits the licence and road-transport data that the same intent
 * carried. initData copies the intent extras into fields and picks the status texts. onClick
 * either closes the screen or, on save, sends the fields as parallel key and value arrays.
 * isConfirm selects the request: "Y" sends an update (code 88) that includes userVehicleId, and
 * anything else sends a new certification (code 99). Either success posts EventCarState(1), shows
 * a toast and finishes, while a failure shows the server message and leaves the screen open.
 */
package com.tallavia.business.ui;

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
import com.tallavia.business.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;

@Route(path = "/car/VehicleConfirmActivity")
@NBSInstrumented
public class VehilceConfrimActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private TextView tv_cancle;
    private ImageView iv_status;
    private TextView tv_vehicle_status;
    private TextView tv_road_status;
    private TextView tv_vehicle_detail;
    private TextView tv_save;
    /**
     * Launch flag read in initData. Only "Y" makes save send an update; any other value, including
     * null when the extra is absent, sends a new certification.
     */
    private String isConfirm = "";

    private String curbWeight = "";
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
    private String roadTransportImage ="";
    private String vehicleLicenseImage ="";
    private String roadTransportValidStatus = "";
    /**
     * Unlike its neighbours it has no "" initial value, but initData overwrites every field from
     * curbWeight down to here from the intent, where an absent extra yields null.
     */
    private String vehicleLicenseOcrStatus;
    private String authenticationStatus ="";

    private String vehicleNumber ="";
    private String vehicleType ="";
    private String length ="";
    private String dischargeStandard ="";
    private String energyType ="";
    private String loadWeight ="";
    private String ocrVehicleNumber ="";
    private String ownerShipType ="";
    private String roadTransportNumber ="";
    /**
     * Read from the intent only when isConfirm is "Y"; otherwise it stays "". Only the update
     * request sends it.
     */
    private String userVehicleId ="";

    /**
     * Created in initData; both save paths use it, so it must exist before the save button is
     * pressed.
     */
    private DataManagementCenter dataManagementCenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_vehicle_confirm);
        mTitleBar.setTitle("认证提醒");
        iv_status = (ImageView) findViewById(R.id.iv_status);
        tv_vehicle_status = (TextView) findViewById(R.id.tv_vehicle_status);
        tv_road_status = (TextView) findViewById(R.id.tv_road_status);
        tv_vehicle_detail = (TextView) findViewById(R.id.tv_vehicle_detail);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_save = (TextView) findViewById(R.id.tv_save);
        // Both buttons route to this activity's onClick, which tells them apart by view ID.
        tv_cancle.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        // getStringExtra returns null for any key the caller did not put, so each field read below
        // may end up null despite its "" initial value.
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

        //车牌号
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        //车辆类型
        vehicleType = getIntent().getStringExtra("vehicleType");
        //长度
        length = getIntent().getStringExtra("length");
        //排放标准
        dischargeStandard = getIntent().getStringExtra("dischargeStandard");
        //能源类型
        energyType = getIntent().getStringExtra("energyType");
        //核定载重
        loadWeight = getIntent().getStringExtra("loadWeight");
        //识别车牌号
        ocrVehicleNumber = getIntent().getStringExtra("ocrVehicleNumber");
        //车辆所有权
        ownerShipType = getIntent().getStringExtra("ownerShipType");
        // 道路运输证号
        roadTransportNumber = getIntent().getStringExtra("roadTransportNumber");


        isConfirm = getIntent().getStringExtra("isConfirm");
        // The vehicle ID is needed only to update an existing record, so it is read only in the
        // "Y" case.
        if("Y".equals(isConfirm)){
            userVehicleId = getIntent().getStringExtra("userVehicleId");
        }

        // The rejected icon is shown in every case; only the texts below vary.
        iv_status.setImageResource(R.mipmap.rejected);
        // With OCR status "1", the main line reports only the road-transport status: "2" gives the
        // expired text, "3" the missing text, and any other value, null included, the combined
        // text.
        if ("1".equals(vehicleLicenseOcrStatus)) {
            if("2".equals(roadTransportValidStatus)){
                tv_vehicle_status.setText("道运证已过期");
            }else if("3".equals(roadTransportValidStatus)){
                tv_vehicle_status.setText("道运证不存在");
            }else {
                tv_vehicle_status.setText("道运证号不存在或已过期");
            }

        } else {
            // Otherwise the main line always reports the unrecognised licence image. The second
            // line is shown with a road-transport text only when the road status is not "1"; for
            // example, status "2" shows both the image text and the expired text.
            if ("1".equals(roadTransportValidStatus)) {
                tv_vehicle_status.setText("行驶证图片未识别");
            } else {
                tv_road_status.setVisibility(View.VISIBLE);
                // Reports the visibility change to the analytics agent just after it is applied.
                VdsAgent.onSetViewVisibility((View) tv_road_status, View.VISIBLE);
                tv_vehicle_status.setText("行驶证图片未识别");
                if("2".equals(roadTransportValidStatus)){
                    tv_road_status.setText("道运证已过期");
                }else if("3".equals(roadTransportValidStatus)){
                    tv_road_status.setText("道运证不存在");
                }else {
                    tv_road_status.setText("道运证号不存在或已过期");
                }
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int id = view.getId();
        // The two checks are separate ifs, but a view has one ID, so at most one branch runs.
        if (id == R.id.tv_cancle) {
            finish();
        }
        if (id == R.id.tv_save) {
            // Any isConfirm value other than "Y", null included, takes the new-certification path.
            if("Y".equals(isConfirm)){
                updateVehicleData();
            }else {
                addVehicleNewData();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /***
     *  车辆认证
     *  vehicleLicenseValidTime  	行驶证有效期
     *  vehicleLicenseScrapTime 	车辆报废日期
     *  vehicleLicenseRegistrationTime      初次登记日期
     *  vehicleLicenseIssuingOrganization  	发证单位
     *  vehicleLicenseIssuingTime 	发证日期
     *  usingProperties 	使用性质
     *  tractiveWeight	总质量
     *  owner 	所有人
     *  length 	长度
     *  userId 	操作用户ID
     *  color 	车辆颜色
     *  curbWeight 	整车重量(自重)
     *  dischargeStandard 	排放标准
     *  energyType 	能源类型
     *  ocrVehicleNumber 	识别车牌号
     *  outsideHeight 	外廓高度
     *  outsideLength 	外廓长度
     *  outsideWidth 	外廓宽度
     *  ownerShipType 	车辆所有权
     *  roadTransportImage 	道路运输证
     *  roadTransportLicenseNumber 	道路运输证号
     *  roadTransportNumber 	道运证编号
     *  source 	来源
     *  vehicleLicenseImage 	行驶证
     *  vehicleLicenseNumber 	行驶证号
     *  vehicleNumber  	车牌号
     *  vehicleType 	车型
     **/
    private void addVehicleNewData(){
        // This request sends the operator's ID as "userId"; the update request sends the username
        // as "operateUserName" instead.
        String userId = SharedPreferencesHelper.getUserId();

        // The four licence dates, and usingProperties, owner and the issuing organization below,
        // pass through Util.nullToString and are stored back in their fields. Every other value
        // goes into the array exactly as read from the intent.
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);//行驶证有效期
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);//车辆报废日期
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);//初次登记日期
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);//发证日期

        usingProperties = Util.nullToString(usingProperties);//使用性质

        owner = Util.nullToString(owner);//所有人
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);//发证单位

        // Keys and values are positional pairs: the Nth key names the Nth value, so both 30-entry
        // arrays must change together. This request also sends the two status codes that chose the
        // on-screen texts.
        String[] keys = new String[]{"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime",
                "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight", "owner",
                "length", "userId", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber",
                "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber",
                "roadTransportNumber", "source", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType", "roadTransportValidStatus","vehicleLicenseOcrStatus"};
        String[] values = new String[]{vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime
                , vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties, tractiveWeight,
                owner, length, userId, color, curbWeight, dischargeStandard, energyType, loadWeight, ocrVehicleNumber,
                outsideHeight, outsideLength, outsideWidth, ownerShipType, roadTransportImage, roadTransportLicenseNumber,
                roadTransportNumber, source, vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType, roadTransportValidStatus, vehicleLicenseOcrStatus};
        // Request code 99 selects this call's branch in apiSuccessResp. No exception from it is
        // caught here, so one would propagate out of onClick.
        dataManagementCenter.getData(Api.confirmVehicle(keys, values), DataType.net, 99, true);//车辆认证
    }

   /*
     * 修改车辆认证
     * vehicleLicenseValidTime  	行驶证有效期
     * vehicleLicenseScrapTime 	车辆报废日期
     * vehicleLicenseRegistrationTime      初次登记日期
     * isConfirm  	是否验证系统
     * userVehicleId  	用户车辆ID
     * vehicleLicenseIssuingOrganization  	发证单位
     * vehicleLicenseIssuingTime 	发证日期
     * usingProperties 	使用性质
     * tractiveWeight	总质量
     * owner 	所有人
     * length 	长度
     * color 	车辆颜色
     * curbWeight 	整车重量(自重)
     * dischargeStandard 	排放标准
     * energyType 	能源类型
     * ocrVehicleNumber 	识别车牌号
     * outsideHeight 	外廓高度
     * outsideLength 	外廓长度
     * outsideWidth 	外廓宽度
     * ownerShipType 	车辆所有权
     * roadTransportImage 	道路运输证
     * roadTransportLicenseNumber 	道路运输证号
     * roadTransportNumber 	道运证编号
     * source 	来源
     * vehicleLicenseImage 	行驶证
     * vehicleLicenseNumber 	行驶证号
     * vehicleNumber  	车牌号
     * vehicleType 	车型
     * operateUserName 	操作用户
     */
    public void updateVehicleData(){
        SharedPreferencesHelper.getUserId();
        // The username from shared preferences, "" if absent, is sent as operateUserName; this
        // request sends no userId.
        String username = (String) SharedPreferencesHelper.get("username", "");

        // The same seven fields as in addVehicleNewData pass through Util.nullToString and are
        // written back before the arrays are built.
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);//行驶证有效期
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);//车辆报废日期
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);//初次登记日期
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);//发证日期

        usingProperties = Util.nullToString(usingProperties);//使用性质
        owner = Util.nullToString(owner);//所有人
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);//发证单位

        // These are again parallel 30-entry arrays. Compared with the new-certification request,
        // this one adds operateUserName, userVehicleId and isConfirm, and omits userId and the two
        // status codes.
        String[] keys = new String[]{"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight", "owner",
                "length", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber",
                "operateUserName", "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber",
                "roadTransportNumber", "source", "userVehicleId", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType","isConfirm"};
        // isConfirm is sent as the literal "Y". In this class the method is called only from
        // onClick when the field is "Y", so the value matches the field.
        String[] values = new String[]{vehicleLicenseValidTime,vehicleLicenseScrapTime,vehicleLicenseRegistrationTime,vehicleLicenseIssuingOrganization,
                vehicleLicenseIssuingTime,usingProperties,tractiveWeight,owner,length,color,curbWeight,dischargeStandard,energyType,
                loadWeight,ocrVehicleNumber,username,outsideHeight,outsideLength,outsideWidth,ownerShipType,roadTransportImage,roadTransportLicenseNumber,
                roadTransportNumber,source,userVehicleId,vehicleLicenseImage,vehicleLicenseNumber,vehicleNumber,vehicleType, "Y"};
        // Request code 88 selects the update branch in apiSuccessResp.
        dataManagementCenter.getData(Api.updateVehicle(keys, values), DataType.net, 88, true);//修改车辆认证
    }

    @Override
    public void showErrorMsg(int requestCode,String errorCode, String msg) {
        // Only the message is shown, for either request code; errorCode is not displayed and the
        // screen stays open.
        ToastUtils.toast(msg);
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        // Both request codes end the same way: EventCarState(1) is posted, then the toast is
        // shown, then the screen finishes, so the event goes out before this screen closes.
        if(requestCode == 99){
            EventBusUtils.post(new EventCarState(1));
            ToastUtils.toast("保存成功");
            finish();
        }
        if(requestCode == 88){
            EventBusUtils.post(new EventCarState(1));
            ToastUtils.toast("保存成功");
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker is recorded after it, so the
        // span includes the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only reported to the monitoring agent; the superclass decides how it is
        // handled.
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
        // The start is reported to the state monitor before super.onStart runs, matching the stop
        // report made in onStop.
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
