/*
 * Decides at launch whether the user must accept the user agreement and privacy policy. When the
 * stored "isAreement" value is "1", it waits one second and then runs doAgree; otherwise
 * showDialog presents a consent dialog with two clickable links, and its accept buttons also lead
 * to doAgree. doAgree starts the analytics and push SDKs, records the acceptance and replaces this
 * screen with LoadingActivity. mAgreePending tracks the pending one-second task so that onStop can
 * cancel it and onRestart can schedule it again.
 */
package com.elririx.pangpanggou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.datarepository.um.UMManage;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.common.util.StringUtils;
import com.zg.router.utils.SimpleRoute;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.dialog.AlertDialogFragment;
import com.elririx.pangpanggou.util.StatisticsUtils;

@NBSInstrumented
public class WelcomeActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    private final Handler mHandler = new Handler();
    /**
     * True only between posting mAgreeTask and its run; onRestart reposts the task only while this
     * flag is set.
     */
    private boolean mAgreePending;
    /**
     * Clears the flag before calling doAgree so that a later onRestart does not schedule the
     * handoff a second time.
     */
    private final Runnable mAgreeTask = () -> {
        mAgreePending = false;
        doAgree();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(WelcomeActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // 判断app是否是从后台进入
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentBar()
                .init();

        // doAgree stores acceptance as the string "1" under this key; any other value, including
        // the "" default, shows the dialog.
        if (StringUtils.equals("1", (String) SharedPreferencesHelper.get("isAreement", ""))){
            mAgreePending = true;
            mHandler.postDelayed(mAgreeTask, 1000);
        } else {
            showDialog();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void showDialog() {
        //使用spannableStringBuilder
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The message is built as prefix, then the agreement link, then the policy link, then the
        // service_agreement string, with each link's ClickableSpan covering its full length.
        String prefix = "感谢您选择「胖猫司机版App」！\n\n        为了更好地保障您的个人权益，在您使用我们的产品前请务必审慎阅读";
        spannableStringBuilder.append(prefix);
        SpannableString linkSpannableString = new SpannableString("《胖猫司机版用户协议》");
        linkSpannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                SimpleRoute.go2AgreementPage(WelcomeActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in this fixed color, with no underline.
                ds.setColor(0xFFD0111A);
                ds.setUnderlineText(false);
            }
        }, 0, linkSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(linkSpannableString);
        SpannableString spannableString = new SpannableString("《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                SimpleRoute.go2PrivacyPolicy(v.getContext());
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFD0111A);
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append(getString(R.string.service_agreement));
        new AlertDialogFragment.Builder()
                .setTitle("温馨提示")
                .setContentText(spannableStringBuilder)
                .setCancelAble(false)
                .setLeftBtnText("不同意", fragment -> {
                    // Declining opens a second dialog instead of exiting: its left button
                    // dismisses the dialog and finishes, and its right button still accepts
                    // through doAgree.
                    new AlertDialogFragment.Builder()
                            .setTitle("温馨提示")
                            .setContentText("不同意将无法使用我们的产品和服务，并会退出App.")
                            .setLeftBtnText("不同意并退出", fragment1 -> {
                                fragment1.dismissAllowingStateLoss();
                                finish();
                            })
                            .setRightBtnText("同意并使用", this::doAgree)
                            .build()
                            .show(getSupportFragmentManager(), AlertDialogFragment.TAG);
                })
                .setRightBtnText("同意并继续", this::doAgree)
                .build()
                .show(getSupportFragmentManager(), AlertDialogFragment.TAG);
    }

    private void doAgree() {
        // SDK setup runs only after consent, whether tapped now or stored from an earlier launch.
        // The flag is saved after the setup, and this activity finishes once LoadingActivity
        // starts, so pressing back does not return here.
        StatisticsUtils.initGrowingIO(getApplication());
        JCollectionAuth.setAuth(WelcomeActivity.this, true);
        JPushInterface.init(WelcomeActivity.this);
        StatisticsUtils.dataCollection();
        //初始化第三方sdk和统计
        UMManage.UMConfigureInit("", 1);
        SharedPreferencesHelper.put("isAreement", "1");
        startActivity(new Intent(this, LoadingActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        if (mAgreePending) {
            // onStop removed the task, so it is posted again with a full delay: leaving at 600 ms
            // and coming back still waits another 1000 ms.
            mHandler.removeCallbacks(mAgreeTask);
            mHandler.postDelayed(mAgreeTask, 1000);
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        // Cancels the delayed handoff while the screen is hidden; mAgreePending stays true so that
        // onRestart can post it again.
        mHandler.removeCallbacks(mAgreeTask);
        super.onStop();
    }
}
