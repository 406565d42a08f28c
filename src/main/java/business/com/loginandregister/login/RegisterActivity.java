/*
 * Drives a registration screen that collects company name, user name, phone, SMS code, a password
 * typed twice and an agreement tick, then validates them locally before calling the server.
 * Requests are sent through dataManagementCenter, which reports back via apiSuccessResp or
 * showErrorMsg keyed by request code: 11 for the SMS code, 14 for the normal register check and 90
 * for role type 2. toRegister stores the trimmed inputs in fields so the success callback can
 * forward them, with the password hashed and encrypted, to the next registration page. isOnClick
 * and the countdown timer together stop repeated code requests until sixty seconds pass or the
 * request fails. initData must have built dataManagementCenter before any click can send a
 * request.
 */
package business.com.loginandregister.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;
import com.elririx.utils.MD5;

import java.util.HashMap;

/**
 * Registered under this route path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/login/RegisterActivity")
@NBSInstrumented
public class RegisterActivity extends BaseActivity implements TextWatcher, IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private MyEditTextChange et_phone, et_password, et_repassword, et_company,et_username;
    private EditText et_vercode;
    private TextView tv_vercode, register_agreement_detail_txt, register_agreement_private_txt;

    private LinearLayout ll_to_login;
    private CheckBox login_agreement_btn;
    private Button btn_register;
    private RelativeLayout rl_check_agreement;

    /**
     * Mirrors the agreement checkbox; the listener and the surrounding row's click both write it,
     * and validData refuses to proceed while it is false.
     */
    private boolean isAgree = false;
    /**
     * True while an SMS code may be requested; cleared on each request and set back by the timer
     * finishing or by cancelTimer.
     */
    private boolean isOnClick = true;

    private DataManagementCenter dataManagementCenter;

    private TimerCount mTimerCount;
    /**
     * Filled from the inputs in toRegister and read again in apiSuccessResp, so they hold the
     * values of the last register attempt.
     */
    private String phone, vercode, userName, regist_password, companyName;
    /**
     * Default dial number, replaced in initViews by the stored "customerphone" preference when
     * that is non-empty.
     */
    private String cus_tel = "400-123-4567";
    /**
     * Role from the launching intent; 2 hides the company field, skips its validation and uses the
     * request-90 flow, any other value uses request 14.
     */
    private int mRoleType=1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_register);
        // Missing extra falls back to 1, the same as the field default.
        mRoleType = getIntent().getIntExtra("roleType",1);
        // An account passed in by the caller pre-fills the phone field.
        phone  = getIntent().getStringExtra(ACCOUNT_TAG);
        et_company = (MyEditTextChange) findViewById(R.id.et_company);
        et_password = (MyEditTextChange) findViewById(R.id.et_password);
        et_repassword = (MyEditTextChange) findViewById(R.id.et_repassword);
        et_username= (MyEditTextChange) findViewById(R.id.et_username);
        et_phone = (MyEditTextChange) findViewById(R.id.et_phone);
        et_vercode = (EditText) findViewById(R.id.et_vercode);
        tv_vercode = (TextView) findViewById(R.id.tv_vercode);

        register_agreement_private_txt = (TextView) findViewById(R.id.register_agreement_private_txt);
        register_agreement_private_txt.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) register_agreement_private_txt, View.VISIBLE);
        register_agreement_private_txt.setOnClickListener(this);

        // 把账号置即不可编辑
        if (!TextUtils.isEmpty(phone)) {
            // With a passed account the phone is shown but made unfocusable and disabled, so the
            // registration uses that number.
            et_phone.setText(phone);
            et_phone.getEt_edittext().setFocusable(false);
            et_phone.getEt_edittext().setEnabled(false);
        }

        register_agreement_detail_txt = (TextView) findViewById(R.id.register_agreement_detail_txt);
        ll_to_login = (LinearLayout) findViewById(R.id.ll_to_login);
        register_agreement_detail_txt.setOnClickListener(this);
        login_agreement_btn = (CheckBox) findViewById(R.id.login_agreement_btn);
        rl_check_agreement = (RelativeLayout) findViewById(R.id.rl_check_agreement);
        login_agreement_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Keeps isAgree in step with the box however it was toggled.
                isAgree = isChecked;
            }
        });
        btn_register = (Button) findViewById(R.id.btn_register);
        tv_vercode.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        ll_to_login.setOnClickListener(this);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Read once here; the title bar's dial action uses whatever cus_tel holds when it is
        // clicked.
        String customerPhone = (String) SharedPreferencesHelper.get("customerphone", "");
        if (!"".equals(customerPhone)) {
            cus_tel = customerPhone;
        }
        addTitleView();

        rl_check_agreement.setOnClickListener(this);

        // Company and phone fields strip spaces as the user types; only the replaceMid flag
        // changes the behaviour.
        replaceWhiteSpace(et_company.getEt_edittext(),true,false);



        replaceWhiteSpace(et_phone.getEt_edittext(),true,true);

        if(mRoleType==2){ //服务者把公司名称隐藏
            et_company.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) et_company, View.GONE);
        }
    }

    /**
     * Adds a watcher that, when replaceMid is true and the text contains a space, joins the pieces
     * between spaces, writes the result back and puts the cursor at the end, so "ab c" becomes
     * "abc" with the cursor at 3. replaceEnd is accepted but not read.
     */
    public void replaceWhiteSpace(EditText editText, boolean replaceMid, boolean replaceEnd) {
          editText.addTextChangedListener(new TextWatcher() {
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

              }

              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
                  if (replaceMid) {
                      if (s.toString().contains(" ")) {
                          // Consecutive spaces yield empty pieces, so "a  b" splits to ["a", "",
                          // "b"] and still joins to "ab".
                          String[] str = s.toString().split(" ");
                          String str1 = "";
                          for (int i = 0; i < str.length; i++) {
                              str1 += str[i];
                          }
                          // setText fires onTextChanged again, but the new text has no spaces, so
                          // the second pass does nothing and the loop ends.
                          editText.setText(str1);
                          editText.setSelection(str1.length());
                      }
                  }
              }

              @Override
              public void afterTextChanged(Editable s) {

              }
          });
    }


    /**
     * Sets the title and back icon and adds a phone icon action; performAction is empty, so the
     * click listener set on the returned view is what opens the dial dialog.
     */
    private void addTitleView() {
        if (mTitleBar != null) {
            mTitleBar.setTitle("免费注册");
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            mTitleBar.addAction(new TitleBar.Action() {
                @Override
                public int getDrawable() {
                    return R.mipmap.img_service_phone;
                }

                @Override
                public String getText() {
                    return "";
                }

                @Override
                public void performAction(View view) {
                }
            }).setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // Shows a dial dialog for cus_tel, which may hold the preference value loaded in
                // initViews.
                TelCall telCall = new TelCall(mAty, cus_tel, "", 0);
                telCall.showTelDialog(getSupportFragmentManager());
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both request paths call getData on this object without a null check, so it must exist
        // before the user can tap.
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from writing to tv_vercode after the screen is gone.
        cancelTimer();
        if (dataManagementCenter != null) {
            // Detaches this activity from the data center so late responses are not delivered to
            // it.
            dataManagementCenter.detachView();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // One listener serves every clickable view; the branch is picked by view id.
        int id = v.getId();
        if (id == R.id.btn_register) {
            toRegister();
        } else if (id == R.id.tv_vercode) {
            getVerCodeAction();
        } else if (id == R.id.register_agreement_detail_txt) {
            SimpleRoute.go2AgreementPage(this);
        } else if (id == R.id.ll_to_login) {
            // Going to the login screen also closes this one, so back does not return here.
            SimpleRoute.start2Login(this);
            finish();
        } else if (id == R.id.rl_check_agreement) {
            // Tapping the row flips the flag and the box; setChecked then fires the checkbox
            // listener, which writes the same value again.
            isAgree = !isAgree;
            login_agreement_btn.setChecked(isAgree);
        } else if (id == R.id.register_agreement_private_txt) {
            SimpleRoute.go2PrivacyPolicy(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The activity's own TextWatcher methods are empty; the space stripping comes from the
     * watchers added in replaceWhiteSpace.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call with tracing start and end hooks and
        // otherwise keeps default behaviour.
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
     * Runs the checks in a fixed order and stops at the first failure, showing its toast and
     * returning false. The order is company (skipped for role 2), user name 2 to 16 characters,
     * phone, code present, code numeric, password rule, character-class count, password match and
     * agreement.
     */
    public boolean validData(String phone, String vercode, String regist_password, String compassword, String userName, String companyName) {
        boolean flag = false;
        try {
            if (mRoleType!=2 &&  !StringUtils.lengthLimiCompany(companyName, 30, 6)) {// 公司名
                ToastUtils.toast(getString(R.string.companyname_error));
                return flag;
            }

            if (!StringUtils.lengthLimi(userName, 16, 2)) {
                ToastUtils.toast(getString(R.string.nikename_error));
                return flag;
            }

            if (!StringUtils.checkPhoneNumber(phone)) {// 电话号码
                ToastUtils.toast(getString(R.string.phone_error));
                return flag;
            }

            // An empty code and a non-numeric code get different messages, so emptiness is checked
            // first.
            if ("".equals(vercode)) {// 验证码
                ToastUtils.toast(getString(R.string.input_code));
                return flag;
            }

            if (!StringUtils.isNumeric(vercode)) {// 验证码
                ToastUtils.toast(getString(R.string.valid_code_error));
                return flag;
            }
            if (!StringUtils.checkPassword(regist_password)) {
                ToastUtils.toast(getString(R.string.password_error));
                return flag;
            }

            // Counts character classes in the password, upper case, lower case, digits and special
            // characters, and at least three are required. "Abc12345" has three and passes;
            // "abc12345" has two and fails.
            int count = 0;

            boolean hasUpperCase = StringUtils.isHaveUpperCase(regist_password);

            if (hasUpperCase) {
                count++;
            }

            boolean hasLowerCase = StringUtils.isHaveLowerCase(regist_password);
            if (hasLowerCase) {
                count++;
            }

            boolean hasNumber = StringUtils.isContainNumber(regist_password);
            if (hasNumber) {
                count++;
            }

            boolean hasSpecial = StringUtils.isContainSpecialCharacters(regist_password);
            if (hasSpecial) {
                count++;
            }

            if (count < 3) {
                ToastUtils.toast(getString(R.string.check_password));
                return flag;
            }


            // Both passwords were trimmed in toRegister, so leading or trailing spaces do not
            // count toward a mismatch.
            if (!regist_password.equals(compassword)) {
                ToastUtils.toast("两次密码输入不一致");
                return flag;
            }

            if (!isAgree) {
                ToastUtils.toast(getString(R.string.check_agree_protocol));
                return flag;
            }

            flag = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    private void toRegister() {

        // Stored in fields rather than locals because apiSuccessResp forwards them after the
        // server replies.
        phone = et_phone.getText().toString().trim();
        vercode = et_vercode.getText().toString().trim();
        regist_password = et_password.getText().toString().trim();
        String compassword = et_repassword.getText().toString().trim();
        userName = et_username.getText().toString().trim();
        companyName = et_company.getText().toString().trim();
        // Removes inner spaces as well, matching the stripping done while typing.
        companyName = companyName.replace(" ","");

        if (validData(phone, vercode, regist_password, compassword,userName,companyName)) {
            // Role 2 sends both passwords, each SHA-1 hashed through the MD5 helper and then
            // AES-encrypted, as request 90. Other roles send only account and code as request 14,
            // and the password is passed on to the next page instead.
            if(mRoleType == 2){
                String encryptPwd = AES128.aesEncrypt(MD5.getSHA1Code(regist_password));
                String encryptComPwd = AES128.aesEncrypt(MD5.getSHA1Code(compassword));
                String[] keys_representation = new String[]{"account", "verifyCode", "password", "passwordAgain"};
                Object[] values_representation = new Object[]{phone, vercode, encryptPwd, encryptComPwd};
                showDefaultLoadingDialog();
                dataManagementCenter.getData(Api.registerChiefDriverPre(keys_representation, values_representation), DataType.net, 90, true);
            }else {
                String[] keys_representation = new String[]{"account", "verifyCode"};
                Object[] values_representation = new Object[]{phone, vercode};
                showDefaultLoadingDialog();
                dataManagementCenter.getData(Api.register(keys_representation, values_representation), DataType.net, 14, true);
            }

        }
    }

    /**
     * 获取验证码操作
     */
    private void getVerCodeAction() {
        // Requires a phone that passes the same check as validData; while isOnClick is false a
        // second tap only shows a wait message.
        String mobile = et_phone.getText().toString().trim();
        if (StringUtils.checkPhoneNumber(mobile)) {
            if (isOnClick) {
                isOnClick = false;
                String[] keys_representation = new String[]{"mobilePhone", "operateType"};
                Object[] values_representation = new Object[]{mobile, "1"};
                showDefaultLoadingDialog();
                dataManagementCenter.getData(Api.getPhoneCode(keys_representation, values_representation), DataType.net, 11, true);

                // The timer is built once, sixty seconds with one-second ticks, and restarted on
                // later requests.
                if (mTimerCount == null) {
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
     * Any failed request closes the loading dialog and shows the server message; a failed code
     * request (11) also resets the countdown so the user can ask again at once.
     */
    @Override
    public void showErrorMsg(int requestCode, String errorCode, String errorMsg) {
        dismissLoadingDialog();
        ToastUtils.toast(errorMsg);
        if (requestCode == 11) {
            cancelTimer();
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        dismissLoadingDialog();
        // After request 14 succeeds the stored userId is cleared and the fields, encrypted
        // password, fixed isReg and pageType values and the role go to the card upload page. This
        // screen then finishes.
        if (requestCode == 14) { // 注册
            SharedPreferencesHelper.put("userId", "");
            String strPwd = AES128.aesEncrypt(MD5.getSHA1Code(regist_password));
            ElririxRoute qmuiRoute = new ElririxRoute<>(null);
            HashMap<String, String> paras = new HashMap<>();
            paras.put("account", phone);
            paras.put("password", strPwd);
            paras.put("verifyCode", vercode);
            paras.put("userName", userName);
            paras.put("companyName", companyName);
            paras.put("isReg", "0");
            paras.put("pageType", "1");
            paras.put("roleType", ""+mRoleType);
            qmuiRoute.startActivity(mAty, "/login/UploadThreeCardActivity", paras);
            mAty.finish();
        } else if (requestCode == 90) {
            SharedPreferencesHelper.put("userId", "");
            String strPwd = AES128.aesEncrypt(MD5.getSHA1Code(regist_password));
            ElririxRoute qmuiRoute = new ElririxRoute<>(null);
            HashMap<String, String> paras = new HashMap<>();
            paras.put("account", phone);
            paras.put("password", strPwd);
            paras.put("verifyCode", vercode);
            paras.put("userName", userName);
            paras.put("isReg", "0");
            qmuiRoute.startActivity(mAty, "/login/RegisterCaptainActivity", paras);
        }
    }

    /**
     * Does nothing if no code was ever requested; otherwise re-enables requests, stops ticking and
     * restores the resend label.
     */
    private void cancelTimer() {
        if (mTimerCount != null) {
            isOnClick = true;
            mTimerCount.cancel();
            tv_vercode.setText(getString(R.string.valid_code_re));
        }
    }

    /**
     * Inner class so its callbacks can reach isOnClick and tv_vercode; onFinish re-enables code
     * requests.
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
            // Shows whole seconds left; 45500 ms remaining displays as "45s" by integer division.
            tv_vercode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    /**
     * Intent extra key for the account read in initViews to pre-fill and lock the phone field.
     */
    public static final String ACCOUNT_TAG = "account";
}
