/*
 * Runs the password reset form, where the user enters a phone number, a verification code and the
 * new password twice. Tapping the code label validates the phone, sends request 11 and starts a
 * 60-second countdown. The shared isOnClick flag blocks repeat code requests until the countdown
 * ends, the request fails, or the timer is cancelled. Tapping next runs validData and, on success,
 * sends request 13 with the encrypted password; a success reply returns the user to the login
 * page. Replies and errors for both requests arrive in apiSuccessResp and showErrorMsg.
 */
package business.com.loginandregister.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.router.utils.SimpleRoute;
import com.elririx.utils.MD5;

@Route(path = "/login/FindPasswordActivity")
@NBSInstrumented
public class FindpasswordActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private DataManagementCenter dataManagementCenter;
    private MyEditTextChange et_phone, et_password, et_repassword;
    private EditText et_vercode;
    private TextView tv_vercode, tv_cust_tel;
    private Button btn_next;
    private boolean isAgree = false;
    /**
     * Last values read by resetPassword, overwritten on each attempt.
     */
    private String phone, vercode, password, repassword;
    /**
     * True while a code may be requested; cleared when a request is sent and set again by
     * cancelTimer or TimerCount.onFinish.
     */
    private boolean isOnClick = true;
    /**
     * Default support number, replaced in initViews by a non-empty stored customerphone.
     */
    private String cus_tel = "400-123-4567";

    private TimerCount mTimerCount;

    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_findpassword);
        et_phone = (MyEditTextChange) findViewById(R.id.et_phone);
        et_vercode = (EditText) findViewById(R.id.et_vercode);
        tv_vercode = (TextView) findViewById(R.id.tv_vercode);
        btn_next = (Button) findViewById(R.id.btn_next);
        tv_vercode.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        et_password = (MyEditTextChange) findViewById(R.id.et_password);
        et_repassword = (MyEditTextChange) findViewById(R.id.et_repassword);
        tv_cust_tel = (TextView) findViewById(R.id.tv_cust_tel);
        // Prefills the phone field from the phone extra when StringUtils.isNotBlankStrict accepts
        // it.
        String account = getIntent().getStringExtra("phone");
        if (StringUtils.isNotBlankStrict(account)) {
            et_phone.setText(account);
        }
        String customerphone=(String) SharedPreferencesHelper.get("customerphone","");
        if (!"".equals(customerphone)){
            cus_tel = customerphone;
        }
        tv_cust_tel.setText("客服电话：" + cus_tel);
        tv_cust_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                new TelCall(FindpasswordActivity.this, cus_tel, "", 0).showTelDialog(getSupportFragmentManager());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTitleBar.setTitle("找回密码");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from writing to the label after the page is
        // gone; detachView is skipped when initData never created the data center.
        super.onDestroy();
        cancelTimer();
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.tv_vercode) {
            getVerCodeAction();
        } else if (id == R.id.btn_next) {
            resetPassword();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showErrorMsg(int requestCode, String errorCode, String msg) {
        dismissLoadingDialog();
        // A failed code request cancels the countdown so the user can ask again at once; every
        // error is toasted.
        if (requestCode == 11) {
            cancelTimer();
        }
        ToastUtils.toast(msg);
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        dismissLoadingDialog();
        switch (requestCode) {
            // Nothing more is needed for 11, since the countdown started when the request was
            // sent.
            case 11:
                break;
            case 13:
                ToastUtils.toast(response.getMessage());
                SimpleRoute.start2Login(this);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure toasts its message and returns false; any
     * exception is printed and also yields false, with no toast.
     */
    public boolean validData(String phone, String vercode, String password, String repassword) {
        try {
            if (!StringUtils.checkPhoneNumber(phone)) {
                ToastUtils.toast(getString(R.string.phone_error));
                return false;
            }

            if (!StringUtils.isNumeric(vercode)) {
                ToastUtils.toast(getString(R.string.valid_code_error));
                return false;
            }

            if (!StringUtils.checkPassword(password)) {
                ToastUtils.toast(getString(R.string.password_error));
                return false;
            }
            // Counts how many of the four character checks pass, and at least three are required.
            // For example, a password passing the upper-case, lower-case and number checks gives i
            // = 3 and is accepted, while one passing only two gives i = 2 and is rejected.
            int i = 0;
            if (StringUtils.isHaveUpperCase(password)) {
                i++;
            }

            if (StringUtils.isHaveLowerCase(password)) {
                i++;

            }

            if (StringUtils.isContainNumber(password)) {
                i++;

            }

            if (StringUtils.isContainSpecialCharacters(password)) {
                i++;

            }

            if (i < 3) {
                ToastUtils.toast(getString(R.string.check_password));
                return false;
            }

            // Compared after the strength checks, so a weak password is reported before a
            // mismatch.
            if (!password.equals(repassword)) {
                ToastUtils.toast(getString(R.string.valid_confirmpassword_error));
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public void resetPassword() {
        phone = et_phone.getText().toString().trim();
        vercode = et_vercode.getText().toString().trim();
        password = et_password.getText().toString().trim();
        repassword = et_repassword.getText().toString().trim();
        boolean pd = validData(phone, vercode, password, repassword);
        if (pd) {
            // The password goes through MD5.getSHA1Code and then AES128.aesEncrypt. The same
            // result is sent as both newPassword and newPasswordAgain, since validData has
            // confirmed the two entries match.
            String encryptionpassword = AES128.aesEncrypt(MD5.getSHA1Code(password));
            String[] pn = {"account", "verificationCode", "newPassword", "newPasswordAgain"};
            Object[] pv = {phone, vercode, encryptionpassword, encryptionpassword};
            showDefaultLoadingDialog();
            // Request code 13 is matched in apiSuccessResp, which toasts the reply message and
            // opens login.
            dataManagementCenter.getData(Api.findPassword(pn, pv), DataType.net, 13, true);
        }
    }


    /**
     * 获取验证码
     */
    private void getVerCodeAction() {
        String phone = et_phone.getText().toString().trim();
        boolean result = StringUtils.checkPhoneNumber(phone);
        if (!result) {
            ToastUtils.toast(getString(R.string.phone_error));
            return;
        }
        // The flag is cleared before sending, so taps during the countdown only show the repeat
        // warning.
        if (isOnClick) {
            isOnClick = false;
            String[] pn = {"mobilePhone", "operateType"};
            Object[] pv = {phone, "2"};
            showDefaultLoadingDialog();
            dataManagementCenter.getData(Api.getPhoneCode(pn, pv), DataType.net, 11, true);
            // One TimerCount of 60000 ms with 1000 ms ticks is created lazily and restarted for
            // later requests.
            if (mTimerCount == null) {
                mTimerCount = new TimerCount(60000, 1000);
            }
            mTimerCount.start();
        } else {
            ToastUtils.toast(getString(R.string.froget_getcode_repeat));
        }
    }

    private void cancelTimer() {
        // Does nothing before the first code request, because the timer is created only then.
        // Afterwards it re-enables requests and resets the label even if the countdown already
        // finished.
        if (mTimerCount != null) {
            isOnClick = true;
            mTimerCount.cancel();
            tv_vercode.setText(getString(R.string.valid_code_re));
        }
    }

    /**
     * Each lifecycle override wraps the superclass call between monitoring start and end hooks so
     * the agent can time it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports the key to the monitoring agent; the back key keeps its default handling
        // here.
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

    /**
     * Drives the code label during the wait and re-enables code requests when the countdown ends.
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
            // Integer division truncates the remaining time; e.g. 45500 ms shows 45.
            tv_vercode.setText(millisUntilFinished / 1000 + "s后重发");
        }

    }

}
