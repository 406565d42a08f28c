/*
 * Shows a status screen for an application, driven by the "authenticationStatus" string extra read
 * in initViews. Four codes set the title bar, and two of them also replace the state and detail
 * texts. Any other value leaves the layout's own texts. The exit view closes the screen. Each
 * lifecycle and key override brackets its super call with NBS tracing calls.
 */
package com.tallavia.business.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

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
import com.zg.common.BaseActivity;

/**
 * 申请中
 */
@Route(path = "/car/ApplicationSuccessActivity")
@NBSInstrumented
public class ApplicationSuccessActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    private TextView tv_state;
    private TextView tv_detail_info;
    /**
     * Overwritten in initViews by the intent extra, so it is null when the extra is absent.
     */
    private String authenticationStatus = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_application_waiting);
        View view = findViewById(R.id.tv_exit);
        tv_state = findViewById(R.id.tv_state);
        tv_detail_info = findViewById(R.id.tv_detail_info);
        // Each comparison puts the constant first, so a null status matches nothing rather than
        // throwing.
        authenticationStatus = getIntent().getStringExtra("authenticationStatus");
        // Codes "10" and "30" change only the title, keeping the layout's default state and detail
        // texts.
        if ("10".equals(authenticationStatus)) mTitleBar.setTitle("待申请");
        else if ("20".equals(authenticationStatus)) {
            mTitleBar.setTitle("待审核");
            tv_state.setText("资料审核中");
            tv_detail_info.setText("您的资料将在1个工作日内审核");
        } else if ("30".equals(authenticationStatus)) mTitleBar.setTitle("已驳回");
        else if ("40".equals(authenticationStatus)) {
            mTitleBar.setTitle("认证成功");
            tv_state.setText("认证成功！");
            tv_detail_info.setText("您的资料已认证成功");
        }
        // Tapping the exit view finishes this activity; no result is set for the caller.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter call runs before finish() and the exit call after it, so the tracked
                // click spans the close request.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Left empty because all setup happens in initViews.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the span covers
        // the base class's creation work.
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
        // The same begin, super, end bracketing is used for restart, resume and start.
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
        // Stop only notifies the state monitor before super, with no matching end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
