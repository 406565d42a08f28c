/*
 * Runs the login screen, which offers two modes picked by login_cy_kj: phone plus password with an
 * image captcha, or phone plus SMS code. Clicks check the input and send requests through
 * dataManagementCenter, each tagged with a request code (10 password login, 11 SMS send, 12 SMS
 * login, 48 captcha image, 54 account detail). apiSuccessResp and showErrorMsg use that code to
 * dispatch the reply. A successful login copies the user data into shared preferences and the
 * token store, then choiceRoleType, pageToActivity and pagetToCaptain pick the next screen from
 * the role list and the numeric pageType stage. A password login sends the same mUuid the current
 * captcha image was fetched with, so a captcha request must come first.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.umeng.analytics.MobclickAgent;
import com.zg.basebiz.ImageCodeBean;
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CompanyInfoDto;
import com.zg.basebiz.bean.UserBaseDto;
import com.zg.basebiz.bean.login.IndividualDriverBaseInfo;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.event.EventLoginState;
import com.zg.basebiz.model.CommonInfoSecurityModel;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.AppUpgradeManager;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.SoftKeyBoardListener;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.upgrade.UpdateManager;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.ActivityUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.util.XSPUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.router.utils.SimpleRoute;
import com.zg.router.utils.ElririxRoute;
import com.elririx.utils.MD5;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

/**
 * 登录界面
 */
@Route(path = "/login/LoginActivity")
@NBSInstrumented
public class LoginActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private MyEditTextChange et_phone;
    private MyEditTextChange et_password;
    private EditText et_vercode;
    private EditText et_img_code; //图形验证码
    private ImageView ib_code_clean; //清除键
    private Button btn_login;
    private TextView tv_register;
    private TextView tv_forget;
    private TextView tv_vercode;
    private TextView tv_login_type;
    private TextView tv_login_title;
    private ImageView iv_code; // 图形验证码
    private CheckBox login_agreement_btn;
    private TextView register_agreement_detail_txt; //协议详情
    private TextView register_agreement_private_txt; // 隐私条款
    /**
     * Together with the two rows below, these rows are shown or hidden only by switchLoginTypeView
     * according to the current mode.
     */
    private LinearLayout ll_vercode;
    private LinearLayout ll_img_code;
    private LinearLayout ll_get_imgcode;
    private View im_downDraw_code;//验证码下方的横线

    /**
     * Mirrors the agreement checkbox; both login paths refuse to send a request while it is false.
     */
    private boolean isAgree = false;
    /**
     * Created on the first SMS request and reused afterwards; cancelTimer and onFinish reset the
     * send state it controls.
     */
    private TimerCount mTimerCount;
    private DataManagementCenter dataManagementCenter;
    private String phone;
    private String password;
    private String verCode;
    /**
     * Gate for SMS sending: false from the moment a code is requested until the countdown ends or
     * the request fails, so repeated taps only show a toast.
     */
    private boolean isOnClick = true;
    /**
     * Starts at 1, so the screen opens in SMS mode; only a tv_login_type click flips it, and the
     * login button and switchLoginTypeView read it.
     */
    private int login_cy_kj = 1;// 0 账号密码，1 手机快捷登录
    /**
     * Both version fields are filled by isShowGuideActivity with the running version name and the
     * stored one.
     */
    private String version = "";
    private String oldversion = "";
    private ViewGroup layout_container;
    private RelativeLayout rl_check_agreement;
    /**
     * Compared only in onRequestPermissionsResult; a grant for this code opens the privacy policy
     * page.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    //登录成功后需要保存的数据
    private String pageType = "";
    /**
     * These fields are copied from the login reply in setLoginSuccessData and written to
     * preferences at the same moment.
     */
    private String userId = "";
    private String userName = "";
    private String companyName = "";
    private String isSetLine = "";

    private String imgCode;// 图形验证码-验证码
    /**
     * Replaced on every captcha refresh; the password login sends it with the typed code, so it
     * has to belong to the image currently shown.
     */
    String mUuid = ""; // 用来获取验证码的随机UUID

    /**
     * Always false for this screen; the keyboard is hidden explicitly in onClick when
     * layout_container or the login button is tapped.
     */
    @Override
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        return false;
    }

    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    /**
     * The base title bar is off; the current mode is shown in tv_login_title instead.
     */
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    /**
     * Inflates the layout, binds every view and listener, and resets the stored session, so
     * opening this screen always starts from a logged-out state.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_login_new);
        // Wipes the stored token and user fields before anything else, so the new login starts
        // from empty values.
        clearLoginInfo();
        // Closes every other activity, leaving this screen as the only one open.
        ActivityUtils.finishAllExcept(this.getClass());
        // Registered so onEventMainThread can close this screen; onDestroy unregisters it.
        EventBusUtils.register(this);
        layout_container = findViewById(R.id.layout_container);
        layout_container.setOnClickListener(this);
        et_phone = findViewById(R.id.et_phone);
        et_password = findViewById(R.id.et_password);
        et_vercode = findViewById(R.id.et_vercode);
        et_img_code = findViewById(R.id.et_img_code);
        ib_code_clean = findViewById(R.id.ib_code_clean);
        btn_login = findViewById(R.id.btn_login);
        tv_register = findViewById(R.id.tv_register);
        tv_forget = findViewById(R.id.tv_forget);
        tv_login_type = findViewById(R.id.tv_login_type);
        iv_code = findViewById(R.id.iv_code);
        ll_vercode = findViewById(R.id.ll_vercode);
        ll_img_code = findViewById(R.id.ll_img_code);
        ll_get_imgcode = findViewById(R.id.ll_get_imgcode);
        tv_login_title = findViewById(R.id.tv_login_title);
        tv_vercode = findViewById(R.id.tv_vercode);
        tv_vercode.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        tv_login_type.setOnClickListener(this);
        ll_get_imgcode.setOnClickListener(this);
        ib_code_clean.setOnClickListener(this);// 图形验证码-清除键
        im_downDraw_code = findViewById(R.id.im_downDraw_code);

        register_agreement_detail_txt = findViewById(R.id.register_agreement_detail_txt);
        register_agreement_detail_txt.setOnClickListener(this);
        register_agreement_private_txt = findViewById(R.id.register_agreement_private_txt);
        register_agreement_private_txt.setOnClickListener(this);
        // Each visibility change is also reported to the analytics agent with the same value.
        register_agreement_private_txt.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(register_agreement_private_txt, View.VISIBLE);
        login_agreement_btn = findViewById(R.id.login_agreement_btn);
        rl_check_agreement = findViewById(R.id.rl_check_agreement);
        // Keeps isAgree equal to the checkbox state, including changes made by setChecked in the
        // rl_check_agreement click.
        login_agreement_btn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
            isAgree = isChecked;
        });
        // Marks the app as needing login; the success paths set this key back to 1.
        SharedPreferencesHelper.put("isLocalNeedLogin", String.valueOf(0));

        // Only changes the colour of the line under the SMS code field to reflect focus.
        et_vercode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                im_downDraw_code.setBackgroundColor(ResourceUtils.getColor(R.color.edt_focus_line_color));
            } else {
                im_downDraw_code.setBackgroundColor(ResourceUtils.getColor(R.color.my_line));
            }
        });
        // Must run after layout_container is found, because the keyboard listener reads its layout
        // params when it is built.
        addKeyBoardView();
        rl_check_agreement.setOnClickListener(this);
        et_img_code.addTextChangedListener(new TextWatcher() {
            /**
             *编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            /**
             *编辑框的内容正在发生改变时的回调方法 >>用户正在输入
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear icon follows focus and length: focused and empty hides it but keeps
                // its space, focused with text shows it, unfocused removes it. It is updated only
                // on text changes, not on focus changes.
                if (et_img_code.hasFocus()) { // 有焦点,输入的时候（内容改变的时候）要出现清除键
                    //当EditText获焦且有字符时，清除键设为可见。
                    if (et_img_code.getText().length() == 0) {
                        ib_code_clean.setVisibility(View.INVISIBLE);
                    } else {
                        ib_code_clean.setVisibility(View.VISIBLE);
                    }
                } else {
                    //当EditText失去焦点时，清除键设为不可见。
                    ib_code_clean.setVisibility(View.GONE);
                }
            }
            /**
             *编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs after initViews; dataManagementCenter has to exist before getImageCodeData uses it, and
     * switchLoginTypeView then applies the initial mode 1.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Bound to this activity as its IBaseView; replies arrive in apiSuccessResp or
        // showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        // Fetches the first captcha even though the screen opens in SMS mode, so an image is ready
        // when the user switches to password mode.
        getImageCodeData();
        Util.cancelAllNotifyMsg(PangAPP.getApp());
        upgradeMethod();
        switchLoginTypeView();
    }

    // 页面切换布局
    public void switchLoginTypeView() {
        // Mode 0 shows the password field, the captcha row and its divider and hides the SMS row;
        // any other value does the opposite. The title names the current mode, and tv_login_type
        // names the mode a tap switches to.
        if (login_cy_kj == 0) {//账号密码
            ll_vercode.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_vercode, View.GONE);
            et_password.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(et_password, View.VISIBLE);
            ll_img_code.setVisibility(View.VISIBLE); // 图形验证码画面,账号密码登陆才有
            VdsAgent.onSetViewVisibility(ll_img_code, View.VISIBLE);
            View divider = findViewById(R.id.divider_img_code);
            divider.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(divider, View.VISIBLE);
            tv_login_title.setText("账号密码登录");
            tv_login_type.setText("手机快捷登录");
        } else {
            tv_login_title.setText("手机快捷登录");
            tv_login_type.setText("账号密码登录");
            ll_img_code.setVisibility(View.GONE); // 图形验证码画面,账号密码登陆才有
            VdsAgent.onSetViewVisibility(ll_img_code, View.GONE);
            View divider = findViewById(R.id.divider_img_code);
            divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider, View.GONE);
            ll_vercode.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_vercode, View.VISIBLE);
            et_password.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(et_password, View.GONE);
        }
    }

    /**
     * 键盘弹出时上移布局，收起时还原
     */

    private void addKeyBoardView() {
        //  添加键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // 布局容器的位置动态改变
            private final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout_container.getLayoutParams();

            // Both callbacks wait 200 ms and then move the whole container: 150 dp up through a
            // negative top margin when the keyboard shows, back to zero when it hides. The params
            // object is read once when the listener is built and reused on each call.
            @Override
            public void keyBoardShow(int height) {
                new Handler().postDelayed(() -> {
                    layoutParams.setMargins(0, Tools.dp2px(-150), 0, 0);
                    layout_container.setLayoutParams(layoutParams);
                }, 200);
            }

            @Override
            public void keyBoardHide(int height) {
                new Handler().postDelayed(() -> {
                    layoutParams.setMargins(0, 0, 0, 0);
                    layout_container.setLayoutParams(layoutParams);
                }, 200);
            }
        });
    }

    /**
     * Stops the countdown so its callbacks stop updating the label, detaches this view from
     * dataManagementCenter, and unregisters from the event bus joined in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
        EventBusUtils.unregister(this);
    }

    /**
     * Dispatches by view id; the enter and exit instrumentation calls bracket every branch so each
     * click is recorded.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v.getId() == layout_container.getId()) {
            KeyboardUtils.hideSoftInput(this);
        } else if (v.getId() == R.id.btn_login) {
            // The login branch follows the current mode: 0 validates and sends the password login,
            // otherwise the SMS login. The keyboard is hidden in both cases, even when validation
            // fails.
            if (login_cy_kj == 0) { // 登陆方式：账号密码
                //MobClick
                //普通登录
                MobclickAgent.onEvent(this, "accountLogin");
                toLogin();
            } else {//快捷登陆
                //MobClick
                //快捷登录
                MobclickAgent.onEvent(this, "quickLogin");
                toVerCodeLogin();
            }
            KeyboardUtils.hideSoftInput(this);
        } else if (v.getId() == R.id.tv_login_type) { // 切换登陆类型
            // Toggles between 0 and 1, then redraws the layout for the new mode.
            if (login_cy_kj == 0) {
                login_cy_kj = 1;
            } else if (login_cy_kj == 1) {
                login_cy_kj = 0;
            }
            switchLoginTypeView();
        } else if (v.getId() == R.id.tv_register) { // 切换到注册
            Intent intent = new Intent(mAty, ChoiceRoleActivity.class);
            intent.putExtra("fromPage", "LoginActivity");
            startActivity(intent);
        } else if (v.getId() == R.id.tv_forget) { //忘记密码
            Bundle bundle = new Bundle();
            // Passes the trimmed phone text to the password recovery page under the key phone.
            bundle.putString("phone", et_phone.getText().trim());
            SimpleRoute.start(mAty, "/login/FindPasswordActivity", bundle);
        } else if (v.getId() == R.id.register_agreement_detail_txt) { //服务协议
            SimpleRoute.go2AgreementPage(this);
        } else if (v.getId() == R.id.register_agreement_private_txt) { //隐私条款
            SimpleRoute.go2PrivacyPolicy(this);
        } else if (v.getId() == R.id.tv_vercode) { //点击获取短信验证码
            getVerCodeAction();
        } else if (v.getId() == R.id.rl_check_agreement) {
            // Flips isAgree and syncs the checkbox; the checkbox listener then writes the same
            // value back.
            isAgree = !isAgree;
            login_agreement_btn.setChecked(isAgree);
        } else if (v.getId() == R.id.ll_get_imgcode) { //切换验证码
            // Requests a new image with a fresh mUuid; text already typed in et_img_code stays.
            getImageCodeData();
        } else if (v.getId() == R.id.ib_code_clean) {
            et_img_code.setText(""); //清空验证码
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Event bus callback; a state with login type 10 closes this screen, and other types are
     * ignored.
     */
    public void onEventMainThread(EventLoginState state) {
        if (state.getLoginType() == 10) {
            finish();
        }
    }

    /**
     * Reacts only to REQUEST_PERMISSION_STORAGE and only when the first permission in the result
     * was granted; an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                SimpleRoute.go2PrivacyPolicy(this);
            }
        }
    }

    /**
     * The check order decides which single toast appears: phone format, then password format, then
     * a non-empty captcha, then agreement. Only when all pass is the loading dialog shown and the
     * request sent.
     */
    public void toLogin() {
        phone = et_phone.getText().trim();
        password = et_password.getText().trim();
        imgCode = et_img_code.getText().toString().trim();
        if (!StringUtils.checkPhoneNumber(phone)) {
            ToastUtils.toast(getResources().getString(R.string.phone_error));
        } else if (!StringUtils.checkOldPassword(password)) {
            ToastUtils.toast("请输入正确的密码");
        } else if (TextUtils.isEmpty(imgCode)) {
            ToastUtils.toast("请输入验证码");
        } else if (!isAgree) {
            ToastUtils.toast(getString(R.string.check_agree_protocol));
        } else {
            showDefaultLoadingDialog();
            passWordLoginData();
        }
    }

    /**
     * 账号密码登录
     */
    public void passWordLoginData() {
        // Rereads the three fields itself and does no validation, so any caller other than toLogin
        // must check the input first.
        phone = et_phone.getText().toString().trim();
        password = et_password.getText().toString().trim();
        imgCode = et_img_code.getText().toString().trim();
        // SHA1加密密码
        String encryptedPassword = AES128.aesEncrypt(MD5.getSHA1Code(password));
        // Keys and values are paired by position; needValidPictureCode is always sent as true, and
        // uuid must be the one used for the current captcha image.
        String[] keys = new String[]{"pictureCode", "uuid", "account", "password", "needValidPictureCode"};
        String[] values = new String[]{imgCode, mUuid, phone, encryptedPassword, "true"};
        // Request code 10 routes the reply to setLoginSuccessData with loginType 0.
        dataManagementCenter.getData(Api.loginNew(keys, values), DataType.net, 10, true);
    }

    /**
     * 获取图形验证码
     */
    public void getImageCodeData() {
        // 取一个1~100000的随机数
        mUuid = new SecureRandom().nextInt(100000) + 1 + "";
        // mUuid was just set to a number from 1 to 100000, because nextInt(100000) yields 0 to
        // 99999; for example 41 becomes 42 and is sent as "42".
        String[] keys = new String[]{"uuid"};
        String[] values = new String[]{mUuid};
        // Request code 48: apiSuccessResp loads the image URL from the reply into iv_code.
        dataManagementCenter.getData(Api.validateCode(keys, values), DataType.net, 48, true);
    }

    /**
     * Checks phone format, a non-empty SMS code and agreement in that order; any non-empty code is
     * sent as typed.
     */
    public void toVerCodeLogin() {
        phone = et_phone.getText().trim();
        verCode = et_vercode.getText().toString().trim();
        if (!StringUtils.checkPhoneNumber(phone)) {
            ToastUtils.toast(getResources().getString(R.string.phone_error));
        } else if ("".equals(verCode)) {
            ToastUtils.toast("请输入正确的验证码");
        } else if (!isAgree) {
            ToastUtils.toast(getString(R.string.check_agree_protocol));
        } else {
            String[] keys = new String[]{"account", "verifyCode"};
            String[] values = new String[]{phone, verCode};
            showDefaultLoadingDialog();
            // Request code 12 leads to setLoginSuccessData with loginType 1.
            dataManagementCenter.getData(Api.loginPhoneCodeNew(keys, values), DataType.net, 12, true);

        }
    }

    /**
     * 发送短信验证码
     */
    private void getVerCodeAction() {
        // Sends an SMS code only for a valid phone and only while isOnClick is true. The flag
        // drops and the countdown starts as soon as the request goes out, before any reply; a
        // failure on request 11 calls cancelTimer, which restores both.
        String phoneNum = et_phone.getText().trim();
        if (!StringUtils.checkPhoneNumber(phoneNum)) {
            ToastUtils.toast(getString(R.string.phone_error));
        } else {
            if (isOnClick) {
                isOnClick = false;
                String[] keys = new String[]{"mobilePhone", "operateType"};
                Object[] values = new Object[]{phoneNum, "3"};
                showDefaultLoadingDialog();
                dataManagementCenter.getData(Api.getPhoneCode(keys, values), DataType.net, 11, true);
                // The timer object is built once and restarted on later requests; start begins the
                // countdown again from the full 60 seconds.
                if (mTimerCount == null) {
                    // 60000 ms in total with 1000 ms ticks gives about sixty label updates before
                    // onFinish.
                    mTimerCount = new TimerCount(60000, 1000);
                }
                mTimerCount.start();
            } else {
                ToastUtils.toast(getString(R.string.froget_getcode_repeat));
            }
        }
    }

    /**
     * Every failure dismisses the loading dialog and shows the server message; request 11 also
     * cancels the countdown so the user can ask for a new SMS code at once.
     */
    @Override
    public void showErrorMsg(int requestCode, String errorLogId, String errorMsg) {
        dismissLoadingDialog();
        if (requestCode == 11) {
            cancelTimer();
            ToastUtils.toast(errorMsg);
        } else if (requestCode == 54) {
            ToastUtils.toast(errorMsg);
        } else {
            ToastUtils.toast(errorMsg);
        }
    }

    /**
     * Casts the reply by request code: 10 and 12 are login replies that differ only in the
     * loginType passed on (0 password, 1 SMS); 48 carries the captcha image URL; 54 is the account
     * detail reply for a single-company role 5 login. A reply to 11 only closes the loading
     * dialog.
     */
    @Override
    public void apiSuccessResp(BaseResponse resp, int requestCode) {
        dismissLoadingDialog();
        if (requestCode == 10) {
            ResponseLoginNewBean info1 = (ResponseLoginNewBean) resp;
            setLoginSuccessData(info1, 0);
        } else if (requestCode == 12) {
            ResponseLoginNewBean info1 = (ResponseLoginNewBean) resp;
            setLoginSuccessData(info1, 1);
        } else if (requestCode == 48) {
            // 更新图形验证码
            ImageCodeBean imageCodeBean = (ImageCodeBean) resp;
            // fitCenter scales the captcha image into iv_code and keeps its aspect ratio.
            Glide.with(this).load(imageCodeBean.getCodeUrl()).fitCenter().into(iv_code);
        } else if (requestCode == 54) {
            //公司名称保存
            ResponseLoginNewBean responseChooseNewBean = (ResponseLoginNewBean) resp;
            // The route for role 5 comes from the pageType in this second reply, not from the
            // login reply.
            setEntrustActivityTo(responseChooseNewBean, responseChooseNewBean.getUserBaseDto().getPageType());
        }
    }

    /**
     * 保存公司信息，并根据公司阶段跳转页面
     *
     * @param responseChooseNewBean
     * @param pageType
     */
    public void setEntrustActivityTo(ResponseLoginNewBean responseChooseNewBean, String pageType) {
        SharedPreferencesHelper.put("userRoleType", "5");
        SharedPreferencesHelper.put("isLocalNeedLogin", String.valueOf(1));
        SharedPreferencesHelper.put("accountType", responseChooseNewBean.getUserBaseDto().getAccountType());
        String companyId1 = responseChooseNewBean.getUserBaseDto().getCompanyId(); // 公司id
        String companyName1 = responseChooseNewBean.getUserBaseDto().getCompanyName(); // 公司名称
        SharedPreferencesHelper.put("companyId", companyId1);
        SharedPreferencesHelper.put("companyName", companyName1);
        // -1 is the fallback for text that does not parse, and it matches no branch below.
        int checkCode = StringUtils.parseInt(pageType, -1);
        if (checkCode == 1) {
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("userName", responseChooseNewBean.getUserBaseDto().getUserName());
            stringMap.put("companyName", companyName1);
            stringMap.put("companyId", companyId1);
            stringMap.put("pageType", pageType); // 公司阶段
            stringMap.put("isReg", "1");
            stringMap.put("roleType", "5");
            route.startActivity(mAty, "/login/UploadThreeCardActivity", stringMap);
            finish();
        } else if (checkCode == 2 || checkCode == 4 || checkCode == 6) {
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("userName", responseChooseNewBean.getUserBaseDto().getUserName());
            stringMap.put("companyName", companyName1);
            stringMap.put("isReg", "1");
            stringMap.put("companyId", companyId1);
            stringMap.put("roleType", "5");
            route.startActivity(mAty, "/login/NewWaitAuditingActivity", stringMap);
            finish();
        } else if (checkCode == 3 || checkCode == 5 || checkCode == 7) {
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("userName", responseChooseNewBean.getUserBaseDto().getUserName());
            stringMap.put("companyName", companyName1);
            stringMap.put("pageType", pageType);
            stringMap.put("companyId", companyId1);
            stringMap.put("roleType", "5");
            route.startActivity(mAty, "/login/RejectCardActivity", stringMap);
            finish();
        } else if (checkCode == 10) {
            if (!isShowGuideActivity()) {
                // NEW_TASK with CLEAR_TASK starts the main screen as the root of a fresh task and
                // removes every other activity.
                new ElririxRoute<>(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
            }
        }
    }

    /**
     * 设置登录数据
     *
     * @param info      登录信息
     * @param loginType 0-账号登录 1-免密登录
     */
    public void setLoginSuccessData(ResponseLoginNewBean info, int loginType) {
        if ("1".equals(info.getSuccess())) {
            UserBaseDto userDto = info.getUserBaseDto();
            // A success reply without user data shows a toast and stops before anything is
            // written.
            if (userDto == null) {
                ToastUtils.toast("登录信息异常，请重新登录");
                return;
            }
            pageType = userDto.getPageType();
            userName = userDto.getUserName();
            companyName = userDto.getCompanyName();
            isSetLine = userDto.getIsSetLine();
            userId = userDto.getUserId();
            SharedPreferencesHelper.put("startup_flag", "1");//启动标志位
            SharedPreferencesHelper.put("moreCompany", userDto.getMoreCompany());
            SharedPreferencesHelper.put("companyType", userDto.getCompanyType());
            SharedPreferencesHelper.put("userId", userId);
            SharedPreferencesHelper.put("username", userName);
            SharedPreferencesHelper.put("isSetLine", isSetLine);
            // useraccount takes the phone captured when the login was sent, not a value from the
            // reply.
            SharedPreferencesHelper.put("useraccount", phone);
            SharedPreferencesHelper.put("companyName", companyName);
            // The phone number arrives encrypted and is stored decrypted.
            SharedPreferencesHelper.put("transportPersonnelTelephone", AES128.aesDecrypt(userDto.getTransportPersonnelTelephone()));
            SharedPreferencesHelper.put("bankAccountAuditStatus", userDto.getBankAccountAuditStatus());
            SharedPreferencesHelper.put("companyInfoList", userDto.getCompanyInfoStr());
            SharedPreferencesHelper.put("bankAccountId", userDto.getBankAccountId());
            SharedPreferencesHelper.put("isBankAccount", userDto.getIsBankAccount());
            SharedPreferencesHelper.put("identityCard", userDto.getIdentityCard());

            List<String> roleTypes = userDto.getRoleTypes();
            // roleList is stored as JSON whenever roles are present; userRoleType is written here
            // only for a single role, because several roles go to the role choice page instead.
            if (CollectionUtils.isNotEmpty(roleTypes)) {
                SharedPreferencesHelper.put("roleList", NBSGsonInstrumentation.toJson(new Gson(), roleTypes));
                if (roleTypes.size() == 1) {
                    SharedPreferencesHelper.put("userRoleType", roleTypes.get(0));
                }
            }
            List<CompanyInfoDto> companyInfoDtos = userDto.getCompanyInfoList();
            if (CollectionUtils.isNotEmpty(companyInfoDtos)) {
                Gson gson = new Gson();
                SharedPreferencesHelper.put("companyList", NBSGsonInstrumentation.toJson(gson, companyInfoDtos));
            }

            // 存储运力基础信息
            IndividualDriverBaseInfo individualDriverBaseInfo = userDto.getIndividualDriverBaseInfo();
            if (individualDriverBaseInfo != null) {
                SharedPreferencesHelper.put("driverAuthStatus", individualDriverBaseInfo.getDriverAuthStatus());
                SharedPreferencesHelper.put("userDriverId", individualDriverBaseInfo.getUserDriverId());
                SharedPreferencesHelper.put("userVehicleId", individualDriverBaseInfo.getUserVehicleId());
            }

            // The token goes to a separate store from the other fields, under the key that
            // clearLoginInfo removes.
            String token = userDto.getToken();
            XSPUtils.getInstance().put("sp_login_token_key", token);
            // Routing runs before the password is saved; starting or finishing an activity does
            // not return early from this method, so the write below still happens.
            choiceRoleType(info, loginType);// 根据角色跳转页面
            // After a password login the SHA-1 plus AES value is built again from the password
            // field and stored; an SMS login removes any saved password.
            if (loginType == 0) {
                String passwordTemp = AES128.aesEncrypt(MD5.getSHA1Code(password));
                SharedPreferencesHelper.put("password", passwordTemp);
            } else {
                SharedPreferencesHelper.remove("password");
            }
        }
    }

    //判断角色类型跳转不同页面
    private void choiceRoleType(ResponseLoginNewBean response, int loginType) {
        // One role goes straight to pageToActivity; two or more open the role choice page with the
        // whole reply; when no roles are present nothing opens.
        List<String> roleList = response.getUserBaseDto().getRoleTypes();
        if (CollectionUtils.isNotEmpty(roleList)) {
            if (roleList.size() == 1) {
                String roleTypeNew = roleList.get(0);
                pageToActivity(response, roleTypeNew, loginType);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", response);
                bundle.putString("fromPage", "LoginActivity");
                SimpleRoute.start(mAty, "/login/LoginChoiceRoleActivity", bundle);

            }
        }

    }

    /**
     * Routes by role: "5" picks among companies or fetches the single company's account detail,
     * "6" goes straight to the main screen, "4" opens the role choice page with role 4, "2" stores
     * stage data and hands off to pagetToCaptain, and any other role routes by stage. The stage
     * comes from the pageType field set in setLoginSuccessData, so that method has to run first.
     */
    public void pageToActivity(ResponseLoginNewBean response, String roleType, int loginType) {
        int checkCode = StringUtils.parseInt(pageType, -1);
        List<CompanyInfoDto> companyInfoDtos = response.getUserBaseDto().getCompanyInfoList();
        switch (roleType) {
            case "5":
                // More than one company opens the company picker with the reply, exactly one
                // requests that company's account detail, and none opens nothing.
                if (companyInfoDtos.size() > 1) {
                    Intent intent = new Intent(mAty, ChoiceCompanyActivity.class);
                    intent.putExtra("userInfo", response);
                    startActivity(intent);
                } else {
                    if (companyInfoDtos.size() == 1) {
                        accountDetailData(companyInfoDtos.get(0).getCompanyId(), roleType);
                    }
                }
                break;
            case "6":
                SharedPreferencesHelper.put("isLocalNeedLogin", String.valueOf(1));
                SharedPreferencesHelper.put("userRoleType", roleType);                 SharedPreferencesHelper.put("companyName", response.getUserBaseDto().getCompanyName());
                SharedPreferencesHelper.put("companyId", response.getUserBaseDto().getCompanyId());
                // NEW_TASK with CLEAR_TOP removes the activities above an existing main screen
                // instead of stacking a new one on top.
                new ElririxRoute<>(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                break;
            case "4":
                SharedPreferencesHelper.put("isLocalNeedLogin", String.valueOf(1));
                SharedPreferencesHelper.put("userRoleType", roleType);
                SharedPreferencesHelper.put("companyName", response.getUserBaseDto().getCompanyName());
                SharedPreferencesHelper.put("companyId", response.getUserBaseDto().getCompanyId());
                // Role 4 stores the session data but does not finish this screen, so going back
                // from the role choice page returns here.
                Intent intent = new Intent(mAty, ChoiceRoleActivity.class);
                intent.putExtra("fromPage", "LoginActivity");
                intent.putExtra("roleType", "4");
                startActivity(intent);
                break;
            case "2":
                SharedPreferencesHelper.put("companyId", response.getUserBaseDto().getCompanyId());                 SharedPreferencesHelper.put("accountType", response.getUserBaseDto().getAccountType());
                SharedPreferencesHelper.put("isLocalNeedLogin", String.valueOf(1));
                // Role 2 saves the stage as its parsed number, so unparseable text is saved as
                // "-1", before pagetToCaptain routes on that same number.
                SharedPreferencesHelper.put("userRoleType", roleType);
                // 0~10：0-未提交;1-上传名片阶段;2-名片审核(待审核)阶段;3-名片审核(驳回)阶段;4-创建群阶段(待审核);5-创建群阶段(驳回);6-入群阶段(待审核); 7-入群阶段(驳回);
                // 8 -个人信息审核失败  10-基础信息 也就是注册成功
                SharedPreferencesHelper.put("pageType", "" + StringUtils.parseInt(pageType, -1));                 SharedPreferencesHelper.put("companyName", response.getUserBaseDto().getCompanyName());
                pagetToCaptain(response, roleType, checkCode);
                break;
            default:
                // Any other role stores the same keys as role 2, then routes by stage: 10 goes to
                // main after the guide check, 2, 4 or 6 to the waiting page, 3, 5 or 7 to the
                // rejection page, 1 to card upload, and every other value, 8 and -1 included,
                // straight to main.
                SharedPreferencesHelper.put("companyId", response.getUserBaseDto().getCompanyId());                 SharedPreferencesHelper.put("accountType", response.getUserBaseDto().getAccountType());
                SharedPreferencesHelper.put("isLocalNeedLogin", String.valueOf(1));
                SharedPreferencesHelper.put("userRoleType", roleType);
                SharedPreferencesHelper.put("pageType", "" + StringUtils.parseInt(pageType, -1));                 SharedPreferencesHelper.put("companyName", response.getUserBaseDto().getCompanyName());
                // 0~10：0-未提交;1-上传名片阶段;2-名片审核(待审核)阶段;3-名片审核(驳回)阶段;4-创建群阶段(待审核);5-创建群阶段(驳回);6-入群阶段(待审核); 7-入群阶段(驳回);
                // 8 -个人信息审核失败  10-基础信息 也就是注册成功
                if (checkCode == 10) {
                    SharedPreferencesHelper.put("companyId", response.getUserBaseDto().getCompanyId());                     SharedPreferencesHelper.put("companyName", response.getUserBaseDto().getCompanyName());                     SharedPreferencesHelper.put("isSetLine", response.getUserBaseDto().getIsSetLine());
                    // 判断是否是新版本，如果是新版本需要引导页
                    if (!isShowGuideActivity()) {
                        new ElririxRoute<>(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                    }
                } else if (checkCode == 2 || checkCode == 4 || checkCode == 6) {
                    ElririxRoute route = new ElririxRoute<>(null);
                    HashMap<String, String> stringMap = new HashMap<>();
                    stringMap.put("userName", response.getUserBaseDto().getUserName());
                    stringMap.put("companyName", response.getUserBaseDto().getCompanyName());
                    stringMap.put("isReg", "1");
                    stringMap.put("roleType", roleType);
                    stringMap.put("companyId", response.getUserBaseDto().getCompanyId());
                    stringMap.put("pageType", pageType);
                    route.startActivity(mAty, "/login/NewWaitAuditingActivity", stringMap);
                    finish();
                } else if (checkCode == 3 || checkCode == 5 || checkCode == 7) {
                    ElririxRoute route = new ElririxRoute<>(null);
                    HashMap<String, String> stringMap = new HashMap<>();
                    stringMap.put("userName", response.getUserBaseDto().getUserName());
                    stringMap.put("companyName", response.getUserBaseDto().getCompanyName());
                    stringMap.put("pageType", pageType);
                    stringMap.put("roleType", roleType);
                    stringMap.put("companyId", response.getUserBaseDto().getCompanyId());
                    route.startActivity(mAty, "/login/RejectCardActivity", stringMap);
                    finish();
                } else if (checkCode == 1) {
                    ElririxRoute route = new ElririxRoute<>(null);
                    HashMap<String, String> stringMap = new HashMap<>();
                    stringMap.put("userName", response.getUserBaseDto().getUserName());
                    stringMap.put("companyName", response.getUserBaseDto().getCompanyName());
                    stringMap.put("companyId", response.getUserBaseDto().getCompanyId());
                    stringMap.put("roleType", roleType);
                    stringMap.put("pageType", pageType);
                    stringMap.put("isReg", "1");
                    route.startActivity(mAty, "/login/UploadThreeCardActivity", stringMap);
                    finish();
                } else {
                    new ElririxRoute<>(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                }
                break;
        }
    }

    /**
     * Stage routing for role 2: 10 goes to main after the guide check, 2, 4 or 6 to the captain
     * success page, and 3, 5, 7, 1 or 8 to the captain rejection page together with the server's
     * reject reason. Any other value, including -1, goes to main. For example pageType "8" parses
     * to 8 and opens the rejection page.
     */
    private void pagetToCaptain(ResponseLoginNewBean response, String roleType, int checkCode) {
        if (checkCode == 10) {
            SharedPreferencesHelper.put("companyId", response.getUserBaseDto().getCompanyId());             SharedPreferencesHelper.put("companyName", response.getUserBaseDto().getCompanyName());             SharedPreferencesHelper.put("isSetLine", response.getUserBaseDto().getIsSetLine());
            // 判断是否是新版本，如果是新版本需要引导页
            if (!isShowGuideActivity()) {
                new ElririxRoute<>(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
            }
        } else if (checkCode == 2 || checkCode == 4 || checkCode == 6) {
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("userName", response.getUserBaseDto().getUserName());
            stringMap.put("companyName", response.getUserBaseDto().getCompanyName());
            stringMap.put("isReg", "1");
            stringMap.put("roleType", roleType);
            stringMap.put("companyId", response.getUserBaseDto().getCompanyId());
            stringMap.put("pageType", pageType);
            route.startActivity(mAty, "/login/RegisterCaptainSuccessActivity", stringMap);
            finish();
        } else if (checkCode == 3 || checkCode == 5 || checkCode == 7 || checkCode == 1 || checkCode == 8) {
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("userName", response.getUserBaseDto().getUserName());
            stringMap.put("companyName", response.getUserBaseDto().getCompanyName());
            stringMap.put("pageType", pageType);
            stringMap.put("roleType", roleType);
            stringMap.put("companyId", response.getUserBaseDto().getCompanyId());
            stringMap.put("rejectReason", response.getUserBaseDto().getRejectReason());
            route.startActivity(mAty, "/login/RegisterCaptainRejectedActivity", stringMap);
            finish();
        } else {
            new ElririxRoute<>(null).startActivity(mAty, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }
    }

    /**
     * Reads userId back from preferences, where setLoginSuccessData stored it before routing, and
     * sends request 54; the reply continues in setEntrustActivityTo.
     */
    private void accountDetailData(String companyId, String roleType) {
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"crmUserId", "companyId", "roleType"};
        Object[] values = new Object[]{userId, companyId, roleType};
        dataManagementCenter.getData(Api.accountDetailInfo(keys, values), DataType.net, 54, true);
    }

    /**
     * Resume is reported to the tracing agent around super.onResume and to the analytics agent
     * after it; onPause reports the matching pause.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 取消计时
     */
    private void cancelTimer() {
        // Does nothing when no timer has been created yet; otherwise it re-enables SMS sending,
        // stops the countdown and puts the resend label back.
        if (mTimerCount != null) {
            isOnClick = true;
            mTimerCount.cancel();
            tv_vercode.setText(getString(R.string.valid_code_re));
        }
    }

    /**
     * Inner class so its callbacks can update tv_vercode and reset isOnClick on the enclosing
     * activity.
     */
    private class TimerCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end of the countdown sending is allowed again and the label returns to its
            // resend text.
            isOnClick = true;
            tv_vercode.setText(getString(R.string.valid_code_re));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left by integer division: 59400 ms left shows "59s后重发".
            tv_vercode.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }

    /**
     * 是否展示引导页
     * true：展示，false：不展示
     *
     * @return
     */
    private boolean isShowGuideActivity() {
        //当前版本号与上次记录的版本号不同时，跳转到引导页
        oldversion = (String) SharedPreferencesHelper.get("oidversion", "");
        // Compares the running version name with the value stored under "oidversion". A difference
        // opens the guide page, finishes this screen and returns true, so the callers skip their
        // own navigation; equal values return false.
        version = AppUpgradeManager.getVersionName();
        if (!version.equals(oldversion)) {
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("act_type", "mainactivity");
            route.startActivity(mAty, "/login/GuideActivity", hashMap);
            finish();
            return true;
        }
        return false;
    }

    /**
     * 请求升级
     */
    public void upgradeMethod() {
        // The view model is scoped to this activity; getCommonData starts the load, and the
        // observer acts on values delivered while the activity is active, skipping null ones.
        CommonInfoSecurityModel model = new ViewModelProvider(this).get(CommonInfoSecurityModel.class);
        model.getCommonData();
        model.commonDataLd.observe(this, commonInfoSecurityBean -> {
            if (commonInfoSecurityBean == null) {
                return;
            }
            // Only an update that checkUpdate reports as enforced shows the update dialog;
            // otherwise nothing appears here.
            boolean isEnforce = AppUpgradeManager.checkUpdate(commonInfoSecurityBean);
            if (isEnforce) {
                UpdateManager.newInstance(commonInfoSecurityBean).show(getSupportFragmentManager());
            }
        });
    }

    /**
     * 清空SP中的登录信息
     */
    private void clearLoginInfo() {
        // Removes the token and blanks the user, company, role, driver and order fields; the
        // coordinates are reset to "0.0", and grade_notice and orderStatus to "0", rather than to
        // empty text.
        XSPUtils.getInstance().remove("sp_login_token_key");
        SharedPreferencesHelper.put("userId", "");
        SharedPreferencesHelper.put("useraccount", "");
        SharedPreferencesHelper.put("password", "");
        SharedPreferencesHelper.put("customerphone", "");
        SharedPreferencesHelper.put("hasGrade", "");
        SharedPreferencesHelper.put("user_level", "");
        SharedPreferencesHelper.put("username", "");
        SharedPreferencesHelper.put("grade_notice", "0");
        SharedPreferencesHelper.put("userRoleType", "");
        SharedPreferencesHelper.put("companyId", "");
        SharedPreferencesHelper.put("accountType", "");
        SharedPreferencesHelper.put("companyName", "");
        SharedPreferencesHelper.put("companyList", "");
        SharedPreferencesHelper.put("roleList", "");
        SharedPreferencesHelper.put("driverAuthStatus", "");
        SharedPreferencesHelper.put("userDriverId", "");
        SharedPreferencesHelper.put("userVehicleId", "");
        SharedPreferencesHelper.put("orderStatus", "0");
        SharedPreferencesHelper.put("orderCode", "");
        SharedPreferencesHelper.put("startCountrySubdivisionCode", "");
        SharedPreferencesHelper.put("endCountrySubdivisionCode", "");
        SharedPreferencesHelper.put("startLocationText", "");
        SharedPreferencesHelper.put("startLatitude", "0.0");
        SharedPreferencesHelper.put("startLongitude", "0.0");
        SharedPreferencesHelper.put("endLocationText", "");
        SharedPreferencesHelper.put("endLatitude", "0.0");
        SharedPreferencesHelper.put("endLongitude", "0.0");
        SharedPreferencesHelper.put("mNetDriverName", "");
        SharedPreferencesHelper.put("orderVehicleNumber", "");
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Starts the trace before super.onCreate and marks its end afterwards, so the recorded span
     * covers the base class creation.
     */
    @Override
    public void onCreate(Bundle paramBundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press with the tracing agent and returns the default handling's result
     * unchanged.
     */
    @Override
    public boolean onKeyDown(int paramInt, android.view.KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    /**
     * The restart is bracketed by begin and end markers for the tracing agent.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * The application state monitor is told about the start before super.onStart runs.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The application state monitor is told about the stop before super.onStop runs.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
