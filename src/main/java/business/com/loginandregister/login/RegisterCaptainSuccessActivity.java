/*
 * Shows the screen a driver sees after finishing captain registration, with a
 * call-customer-service action and an exit action. initViews inflates the layout, hides the title
 * bar and makes this activity the click listener for both text views, so every tap lands in
 * onClick. A service tap dials the stored customer phone, or cus_tel when none is stored. An exit
 * tap clears the stored session values, cancels notifications, opens the login screen and
 * finishes. The lifecycle overrides wrap each super call with tracing-agent hooks.
 */
package business.com.loginandregister.login;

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
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.router.utils.SimpleRoute;

//司机资料完善成功
@Route(path = "/login/RegisterCaptainSuccessActivity")
@NBSInstrumented
public class RegisterCaptainSuccessActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Default number for the service dialog; onClick replaces it with a non-empty stored
     * customerphone, and the new value then stays for later taps on this instance.
     */
    private String cus_tel="400-555-0100";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_captain_waiting);
        TextView tv_exit=(TextView)findViewById(R.id.tv_exit);
        TextView tv_servicer=(TextView)findViewById(R.id.tv_servicer);
        tv_exit.setOnClickListener(this);
        tv_servicer.setOnClickListener(this);
        // The title bar is hidden, and the analytics agent is told of the visibility change right
        // after it.
        mTitleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {}
    @Instrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // These are two separate if checks rather than else-if; a view has one id, so at most one
        // branch runs per tap.
        if (id == R.id.tv_servicer) {
            String cusPhone= (String) SharedPreferencesHelper.get("customerphone","");
            // Example: a stored value of "" keeps the default number, while any other stored
            // string replaces it before the dialog is built.
            if(!"".equals(cusPhone)){
                cus_tel=cusPhone;
            }
            TelCall telCall=new TelCall(this,cus_tel,"",0);
            telCall.showTelDialog(getSupportFragmentManager());
        }if(id==R.id.tv_exit){
            // Logging out here means overwriting each session key with an empty string; only
            // grade_notice is reset to "0" instead.
            SharedPreferencesHelper.put("userId","");
            SharedPreferencesHelper.put("useraccount","");
            SharedPreferencesHelper.put("password","");
            SharedPreferencesHelper.put("customerphone","");
            SharedPreferencesHelper.put("hasGrade","");
            SharedPreferencesHelper.put("user_level","");
            SharedPreferencesHelper.put("username","");
            SharedPreferencesHelper.put("grade_notice","0");
            SharedPreferencesHelper.put("userRoleType","");
            SharedPreferencesHelper.put("companyId","");
            SharedPreferencesHelper.put("accountType","");
            SharedPreferencesHelper.put("companyName","");
            SharedPreferencesHelper.put("companyList","");
            SharedPreferencesHelper.put("roleList","");
            SharedPreferencesHelper.put("driverAuthStatus","");
            SharedPreferencesHelper.put("userDriverId","");
            SharedPreferencesHelper.put("userVehicleId","");
            // Notifications are cancelled through the application object rather than through this
            // activity.
            Util.cancelAllNotifyMsg(PangAPP.getApp());
            // The login screen is started before finish, so the user lands on login and Back
            // cannot return here.
            SimpleRoute.start2Login(this);
            RegisterCaptainSuccessActivity.this.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
