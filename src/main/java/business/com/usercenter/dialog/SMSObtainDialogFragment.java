/*
 * Collects an SMS verification code to confirm one of four bank-account actions, chosen by the
 * integer type: 0 adds a bank card that is not the user's own, 1 unbinds a card, 2 unbinds and
 * cancels payee authorization, and 3 grants payee authorization. newInstance packs the account
 * details into arguments, and onActivityCreated first binds the views and then lets initData read
 * those arguments back to fill in the title, prompt and agreement text. The code button sends a
 * request with id 11 and starts a 60-second countdown, and the isOnClick flag blocks repeat
 * requests until the countdown ends. The confirm button sends a request with id 105, and types 0,
 * 2 and 3 also require the agreement checkbox. Replies arrive through the IBaseView callbacks: a
 * failed id-11 request resets the countdown, and a successful id-105 request shows a toast,
 * notifies the ClickListener and dismisses the dialog.
 */
package business.com.usercenter.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.dialog.core.BaseDialogFragment;
import com.zg.basebiz.utils.Util;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;

import java.text.SimpleDateFormat;
import java.util.Date;

@NBSInstrumented
public class SMSObtainDialogFragment extends BaseDialogFragment implements IBaseView {

    public static final String TAG = "SMSObtainDialogFragment";
    public NBSTraceUnit _nbs_trace;
    private TextView tv_msm_tip;//验证码提示
    private MyEditTextChange ed_code;//验证码
    private LinearLayout ll_auth_tip;//授权声明布局
    private TextView tv_auth_tip;//授权声明tip
    private TextView tv_title;
    private CheckBox cb_auth;
    private TextView btn_code;//验证码按钮
    private Button btn_sure;//确定按钮
    private ImageView iv_close;//关闭按钮
    private Context mContext;
    /**
     * Created in initData with this fragment as the view, so every request's outcome comes back to
     * showErrorMsg or apiSuccessResp.
     */
    private DataManagementCenter dataManagementCenter;
    /**
     * Must be set through setOnClickListener before the user confirms, because the confirm handler
     * does nothing while this is null and a successful reply dismisses the dialog only when it is
     * set.
     */
    private ClickListener clickListener;
    /**
     * Created on the first code request and reused afterwards; a null value means no code has been
     * requested yet.
     */
    private TimerCount mTimerCount;
    private Activity mActivity;
    /**
     * Masked into the prompt, checked by StringUtils.checkPhoneNumber for types 1 and 2, and sent
     * as mobilePhone when requesting the add-card code.
     */
    private String telphone;//手机号
    private String bankName;//银行名称
    private String bankCardNumber;//卡号
    private String identityCard;//身份证号
    private String accountName;//开户名
    /**
     * Sent to the server as bankId when adding a card and as bankAccountId for the other three
     * actions.
     */
    private String bankId;//银行卡id
    private String contactsName;//请求人姓名
    private String contactsIdentityCard;//请求人身份证号
    /**
     * Sent only with the add-card verification; the add-card code request sends telphone instead.
     */
    private String mobilePhone;
    private String id_2;
    private String payeeAuthStatus;
    /**
     * Mirrors the checkbox; it is checked only for types 0, 2 and 3 before confirming.
     */
    private boolean isAgree = false;
    /**
     * Selects the action in every type switch; a value outside 0–3 leaves the title and prompt
     * unset and makes both buttons send nothing.
     */
    private int type = 0;
    //是否可以获取验证码
    private boolean isOnClick = true;
    private View contentView;
    private boolean isEnabled = false;//确认按钮是否可用

    public void setContext(Context context) {
        this.mContext = context;
    }

    public SMSObtainDialogFragment() {
    }

    /**
     * Each argument is stored under a key that initData reads back, and "id" comes back as id_2;
     * callers must keep the positional order, in which mobilePhone comes first and telphone
     * seventh.
     */
    public static SMSObtainDialogFragment newInstance(String mobilePhone, String id, String accountName, String bankCardNumber,
                                                      String identityCard, String bankName, String telphone, String bankId,
                                                      String contactsName, String contactsIdentityCard, String payeeAuthStatus, int type) {
        SMSObtainDialogFragment fragment = new SMSObtainDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("accountName", accountName);
        bundle.putString("bankCardNumber", bankCardNumber);
        bundle.putString("identityCard", identityCard);
        bundle.putString("bankName", bankName);
        bundle.putString("telphone", telphone);
        bundle.putString("mobilePhone", mobilePhone);
        bundle.putString("payeeAuthStatus", payeeAuthStatus);
        bundle.putString("bankId", bankId);
        bundle.putString("contactsIdentityCard", contactsIdentityCard);
        bundle.putString("contactsName", contactsName);
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing session is opened before super.onCreate so that the create phase is measured
        // from its start.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "business.com.usercenter.dialog.SMSObtainDialogFragment", container);
        // Kept in a field because initBaseView looks up the child views later, from
        // onActivityCreated.
        contentView = inflater.inflate(R.layout.dialog_sms_obtain, container, false);
        // Touches outside the dialog do not close it, but setCancelable(true) in onActivityCreated
        // still lets the back key cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "business.com.usercenter.dialog.SMSObtainDialogFragment");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        // Views must be bound before initData, which writes into tv_title, tv_msm_tip and
        // tv_auth_tip.
        initBaseView();
        initData();
    }

    private void initBaseView() {
        tv_msm_tip = (TextView) contentView.findViewById(R.id.tv_msm_tip);
        ed_code = (MyEditTextChange) contentView.findViewById(R.id.ed_code);
        ll_auth_tip = (LinearLayout) contentView.findViewById(R.id.ll_auth_tip);
        tv_auth_tip = (TextView) contentView.findViewById(R.id.tv_auth_tip);
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        cb_auth = (CheckBox) contentView.findViewById(R.id.cb_auth);
        btn_code = (TextView) contentView.findViewById(R.id.btn_code);
        btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        iv_close = (ImageView) contentView.findViewById(R.id.iv_close);


        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // With no listener registered the whole confirm path is skipped, so no request is
                // sent.
                if (clickListener != null) {
                    // These are the types that show the agreement block; type 1 hides it and so
                    // skips the agreement check.
                    if(type == 0 || type ==2 || type == 3){
                        if(!isAgree){
                            ToastUtils.toast("请先同意授权协议");
                            // The exit hook is called before the early return so that every enter
                            // call is paired with an exit.
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }
                    // The code is trimmed first, so whitespace alone counts as empty; isEnabled
                    // already disables the button in that case.
                    if (!Util.checkNull(ed_code.getText().trim())) {
                        if(type == 0){

                            verifyCodeForAddingBankAccountData();
                        }else if(type ==1){
                            confirmRemoveBankAccountData();

                        }else if(type ==2){

                            cancelBankAccountPayeeAuthData();
                        }else if(type == 3){

                            verifyPayeeAuthCodeData();
                        }
                    } else {
                        ToastUtils.toast("请输入正确的验证码");
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // Every sender clears isOnClick and starts the countdown, and types 1 and 2 also
                // require telphone to pass the phone-number check first.
                if(type == 0){
                    sendCodeForAddingBankAccountData();
                }else if(type==1){

                    getVerCodeActionData();
                }else if(type==2){
                    sendCodeForRemovePayeeAuthData();
                }else if(type==3){
                    sendPayeeAuthVerificationCodeData();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        cb_auth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if(isChecked){
                    isAgree = true;
                }else{
                    isAgree = false;
                }
            }
        });
        // The listener goes on the inner EditText of the custom view, because that is where
        // keystrokes arrive.
        ed_code.getEt_edittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the confirm button switches on and off as the field fills
                // or empties.
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Dismissing leads to onDestroyView, which stops any running countdown.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {
        dataManagementCenter = new DataManagementCenter(this);
        if (getArguments() != null) {
            telphone = getArguments().getString("telphone");
            // Falls back to 0, the add-card flow, when no type was passed.
            type = getArguments().getInt("type",0);
            accountName = getArguments().getString("accountName");
            bankCardNumber = getArguments().getString("bankCardNumber");
            identityCard = getArguments().getString("identityCard");
            bankName = getArguments().getString("bankName");
            payeeAuthStatus = getArguments().getString("payeeAuthStatus");
            bankId = getArguments().getString("bankId");
            contactsName = getArguments().getString("contactsName");
            contactsIdentityCard = getArguments().getString("contactsIdentityCard");
            id_2 = getArguments().getString("id");
            mobilePhone = getArguments().getString("mobilePhone");
        }
        // The masked form keeps the first 3 and last 4 characters, so "12345678901" becomes
        // "123*****8901"; a null number, or one of 7 characters or fewer, shows only the five
        // asterisks.
        String phone = "*****";
        if (!Util.checkNull(telphone) && telphone.length() > 7) {
            phone = telphone.substring(0,3) + "*****" + telphone.substring(telphone.length() - 4);
        }
        if(type == 0){
        tv_msm_tip.setText("添加非本人银行卡，需要您短信确认，请将您的手机号" + phone + "获取的验证码填入其中并选择");
        tv_title.setText("新增");
        }else if(type == 1){
            tv_msm_tip.setText("解除银行卡绑定，需要您短信确认，请将您的手机号" + phone + "获取的验证码填入其中");
            tv_title.setText("解绑");
        }else if(type == 2){
            tv_title.setText("解绑");
            tv_msm_tip.setText("解除绑定和授权，需要您短信确认，请将您的手机号" + phone + "获取的验证码填入其中并选择");
        }else if(type == 3){
            tv_title.setText("收款授权");
            tv_msm_tip.setText("添加非本人银行卡，需要您短信确认，请将您的手机号" + phone + "获取的验证码填入其中并选择");
        }
        // Today's date, formatted with Chinese year, month and day markers, is stamped into the
        // agreement text as its signing date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        if(type == 0){
            ll_auth_tip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_auth_tip, View.VISIBLE);
            // The text is built by concatenation, so any argument that was never passed shows up
            // as the word null.
            tv_auth_tip.setText("<" + contactsName + ">、<" + contactsIdentityCard + "> 本人同意在示例物流有限公司及关联公司(网络货运平台)因运输中产生的运费及杂费，支付至本人指定的(" + accountName + ") (" + bankName + ") (" + bankCardNumber + ")中，本人在示例司机APP中回复验证码以确认付款。本授权长期有效，若取消授权需本人另行通知， 授权日期: " + date + "。");
        }else if(type == 2){
            tv_auth_tip.setText("<" + contactsName + ">、<" + contactsIdentityCard + "> 本人同意解除在示例物流有限公司及关联公司(网络货运平台)因运输中产生的运费及杂费支付给，" + "(" + accountName + ") (" + bankName + ") (" + bankCardNumber + ")中，本人在示例司机APP中回复验证码以确认解除。本授权长期有效，本人同意一经确认即解除， 解除日期: " + date + "。");
            ll_auth_tip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_auth_tip, View.VISIBLE);
        }else if(type == 1){
            // Unbinding shows no agreement, which matches the confirm handler skipping the
            // agreement check for type 1.
            ll_auth_tip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_auth_tip, View.GONE);
        }else if(type == 3){
            tv_auth_tip.setText("<" + contactsName + ">、<" + contactsIdentityCard + "> 本人同意在示例物流有限公司及关联公司(网络货运平台)因运输中产生的运费及杂费，支付至本人指定的(" + accountName + ") (" + bankName + ") (" + bankCardNumber + ")中，本人在示例司机APP中回复验证码以确认付款。本授权长期有效，若取消授权需本人另行通知，  授权日期: " + date + "。");
            ll_auth_tip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_auth_tip, View.VISIBLE);
        }
        // Called once at startup so that the confirm button begins disabled while the code field
        // is empty.
        isEnabled();
    }

    /**
     * Does nothing if no code was ever requested; otherwise it re-enables code requests and stops
     * the countdown early.
     */
    private void cancelTimer() {
        if (mTimerCount != null) {
            //重置按钮的状态
            isOnClick = true;
            mTimerCount.cancel();
            btn_code.setText(getString(R.string.valid_code_re));
        }
    }

    /**
     * 检测确认按钮可用情况
     */
    private void isEnabled() {
        // The trimmed text must be non-empty; the drawable, the enabled state and the isEnabled
        // field are updated together.
        if (ed_code.getEt_edittext().getText().toString().trim().length() > 0 ) {
            btn_sure.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            btn_sure.setEnabled(true);
            isEnabled = true;
        } else {
            btn_sure.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            btn_sure.setEnabled(false);
            isEnabled = false;
        }
    }

    //非本人银行卡添加 验证码验证
    private void verifyCodeForAddingBankAccountData(){
        String code = ed_code.getText().trim();
        String userId = SharedPreferencesHelper.getUserId();
        // field and parm are parallel arrays, where entry i of field names entry i of parm, so
        // they must keep the same order and length.
        String[] field = {"userId","accountName","bankCardNumber","bankId","bankName","mobilePhone","identityCard","verificationCode"};
        String[] parm = {userId,accountName,bankCardNumber,bankId,bankName,mobilePhone,identityCard,code};
        // All four confirm requests share request id 105, so apiSuccessResp works out which action
        // succeeded from type, not from the id.
        dataManagementCenter.getData(Api.verifyCodeForAddingBankAccount(field,parm),DataType.net,105,true);
    }

    //收款授权 验证码验证
    private void verifyPayeeAuthCodeData(){
        String code = ed_code.getText().trim();
        String userId = SharedPreferencesHelper.getUserId();
        String[] field = {"userId","bankAccountId","verificationCode"};
        String[] parm = {userId,bankId,code};
        dataManagementCenter.getData(Api.verifyPayeeAuthCode(field,parm),DataType.net,105,true);
    }


    //非本人银行卡解绑
   private void confirmRemoveBankAccountData(){
       String code = ed_code.getText().trim();
       String userId = SharedPreferencesHelper.getUserId();
       String[] field = {"userId","bankAccountId","verificationCode"};
       String[] parm = {userId,bankId,code};
       dataManagementCenter.getData(Api.confirmRemoveBankAccount(field,parm),DataType.net,105,true);
   }

   //取消收款授权
    private void cancelBankAccountPayeeAuthData(){
        String code = ed_code.getText().trim();
        String userId = SharedPreferencesHelper.getUserId();
        String[] field = {"userId","bankAccountId","verificationCode"};
        String[] parm = {userId,bankId,code};
        dataManagementCenter.getData(Api.cancelBankAccountPayeeAuth(field,parm),DataType.net,105,true);
    }

    //添加非本人银行卡获取验证码
    private void sendCodeForAddingBankAccountData(){

        String userId = SharedPreferencesHelper.getUserId();
        // The flag is cleared before sending, and only TimerCount.onFinish or cancelTimer sets it
        // back.
        if (isOnClick) {
            isOnClick = false;
            String[] field = {"accountName","bankCardNumber","bankId","bankName","identityCard","mobilePhone","userId"};
            Object[] parm = {accountName,bankCardNumber,bankId,bankName,identityCard,telphone,userId};
            // Request id 11 marks every code request, which lets showErrorMsg reset the countdown
            // when one fails.
            dataManagementCenter.getData(Api.sendCodeForAddingBankAccount(field,parm),DataType.net,11,true);
            if (mTimerCount == null) {
                // 60000 ms in total with a 1000 ms tick, so the button counts down from about 60
                // seconds in one-second steps.
                mTimerCount = new TimerCount(60000, 1000);
            }
            // Calling start on the reused instance begins a fresh 60-second countdown.
            mTimerCount.start();
        } else {
            // Shown when the button is tapped while a countdown from an earlier request is still
            // running.
            ToastUtils.toast(getString(R.string.froget_getcode_repeat));

        }

    }

    //收款授权获取验证码
    private void sendPayeeAuthVerificationCodeData(){
        String userId = SharedPreferencesHelper.getUserId();


        if (isOnClick) {
            isOnClick = false;
            String[] field = {"bankAccountId","userId"};
            Object[] parm = {bankId,userId};
            dataManagementCenter.getData(Api.sendPayeeAuthVerificationCode(field,parm),DataType.net,11,true);
            if (mTimerCount == null) {
                mTimerCount = new TimerCount(60000, 1000);
            }
            mTimerCount.start();
        } else {
            ToastUtils.toast(getString(R.string.froget_getcode_repeat));

        }
    }

    //非本人银行卡解绑获取验证码
    private void getVerCodeActionData(){
        // The number is validated before the flag is touched, so a bad number leaves code requests
        // available.
        if (StringUtils.checkPhoneNumber(telphone)) {
            if (isOnClick) {
                isOnClick = false;
                String[] field = {"mobilePhone", "operateType"};
                // The phone-code request sends the mobile number with a fixed operateType, not the
                // bank account.
                Object[] parm = {telphone, "5"};
                dataManagementCenter.getData(Api.getPhoneCode(field, parm), DataType.net, 11, true);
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

    //收款授权解绑获取验证码
    private void sendCodeForRemovePayeeAuthData(){
        // Checks telphone even though the request itself sends only bankId and userId.
        if (StringUtils.checkPhoneNumber(telphone)) {
            if (isOnClick) {
                isOnClick = false;
                String userId = SharedPreferencesHelper.getUserId();
                String[] field = {"bankAccountId","userId"};
                Object[] parm = {bankId,userId};
                dataManagementCenter.getData(Api.sendCodeForRemovePayeeAuth(field,parm),DataType.net,11,true);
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


    @Override
    public void showErrorMsg(int requestId, String errorCode, String errorMsg) {
        // Only a failed code request resets the countdown; a failed confirmation just shows the
        // message and leaves the dialog open for another try.
        if(requestId==11){
            cancelTimer();
            ToastUtils.toast(errorMsg);
        }else{
            ToastUtils.toast(errorMsg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestId) {
        // Only confirmation replies are handled here; a successful code request changes nothing
        // and the countdown keeps running.
        if(requestId==105){
            if(type==0){
                ToastUtils.toast("添加成功");
            }else if(type==1){
                ToastUtils.toast("解绑成功");
            }else if(type == 2){
                ToastUtils.toast("解绑成功");
            }else if(type == 3){
                ToastUtils.toast("授权成功");
            }
            // The listener is notified before dismissing, and without a listener the dialog stays
            // open after the success toast.
            if(clickListener!=null){
                clickListener.onConfirmCallback();
                dismiss();
            }
        }
    }

    /**
     * onConfirmCallback is called after a successful id-105 reply, just before the dialog
     * dismisses itself.
     */
    public interface ClickListener {
        void onCancleCallBack();

        void onConfirmCallback();
    }

    /**
     * Register this before the dialog is shown, because confirming does nothing until a listener
     * is set.
     */
    public void setOnClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onPause() {
        // The tracing pause hook runs before super.onPause so that the session is closed while the
        // fragment still reports as visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "business.com.usercenter.dialog.SMSObtainDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "business.com.usercenter.dialog.SMSObtainDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "business.com.usercenter.dialog.SMSObtainDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "business.com.usercenter.dialog.SMSObtainDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so that its ticks do not keep writing into btn_code after the view
        // is gone.
        if (mTimerCount != null) {
            mTimerCount.cancel();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * An inner, non-static class so that its callbacks can update isOnClick and btn_code on the
     * enclosing fragment.
     */
    private class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends naturally, code requests are allowed again and the button
            // returns to the resend label.
            isOnClick = true;
            btn_code.setText(getString(business.com.loginandregister.R.string.valid_code_re));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 45300 ms left shows "45s后重发".
            btn_code.setText(millisUntilFinished / 1000 + "s后重发");
        }
    }
}
