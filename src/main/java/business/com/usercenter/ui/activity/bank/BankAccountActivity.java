/*
 * Shows the user's single bank account: initData fills the bank name, formatted account number and
 * card image from the "bankAccountInfo" intent extra. Every onResume then reloads the account from
 * the server, and apiSuccessResp with request code 2 overwrites both the views and
 * bankAccountInfo. An audit status kept in shared preferences decides whether a note is shown or
 * an edit action is added. That action passes the latest bankAccountInfo to the edit screen. The
 * customer phone number also comes from preferences and is dialed on tap, and tapping the card
 * image opens a full-screen gallery.
 */
package business.com.usercenter.ui.activity.bank;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.BankInfor;
import com.zg.basebiz.bean.UserAccountDto;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银行账户
 */
@Route(path = "/myAccount/BankAccountActivity")
@NBSInstrumented
public class BankAccountActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private TextView tv_accountbank;
    private TextView tv_bankcard;
    private ImageView iv_kpzm;
    private TextView tv_phone;
    private LinearLayout lin_note;
    /**
     * Static handle to the live instance, set in initViews and cleared in onDestroy only while it
     * still points at this instance.
     */
    protected static BankAccountActivity ba;

    private DataManagementCenter dataManagementCenter;
    private UserAccountDto bankAccountInfo;
    /**
     * Number dialed by onClick; never empty after initViews, since a blank preference falls back
     * to a fixed number.
     */
    String cus_tel = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_bankaccount);
        mTitleBar.setTitle("银行账户");
        mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_phone.setOnClickListener(this);
        String phone = (String) SharedPreferencesHelper.get("customerphone", "");
        // Trimming means a stored value of only spaces, such as "  ", counts as missing and the
        // fallback number is used.
        if (!"".equals(phone.trim())) {
            cus_tel = phone;
        } else {
            cus_tel = "400-000-0000";
        }
        tv_phone.setText(cus_tel);
        lin_note = (LinearLayout) findViewById(R.id.lin_note);
        tv_accountbank = (TextView) findViewById(R.id.tv_accountbank);
        tv_bankcard = (TextView) findViewById(R.id.tv_bankcard);
        iv_kpzm = (ImageView) findViewById(R.id.iv_kpzm);

        ba = this;
        // A missing key defaults to "1", so with no stored status the edit action is added and the
        // note stays hidden.
        String bankAccountAuditStatus = (String) SharedPreferencesHelper.get("bankAccountAuditStatus", "1");
        // 审核状态为 "2" 时显示提示，否则允许修改
        if (bankAccountAuditStatus.equals("2")) {
            lin_note.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lin_note, View.VISIBLE);
        } else {
            lin_note.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lin_note, View.GONE);
            // performAction is left empty; taps are handled by the click listener set on the view
            // that addAction returns.
            TitleBar.Action mTextAction = new TitleBar.Action() {
                @Override
                public String getText() {
                    return "修改";
                }

                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public void performAction(View view) {
                }

            };
            mTitleBar.addAction(mTextAction).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("hasData", "1");
                    // Reads bankAccountInfo at tap time, so the edit screen gets the newest data:
                    // the intent extra at first, then the last server response.
                    new ElririxRoute(bankAccountInfo).startActivity(BankAccountActivity.this, "/myAccount/EditBankAccountActivity", "bankAccountInfo", param);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //当我们从别的界面跳转过来携带数据的时候，如果携带实现序列化的对象，因为不是基本数据类型，所以需要加一个强转
        bankAccountInfo = (UserAccountDto) getIntent().getSerializableExtra("bankAccountInfo");
        // Any exception while filling the views is swallowed, leaving them blank instead of
        // crashing; dataManagementCenter is still created below.
        try {
            if (bankAccountInfo != null) {
                // Relies on the views looked up in initViews.
                tv_accountbank.setText(bankAccountInfo.getBankName());
                tv_bankcard.setText(Util.getBankAccountStr(bankAccountInfo.getBankAccount()).trim());
                setPicture(bankAccountInfo.getBankImgUrl());

            }
        } catch (Exception e) {

        }
        // Kept so onDestroy can detach it, and guarded there in case initData never ran.
        dataManagementCenter = new DataManagementCenter(this);

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from the edit screen.
        UserInfoRequest.getInstance().loadUserBankAccount(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 2://加载银行账户
                // The server reports success as the string "1"; any other value shows the server's
                // message and keeps the old data.
                if ("1".equals(response.getSuccess())) {
                    BankInfor bankInfor = (BankInfor) response;
                    // Stored so a later tap on the edit action forwards this fresh copy rather
                    // than the intent extra.
                    bankAccountInfo = bankInfor.getUserAccount();
                    tv_accountbank.setText(bankInfor.getUserAccount().getBankName());
                    tv_bankcard.setText(Util.getBankAccountStr(bankInfor.getUserAccount().getBankAccount()));
                    setPicture(bankInfor.getUserAccount().getBankImgUrl());

                } else {
                    ToastUtils.toast(response.getMessage());
                }
                break;
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String title, String msg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's static reference from being cleared when an older one
        // is destroyed.
        if (ba == this) {
            ba = null;
        }
        if (dataManagementCenter != null)
            dataManagementCenter.detachView();
    }

    /**
     * An empty path shows the default drawable and attaches no click handler; any other path is
     * loaded by Glide with center crop, falls back to the default drawable on load error, and
     * opens the gallery on tap.
     */
    public void setPicture(final String imgPath) {
        if (!"".equals(imgPath)) {
            Glide.with(this)
                    .load(imgPath).centerCrop()
                    .error(R.drawable.bankimage_default)
                    .into(iv_kpzm);
            iv_kpzm.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    kanDaTU(imgPath, 20);//查看大图
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            iv_kpzm.setImageResource(R.drawable.bankimage_default);
        }
    }

    /**
     * Builds a one-item URL list, so position "0" selects that only image; certificatetype fills
     * both imgType and certificateType, for example "20" for each when called from setPicture.
     */
    public void kanDaTU(String imgPath, int certificatetype) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(imgPath);
        HashMap<String, String> param = new HashMap<>();
        param.put("position", "0");
        param.put("imgType", "" + certificatetype);
        param.put("certificateType", "" + certificatetype);
        param.put("imgPath", "" + imgPath);
        new ElririxRoute<>(null)
                .startActivity(BankAccountActivity.this, "/common/ImageGalleryActivity", param, urls);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Only tv_phone registers this listener; a blank number shows a toast instead of dialing.
        if (v.getId() == R.id.tv_phone) {
            if (!StringUtils.isBlankStrict(cus_tel)) {
                IntentActionUtils.callPhone(cus_tel);
            } else {
                ToastUtils.toast("电话号码不能为空");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The lifecycle overrides from here down wrap the superclass calls with instrumentation hooks
     * and add no screen behavior.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
