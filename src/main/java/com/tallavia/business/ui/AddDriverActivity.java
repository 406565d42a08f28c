/*
 * Collects a driver's name and phone number, asks the server whether that driver already exists,
 * and then either moves on to the driver-details form or offers to bind the existing driver. Two
 * text watchers keep the submit button enabled only while both fields are non-blank. A click
 * validates the phone and sends request 0. apiSuccessResp branches on the request id: id 0 answers
 * the existence check, and id 1 answers the bind call started from the dialog. The activity
 * registers with the event bus in initViews and unregisters in onDestroy, and it closes itself on
 * any EventParam or on driver state 3.
 */
package com.tallavia.business.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallavia.business.R;
import com.tallavia.business.view.AddDriverDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.DriverInfo;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.event.EventParam;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.router.utils.SimpleRoute;

@Route(path = "/car/AddDriverActivity")
@NBSInstrumented
public class AddDriverActivity extends BaseActivity implements IBaseView {
    public NBSTraceUnit _nbs_trace;

    private MyEditTextChange et_username;
    private MyEditTextChange et_phone;
    private TextView btn;

    /**
     * Assigned in initData; both driverIsExists and bindContractWithExistDriver send their
     * requests through it.
     */
    private DataManagementCenter dataManagementCenter;

    /**
     * Mirrors the enabled state that isEnabled() last applied to the submit button.
     */
    private boolean isEnabled = false;

    /**
     * Response of the existence check (request 0). bindContractWithExistDriver reads the existing
     * driver's name, phone, relation and id from it, so it must be set before the dialog's right
     * button is pressed.
     */
    private DriverInfo bean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_driver);
        mTitleBar.setTitle("添加司机");
        // Registered here and unregistered in onDestroy so the onEventMainThread handlers below
        // can close this screen.
        EventBusUtils.register(this);
        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        et_username.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the button on every edit, so clearing either field disables it at
                // once.
                isEnabled();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone = (MyEditTextChange) findViewById(R.id.et_phone);

        et_phone.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn = (TextView) findViewById(R.id.btn);
        btn.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Only the phone number is format-checked; the name just has to be non-blank, which
            // the button state already ensures. A failed check shows a toast and sends nothing.
            if (!StringUtils.checkPhoneNumber(et_phone.getEt_edittext().getText().toString().trim())) {
                ToastUtils.toast("号码输入有误");
            } else {
                driverIsExists();
            }
        });
    }

    /**
     * Enables the button only when both trimmed fields have at least one character, and swaps the
     * background drawable to match; e.g. a name of three spaces trims to length 0 and keeps the
     * button disabled.
     */
    private void isEnabled() {
        if (et_username.getEt_edittext().getText().toString().trim().length() > 0 && et_phone.getEt_edittext().getText().toString().trim().length() > 0) {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            btn.setEnabled(true);
            isEnabled = true;
        } else {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            btn.setEnabled(false);
            isEnabled = false;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);

    }

    @Override
    public void showErrorMsg(int errorCode, String requestType, String errorMsg) {
        ToastUtils.toast(errorMsg);
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int reqId) {
        // Request id 0 is the existence check sent by driverIsExists.
        if (reqId == 0) {
            bean = (DriverInfo) baseResponse;
            if (bean != null) {
                // An IsExists of "N" means no such driver yet. The typed phone and name, plus a
                // nested bundle whose type is 0, are passed to the driver-info screen, and this
                // screen closes.
                if (bean.getIsExists().equals("N")) {
                    Bundle bundle = new Bundle();

                    Bundle bundle_car = new Bundle();
                    bundle_car.putInt("type", 0);
                    bundle.putBundle("bundle", bundle_car);
                    bundle.putString("mobilePhone", et_phone.getText().trim());
                    bundle.putString("name", et_username.getText().trim());
                    SimpleRoute.start(this, "/car/AddDriverInfoActivity", bundle);
                    finish();
                } else {
                    // Otherwise the existing driver's details are shown in a dialog. Only the
                    // right button acts, sending the bind request with id 1; the left button does
                    // nothing here.
                    AddDriverDialog.getInstance(mAty).showDialog(new AddDriverDialog.DialogTwoButtonCallBack() {
                                                                     @Override
                                                                     public void leftClick() {

                                                                     }

                                                                     @Override
                                                                     public void rightClick() {
                                                                         bindContractWithExistDriver();
                                                                     }
                                                                 },
                            "88",
                            bean.getName(),
                            bean.getAuthenticationStatus(),
                            bean.getSignStatus(),
                            bean.getMobilePhone(),
                            "6666");
                }
            } else {
                ToastUtils.toast(baseResponse.getMessage());
            }
        } else {
            // Every other id lands here. After the bind call (id 1), driver state 3 is posted so
            // listening screens, including this one, close; in every case the server message is
            // shown and the screen finishes.
            if (reqId == 1) {
                EventBusUtils.post(new EventDriverState(3));
            }
            ToastUtils.toast(baseResponse.getMessage());
            finish();
        }

    }

    private void driverIsExists() {
        // The stored user id defaults to an empty string when none has been saved; keys and values
        // are matched by position.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"userId", "name", "mobilePhone"};
        String[] values = new String[]{userId, et_username.getText().trim(), et_phone.getText().trim()};

        // Request id 0 routes the answer to the first branch of apiSuccessResp.
        dataManagementCenter.getData(Api.driverIsExists(keys, values), DataType.net, 0, true);
    }

    private void bindContractWithExistDriver() {
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"userId", "name", "mobilePhone", "driverRelation", "userDriverId"};
        // Uses the server's copy of the driver from bean, not the typed fields, so the bind
        // targets the record the check returned.
        String[] values = new String[]{userId, bean.getName(), bean.getMobilePhone(), bean.getDriverRelation(), bean.getUserDriverId()};

        // Request id 1 routes the answer to the else branch of apiSuccessResp, which posts driver
        // state 3.
        dataManagementCenter.getData(Api.bindContractWithExistDriver(keys, values), DataType.net, 1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Any EventParam closes this screen, whatever it carries; ApplicationFailActivity posts one
     * for response ids it has no other branch for.
     */
    public void onEventMainThread(EventParam eventParam) {
        finish();
    }

    /**
     * Only state 3 closes the screen; ApplicationFailActivity posts it after a confirmed add, and
     * this class posts it after a bind.
     */
    public void onEventMainThread(EventDriverState event) {
        if (event.getState() == 3) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before the base onCreate and its end is marked after it, so the timed
        // span covers the base class's creation work.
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
