/*
 * Shows a status message passed in by the caller and lets the user resubmit a driver's
 * certification data. All driver fields arrive as intent extras in initViews. initData then
 * requests a face-verification token (id 4000), which is kept in mToken. The save button may first
 * open the confirm page or request authorisation (id 6000), depending on the stored role type and
 * status, and then either updates (id 2000) or confirms (id 1000) the driver according to
 * isConfirm. apiSuccessResp branches on those ids, posts event-bus messages that let other screens
 * close, and in most branches finishes this one; startApprove runs face verification with the
 * token and reports the outcome through pushFace.
 */
package com.tallavia.business.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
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
import com.zg.basebiz.bean.DescribeVerifyToken;
import com.zg.basebiz.bean.shopcart.AddDriverResponseDto;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.event.EventFinishState;
import com.zg.basebiz.event.EventParam;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;

import java.util.HashMap;

@Route(path = "/car/ApplicationFailActivity")
@NBSInstrumented
public class ApplicationFailActivity extends BaseActivity implements IBaseView {
    public NBSTraceUnit _nbs_trace;
    /**
     * Headline, optional sub-line and optional detail text; the last two are hidden when their
     * extras are empty.
     */
    private TextView tv_state, tv_state_below, tv_detail_info;

    private DataManagementCenter dataManagementCenter;

    /**
     * Driver data copied from the intent extras in initViews. Each starts as an empty string but
     * becomes null when its extra is absent, and updateDriver and addDriver send the values as
     * they are.
     */
    private String certificateImg = "";
    private String certificateNumber = "";
    private String identityCard = "";
    private String identityCardImage = "";
    private String identityCardBackImage = "";
    private String licenseImage = "";
    private String licenseBackImage = "";
    private String mobilePhone = "";
    private String name = "";
    private String licenseValidTime = "";
    private String carModel = "";
    private String state = "";
    private String state_below = "";
    private String detail_info = "";
    /**
     * Status strings read from the extras and sent by addDriver; a 1000 response overwrites them
     * with the server's values.
     */
    private String authThreeStatus = "";
    private String ocrIdentityStatus = "";
    public String ocrDriverLicenseStatus = "";
    /**
     * Driver record id from the extras, used by updateDriver; driverApplyAuth reads a separately
     * stored userDriverId instead.
     */
    public String userDriverId = "";
    /**
     * Chooses the save action: "N" updates the driver, "Y" confirms it, and any other value,
     * including null, sends neither.
     */
    public String mIsConfirm = "";
    /**
     * Success flag from the confirm response, forwarded to the confirm page by certification().
     */
    public String mConfirmSucceed = "";
    /**
     * Verification token from request 4000; it keeps its initial value until that response
     * arrives.
     */
    private String mToken = "";
    /**
     * Whether the profile is complete; only "Y" counts, and every comparison with it is null-safe.
     */
    private String mIsComplete = "";
    private String mIsDriverApplyAuth = "";
    /**
     * Read by the save click: "30" opens the confirm page and "10" requests authorisation, but
     * only when the profile is not complete and the role is "6".
     */
    public String mAuthenticationStatus = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_application_waiting_new);
        View view = findViewById(R.id.tv_exit_back);
        View saveView = findViewById(R.id.tv_sure_save);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_state_below = (TextView) findViewById(R.id.tv_state_below);
        tv_detail_info = (TextView) findViewById(R.id.tv_detail_info);

        certificateImg = getIntent().getStringExtra("certificateImg");
        certificateNumber = getIntent().getStringExtra("certificateNumber");
        identityCard = getIntent().getStringExtra("identityCard");
        identityCardImage = getIntent().getStringExtra("identityCardImage");
        identityCardBackImage = getIntent().getStringExtra("identityCardBackImage");
        licenseImage = getIntent().getStringExtra("licenseImage");
        licenseBackImage = getIntent().getStringExtra("licenseBackImage");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        name = getIntent().getStringExtra("name");
        licenseValidTime = getIntent().getStringExtra("licenseValidTime");
        carModel = getIntent().getStringExtra("carModel");
        state = getIntent().getStringExtra("state");
        state_below = getIntent().getStringExtra("state_below");
        detail_info = getIntent().getStringExtra("detail_info");
        authThreeStatus = getIntent().getStringExtra("authThreeStatus");

        ocrIdentityStatus = getIntent().getStringExtra("ocrIdentityStatus");

        ocrDriverLicenseStatus = getIntent().getStringExtra("ocrDriverLicenseStatus");

        userDriverId = getIntent().getStringExtra("userDriverId");

        mIsConfirm = getIntent().getStringExtra("isConfirm");

        mIsComplete = getIntent().getStringExtra("isComplete");

        mIsDriverApplyAuth = getIntent().getStringExtra("isDriverApplyAuth");

        mAuthenticationStatus = getIntent().getStringExtra("authenticationStatus");

        mTitleBar.setTitle("认证提醒");

        tv_state.setText(state);
        // The sub-line and detail text are shown only when non-null and non-empty, so callers can
        // omit those extras.
        if (state_below != null && !state_below.equals("")) {
            tv_state_below.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_state_below, View.VISIBLE);
            tv_state_below.setText(state_below);
        } else {
            tv_state_below.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_state_below, View.GONE);
        }
        if (detail_info != null && !detail_info.equals("")) {
            tv_detail_info.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_detail_info, View.VISIBLE);
            tv_detail_info.setText(detail_info);
        } else {
            tv_detail_info.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_detail_info, View.GONE);
        }
        // The back view only closes the screen, without sending anything.
        view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        VdsAgent.onClick(this, v);
                                        finish();
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                }
        );
        saveView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            NBSActionInstrumentation.onClickEventEnter(v, this);
                                            VdsAgent.onClick(this, v);
                                            // Role type defaults to an empty string, so the equals
                                            // call below never throws.
                                            String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
                                            // First step, only for role "6" with an incomplete
                                            // profile: status "30" opens the confirm page with the
                                            // token and completion flag, status "10" sends
                                            // driverApplyAuth, and other statuses do nothing. This
                                            // step never stops the next one from running.
                                            if (!"Y".equals(mIsComplete) && roleType.equals("6")) {
                                                if ("30".equals(mAuthenticationStatus)) {
                                                    ElririxRoute route = new ElririxRoute<>(null);
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("token", mToken);
                                                    map.put("isComplete", mIsComplete);
                                                    route.startActivity(ApplicationFailActivity.this, "/myAccount/ApproveConfirmActivity", map);
                                                } else if ("10".equals(mAuthenticationStatus)) {
                                                    driverApplyAuth();
                                                }
                                            }
                                            // Second step, independent of the first: the isConfirm
                                            // extra picks updateDriver or addDriver, so one click
                                            // can send two requests whose responses each finish
                                            // the screen.
                                            if (mIsConfirm != null && mIsConfirm.equals("N")) {
                                                updateDriver();
                                            } else if (mIsConfirm != null && mIsConfirm.equals("Y")) {
                                                addDriver();
                                            }
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    }

        );
    }

    /**
     * Sends driverRelation fixed at "1"; its response id 6000 posts EventFinishState(1) and
     * finishes the screen.
     */
    private void driverApplyAuth() {
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        // Shadows the field: this id comes from shared preferences, not from the intent.
        String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        String[] keys = new String[]{"userId", "userDriverId", "mobilePhone", "name", "driverRelation"};
        String[] values = new String[]{userId, userDriverId, mobilePhone, name, "1"};

        dataManagementCenter.getData(Api.driverApplyAuth(keys, values), DataType.net, 6000, true);
    }

    private void updateDriver() {
        String userId = (String)
                SharedPreferencesHelper.get("userId", "");
        String userName = (String) SharedPreferencesHelper.get("username", "");
        // Keys and values are paired by position, so both arrays must change together. isConfirm
        // is always sent as "Y", and the stored username goes in as operateUserName.
        String[] keys = new String[]{"operateUserName", "userDriverId", "certificateImg", "certificateNumber", "identityCard", "identityCardImage", "identityCardBackImage",
                "licenseImage", "licenseBackImage", "mobilePhone", "name", "licenseValidTime", "carModel", "isConfirm"};
        String[] values = new String[]{userName, userDriverId, certificateImg, certificateNumber, identityCard, identityCardImage, identityCardBackImage,
                licenseImage, licenseBackImage, mobilePhone, name, licenseValidTime, carModel, "Y"};

        // Id 2000: the response posts driver state 1 and finishes.
        dataManagementCenter.getData(Api.updateDriver(keys, values), DataType.net, 2000, true);
    }

    private void addDriver() {
        String userId = (String)
                SharedPreferencesHelper.get("userId", "");
        // Unlike updateDriver, this carries the user id and the three status strings and has no
        // isConfirm or userDriverId entry.
        String[] keys = new String[]{"userId", "certificateImg", "certificateNumber", "identityCard", "identityCardImage", "identityCardBackImage",
                "licenseImage", "licenseBackImage", "mobilePhone", "name", "licenseValidTime", "carModel", "authThreeStatus", "ocrIdentityStatus", "ocrDriverLicenseStatus"};
        String[] values = new String[]{userId, certificateImg, certificateNumber, identityCard, identityCardImage, identityCardBackImage,
                licenseImage, licenseBackImage, mobilePhone, name, licenseValidTime, carModel, authThreeStatus, ocrIdentityStatus, ocrDriverLicenseStatus};

        // Id 1000: the response stores the returned statuses, posts driver state 3 and may route
        // onward through certification().
        dataManagementCenter.getData(Api.confirmDriver(keys, values), DataType.net, 1000, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        // The token request goes out as soon as data setup runs, using the identity-card number
        // and name from the extras; anything that needs mToken must wait for the 4000 response.
        getDescribeVerifyToken(identityCard, name);
    }

    @Override
    public void showErrorMsg(int errorCode, String requestType, String errorMsg) {
        ToastUtils.toast(errorMsg);

    }


    /**
     * Acts for role "6" only. With a complete profile and authThreeStatus other than "1", it opens
     * the confirm page with the token and both flags. With a complete profile otherwise, it opens
     * the register-complete-car page. An incomplete profile goes nowhere.
     */
    private void certification() {

        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (roleType.equals("6")) {
            if ("Y".equals(mIsComplete) && !"1".equals(authThreeStatus)) {
                ElririxRoute route = new ElririxRoute<>(null);
                HashMap<String, String> map = new HashMap<>();
                map.put("token", mToken);
                map.put("isComplete", mIsComplete);
                map.put("confirmSucceed", mConfirmSucceed);
                route.startActivity(this, "/myAccount/ApproveConfirmActivity", map);
            } else if (mIsComplete != null && "Y".equals(mIsComplete)) {
                // 去司机完善信息页面
                ElririxRoute route = new ElririxRoute<>(null);
                route.startActivity(this, "/login/RegisterCompleteCarActivity");
            }
        }

    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int reqId) {
        if (reqId == 1000) {
            AddDriverResponseDto responseDto = (AddDriverResponseDto) baseResponse;
            // A null body returns without finishing, so the screen stays open.
            if (responseDto == null) {
                return;
            }
            mConfirmSucceed = responseDto.getSuccess();

            // The "" + prefix turns each returned value into a string, so a null value becomes
            // "null".
            authThreeStatus = "" + responseDto.getAuthThreeStatus();
            ocrIdentityStatus = "" + responseDto.getOcrIdentityStatus();
            ocrDriverLicenseStatus = "" + responseDto.getOcrDriverLicenseStatus();
            // State 3 also closes AddDriverActivity, which listens for it; certification reads the
            // refreshed authThreeStatus, so it must run after the assignments above.
            EventBusUtils.post(new EventDriverState(3));
            ToastUtils.toast(baseResponse.getMessage());
            certification();
            finish();
        } else if (reqId == 2000) {
            EventBusUtils.post(new EventDriverState(1));
            ToastUtils.toast(baseResponse.getMessage());
            finish();
        } else if (reqId == 4000) {
            // Only stores the token; id 4000 shows no message and does not finish.
            mToken = ((DescribeVerifyToken) baseResponse).getDescribeVerifyToken();
        } else if (reqId == 5000) {
            ToastUtils.toast(baseResponse.getMessage());
        } else if (reqId == 6000) {
            EventBusUtils.post(new EventFinishState(1));
            ToastUtils.toast(baseResponse.getMessage());
            finish();
        } else {
            EventBusUtils.post(new EventParam("", ""));
            finish();
        }
    }

    private void getDescribeVerifyToken(String idCardNo, String names) {
        String[] keys = new String[]{"idCardNo", "name"};
        String[] values = new String[]{idCardNo, names};
        dataManagementCenter.getData(Api.getDescribeVerifyToken(keys, values), DataType.net, 4000, true);
    }

    /**
     * Starts face verification with mToken, so it needs the 4000 response first. Pass and fail
     * both push the result (1 or 2) before routing; a not-attempted result only routes. In those
     * three cases a complete profile opens the register-complete-car page and the screen finishes;
     * any other result leaves it open.
     */
    public void startApprove() {
        RPVerify.start(this, mToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditStatus, String code, String message) {
                if (auditStatus == RPResult.AUDIT_PASS) {
                    //刷脸结果推送
                    pushFace(1);
                    if (mIsComplete != null && "Y".equals(mIsComplete)) {
                        // 去司机完善信息页面
                        ElririxRoute route = new ElririxRoute<>(null);
                        route.startActivity(ApplicationFailActivity.this, "/login/RegisterCompleteCarActivity");
                    }
                    finish();
                } else if (auditStatus == RPResult.AUDIT_FAIL) {
                    //刷脸结果推送
                    pushFace(2);
                    if (mIsComplete != null && "Y".equals(mIsComplete)) {
                        // 去司机完善信息页面
                        ElririxRoute route = new ElririxRoute<>(null);
                        route.startActivity(ApplicationFailActivity.this, "/login/RegisterCompleteCarActivity");
                    }
                    finish();
                } else if (auditStatus == RPResult.AUDIT_NOT) {
                    if (mIsComplete != null && "Y".equals(mIsComplete)) {
                        // 去司机完善信息页面
                        ElririxRoute route = new ElririxRoute<>(null);
                        route.startActivity(ApplicationFailActivity.this, "/login/RegisterCompleteCarActivity");
                    }
                    finish();
                }
            }
        });
    }

    private void pushFace(int faceResult) {
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"faceRecognitionResult", "userId"};
        String[] values = new String[]{faceResult + "", userId};
        // Result 1 is sent with id 5000 and any other value with id 6000, which decides the
        // apiSuccessResp branch taken.
        if (faceResult == 1) {
            //刷脸成功
            dataManagementCenter.getData(Api.pushFaceRecognitionResult(keys, values), DataType.net, 5000, true);
        } else {
            //刷脸失败
            dataManagementCenter.getData(Api.pushFaceRecognitionResult(keys, values), DataType.net, 6000, true);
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
