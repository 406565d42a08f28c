/*
 * Hosts the car list fragment under a title bar. On first creation it adds a CarFragment and hands
 * it the launching intent's extras as arguments; when the activity is recreated with saved state,
 * no second fragment is added. The title bar gets a search icon, and clicking it opens the search
 * screen by route path. The lifecycle overrides only add tracing calls around the superclass
 * calls.
 */
package com.tallavia.business.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallavia.business.R;
import com.tallavia.business.fragment.CarFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.common.BaseActivity;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

/**
 * Registered under this router path, so other screens can open it by path.
 */
@Route(path = "/car/MyCarActivity")
@NBSInstrumented
public class MyCarActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The base setup runs before this screen's own layout is set.
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_car);
        // With saved state the fragment manager restores the existing fragment, so skipping the
        // add here avoids stacking a duplicate on recreation.
        if (savedInstanceState == null && getIntent() != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            CarFragment carFragment = new CarFragment();
            Bundle bundle = getIntent().getExtras();
            carFragment.setArguments(bundle);
            // The ft.add call is an argument to the analytics hook, so it runs before the hook and
            // is always part of the transaction.
            VdsAgent.onFragmentTransactionAdd(ft, R.id.fragment_car, carFragment, ft.add(R.id.fragment_car, carFragment));
            // Commits even if state was already saved, accepting that the transaction may be lost
            // in that case.
            ft.commitAllowingStateLoss();
        }
        // Title bar setup is skipped when the base activity provides none.
        if (mTitleBar != null) {
            mTitleBar.setTitle(getResources().getString(R.string.my_carbarn));
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            // performAction is empty; the click is handled by the listener set on the value
            // addAction returns.
            mTitleBar.addAction(new TitleBar.Action() {
                @Override
                public String getText() {
                    return "";
                }

                @Override
                public int getDrawable() {
                    return R.mipmap.cys_seach_icon;
                }

                @Override
                public void performAction(View view) {

                }
            }).setOnClickListener(v->{
                VdsAgent.lambdaOnClick(v);
                // Opens the search screen by its route path.
                new ElririxRoute<>(null).startActivity(this,"/car/SearchCarORDriverActivity");
            });
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in the other overrides, tracing calls wrap the superclass lifecycle call.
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
