/*
 * Shows the outcome of an account-cancellation application from the Intent extras "type" and
 * "message". Type 1 selects the success icon, title and a fixed processing notice. Any other
 * value, including the default 0 when the extra is absent, shows the rejected icon with the
 * message. The `message` field starts with the same notice text and is replaced only when the
 * extra passes the `checkNull` test. Both the title-bar back action and the close text just finish
 * the activity.
 */
package business.com.usercenter.ui.activity.about;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import business.com.usercenter.R;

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
import com.zg.common.BaseActivity;

@Route(path = "/myAccount/AccountCancelResultActivity")
@NBSInstrumented
public class AccountCancleResultActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    private ImageView iv_result;//结果图标
    private TextView tv_result;//结果
    private TextView tv_result_detail;//结果详情
    private TextView tv_close;//关闭
    /**
     * Read once in `initViews`; 1 means success and every other value means failure.
     */
    private int type;
    /**
     * Shown on failure when no usable "message" extra arrives.
     */
    private String message = "我们将在15个工作日内处理您的申请，并在处理成功后以短信的形式将处理结果告知给您。";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_cancle_result);
        iv_result = (ImageView) findViewById(R.id.iv_result);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_result_detail = (TextView) findViewById(R.id.tv_result_detail);
        tv_close = (TextView) findViewById(R.id.tv_close);

        // A missing extra yields 0, which falls into the failure branch.
        type = getIntent().getIntExtra("type", 0);
        // The extra is read twice; whether it replaces the default text depends on `checkNull`'s
        // verdict on the first read.
        if (!Util.checkNull(getIntent().getStringExtra("message"))) {
            message = getIntent().getStringExtra("message");
        }
        if (type == 1) {
            iv_result.setImageResource(R.mipmap.success_cancle);
            mTitleBar.setTitle("提交申请成功");
            tv_result.setText("提交成功");
            // The success branch ignores `message`, so a server message passed with type 1 is not
            // displayed.
            tv_result_detail.setText("我们将在15个工作日内处理您的申请，并在处理成功后以短信的形式将处理结果告知给您。");
        } else {
            iv_result.setImageResource(R.mipmap.rejected);
            mTitleBar.setTitle("提交申请失败");
            tv_result.setText("提交失败");
            // On failure this is either the passed error message or, without one, the default
            // notice.
            tv_result_detail.setText(message);
        }
        // Back and close both only finish the activity; no result is returned to the caller.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before `super.onCreate` and ends after it, so the base class's setup is
        // inside the trace.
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
        // The restart hooks wrap `super.onRestart`, one before it and one after it.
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
        // The start is reported before `super.onStart`, and the end hook runs afterwards.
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
