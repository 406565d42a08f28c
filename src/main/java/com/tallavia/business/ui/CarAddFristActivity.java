/*
 * The first step of adding a vehicle: the user types a plate number and picks an ownership type
 * from a dialog, and the submit button is enabled only while both are non-empty. Submitting
 * validates the plate, then sends a request tagged 92 asking whether the vehicle exists, and the
 * reply comes back through apiSuccessResp. If the vehicle is new, the plate and ownership go to
 * CarAddActivity and this screen closes; otherwise a dialog describes the existing vehicle, and
 * its confirm button sends a bind request tagged 93. ownerShipType, ownerShipName and
 * userVehicleId carry state from the dialog callback and the first reply into later requests.
 */
package com.tallavia.business.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.bean.car.VehicleIsExistResponseBean;
import com.zg.basebiz.dialog.DialogUtil;
import com.zg.basebiz.dialog.TypeDialogFragment;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;

import java.util.ArrayList;

/**
 * Registered under this router path, so other screens can open it by path instead of by class.
 */
@Route(path = "/car/CarAddFirstActivity")
@NBSInstrumented
public class CarAddFristActivity extends BaseActivity implements IBaseView, TypeDialogFragment.OnClickConfirmListener, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private MyEditTextChange et_carno;
    private TextView tv_commite;
    private LinearLayout ll_driver_relationship;
    private TextView tv_driver_relationship;
    /**
     * Rebuilt by initTypeList, and replaced in onClickConfirm by the list the dialog hands back,
     * so the next opening of the dialog gets that returned list.
     */
    private ArrayList<TypeItemBean> ownershipList = new ArrayList<>();
    private TypeDialogFragment ownershipDialogFragement;
    private DataManagementCenter dataManagementCenter;
    /**
     * Set from the id the ownership dialog confirms and empty until then; it is sent as-is in both
     * the existence and the bind request.
     */
    String ownerShipType = ""; // 车辆所有权类型
    String ownerShipName = ""; // 车辆所有权名称
    private ArrayList<TypeItemBean> typeList = new ArrayList<>();
    /**
     * Type code from the existence reply, turned into a display name for the existing-vehicle
     * dialog.
     */
    private String vehicleType ="";
    /**
     * Id of the existing vehicle from the existence reply; the dialog's confirm button passes it
     * to bindExistVehicle.
     */
    private String userVehicleId = "";
    /**
     * Trimmed plate taken from the input when submit is pressed.
     */
    String vehicleNumber; // 车牌号


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those calls find nothing.
        setContentView(R.layout.activity_car_add_frist);
        et_carno = findViewById(R.id.et_carno);
        mTitleBar.setTitle("添加车辆");
        // This screen is passed in as the view; it implements the IBaseView callbacks showErrorMsg
        // and apiSuccessResp further down.
        dataManagementCenter = new DataManagementCenter(this);
        ll_driver_relationship = findViewById(R.id.ll_driver_relationship);
        tv_driver_relationship = findViewById(R.id.tv_driver_relationship);
        tv_commite = findViewById(R.id.tv_commit);


        // Only the plate field is watched, so the ownership half of the button condition is
        // rechecked separately in onClickConfirm.
        et_carno.getEt_edittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showButtonState();
            }
        });
        tv_commite.setOnClickListener(this);

        // The choices are built before the row becomes clickable, so the dialog always has items
        // to show.
        initTypeList();
        ll_driver_relationship.setOnClickListener(this);


    }

    /**
     * 根据输入框中的值来改变按钮的状态
     */
    private void  showButtonState(){

        // Both values are trimmed, so a plate of only spaces counts as empty and keeps the button
        // disabled even after ownership is chosen.
        if (et_carno.getText().trim().length() > 0 && tv_driver_relationship.getText().toString().trim().length() > 0) {
            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            tv_commite.setEnabled(true);

        } else {
            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            tv_commite.setEnabled(false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 车辆所有权和车辆类型
     */
    private void initTypeList() {
        // Fresh lists replace the field initialisers; the ownership codes are "1" and "2".
        ownershipList = new ArrayList<>();
        ownershipList.add(new TypeItemBean("自有车", "1"));
        ownershipList.add(new TypeItemBean("外调车", "2"));


        typeList = new ArrayList<>();
        typeList.add(new TypeItemBean("重型栏板货车", "H11"));
        typeList.add(new TypeItemBean("重型厢式货车", "H12"));
        typeList.add(new TypeItemBean("重型封闭货车", "H13"));
        typeList.add(new TypeItemBean("重型罐式货车", "H14"));
        typeList.add(new TypeItemBean("重型平板货车", "H15"));
        typeList.add(new TypeItemBean("重型集装厢车", "H16"));
        typeList.add(new TypeItemBean("重型自卸货车", "H17"));
        typeList.add(new TypeItemBean("重型特殊结构货车", "H18"));
        typeList.add(new TypeItemBean("重型仓栅式货车", "H19"));
        typeList.add(new TypeItemBean("重型半挂牵引车", "Q11"));
        typeList.add(new TypeItemBean("重型全挂牵引车", "Q12"));

        typeList.add(new TypeItemBean("重型栏板半挂车", "B11"));
        typeList.add(new TypeItemBean("重型厢式半挂车", "B12"));
        typeList.add(new TypeItemBean("重型罐式半挂车", "B13"));
        typeList.add(new TypeItemBean("重型平板半挂车", "B14"));
        typeList.add(new TypeItemBean("重型集装箱半挂车", "B15"));
        typeList.add(new TypeItemBean("重型自卸半挂车", "B16"));
        typeList.add(new TypeItemBean("重型特殊结构半挂车", "B17"));
        typeList.add(new TypeItemBean("重型仓栅式半挂车", "B18"));
        typeList.add(new TypeItemBean("重型旅居半挂车", "B19"));
        typeList.add(new TypeItemBean("重型专项作业半挂车", "B1A"));
        typeList.add(new TypeItemBean("重型低平板半挂车", "B1B"));


        typeList.add(new TypeItemBean("船舶", "S99"));


    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler, so an early return added between
        // them would skip the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int _id = v.getId();
        if (_id == R.id.ll_driver_relationship) {
            // A new dialog is made on every click; its title "所有权" is the same string
            // onClickConfirm checks to recognise the reply.
            ownershipDialogFragement = TypeDialogFragment.newInStance("所有权", ownershipList);
            ownershipDialogFragement.setOnClickListener(this);
            ownershipDialogFragement.show(getSupportFragmentManager(), "");
        }

        if (_id == R.id.tv_commit) {

          vehicleIsExistDate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Cancelling keeps the previous selection and button state as they were.
     */
    @Override
    public void onClickCancel(ArrayList<TypeItemBean> typeList) {
    }

    @Override
    public void onClickConfirm(ArrayList<TypeItemBean> typeList, int selectItem, String typeName, String id, String name) {
        // name is the dialog's title; only the ownership dialog is handled, and any other title is
        // ignored.
        if (name.equals("所有权")) {
            ownershipList = typeList;
            ownerShipType = id;
            // The chosen item's label arrives in typeName.
            ownerShipName = typeName;
            // The button condition reads this TextView, which has no watcher, so showButtonState
            // must be called after setting it.
            tv_driver_relationship.setText(typeName);
            showButtonState();

        }

    }

    /**
     * 判断车辆是否存在
     */
    private void vehicleIsExistDate() {
        // Checks run in order: empty, then StringUtils.isCarCard, then an exact length of 7; each
        // failure shows a toast and returns before any request, so an 8-character plate that
        // passes isCarCard is still rejected.
        String userId = SharedPreferencesHelper.getUserId();
        vehicleNumber = et_carno.getText().trim();
        if (TextUtils.isEmpty(vehicleNumber)){
            ToastUtils.toast("请维护车牌号");
            return;
        }
        if(!StringUtils.isCarCard(vehicleNumber)){
            ToastUtils.toast("请维护正确的车牌号");
            return;
        }
        if (vehicleNumber.length()!= 7){
            ToastUtils.toast("请维护正确的车牌号");
            return;
        }
        // Keys and values are paired by index; userVehicleId is sent empty because no vehicle is
        // known yet.
        String[] nameKeys = {"userId", "ownerShipType", "vehicleNumber", "userVehicleId"};
        String[] pathValues = {userId, ownerShipType, vehicleNumber,""};
        // Request code 92 is what apiSuccessResp and showErrorMsg switch on to recognise this
        // reply.
        dataManagementCenter.getData(Api.vehicleIsExist(nameKeys, pathValues), DataType.net, 92, true);
    }

    /**
     * 绑定已存在的车辆
     */
    private void bindExistVehicle(String userVehicleId) {
        String userId = SharedPreferencesHelper.getUserId();
        String[] nameKeys = {"userId", "ownerShipType", "vehicleNumber", "userVehicleId"};
        // The plate is read again from the input field rather than from vehicleNumber.
        String[] pathValues = {userId, ownerShipType, et_carno.getText().trim(), userVehicleId};
        dataManagementCenter.getData(Api.bindContractWithExistVehicle(nameKeys, pathValues), DataType.net, 93, true);
    }

    @Override
    public void showErrorMsg(int requestUrl, String technology, String msg) {
        // Only failures of the two requests made here are handled; any other request code is
        // ignored.
        if (requestUrl == 92 || requestUrl == 93) {
            dismissLoadingDialog();
            ToastUtils.toast(msg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestUrl) {
        switch (requestUrl) {
            // 判断车辆是否存在
            case 92:
                dismissLoadingDialog();
                // The cast relies on code 92 always being answered with a
                // VehicleIsExistResponseBean.
                VehicleIsExistResponseBean vehicleIsExistResponseBean = (VehicleIsExistResponseBean) response;
                // When success is anything but "1" the reply is dropped silently, with no toast
                // and no navigation.
                if ("1".equals(vehicleIsExistResponseBean.getSuccess())) {
                    String authenticationStatus = vehicleIsExistResponseBean.getAuthenticationStatus(); // 认证状态
                    vehicleType = vehicleIsExistResponseBean.getVehicleType(); // 车辆类型
                    String vehicleIsExists = vehicleIsExistResponseBean.getVehicleIsExists(); // 车辆是否存在
                    userVehicleId = vehicleIsExistResponseBean.getUserVehicleId(); // 车辆Id
                    String auhenricationStatus = "";
                    String weight = vehicleIsExistResponseBean.getWeight();
                    String length =  vehicleIsExistResponseBean.getLength();
                    // Status codes 10, 20, 30 and 40 map to display labels; any other value, null
                    // included, leaves the label empty.
                    if ("10".equals(authenticationStatus)) {
                        auhenricationStatus = "待申请";
                    } else if ("20".equals(authenticationStatus)) {
                        auhenricationStatus = "审核中";
                    } else if ("30".equals(authenticationStatus)) {
                        auhenricationStatus = "已驳回";
                    } else if ("40".equals(authenticationStatus)) {
                        auhenricationStatus = "已认证";
                    }
                    //车辆不存在，则去新增车辆
                    if ("N".equals(vehicleIsExists)) {
                        Intent intent = new Intent(this, CarAddActivity.class);
                        Bundle mBundle = new Bundle();//创建Bundle
                        // type 0, the ownership code and name, and the plate are packed into one
                        // Bundle stored under the key "bundle".
                        mBundle.putInt("type", 0);//压入参数
                        mBundle.putString("ownerShipType", ownerShipType);//压入参数
                        mBundle.putString("ownerShipName", ownerShipName);//压入参数
                        mBundle.putString("carNo", et_carno.getText().trim());//压入参数
                        intent.putExtra("bundle", mBundle);//BUNDLE放入请求
                        startActivity(intent);
                        // Closing here means pressing back on the next screen does not return to
                        // this one.
                        finish();
                    }
                    //车辆存在，弹框绑定车辆
                    else {
                        // The dialog summary reads "typeName/length米/weight吨", with each number
                        // passed through Util.parseThreeStr with a default of 0.0.
                        String typeName = VehicleUtil.getVehicleTypeName(vehicleType);
                        DialogUtil.getInstance(this).showCarExisitDialog(new DialogUtil.DialogTwoButtonCallBack() {
                            @Override
                            public void rightClick() {
                                // Only the right button binds; the left button's handler does
                                // nothing.
                                bindExistVehicle(userVehicleId);
                            }

                            @Override
                            public void leftClick() {

                            }
                        },et_carno.getText().trim(),auhenricationStatus,typeName+"/"+ Util.parseThreeStr(length,0.0) +"米/"+Util.parseThreeStr(weight,0.0)+"吨");
                    }
                }
                break;
            // 绑定已存在的车辆请求接口
            case 93:
                // A successful bind posts a car-state event with value 3 for event-bus
                // subscribers, then closes this screen.
                EventBusUtils.post(new EventCarState(3));
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override puts a tracing call before and after the superclass call, so the
        // recorded span covers the framework work.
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
