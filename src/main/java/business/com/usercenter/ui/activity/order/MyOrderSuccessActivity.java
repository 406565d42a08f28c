/*
 * Confirmation screen shown after an order is submitted. It reads the order id from the launching
 * intent and offers two buttons. btn simply closes the screen. btn_detail opens
 * MyOrderDetailActivity with the same "orderId" extra and then closes this screen, so going back
 * from the details does not return here.
 */
package business.com.usercenter.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.common.BaseActivity;

/**
 * 提交订单成功
 */
@NBSInstrumented
public class MyOrderSuccessActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private TextView btn, btn_detail;
    private String orderId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order_success);
        // Unlike the detail screen, this one keeps the base title bar but with empty title text.
        mTitleBar.setTitle("");
        btn = (TextView) findViewById(R.id.btn);
        btn_detail = (TextView) findViewById(R.id.btn_detail);
        btn.setOnClickListener(this);
        btn_detail.setOnClickListener(this);

        // The id is only passed on to the detail screen; a missing extra is forwarded as null.
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Nothing to load: this screen shows only static content and the two buttons.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.btn) {
            finish();
        }
        // finish is called right after startActivity, so this screen leaves the back stack while
        // the detail screen opens.
        if (id == R.id.btn_detail){
            Intent intent = new Intent(this, MyOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Same monitoring hooks as the detail screen, wrapped around each superclass lifecycle call.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
