/*
 * Runs a face verification step reached through the router path, then reports the outcome to the
 * server and moves the user on. initData copies the token, isComplete and confirmSucceed extras
 * from the launching Intent. It also creates the DataManagementCenter that pushFace needs, so it
 * must have run before any verification result arrives. The exit view starts RPVerify when a token
 * is present; the verification callback calls pushFace, which sends the result with request code
 * 5000 or 6000, and apiSuccessResp turns that code back into a toast. The title-bar back button
 * can instead send the user to the main screen in a fresh task.
 */
package business.com.usercenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;

@Route(path = "/myAccount/ApproveConfirmActivity")
@NBSInstrumented
public class ApproveConfirmActivity extends BaseActivity implements IBaseView {

    public NBSTraceUnit _nbs_trace;

    private DataManagementCenter dataManagementCenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_approve_success);
        View tvExit = findViewById(R.id.tv_exit);
        mTitleBar.setTitle("人脸识别");
        // finish() is called right after startApprove returns, without waiting for the
        // verification callback, and it is also called when the token is null or empty.
        tvExit.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (mToken != null && !"".equals(mToken)) {
                startApprove();
            }
            finish();
        });
        mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Only isComplete "Y" together with confirmSucceed "1" stores the re-login flag and
            // opens the main screen. The two intent flags start it in a new task and clear the
            // existing one, so back navigation cannot return here.
            if("Y".equals(mIsComplete)){
                if("1".equals(mConfirmSucceed)){
                    SharedPreferencesHelper.put("isLocalNeedLogin","1");
                    new ElririxRoute<>(null).startActivity(this, "/app/MainActivity",Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
            finish();
        });
    }

    /**
     * getStringExtra returns null for an absent extra, so after initData these fields may be null.
     * For that reason the code compares with "Y".equals and checks mToken for null.
     */
    private String mToken = "";
    private String mIsComplete = "";
    public String mConfirmSucceed = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        mToken = getIntent().getStringExtra("token");
        mIsComplete = getIntent().getStringExtra("isComplete");
        mConfirmSucceed = getIntent().getStringExtra("confirmSucceed");

        dataManagementCenter = new DataManagementCenter(this);
    }

    /**
     * 开始认证
     */
    public void startApprove() {
        // Every branch ends the screen, and when isComplete is "Y" each one first opens the
        // register-complete-car screen. Only a pass or a fail is reported to the server. AUDIT_NOT
        // sends nothing, and any other result does nothing at all.
        RPVerify.start(this, mToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditStatus, String code, String msg) {

                if (auditStatus == RPResult.AUDIT_PASS) {
                    pushFace(1);
                    if ("Y".equals(mIsComplete)) {
                        new ElririxRoute<>(null).startActivity(ApproveConfirmActivity.this, "/login/RegisterCompleteCarActivity");
                    }
                    finish();
                } else if (auditStatus == RPResult.AUDIT_FAIL) {
                    pushFace(2);
                    if ("Y".equals(mIsComplete)) {
                        new ElririxRoute<>(null).startActivity(ApproveConfirmActivity.this, "/login/RegisterCompleteCarActivity");
                    }
                    finish();
                } else if (auditStatus == RPResult.AUDIT_NOT) {
                    if ("Y".equals(mIsComplete)) {
                        new ElririxRoute<>(null).startActivity(ApproveConfirmActivity.this, "/login/RegisterCompleteCarActivity");
                    }
                    finish();
                }
            }
        });
    }

    /**
     * 告知服务器实人认证结果：1 成功，2 失败
     */
    private void pushFace(int faceResult) {
        // keys and values are parallel arrays. For a failed check with stored userId "42", the
        // request carries faceRecognitionResult "2" and userId "42" under request code 6000, while
        // a pass sends "1" under 5000.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[2];
        keys[0] = "faceRecognitionResult";
        keys[1] = "userId";
        String[] values = new String[2];
        values[0] = faceResult + "";
        values[1] = userId;
        if (faceResult == 1) {
            dataManagementCenter.getData(Api.pushFaceRecognitionResult(keys, values), DataType.net, 5000, true);
        } else {
            dataManagementCenter.getData(Api.pushFaceRecognitionResult(keys, values), DataType.net, 6000, true);
        }
    }

    @Override
    public void showErrorMsg(int code, String errorText, String requestCode) {

    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        // These codes match the ones passed to getData in pushFace, so 5000 means the pass was
        // recorded and 6000 means the fail was recorded.
        if (requestCode == 5000) {
            //实名认证成功
            ToastUtils.toast("实人认证成功");
        } else if (requestCode == 6000) {
            //实名认证失败
            ToastUtils.toast("实人认证失败");
        }
    }

    /**
     * The remaining lifecycle overrides only surround the superclass call with performance-tracing
     * hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i,getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns((getClass().getName()));
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns((getClass().getName()));
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted((getClass().getName()));
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped((getClass().getName()));
        super.onStop();
    }
}
