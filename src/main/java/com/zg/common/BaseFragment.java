/*
 * Builds a fragment's root view once and reuses it, placing an optional title bar or status-bar
 * spacer above the subclass layout. onCreate captures the host activity, which initTopView,
 * initTitleBar and the default loading dialog then use; onCreateView injects ARouter fields and,
 * on the first build only, calls initViews before initData. onResume and onPause become onVisible
 * and onInVisible callbacks, while NBSFragmentSession and VdsAgent calls bracket the lifecycle
 * steps.
 */
package com.zg.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.common.dialog.biz.ZgDriverLoading;
import com.zg.common.library.R;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.ExceptionUtils;
import com.zg.common.util.ResourceUtils;
import com.zg.common.view.TitleBar;

/**
 * 直接创建实体类 继承该类 使用注解即可使用路由
 */
@Instrumented
@NBSInstrumented
public abstract class BaseFragment extends Fragment {


    /**
     * Survives view destruction, so a later onCreateView returns the same tree and its state
     * instead of inflating again.
     */
    protected View mRootView;
    /**
     * Set in onCreate; views built before that would get a null context.
     */
    protected AppCompatActivity mBaseActivity;
    /**
     * True between onVisible and the matching onInVisible, so each callback fires once per resume
     * and pause pair.
     */
    private boolean mIsVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mBaseActivity = (AppCompatActivity) getActivity();
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.zg.common.BaseFragment");
        VdsAgent.onFragmentResume(this);
        super.onResume();
        if (!mIsVisible) {
            onVisible();
            mIsVisible = true;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.zg.common.BaseFragment");
    }

    @Override
    public void onPause() {
        // Passes the framework's isVisible(), not mIsVisible, to the session.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        VdsAgent.onFragmentPause(this);
        super.onPause();
        if (mIsVisible) {
            onInVisible();
            mIsVisible = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    protected ZgDriverLoading mLoadingDialog = null;

    /**
     * Shown through the child fragment manager, so the dialog belongs to this fragment; an earlier
     * tracked dialog is dismissed first so two never stack under one field.
     */
    protected void showLoadingDialog(Context context, String message) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = ZgDriverLoading.newDialog(message);
        mLoadingDialog.show(getChildFragmentManager());
    }

    public void showDefaultLoadingDialog() {
        showLoadingDialog(mBaseActivity, "加载中...");
    }

    /**
     * Exceptions from dismiss are recorded and swallowed; the reference stays set if dismiss
     * throws.
     */
    protected void dismissLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }
    }


    /**
     * true calls Fragment.startActivity directly and leaves the intent's flags alone; false goes
     * through the override below, which adds CLEAR_TOP and SINGLE_TOP.
     */
    public void startActivity(Intent intent, boolean isSystemStart) {
        if (isSystemStart) {
            super.startActivity(intent);
        } else {
            this.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The flags are added to the caller's Intent object itself, so reusing that intent later
        // carries them too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        super.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.zg.common.BaseFragment", container);
        // Injection runs on every call, including reuse of the cached root.
        ARouter.getInstance().inject(this);
        // A cached root may still hang on an earlier container; it is detached first because a
        // view that has a parent cannot be added to another.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            // initViews and initData run only here, so savedInstanceState reaches initData once
            // and later view re-creations skip both.
            mRootView = initTopView(inflater);
            initViews();
            initData(savedInstanceState);
        }
        View view = mRootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.zg.common.BaseFragment");
        return view;
    }

    /**
     * Header and content share one RelativeLayout; the header always carries R.id.titlebar and the
     * content is laid below that id. When neither header hook is true, no sibling has that id and
     * the content starts at the top.
     */
    private View initTopView(LayoutInflater inflater) {
        RelativeLayout rl_total = new RelativeLayout(mBaseActivity);

        if (isShowTitleBar()) {
            initTitleBar();
            rl_total.addView(mTitleBar);
        } else if (isShowTintStatusBar()) {
            initTintStatusBar();
            rl_total.addView(mStatusBarTintView);
        }

        // Inflating with a null root drops the layout root's own layout params; the MATCH_PARENT
        // params below take their place.
        View view = inflater.inflate(getLayoutId(), null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.titlebar);
        rl_total.addView(view, params);
        return rl_total;
    }

    /**
     * Created only when isShowTitleBar returns true; null otherwise.
     */
    public TitleBar mTitleBar;
    protected View mStatusBarTintView;

    protected void initTitleBar() {
        mTitleBar = new TitleBar(mBaseActivity);
        mTitleBar.setId(R.id.titlebar);
        //状态栏高度
        mTitleBar.setPadding(0, DeviceInfoUtils.getStatusBarHeight(), 0, 0);
        mTitleBar.setLeftVisible(isShowBackButton());
        mTitleBar.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        mTitleBar.setActionTextColor(ResourceUtils.getColor(R.color.title_blue));
        mTitleBar.setTitleColor(ResourceUtils.getColor(R.color.title_black));
        // Exactly one of the two-title frame and the plain title view ends up visible, chosen by
        // isShowTwoTitleBar, and each change is also reported to VdsAgent.
        if (isShowTwoTitleBar()) {
            FrameLayout flTwoTitle = mTitleBar.getFl_two_title();
            flTwoTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(flTwoTitle, View.VISIBLE);
            TextView titleView = mTitleBar.getmTitleView();
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
        } else {
            FrameLayout flTwoTitle = mTitleBar.getFl_two_title();
            flTwoTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flTwoTitle, View.GONE);
            TextView titleView = mTitleBar.getmTitleView();
            titleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
        }
    }

    /**
     * A blank view as tall as the status bar takes the titlebar id, so the content is still laid
     * below it.
     */
    protected void initTintStatusBar() {
        mStatusBarTintView = new View(mBaseActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getStatusBarHeight());
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setId(R.id.titlebar);
    }

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initViews();

    /**
     * 隐藏或者显示顶部的title
     */
    protected boolean isShowTitleBar() {
        // With these defaults a fragment gets no header at all; subclasses override the hooks to
        // change what initTopView builds.
        return false;
    }

    /**
     * 隐藏或者显示顶部的title
     */
    protected boolean isShowTwoTitleBar() {
        return false;
    }

    /**
     * 隐藏或者显示顶部的title到statusbar
     */
    protected boolean isShowTintStatusBar() {
        return false;
    }

    /**
     * Searches only mRootView, so it must not be called before onCreateView has built the root.
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Read once in initTitleBar; changing the result after the title bar exists has no effect.
     */
    public boolean isShowBackButton() {
        return true;
    }

    protected void onVisible() {
    }

    protected void onInVisible() {
    }


    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.zg.common.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.zg.common.BaseFragment");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    public abstract int getLayoutId();

    public NBSTraceUnit _nbs_trace;
}
