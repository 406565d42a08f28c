/*
 * Base fragment that inflates its layout once, keeps the root view when the fragment's view is
 * recreated, and delays the subclass's lazyLoad until the view is ready and setUserVisibleHint has
 * reported the page visible. On first creation, onCreateView calls getLayoutId, initViews and
 * initData in that order, marks the fragment prepared and tries initLoad. setUserVisibleHint tries
 * initLoad again through onVisible, and mHasLoadedOnce stops any second run. The class also
 * handles a loading dialog, launches activities with extra intent flags and reports lifecycle
 * callbacks to tracing hooks.
 */
package com.zg.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.common.dialog.biz.ZgDriverLoading;
import com.zg.common.util.ExceptionUtils;

/**
 * 可以懒加载的 Fragment
 */
@Instrumented
@NBSInstrumented
public abstract class LazyFragment extends Fragment {
    public NBSTraceUnit _nbs_trace;
    protected FragmentActivity mBaseActivity;
    protected View mRootView;
    /**
     * Last value from setUserVisibleHint and one of the gates that initLoad checks. It is separate
     * from Fragment.isVisible(), which onPause calls.
     */
    protected boolean isVisible;
    protected ZgDriverLoading mLoadingDialog = null;
    /**
     * Set only after the root view exists and initViews and initData have run; initLoad will not
     * call lazyLoad before this.
     */
    private boolean isPrepared;
    /**
     * Limits lazyLoad to one run per fragment instance, even if visibility changes many times.
     */
    private boolean mHasLoadedOnce;

    /**
     * Requires the fragment to be attached, because getActivity() is dereferenced, and the
     * application to be a CommonApp, or the cast throws.
     */
    public CommonApp getApplication() {
        return (CommonApp) getActivity().getApplication();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Captured once here and used as the context by showDefaultLoadingDialog.
        mBaseActivity = getActivity();
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.zg.common.LazyFragment", container); 
        // The root view is cached in a field, so when the fragment's view is recreated the same
        // view is returned and the init steps do not run again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            // Prepared is set only after views and data exist, then loading is tried; if the
            // visible hint arrived earlier, lazyLoad runs now.
            isPrepared = true;
            initLoad();
        }
        // A reused root view may still sit in the previous container, and Android lets a view have
        // only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        View backView = mRootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.zg.common.LazyFragment");
        return backView;
    }

    public abstract int getLayoutId();

    /**
     * 注意：此方法不要做耗时操作
     */
    protected abstract void initViews();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void lazyLoad();

    public void showDefaultLoadingDialog() {
        showLoadingDialog(mBaseActivity, "加载中...");
    }

    protected void showLoadingDialog(Context context, String text) {
        // Any dialog already showing is dismissed first, so mLoadingDialog tracks only one dialog
        // at a time.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = ZgDriverLoading.newDialog(text);
        mLoadingDialog.show(getChildFragmentManager());
    }

    protected void dismissLoadingDialog() {
        // Dismiss failures are recorded instead of thrown; after a failure the field still holds
        // the old dialog.
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it, then routes to onVisible or onInvisible.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * With b true the flag-adding override is bypassed; with b false the intent goes through it
     * and gets CLEAR_TOP and SINGLE_TOP.
     */
    public void startActivity(Intent intent,boolean b) {
        if(b){
            super.startActivity(intent);
        }else {
            startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Brings an existing instance of the target activity to the top and clears the activities
        // above it, instead of stacking a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        super.startActivity(intent);
    }

    public void startActivityWithNewTask(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    private void initLoad() {
        // All three must hold: prepared, visible, not yet loaded. Example: a true hint before the
        // view exists returns here, and the later call from onCreateView passes and loads.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        lazyLoad();
        mHasLoadedOnce = true;
    }

    protected void onVisible() {
        initLoad();
    }

    protected void onInvisible() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

@Override
public void onHiddenChanged(boolean hidden) {
	super.onHiddenChanged(hidden);
	VdsAgent.onFragmentHiddenChanged(this, hidden);
}

    @Override
    public void onPause() {
        // this.isVisible() is Fragment's own method, not the isVisible field set from the
        // visibility hint.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),this.isVisible());
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.zg.common.LazyFragment"); 
        super.onResume();
        VdsAgent.onFragmentResume(this);
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.zg.common.LazyFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.zg.common.LazyFragment"); 
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.zg.common.LazyFragment");
    }
}
