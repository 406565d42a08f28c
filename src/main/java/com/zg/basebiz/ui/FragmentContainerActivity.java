/*
 * Hosts one fragment chosen at runtime. doBusiness resolves the route in the
 * "fragment_page_router_tag" extra through ARouter, passes all intent extras to the fragment as
 * arguments, and commits it into fragment_container_view. The "full_screen" extra then selects one
 * of two layouts. One draws content under the system bars without the title bar. The other uses a
 * white status bar, a title from "page_title" and a back button that finishes the activity.
 */
package com.zg.basebiz.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.basebiz.databinding.ActivityFragmentContainerBinding;
import com.zg.basebiz.widget.BaseActivity;
import com.zg.common.util.StringUtils;

/**
 * 承载fragment的容器页面，按路由启动特定页面
 */
@Route(path = "/zg_base/fragment_container")
@NBSInstrumented
public class FragmentContainerActivity extends BaseActivity<ActivityFragmentContainerBinding> {
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    public void doBusiness() {
        Bundle bundle = getIntent().getExtras();
        // With no extras an empty bundle stands in, so setArguments and the full_screen lookup
        // never get a null bundle.
        bundle = bundle == null ? new Bundle() : bundle;
        String routeUrl = getIntent().getStringExtra("fragment_page_router_tag");
        // The cast requires the route to resolve to a Fragment; the whole extras bundle, including
        // the route tag and title, becomes its arguments.
        Fragment fragment = (Fragment) ARouter.getInstance().build(routeUrl).navigation();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction replaced = transaction.replace(R.id.fragment_container_view, fragment);
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.fragment_container_view, fragment, replaced);
        // commitNow applies the replace synchronously instead of queueing it.
        replaced.commitNow();
        boolean fullScreen = StringUtils.parseBoolean(bundle.get("full_screen"));
        // Colors are ARGB ints, and 0xFFFFFFFF is opaque white. The builder only collects settings
        // until init on the last line, so both branches add theirs first.
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .navigationBarDarkIcon(true)
                .navigationBarColorInt(0xFFFFFFFF)
                .statusBarDarkFont(true);
        if(fullScreen) {
            // Content extends under the system bars, and the title bar is hidden.
            immersionBar.fitsSystemWindows(false);
            mBinding.layoutTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBinding.layoutTitle, View.GONE);
        } else {
            mBinding.layoutTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBinding.layoutTitle, View.VISIBLE);
            immersionBar.fitsSystemWindows(true)
                    .statusBarColorInt(0xFFFFFFFF);

            String title = getIntent().getStringExtra("page_title");
            mBinding.actionbarTitle.setText(title);
            // The back arrow only finishes this container, which closes the hosted fragment with
            // it.
            mBinding.actionbarBack.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                finish();
            });
        }
        immersionBar.init();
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
