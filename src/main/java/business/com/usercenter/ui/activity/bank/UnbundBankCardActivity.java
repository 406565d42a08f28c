/*
 * Shows a bound bank card's details read-only and drives its unbinding. initData fills the masked
 * fields from the BankAccountInfo passed in the launching intent under "bankinfo", and that object
 * must be present before any dialog opens, since showSMSObtainDilaog reads it. Tapping the bottom
 * bar asks for confirmation, then sends request 85. Its success reply chooses which mode of the
 * SMS dialog to open, and that dialog's confirm posts a bank status event and closes the screen.
 * The code button separately sends request 11 and runs a 60-second countdown that shares the
 * isOnClick flag with the error handler and onDestroy.
 */
package business.com.usercenter.ui.activity.bank;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;
import business.com.usercenter.dialog.SMSObtainDialogFragment;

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
import com.zg.basebiz.bean.my.BankAccountInfo;
import com.zg.basebiz.bean.my.BankAccountRemoveResponse;
import com.zg.basebiz.event.EventBankStatus;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;

/**
 * 解绑银行卡
 */
@Route(path = "/myAccount/UnbindBankCardActivity")
@NBSInstrumented
public class UnbundBankCardActivity extends BaseActivity implements IBaseView {
    public NBSTraceUnit _nbs_trace;
    /**
     * Created with this view in initData; replies and errors come back through apiSuccessResp and
     * showErrorMsg, keyed by the request id passed to getData (11 for the code, 85 for the removal
     * request).
     */
    private DataManagementCenter dataManagementCenter;
    /**
     * Card handed over by the launching intent; null if the extra is absent, in which case
     * initData leaves every field empty.
     */
    private BankAccountInfo      bankAccountInfo;
    /**
     * Copied from bankAccountInfo in initData; only isShowPayeeAuthBtn equal to "1" makes the
     * payee auth button visible.
     */
    private String               payeeAuthStatus, isShowPayeeAuthBtn;
    /**
     * 拿验证码按钮
     */
    private TextView             tv_vercode;
    /**
     * 用户姓名
     */
    private MyEditTextChange     et_username;
    /**
     * 银行卡号
     */
    private MyEditTextChange     edt_bank_card;
    private MyEditTextChange     edt_idcard;
    private MyEditTextChange     edt_user_phone;
    /**
     * 验证码
     */
    private MyEditTextChange     edt_phone_code;
    private TextView             tv_bank_name;
    private TextView             tv_commite;
    private ImageView            im_bank_name;
    private LinearLayout         ll_bottom;
    /**
     * Created on the first code request and reused for later ones; cancelTimer does nothing while
     * it is still null.
     */
    private TimerCount           mTimerCount;
    /**
     * True when a new code may be requested; cleared as a request is sent and set back when the
     * countdown ends or is cancelled.
     */
    private boolean              isOnClick = true;
    /**
     * Card id parsed as an int, falling back to 0 when it cannot be parsed; it is passed on to the
     * dialog as a string.
     */
    private int                  id_2      = 0;
    private TextView             tv_pay_auth;

    /**
     * The loading dialog is closed for every id. A failed removal request (85) shows its message
     * and then falls through to also reset the countdown; a failed code request (11) only resets
     * the countdown; other ids do nothing more.
     */
    @Override
    public void showErrorMsg(int id, String msgDetail, String msg) {
        dismissLoadingDialog();
        switch (id) {
            case 85:
                ToastUtils.toast(msg);
                // 继续执行，重置倒计时
            case 11:
                cancelTimer();
                break;
        }
    }

    /**
     * Stops the countdown, allows a new code request and restores the resend label.
     */
    private void cancelTimer() {
        if (mTimerCount != null) {
            isOnClick = true;
            mTimerCount.cancel();
            tv_vercode.setText(getString(R.string.valid_code_re));
        }
    }

    /**
     * Only the removal request (85) is handled here: frameType "0" opens the SMS dialog in mode 1
     * and "1" in mode 2, while any other value or a null response opens nothing. A successful code
     * request (11) just closes the loading dialog and leaves the countdown running.
     */
    @Override
    public void apiSuccessResp(BaseResponse info, final int id) {
        dismissLoadingDialog();

        switch (id) {
            case 85:
                BankAccountRemoveResponse bankAccountRemoveResponse = (BankAccountRemoveResponse) info;
                if (bankAccountRemoveResponse != null) {
                    String frameType = bankAccountRemoveResponse.getFrameType();
                    if ("0".equals(frameType)) {
                        showSMSObtainDilaog(1);
                    } else if ("1".equals(frameType)) {
                        showSMSObtainDilaog(2);
                    }
                }
                break;
        }
    }

    /**
     * Builds the SMS dialog from the current card fields plus the account name stored in
     * preferences under "useraccount". oper is the mode: 1 or 2 from the removal reply, 3 from the
     * payee auth button. It also refreshes id_2 from the card id, so "42" gives 42 and a
     * non-numeric id gives 0.
     */
    private void showSMSObtainDilaog(int oper) {

        String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
        String bankAccount = bankAccountInfo.getBankAccount();
        String bankCardNumber = bankAccountInfo.getBankCardNumber();
        String identityCard = bankAccountInfo.getIdentityCard();

        String bank = bankAccountInfo.getBank();
        String id1 = bankAccountInfo.getId();
        String contactsName = bankAccountInfo.getContactsName();
        String contactsIdentityCard = bankAccountInfo.getContactsIdentityCard();
        String payeeAuthStatus = bankAccountInfo.getPayeeAuthStatus();
        id_2 = StringUtils.parseInt(bankAccountInfo.getId(), 0);
        SMSObtainDialogFragment backpwdDialog = SMSObtainDialogFragment
                .newInstance("", id_2 + "", bankAccount, bankCardNumber, identityCard, bank, userAccount, id1, contactsName,
                             contactsIdentityCard, payeeAuthStatus, oper);
        backpwdDialog.setContext(UnbundBankCardActivity.this);
        backpwdDialog.setOnClickListener(new SMSObtainDialogFragment.ClickListener() {

            @Override
            public void onConfirmCallback() {
                // Posts status code 11 to subscribers, then closes this screen.
                EventBusUtils.post(new EventBankStatus(11));
                finish();
            }

            @Override
            public void onCancleCallBack() {

            }
        });
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        backpwdDialog.show(supportFragmentManager, "SMSObtainDialogFragment");
        // Reports the same dialog and tag to the analytics hook after it is shown.
        VdsAgent.showDialogFragment(backpwdDialog, supportFragmentManager, "SMSObtainDialogFragment");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Reuses the add-card layout; the rest of this method turns it into a read-only detail
        // view by hiding the bank icon, relabelling the submit text and disabling the input
        // fields.
        setContentView(business.com.usercenter.R.layout.activity_addbankcard);

        mTitleBar.setTitle("银行卡详情");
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

        /**
         * 用户姓名
         */
        et_username = (MyEditTextChange) findViewById(business.com.usercenter.R.id.et_username);
        /**
         * 银行卡号
         */
        edt_bank_card = (MyEditTextChange) findViewById(business.com.usercenter.R.id.ed_bankcard);
        /**
         * 身份证
         */
        edt_idcard = (MyEditTextChange) findViewById(business.com.usercenter.R.id.et_idcard);
        /**
         * 验证码
         */
        edt_phone_code = (MyEditTextChange) findViewById(business.com.usercenter.R.id.ed_code);
        /**
         * 注册手机号
         */
        edt_user_phone = (MyEditTextChange) findViewById(business.com.usercenter.R.id.et_phone);
        /**
         * 银行名称
         */
        tv_bank_name = (TextView) findViewById(business.com.usercenter.R.id.tv_bank_name);
        tv_commite = (TextView) findViewById(business.com.usercenter.R.id.tv_commit);

        tv_vercode = (TextView) findViewById(business.com.usercenter.R.id.btn_code);

        tv_pay_auth = (TextView) findViewById(business.com.usercenter.R.id.tv_pay_auth);
        /**
         * 隐藏银行图标
         */
        im_bank_name = (ImageView) findViewById(business.com.usercenter.R.id.im_bank_name);
        im_bank_name.setVisibility(View.GONE);
        /**
         * 解绑
         */
        ll_bottom = (LinearLayout) findViewById(business.com.usercenter.R.id.ll_bottom);
        ll_bottom.setEnabled(true);
        // Tapping the bottom bar only opens a confirmation; the removal request is sent from that
        // dialog's positive button.
        ll_bottom.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                unbindBankDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_commite.setText("解绑");
        // Opens the SMS dialog straight in mode 3, with no server request first.
        tv_pay_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                showSMSObtainDilaog(3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Disabling and removing focus together keep the filled-in fields from being edited or
        // taking the keyboard.
        et_username.getEt_edittext().setEnabled(false);
        edt_bank_card.getEt_edittext().setEnabled(false);
        edt_idcard.getEt_edittext().setEnabled(false);
        edt_user_phone.getEt_edittext().setEnabled(false);

        et_username.getEt_edittext().setFocusable(false);
        edt_bank_card.getEt_edittext().setFocusable(false);
        edt_idcard.getEt_edittext().setFocusable(false);
        edt_user_phone.getEt_edittext().setFocusable(false);

        tv_vercode.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                getVerCodeAction();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        edt_phone_code.getEt_edittext().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        bankAccountInfo = (BankAccountInfo) getIntent().getSerializableExtra("bankinfo");

        if (bankAccountInfo != null){
            tv_bank_name.setText(bankAccountInfo.getBank());
            et_username.setText(bankAccountInfo.getBankAccount());
            // Card number, ID number and phone are only ever shown in masked form.
            edt_bank_card.setText(StringUtils.hideCardNo(bankAccountInfo.getBankCardNumber()));
            edt_idcard.setText(StringUtils.hideMiddle(bankAccountInfo.getIdentityCard(), 6, 4));
            edt_user_phone.setText(StringUtils.phoneNumToDes(bankAccountInfo.getMobilePhone()));
            payeeAuthStatus = bankAccountInfo.getPayeeAuthStatus();
            isShowPayeeAuthBtn = bankAccountInfo.getIsShowPayeeAuthBtn();
            // Any value other than "1", including null, hides the payee auth button; each
            // visibility change is mirrored to the analytics hook.
            if ("1".equals(isShowPayeeAuthBtn)){
                tv_pay_auth.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility((View) tv_pay_auth, View.VISIBLE);
            }else{
                tv_pay_auth.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) tv_pay_auth, View.GONE);
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getVerCodeAction() {
        // The code goes to the account name stored under "useraccount", which must pass the phone
        // check. The flag is cleared before sending, so a second tap during the request or the
        // countdown shows the repeat toast instead of sending again.
        String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
        if (StringUtils.checkPhoneNumber(userAccount)) {
            if (isOnClick) {
                isOnClick = false;
                //解绑银行卡
                String[] forms = { "mobilePhone", "operateType" };
                // Operation type "5" is the unbinding case noted above; request id 11 routes the
                // reply and any error back to the handlers above.
                String[] contents = { userAccount, "5" };
                showDefaultLoadingDialog();
                dataManagementCenter.getData(Api.getPhoneCode(forms, contents), DataType.net,
                                             11, true);
                if (mTimerCount == null) {
                    // A 60-second countdown ticking once per second; after the first request the
                    // same timer is restarted rather than recreated.
                    mTimerCount = new TimerCount(60000, 1000);
                }
                mTimerCount.start();
            } else {
                ToastUtils.toast(getString(R.string.froget_getcode_repeat));
            }
        } else {
            ToastUtils.toast(getString(R.string.phone_error));
        }

    }

    /**
     * 解绑确认对话框
     */
    public void unbindBankDialog() {
        // Only the positive button dismisses the dialog and sends the removal request; the
        // negative button has no handler.
        new SimpleMsgDialog().setMessage("是否确认解绑该银行账号").setPositive("确定", fragment -> {
            fragment.dismiss();
            applyRemoveBankAccountData();
        }).setNegative("取消", null).show(getSupportFragmentManager());

    }

    /**
     * Sends the stored user id and the card id; the reply arrives as id 85. It reads
     * bankAccountInfo, so it needs a card from the intent.
     */
    private void applyRemoveBankAccountData() {
        edt_phone_code.getText().trim();
        String userId = SharedPreferencesHelper.getUserId();
        String[] forms = { "userId", "bankAccountId" };
        String[] contents = { userId, bankAccountInfo.getId() };
        dataManagementCenter.getData(Api.applyRemoveBankAccount(forms, contents), DataType.net,
                                     85, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate so that the base creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the base calls with the
        // instrumentation's begin and end hooks.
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

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop writing to the label of a destroyed screen.
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Drives the resend label, sharing isOnClick and tv_vercode with the enclosing activity.
     */
    private class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isOnClick = true;
            tv_vercode.setText(getString(R.string.valid_code_re));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left by integer division, e.g. 42700 ms shows "42s后重发".
            tv_vercode.setText(millisUntilFinished / 1000 + "s后重发");
        }

    }
}
