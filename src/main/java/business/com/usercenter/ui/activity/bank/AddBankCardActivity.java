/*
 * Lets the user add a bank card: they enter the holder name, card number, ID card number and
 * phone, and pick the issuing bank on a search screen opened for result. Typing a card number
 * starts a debounced lookup (action 104); if the server returns a matching account, its data fills
 * the form. Submitting posts the form as action 1, and the reply either closes the screen straight
 * away or opens an SMS verification dialog. Shared fields carry state between these steps: bankId,
 * bankAccountId and payeeAuthStatus from the lookup, the hasTimerDown/isFillingCard flags for the
 * debounce, and isOnClick with TimerCount for the resend countdown.
 */
package business.com.usercenter.ui.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import business.com.usercenter.R;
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
import com.zg.basebiz.bean.my.BankAccountAddResponseBean;
import com.zg.basebiz.bean.my.BankAccountInfo;
import com.zg.basebiz.bean.my.BankDetailResponseBean;
import com.zg.basebiz.event.EventBankStatus;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:添加银行卡
 */
@Route(path = "/myAccount/AddBankCardActivity")
@NBSInstrumented
public class AddBankCardActivity extends BaseActivity implements IBaseView, XRecyclerView.LoadingListener {

    /**
     * Sends every network request; it is created in initData, so no request may be made before
     * that runs.
     */
    private DataManagementCenter dataManagementCenter;
    private MyEditTextChange et_username;
    private LinearLayout ll_bank;
    private MyEditTextChange et_idcard;
    private MyEditTextChange et_phone;//手机号
    private MyEditTextChange ed_bankcard;//输入银行卡号
    private MyEditTextChange ed_code;//输入验证码

    private TextView tv_bank_name;
    private String accountName = "";
    private String bankCardNumber = "";
    /**
     * Empty until a bank is picked in onActivityResult or filled by the card lookup; isEnabled and
     * isAllow both treat an empty value as no bank chosen.
     */
    private String bankId = "";
    private String bankName = "";
    private String mobilePhone = "";
    private LinearLayout ll_bottom;
    private ImageView im_bank_name;
    private TimerCount mTimerCount;
    private TextView btn_code;
    /**
     * Stays false from a code request until the countdown finishes or cancelTimer runs, which
     * blocks repeat requests.
     */
    private boolean isOnClick = true;
    private boolean isEnabled = false;
    private BankAccountInfo loadUserBankAccountInfoDto;
    /**
     * Taken from the card lookup and handed to the SMS dialog; it stays null if no lookup result
     * arrived.
     */
    private String payeeAuthStatus;

    @Override
    public void showErrorMsg(int action, String code, String msg) {
        dismissLoadingDialog();
        if (action == 11) {
            cancelTimer();
        } else if (action == 104) {
            // 按卡号查询失败时不提示
        } else {
            ToastUtils.toast(msg);
        }
    }


    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int i) {
        dismissLoadingDialog();
        if (i == 1) {
            BankAccountAddResponseBean model = (BankAccountAddResponseBean) baseResponse;
            // Only "0" and "1" are handled; any other value leaves the screen open and does
            // nothing more.
            if (model.getNeedPayeeAuthOrNot().equals("0")) { // 0：不需要弹框获取短信验证码
                // Posting the event before finish tells other screens that the list of cards
                // changed.
                EventBusUtils.post(new EventBankStatus(11));
                finish();
            } else if (model.getNeedPayeeAuthOrNot().equals("1")) {  // 1：弹框获取短信验证码
                String contactsName = model.getContactsName(); // 联系人
                String contactsIdentityCard = model.getContactsIdentityCard(); // 联系人身份证号
                showSMSObtainDialog(contactsName, contactsIdentityCard);
            }
        } else if (i == 104) {
            BankDetailResponseBean model = (BankDetailResponseBean) baseResponse;
            if (model != null) {
                ArrayList<BankAccountInfo> loadUserBankAccountInfoDtos = (ArrayList<BankAccountInfo>) model.getLoadUserBankAccountInfoDtoList();
                if (loadUserBankAccountInfoDtos != null && !loadUserBankAccountInfoDtos.isEmpty()) {
                    // Only the first returned account is used. Its id becomes bankAccountId and
                    // falls back to 0 if it cannot be parsed.
                    loadUserBankAccountInfoDto = loadUserBankAccountInfoDtos.get(0);
                    bankId = loadUserBankAccountInfoDto.getBankId();
                    bankAccountId = StringUtils.parseInt(loadUserBankAccountInfoDto.getId(), 0);
                    et_username.setText(loadUserBankAccountInfoDto.getBankAccount());
                    // The flag is raised around setText so that the card watcher's onTextChanged
                    // does not start another debounced lookup for the text just written back.
                    isFillingCard = true;
                    ed_bankcard.setText(loadUserBankAccountInfoDto.getBankCardNumber());
                    isFillingCard = false;
                    tv_bank_name.setText(loadUserBankAccountInfoDto.getBank());
                    et_phone.setText(loadUserBankAccountInfoDto.getMobilePhone());
                    et_idcard.setText(loadUserBankAccountInfoDto.getIdentityCard());
                    payeeAuthStatus = loadUserBankAccountInfoDto.getPayeeAuthStatus();
                    // Reruns the submit-button check, because setting the texts above may have
                    // filled every required field.
                    isEnabled();
                }
            }
        }
    }

    /**
     * The locals hide the fields of the same name and are read fresh from the views. phoneNumber
     * is the logged-in account from preferences, while receiverTel is the phone typed on the form.
     */
    private void showSMSObtainDialog(String contactsName, String contactsIdentityCard) {
        String phoneNumber = (String) SharedPreferencesHelper.get("useraccount", "");
        String accountName = et_username.getText().trim();
        String bankCardNumber = ed_bankcard.getText().trim();
        String identityCard = et_idcard.getText().trim();
        String bankName = tv_bank_name.getText().toString();
        // This becomes "0" when no lookup has filled bankAccountId.
        String bankAccountId = "" + this.bankAccountId;
        String receiverTel = et_phone.getText().toString().trim();
        SMSObtainDialogFragment smsObtainDialog = SMSObtainDialogFragment.newInstance(receiverTel, bankAccountId, accountName, bankCardNumber, identityCard, bankName, phoneNumber, bankId,
                contactsName, contactsIdentityCard, payeeAuthStatus,0);
        smsObtainDialog.setContext(this);
        smsObtainDialog.setOnClickListener(new SMSObtainDialogFragment.ClickListener() {
            @Override
            public void onCancleCallBack() {

            }

            @Override
            public void onConfirmCallback() {
                EventBusUtils.post(new EventBankStatus(11));
                finish();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        smsObtainDialog.show(fragmentManager, "SMSObtainDialogFragment");
        // The analytics agent is told about the dialog only after it has been shown.
        VdsAgent.showDialogFragment(smsObtainDialog, fragmentManager, "SMSObtainDialogFragment");
    }

    YzmHandler yzmhandle = new YzmHandler();

    /**
     * Every message, whatever its what code, reruns the debounce check on the main thread. This is
     * what keeps polling until typing stops.
     */
    private class YzmHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            editInputFinishedChange();
        }
    }

    /**
     * Time of the last card-number edit, set by the card watcher and read by
     * editInputFinishedChange.
     */
    private long pretime;

    /**
     * Debounces the lookup by polling every 500 ms until 1500 ms have passed without an edit.
     * Example: the last key is typed at t=0; checks run at 0, 500, 1000 and 1500 (not yet more
     * than 1500), and at 2000 the lookup fires. hasTimerDown stays true while a poll is pending,
     * so the watcher does not start a second chain.
     */
    public void editInputFinishedChange() {
        hasTimerDown = true;
        // 输入停止1500ms后再按卡号查询，未到时间则500ms后再检查
        if (System.currentTimeMillis() - pretime > 1500) {
            hasTimerDown = false;
            // The lookup only runs for 16 or more trimmed characters; shorter numbers end the poll
            // without a request.
            if (ed_bankcard.getText().trim().length() > 15) {
                queryBankInfoByCardNumber();
            }
        } else {
            yzmhandle.sendEmptyMessageDelayed(3, 500);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below.
        setContentView(R.layout.activity_addbankcard);
        mTitleBar.setTitle("添加银行卡");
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
        ll_bank = (LinearLayout) findViewById(R.id.ll_bank);
        ll_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Opens the bank search screen with request code 100. onActivityResult reads the
                // chosen bank under that code.
                ElririxRoute route = new ElririxRoute<>(null);
                HashMap<String, String> map = new HashMap<>();
                route.startActivity(AddBankCardActivity.this, "/myAccount/SearchBankcardActivity", map, 100);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // Starts disabled; isEnabled turns it on once the required fields are filled.
        ll_bottom.setEnabled(false);
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // isAllow catches problems that isEnabled does not check, such as the ID and phone
                // lengths, and shows the first one as a toast.
                if (isAllow()) {
                    showDefaultLoadingDialog();
                    addBankAccountData();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        et_username.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every field watcher reruns isEnabled, so the button follows each keystroke.
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_code = (MyEditTextChange) findViewById(R.id.ed_code);
        et_idcard = (MyEditTextChange) findViewById(R.id.et_idcard);
        et_phone = (MyEditTextChange) findViewById(R.id.et_phone);
        ed_bankcard = (MyEditTextChange) findViewById(R.id.ed_bankcard);
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        ed_bankcard.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();
                // The time is recorded on every edit, including programmatic ones, which pushes
                // back any pending debounce check.
                pretime = System.currentTimeMillis();
                // 输入停止后再按卡号查询发卡银行
                if (!hasTimerDown && !isFillingCard) {
                    editInputFinishedChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This second watcher on the card field only refreshes the submit-button state.
        ed_bankcard.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_code.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_code = (TextView) findViewById(R.id.btn_code);
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                getVerCodeAction();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        et_phone.getEt_edittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the first button state once all views and listeners exist.
        isEnabled();
    }

    /**
     * Enables the submit area only when the name, card number and ID card (all trimmed) are
     * non-empty and a bank id is set. The phone and code fields are not part of this check. The
     * field isEnabled mirrors the result.
     */
    private void isEnabled() {
        if ((et_username.getEt_edittext().getText().toString().trim().length() > 0)
                && (bankId.length() > 0)
                && (ed_bankcard.getEt_edittext().getText().toString().trim().length() > 0)
                && (et_idcard.getEt_edittext().getText().toString().trim().length() > 0)) {
            ll_bottom.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            ll_bottom.setEnabled(true);
            isEnabled = true;
        } else {
            ll_bottom.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            ll_bottom.setEnabled(false);
            isEnabled = false;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);

    }

    private int bankAccountId = 0;


    private void cancelTimer() {
        // Does nothing if no code was ever requested, because the timer is created lazily in
        // getVerCodeAction.
        if (mTimerCount != null) {
            isOnClick = true;
            mTimerCount.cancel();
            btn_code.setText(getString(business.com.loginandregister.R.string
                    .valid_code_re));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 100 from the bank search screen is handled, and only when it returns
        // data. The result code is not checked.
        if (data != null && requestCode == 100) {
            // bankName and bankId come from the picked bank and replace any values left by an
            // earlier card lookup.
            bankName = data.getStringExtra("bankName");
            bankId = data.getStringExtra("bankId");
            tv_bank_name.setText(bankName);
            isEnabled();

        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. Only the name is trimmed; the ID must be exactly 18 characters and the phone exactly
     * 11, counted on the raw text.
     */
    public boolean isAllow() {
        try {
            String accountName = et_username.getEt_edittext().getText().toString().trim();
            String bankCardNumber = ed_bankcard.getEt_edittext().getText().toString();
            String identityCard = et_idcard.getEt_edittext().getText().toString();
            String mobilePhone = et_phone.getEt_edittext().getText().toString();
            if (TextUtils.isEmpty(accountName)) {
                ToastUtils.toast("请输入持卡人姓名");
                return false;
            }
            if (TextUtils.isEmpty(bankId)) {
                // A missing bank id is reported here even though the bank name view may show text.
                ToastUtils.toast("请选择开户");
                return false;
            }
            if (TextUtils.isEmpty(bankCardNumber)) {
                ToastUtils.toast("请输入银行卡号");
                return false;
            }
            if (TextUtils.isEmpty(identityCard)) {
                ToastUtils.toast("请输入持卡人身份证号");
                return false;
            }
            if (et_idcard.getEt_edittext().getText().toString().length() != 18) {
                ToastUtils.toast("请输入正确的持卡人身份证号");
                return false;
            }
            if (TextUtils.isEmpty(mobilePhone)) {
                ToastUtils.toast("请输入手机号");
                return false;
            }
            if (et_phone.getEt_edittext().getText().toString().length() != 11) {
                ToastUtils.toast("请输入正确的手机号");
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 添加银行卡接口
     */
    private void AddBankInfo() {
        String userId = SharedPreferencesHelper.getUserId();
        // names and values are matched by position, so both arrays must keep the same order and
        // length.
        String[] names = new String[]{
                "userId",
                "verificationCode",
                "accountName",
                "bankCardNumber",
                "bankId",
                "bankName",
                "mobilePhone",
                "identityCard",
        };
        String[] values = new String[]{
                userId,
                ed_code.getEt_edittext().getText().toString(),
                et_username.getEt_edittext().getText().toString().trim(),
                ed_bankcard.getEt_edittext().getText().toString(),
                bankId,
                bankName,
                et_phone.getEt_edittext().getText().toString(),
                et_idcard.getEt_edittext().getText().toString()
        };

        dataManagementCenter.getData(Api.addBankInfo(names, values), DataType.net, 1, true);
    }

    /**
     * Sends the form without a verification code; any SMS step is decided by the server's
     * needPayeeAuthOrNot reply.
     */
    private void addBankAccountData() {
        String userId = SharedPreferencesHelper.getUserId();
        // bankName is re-read from the view, because a card lookup sets only the view text and not
        // this field.
        bankName = tv_bank_name.getText().toString();
        String[] names = new String[]{
                "userId",
                "accountName",
                "bankCardNumber",
                "bankId",
                "bankName",
                "mobilePhone",
                "identityCard",
        };
        // These values must stay in the same order as names above.
        String[] values = new String[]{
                userId,
                et_username.getEt_edittext().getText().toString().trim(),
                ed_bankcard.getEt_edittext().getText().toString(),
                bankId,
                bankName,
                et_phone.getEt_edittext().getText().toString(),
                et_idcard.getEt_edittext().getText().toString()
        };

        dataManagementCenter.getData(Api.addBankAccount(names, values), DataType.net, 1, true);
    }


    /**
     * True while a debounced lookup check is pending in yzmhandle.
     */
    boolean hasTimerDown = false;

    /**
     * True while the card-number lookup result is written back into the card field.
     */
    private boolean isFillingCard = false;

    /**
     * Sends the trimmed card number as action 104. Success fills the form in apiSuccessResp, and
     * failure is ignored in showErrorMsg.
     */
    private void queryBankInfoByCardNumber() {
        String[] names = new String[]{
                "userId",
                "cardNumber"
        };
        String cardNumber = ed_bankcard.getText().trim();
        String[] values = new String[]{
                SharedPreferencesHelper.getUserId(),
                cardNumber
        };
        dataManagementCenter.getData(Api.queryBankAccountByCardNumber(names, values), DataType.net, 104, true);
    }

    private void getVerCodeAction() {
        // The code is sent to the logged-in account's phone from preferences, not to the number
        // typed on the form.
        String phone = (String) SharedPreferencesHelper.get("useraccount", "");
        if (StringUtils.checkPhoneNumber(phone)) {
            if (isOnClick) {
                isOnClick = false;
                String[] names = new String[]{
                        "mobilePhone",
                        "operateType"
                };
                Object[] value_obj = new Object[]{
                        phone,
                        "4"
                };
                showDefaultLoadingDialog();
                // The countdown starts as soon as the request is sent; if the request fails,
                // showErrorMsg calls cancelTimer to reset it.
                dataManagementCenter.getData(Api.getPhoneCode(names, value_obj), DataType.net, 11, true);
                if (mTimerCount == null) {
                    // The timer runs 60 s and ticks each second. It is created once and restarted
                    // on later requests.
                    mTimerCount = new TimerCount(60 * 1000, 1000);
                }
                mTimerCount.start();
            } else {
                ToastUtils.toast(getString(R.string
                        .froget_getcode_repeat));
            }
        } else {
            ToastUtils.toast(getString(R.string
                    .phone_error));
        }
    }


    /**
     * 验证码倒计时
     */
    private class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, a new code may be requested.
            isOnClick = true;
            btn_code.setText(getString(business.com.loginandregister.R.string.valid_code_re));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown, rounded down by integer division: 42 500 ms left reads
            // "42s后重发".
            btn_code.setText((millisUntilFinished / 1000) + "s后重发");
        }
    }


    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the BaseActivity setup that runs inside it is
        // covered.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot tick into views of a destroyed activity.
        cancelTimer();
        super.onDestroy();
    }
}
