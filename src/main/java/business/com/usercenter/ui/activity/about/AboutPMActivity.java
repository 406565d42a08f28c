/*
 * Settings screen that shows the app version and a customer-service phone, a voice-reminder switch
 * stored in shared preferences, and links to privacy pages, account cancellation and logout.
 * `initViews` binds the views, reads the stored phone and switch state, and registers this
 * activity as click listener for four views. `onClick` then dispatches those clicks by view id.
 * The phone number comes from the "customerphone" preference, both at setup and again when the
 * call dialog opens, and falls back to a fixed default when the stored value is empty. Logout asks
 * for confirmation before calling the injected user-info service.
 */
package business.com.usercenter.ui.activity.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.LogoutActivity;
import business.com.usercenter.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.bean.InvoiceInfoBean;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.uiutil.SlipButton2;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.SimpleRoute;

@Route(path = "/myAccount/AboutPMActivity")
@NBSInstrumented
public class AboutPMActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private SlipButton2 sb_yuyin;
    private TextView tv_servicePhone;
    private TextView tv_exite;
    private TextView tv_version;
    private TextView tv_notice_about;
    /**
     * Default number, replaced by any non-empty stored "customerphone" value in `initViews` or
     * `showTelDialog`.
     */
    private String cus_tel = "400-000-0000";
    private String yuyin_type;
    /**
     * Matched in `onRequestPermissionsResult`, where a grant under this code opens the privacy
     * policy.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    private RelativeLayout rel_private_police;//隐私政策
    private RelativeLayout rel_logout;//注销账号
    /**
     * Assigned by the ARouter syringe's `inject`, so that must have run before a logout is
     * confirmed.
     */
    @Autowired
    IUserInfoService userInfoService;
    private InvoiceInfoBean mInvoiceInfoBean;

    @Override
    @Instrumented
    public void onClick(View view) {
        // The enter and exit hooks bracket every click, and exit runs even when no view id
        // matches.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.tv_servicePhone) {
            showTelDialog(this);

        } else if (viewId == R.id.rel_private_police) {
            SimpleRoute.go2PrivacyPolicy(view.getContext());

        } else if (viewId == R.id.tv_exite) {
            logout();

        } else if (viewId == R.id.rel_logout) {
            startActivity(new Intent(this, LogoutActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check covers an empty result array, as on a cancelled request; 0 is
        // `PackageManager.PERMISSION_GRANTED`.
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0 && grantResults[0] == 0) {
            SimpleRoute.go2PrivacyPolicy(this);
        }
    }

    public void showTelDialog(Activity context) {
        // Reread here so a number saved after `initViews` is still used; an empty stored value
        // keeps the current `cus_tel`.
        String text = (String) SharedPreferencesHelper.get("customerphone", "");
        if (!"".equals(text)) {
            cus_tel = text;
        }
        TelCall mTelCall = new TelCall(context, cus_tel, "", 0);
        mTelCall.showTelDialog(getSupportFragmentManager());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_about);
        mTitleBar.setTitle("设置");
        mTitleBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        sb_yuyin = (SlipButton2) findViewById(R.id.sb_yuyin);
        tv_servicePhone = (TextView) findViewById(R.id.tv_servicePhone);
        tv_exite = (TextView) findViewById(R.id.tv_exite);
        tv_version = (TextView) findViewById(R.id.tv_version);
        // For example, version name 1.2.3 and code 45 display as "V1.2.3(45)".
        tv_version.setText(String.format("V%1$s(%2$s)", AppUpgradeManager.getVersionName(), AppUpgradeManager.getVersionCode()));
        tv_notice_about = (TextView) findViewById(R.id.tv_notice_about);
        rel_private_police = findViewById(R.id.rel_private_police);
        rel_logout = findViewById(R.id.rel_logout);

        // Must follow the `findViewById` calls above, because `setYuYin` uses both `sb_yuyin` and
        // `tv_notice_about`.
        setYuYin();
        String text = (String) SharedPreferencesHelper.get("customerphone", "");

        // In the else branch the label shows the default number, and `cus_tel` keeps its initial
        // value, so display and dialog agree.
        if (!"".equals(text)) {
            tv_servicePhone.setText("客服电话: " + text);
            cus_tel = text;
        } else {
            tv_servicePhone.setText("客服电话: " + "400-000-0000");
        }
        tv_servicePhone.setOnClickListener(this);
        rel_private_police.setOnClickListener(this);
        rel_logout.setOnClickListener(this);
        tv_exite.setOnClickListener(this);

        findViewById(R.id.btn_collect_user_info).setOnClickListener((SingleClickListener) v -> {
            SimpleRoute.go2WebActivity(v.getContext(), "https://activity.company.example/logistics/privacypolicy");
        });

        findViewById(R.id.btn_third_part_sdk).setOnClickListener((SingleClickListener) v -> {
            SimpleRoute.go2WebActivity(v.getContext(), " https://activity.company.example/logistics/thirdpartyShare");
        });

        // Returning true consumes the long press, so nothing further handles it and no action
        // follows.
        findViewById(R.id.rel_billdata).setOnLongClickListener(v -> {
            return true;
        });
    }

    /**
     * The positive button dismisses the dialog before calling `userLogout`; the negative button
     * has no listener and only closes the dialog.
     */
    private void logout() {
        new SimpleMsgDialog()
                .setMessage("是否退出当前账号")
                .setPositive("确定", fragment -> {
                    fragment.dismiss();
                    userInfoService.userLogout();
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }


    /**
     * A missing key reads as "openbtn", so the switch starts on. Any stored value other than
     * "openbtn" shows it off. Each change writes "openbtn" or "closebtn", shows a toast and sets
     * the notice text.
     */
    public void setYuYin() {
        yuyin_type = (String) SharedPreferencesHelper.get("yuyinbtn", "openbtn");
        sb_yuyin.setCheck(yuyin_type.equals("openbtn"));
        sb_yuyin.SetOnChangedListener(new SlipButton2.OnChangedListener() {
            @Override
            public void OnChanged(boolean CheckState) {
                if (CheckState) {
                    ToastUtils.toast("打开");
                    SharedPreferencesHelper.put("yuyinbtn", "openbtn");
                } else {
                    ToastUtils.toast("关闭");
                    SharedPreferencesHelper.put("yuyinbtn", "closebtn");
                }
                tv_notice_about.setText("要开启或关闭语音提醒, 你可在手机的设置>通知中心>示例司机版手动设置");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before `super.onCreate` and the end hook follows it, so the base class's
        // creation work falls between them.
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
        // The state monitor is told before `super.onStart`; the end hook runs after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before `super.onStop` runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
