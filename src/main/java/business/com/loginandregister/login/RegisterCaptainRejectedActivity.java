/*
 * Shows why a captain's certificate was rejected and offers two actions: calling customer service,
 * or editing the application again. The user and company values received in the intent are kept
 * only to pass them back to RegisterCaptainActivity. Resubmission starts that activity with isReg
 * "1" in a cleared task and finishes this screen.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;

@Route(path = "/login/RegisterCaptainRejectedActivity")
@NBSInstrumented
public class RegisterCaptainRejectedActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    private TextView tv_remodify;
    private TextView tv_servicer;
    private TextView tv_rejected_reason;


    private String userName;
    private String companyName;
    private String companyId;
    private String pageType;
    private String rejectReason;

    /**
     * Default support number; a tap on the service button replaces it with the stored
     * "customerphone" value when that value is not empty.
     */
    private String cus_tel = "400-123-4567";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_captain_rejected);
        tv_remodify = (TextView) findViewById(R.id.tv_remodify);
        tv_servicer = (TextView) findViewById(R.id.tv_servicer);
        tv_rejected_reason = (TextView) findViewById(R.id.tv_rejected_reason);
        tv_remodify.setOnClickListener(this);
        tv_servicer.setOnClickListener(this);

        // This screen hides the inherited title bar; the visibility call is also reported to the
        // view tracking agent.
        mTitleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);
        // The extras are read only so they can be handed on unchanged when the user chooses to
        // edit again.
        rejectReason = getIntent().getStringExtra("rejectReason");
        userName = getIntent().getStringExtra("userName");
        companyName = getIntent().getStringExtra("companyName");
        companyId = getIntent().getStringExtra("companyId");
        pageType = getIntent().getStringExtra("pageType");
        // A null or empty reason leaves the text the layout already shows.
        if(!Util.checkNull(rejectReason)) {
            tv_rejected_reason.setText(rejectReason);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_servicer) {
            // The stored number is read on each tap; once it replaces the default it stays for the
            // life of this screen, even if the stored value later becomes empty.
            String phoneTel = (String) SharedPreferencesHelper.get("customerphone", "");
            if(!"".equals(phoneTel) ){
                cus_tel = phoneTel;
            }
            new TelCall(this, cus_tel, "", 0).showTelDialog(getSupportFragmentManager());
        }
        if (id == R.id.tv_remodify) {
            // Clearing the task removes this screen and any earlier ones from the back stack, so
            // Back from the form cannot return to the rejection.
            Intent intent = new Intent(this, RegisterCaptainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // "1" puts the form in resubmission mode, where it takes the account from preferences,
            // prefills from the profile and submits the certificate directly.
            intent.putExtra("isReg","1");
            intent.putExtra("userName", userName);
            intent.putExtra("companyName", companyName);
            intent.putExtra("companyId", companyId);
            intent.putExtra("pageType", pageType);
            startActivity(intent);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing calls wrap each lifecycle callback here and below without changing what the
        // super calls do.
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
