/*
 * Final registration step where a new driver can add a bank card or skip it, then submit the whole
 * registration in one network request. initViews reads the identity and account data handed over
 * by the previous screen and wires the three text fields and the bank picker to isEnabled, which
 * gates the submit button. Tapping submit validates through isAllow, while the skip row does no
 * validation; both set existBankFlag and call registerChiefDriverData. The reply arrives in
 * apiSuccessResp or showErrorMsg, keyed by request code 91. On success the session is saved to
 * shared preferences and the task is replaced by the success screen.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/login/RegisterAddBankActivity")
@NBSInstrumented
public class RegisterAddBankActivity extends BaseActivity implements TextWatcher, IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private RelativeLayout rl_bank;
    private MyEditTextChange ed_bankcard;
    private MyEditTextChange et_idcard;
    private MyEditTextChange et_username;
    private TextView tv_commite;
    private TextView tv_bank_name;
    private DataManagementCenter dataManagementCenter;
    /**
     * Default hotline for the title-bar phone action; addTitleView replaces it with the stored
     * "customerphone" preference when that value is non-empty.
     */
    private String cus_tel = "400-000-0000";
    /**
     * Sent to the server as existBankFlag: "1" means the bank fields are filled from the form, and
     * "2" means they are sent blank. onClick sets it before each request.
     */
    private String existBankFlag = "2";
    /**
     * Request fields for the bank card, rebuilt by registerChiefDriverData on each submit.
     * onActivityResult also sets bankName and bankId from the picker result.
     */
    String bankName = "" ;
    String bankId = "" ;
    String accountIdentityCard = "" ;
    String accountName = "" ;
    String bankCardNumber = "" ;
    private LinearLayout ll_next;
    /**
     * The fields from here down come from the previous registration step's intent extras.
     * getStringExtra yields null for any extra that was not passed, and that null goes into the
     * request as is.
     */
    private String identityCard; //身份证号
    private String password;
    private String account;
    private String userName;
    private String verifyCode;
    private String isReg;
    private String identityCardFrontImage; //身份证正面
    private String identityCardBackImage;  //身份证反面

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_register);
        addTitleView();
        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        ed_bankcard = (MyEditTextChange) findViewById(R.id.ed_bankcard);
        et_idcard = (MyEditTextChange) findViewById(R.id.et_idcard);
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        tv_commite = (TextView) findViewById(R.id.tv_commit);
        rl_bank = (RelativeLayout) findViewById(R.id.rl_bank);
        ll_next = (LinearLayout) findViewById(R.id.ll_next);

        rl_bank.setOnClickListener(this);
        tv_commite.setOnClickListener(this);
        ll_next.setOnClickListener(this);

        // Each of the three inputs reports to afterTextChanged, so the submit button state is
        // rechecked on every edit.
        et_username.getEt_edittext().addTextChangedListener(this);
        ed_bankcard.getEt_edittext().addTextChangedListener(this);
        et_idcard.getEt_edittext().addTextChangedListener(this);
        // Submit starts disabled until isEnabled sees all four values present.
        tv_commite.setEnabled(false);

        identityCard = getIntent().getStringExtra("identityCard") ;
        userName = getIntent().getStringExtra("userName") ;
        password = getIntent().getStringExtra("password") ;
        verifyCode = getIntent().getStringExtra("verifyCode") ;
        account = getIntent().getStringExtra("account") ;
        isReg = getIntent().getStringExtra("isReg") ;
        identityCardFrontImage = getIntent().getStringExtra("identityCardFrontImage") ; //身份证正面
        identityCardBackImage = getIntent().getStringExtra("identityCardBackImage") ; //身份证反面

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
    }

    private void addTitleView() {
        String customerPhone = (String) SharedPreferencesHelper.get("customerphone", "");
        if (!"".equals(customerPhone)) {
            cus_tel = customerPhone;
        }
        if (null != mTitleBar) {
            mTitleBar.setTitle("添加银行卡");
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            // The icon action's own performAction is empty; the tap is handled by the click
            // listener attached to the view that addAction returns.
            mTitleBar.addAction(new TitleBar.Action() {
                public int getDrawable() {
                    return R.mipmap.img_service_phone;
                }

                public String getText() {
                    return "";
                }

                public void performAction(View view) {

                }
            }).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // Uses cus_tel as read when the button is tapped, which is the preference
                    // value if addTitleView found one.
                    TelCall telCall = new TelCall(RegisterAddBankActivity.this, cus_tel, "", 0);
                    telCall.showTelDialog(getSupportFragmentManager());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes the submit button state after any change in the three watched fields.
        isEnabled();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast for that field. Name,
     * bank, card and ID must be non-empty, the name must pass StringUtils.lengthLimi with 16 and
     * 2, and the ID must have at least 18 characters after trimming. For example, a 15-character
     * ID number passes the emptiness check but fails the length check.
     */
    public boolean isAllow() {
        try {
            String userNameStr = et_username.getEt_edittext().getText().toString().trim();
            if (TextUtils.isEmpty(userNameStr)) {
                ToastUtils.toast("请输入持卡人姓名");
                return false;
            }
            String bankNameStr = tv_bank_name.getText().toString();
            if (TextUtils.isEmpty(bankNameStr)) {
                ToastUtils.toast("请选择开户行");
                return false;
            }
            String bankCardStr = ed_bankcard.getEt_edittext().getText().toString();
            if (TextUtils.isEmpty(bankCardStr)) {
                ToastUtils.toast("请输入银行卡号");
                return false;
            }

            String idcardStr = et_idcard.getEt_edittext().getText().toString();
            if (TextUtils.isEmpty(idcardStr)) {
                ToastUtils.toast("请输入持卡人身份证号");
                return false;
            }

            if (!StringUtils.lengthLimi(et_username.getText().trim(),16,2)) {
                ToastUtils.toast(getString(R.string.nikename_error));
                return false;
            }

            if (et_idcard.getText().trim().length() < 18) {
                ToastUtils.toast("请输入正确的身份证号");
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.rl_bank) {
            // The map is empty, so the bank search screen gets no extras. Request code 100 is what
            // onActivityResult matches to take the chosen bank.
            Map<String, String> map=new HashMap<String, String>();
            new ElririxRoute<>(null).startActivity(RegisterAddBankActivity.this,"/myAccount/SearchBankcardActivity", map, 100);
        }

        // isAllow runs only when the submit view was tapped, because && short-circuits. If
        // validation fails, no flag is set and no request is sent.
        if (id == R.id.tv_commit && isAllow()) {
            existBankFlag = "1" ;
            showDefaultLoadingDialog();
            registerChiefDriverData() ;
        }

        // The skip row sends the registration with no bank data and skips isAllow entirely.
        if (id == R.id.ll_next) {
            existBankFlag = "2" ;
            showDefaultLoadingDialog();
            registerChiefDriverData() ;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void registerChiefDriverData() {
        // With flag "2", any values left from an earlier bank pick or submit are cleared, so a
        // skip never sends stale card data.
        if(existBankFlag.equals("2")) {
            bankName = "" ;
            bankId = "" ;
            accountIdentityCard = "" ;
            accountName = "" ;
            bankCardNumber = "" ;
        } else {
            bankName = tv_bank_name.getText().toString().trim() ;
            // The bank id is stored as the view's tag by onActivityResult, not read from its text.
            bankId = (String) tv_bank_name.getTag() ;
            accountIdentityCard = et_idcard.getText().trim() ;
            accountName = et_username.getEt_edittext().getText().toString().trim() ;
            bankCardNumber = ed_bankcard.getEt_edittext().getText().toString().trim() ;
        }

        // keys and values are parallel arrays matched by position, so an entry added or moved in
        // one must be matched in the other. mobilePhone takes the account value, and password is
        // sent twice to fill passwordAgain.
        String[] keys = {"accountIdentityCard", "accountName", "bankCardNumber", "bankName", "bankId", "identityCard", "existBankFlag", "identityCardBackImage", "identityCardFrontImage", "mobilePhone", "password", "passwordAgain", "userName", "verifyCode"};
        String[] values = {accountIdentityCard, accountName, bankCardNumber, bankName, bankId, identityCard, existBankFlag, identityCardBackImage, identityCardFrontImage, account, password, password, userName, verifyCode};
        // Request code 91 is what apiSuccessResp checks to handle this reply.
        dataManagementCenter.getData(Api.registerChiefDriver(keys, values), DataType.net, 91, true);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank picker result, request code 100, is handled. A null result intent is
        // ignored, for example when the picker closes without returning data.
        if (null != data && requestCode == 100) {
            bankName = data.getStringExtra("bankName");
            bankId = data.getStringExtra("bankId");
            tv_bank_name.setText(bankName);
            tv_bank_name.setTag(bankId);
            // Choosing a bank changes no watched text field, so the button state is refreshed here
            // directly.
            isEnabled();
        }
    }

    private void isEnabled() {
        // All four values must be non-empty after trimming. This only affects the button's look
        // and whether it can be tapped; the detailed checks stay in isAllow.
        if (et_username.getEt_edittext().getText().toString().trim().length() > 0
                && ed_bankcard.getEt_edittext().getText().toString().trim().length() > 0
                && et_idcard.getEt_edittext().getText().toString().trim().length() > 0
                && tv_bank_name.getText().toString().trim().length() > 0) {

            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            tv_commite.setEnabled(true);
        } else {
            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            tv_commite.setEnabled(false);
        }
    }

    /**
     * Called on request failure. It closes the loading dialog opened in onClick and toasts the
     * third argument.
     */
    public void showErrorMsg(int i, String s, String s1) {
        dismissLoadingDialog();
        ToastUtils.toast(s1);
    }

    public void apiSuccessResp(BaseResponse baseResponse, int requestCode) {
        dismissLoadingDialog();
        if (requestCode == 91) {
            // The cast assumes the reply to request 91 is a ResponseLoginNewBean. The user,
            // company and id values stored below come from its user DTO.
            ResponseLoginNewBean responseLoginNewBean = (ResponseLoginNewBean) baseResponse;
            String companyId = responseLoginNewBean.getUserBaseDto().getCompanyId() ;
            SharedPreferencesHelper.put("username", userName);
            SharedPreferencesHelper.put("companyName", responseLoginNewBean.getUserBaseDto().getCompanyName());
            SharedPreferencesHelper.put("companyId", companyId);
            // Fixed values stored with the session, written the same on every successful
            // registration.
            SharedPreferencesHelper.put("userRoleType", "2");
            SharedPreferencesHelper.put("pageType", "6");
            SharedPreferencesHelper.put("useraccount", account);
            SharedPreferencesHelper.put("password", password);
            SharedPreferencesHelper.put("userId", responseLoginNewBean.getUserBaseDto().getUserId());
            // NEW_TASK together with CLEAR_TASK removes every activity of the task, including the
            // earlier registration screens, so Back cannot return to them.
            startActivity(new Intent(RegisterAddBankActivity.this, RegisterCaptainSuccessActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish() ;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in tracing hooks and adds no behaviour of
        // its own.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Returns the superclass result unchanged, so key handling is as in BaseActivity.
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
