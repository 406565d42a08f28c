/*
 * Gives each activity a RelativeLayout shell with an optional title bar or status-bar spacer on
 * top and a FrameLayout content area below, and redirects setContentView into that area. onCreate
 * fixes the order: ARouter injection, a sensor-free orientation, CommonApp.start, the shell,
 * initViews, initData, then ImmersionBar status-bar styling. mIsResume mirrors the resume and
 * pause state.
 */
package com.zg.common;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.zg.common.library.R;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.view.TitleBar;

public abstract class CommonActivity extends AppCompatActivity {

    public boolean mIsResume;
    protected AppCompatActivity mAty;

    private FrameLayout mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAty = this;
        //注入ARouter
        ARouter.getInstance().inject(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // start runs the app's onStart only while not already started, so only the first activity
        // created after launch or after stop triggers it.
        CommonApp.getApp().start();
        // Must precede initViews, because the setContentView overrides write into mContentLayout,
        // which is created here; calling them earlier would hit a null container.
        initTopView();
        initViews(savedInstanceState);
        initData(savedInstanceState);
        setStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;
    }

    @Override
    public void finish() {
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    /**
     * 构建顶部标题栏（或状态栏占位）与下方的内容容器
     */
    private void initTopView() {
        RelativeLayout rl_total = new RelativeLayout(this);

        // Both hooks default to true, so the title bar wins and the spacer is added only when a
        // subclass turns the title bar off.
        if (isShowTitleBar()) {
            initTitleBar();
            // A subclass initTitleBar that leaves mTitleBar unset simply gets no header.
            if (mTitleBar != null) {
                rl_total.addView(mTitleBar);
            }
        } else if (isShowTintStatusBar()) {
            View view = initTitleStatusBarPlaceholder();
            rl_total.addView(view);
        }

        mContentLayout = new FrameLayout(this);
        mContentLayout.setId(R.id.content);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.titlebar);
        rl_total.addView(mContentLayout, params);
        // The two-argument setContentView is not overridden, so this call puts the shell directly
        // in the window.
        setContentView(rl_total, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces whatever the content area held; the shell and header stay.
     */
    @Override
    public void setContentView(View view) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with a null parent, so the layout root's own params are dropped and the
        // MATCH_PARENT params take over.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(view);
    }

    protected TitleBar mTitleBar;

    protected void initTitleBar() {
        mTitleBar = new TitleBar(this);
        mTitleBar.setId(R.id.titlebar);
        //状态栏高度
        mTitleBar.setPadding(0, DeviceInfoUtils.getStatusBarHeight(), 0, 0);

        // The back button calls finish, which also hides the soft keyboard.
        mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
    }

    protected boolean isShowTitleBar() {
        return true;
    }

    protected boolean isShowTintStatusBar() {
        return true;
    }

    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色 黑色 不写默认为亮色 白色
                .navigationBarColorInt(Color.WHITE)//导航颜色
                .navigationBarDarkIcon(true)//虚拟按键字体
                .keyboardEnable(true)
                .init();
    }

    /**
     * A blank status-bar-high view carrying the titlebar id so the content is laid below it;
     * subclasses may restyle it.
     */
    protected View initTitleStatusBarPlaceholder() {
        View view = new View(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getStatusBarHeight());
        view.setLayoutParams(params);
        view.setId(R.id.titlebar);
        return view;
    }

}
