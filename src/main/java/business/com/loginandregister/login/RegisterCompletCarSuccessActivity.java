/*
 * Shows the result of a vehicle-information submission, chosen by the authenticationStatus string
 * passed in the starting intent. initViews reads that status, sets the title and the two text
 * views to match, and wires two exits: the title bar's left button and tv_exit. Both exits, like
 * the first Back press in onKeyDown, write isLocalNeedLogin as "1", start the main screen on a
 * fresh task and finish this activity, so the three paths must be kept identical. The lifecycle
 * overrides wrap the super calls with tracing-agent hooks.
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
import com.zg.common.BaseActivity;
import com.zg.router.utils.ElririxRoute;

@Route(path = "/login/RegisterCompletCarSuccessActivity")
@NBSInstrumented
public class RegisterCompletCarSuccessActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private TextView tv_state;
    private TextView tv_detail_info;
    /**
     * The empty-string default is replaced in initViews by getStringExtra, which yields null when
     * the extra is absent; null matches none of the status codes, so the layout's own texts
     * remain.
     */
    private String authenticationStatus="";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_application_waiting);
         // Only a click listener is needed here, so the exit control is held as a plain View.
         View tv_exit=(View)findViewById(R.id.tv_exit);
        tv_state=(TextView)findViewById(R.id.tv_state);
        tv_detail_info=(TextView)findViewById(R.id.tv_detail_info);
        authenticationStatus=getIntent().getStringExtra("authenticationStatus");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The flag is written before the route starts, the same way in all three exit
                // paths.
                SharedPreferencesHelper.put("isLocalNeedLogin","1");
                // NEW_TASK combined with CLEAR_TASK clears the existing task, so the main screen
                // starts as the new root; this activity is also finished explicitly.
                new ElririxRoute<>(null).startActivity(mAty,"/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mAty.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
       // Example: status "10" or "30" changes only the title, leaving tv_state and tv_detail_info
       // with their layout text, while "20" and "40" set all three; any other value changes
       // nothing.
       if("10".equals(authenticationStatus)){//待申请
           mTitleBar.setTitle("待申请");
       }else if("20".equals(authenticationStatus)){//20待审核
           mTitleBar.setTitle("待审核");
           tv_state.setText("资料审核中");
           tv_detail_info.setText("您的资料将在1个工作日内审核");
       }else if("30".equals(authenticationStatus)){//30已驳回
           mTitleBar.setTitle("已驳回");
       }else if("40".equals(authenticationStatus)){//40认证成功
           mTitleBar.setTitle("认证成功");
           tv_state.setText("认证成功！");
           tv_detail_info.setText("您的资料已认证成功");
       }
        // This handler repeats the left-button handler, so a change to one must be copied to the
        // other.
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                SharedPreferencesHelper.put("isLocalNeedLogin","1");
                new ElririxRoute<>(null).startActivity(mAty,"/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mAty.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    @Override
    protected void initData(Bundle savedInstanceState) {}

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // The back key returns to the main screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is reported to the tracing agent for every key, handled here or by the
        // base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // Keys other than Back keep the base behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Only the first event of a press navigates; held-key repeats arrive with a count above
        // zero and are swallowed, so the main screen is not started more than once.
        if (event.getRepeatCount() == 0) {
            SharedPreferencesHelper.put("isLocalNeedLogin","1");
            new ElririxRoute<>(null).startActivity(mAty,"/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mAty.finish();
        }
        // Returning true consumes the back key, repeats included, so super.onKeyDown never runs for it.
        return true;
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
    public void onStart() {
        // The tracing agent is told of the start before super runs and gets an end marker after
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, with no end hook afterwards.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
