/*
 * Lets the user withdraw part of the company wallet balance. initData fetches the balance with
 * request code 0, and apiSuccessResp stores it in financialBalance and shows it next to the masked
 * bank account. While the amount is typed, a text watcher keeps at most two decimals, adds a
 * leading zero, and toggles the submit button and the over-balance error; losing focus drops a
 * trailing dot. onClick checks the amount against financialBalance again and then posts the
 * withdrawal with request code 1, whose success opens the success screen and closes this one.
 */
package business.com.usercenter.ui.activity.withdrawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.my.WalletBalanceBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;

/**
 * 提现
 */
@NBSInstrumented
public class MyWithdrawerActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Created in initData, so getWalletBalance and walletCashOut must not run before initData.
     */
    private DataManagementCenter dataManagementCenter;
    private TextView tv_withdrawer;
    private TextView tv_notice;
    private TextView tv_error_msg;
    private TextView tv_money_enable;
    private MyEditTextChange edt_money;
    private int netType = 0;
    /**
     * Balance as the server's string. It stays "0" until the balance reply arrives, so until then
     * any positive amount fails both over-balance checks.
     */
    private String financialBalance = "0";
    /**
     * Raw text of the amount field, captured in onClick just before the balance comparison;
     * walletCashOut sends it unchanged.
     */
    private String cashOutAmount = "0"; //提现金额


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_withdrawal);
        mTitleBar.setTitle("提现");
        tv_notice = findViewById(R.id.tv_notice);
        tv_error_msg = findViewById(R.id.tv_error_msg);
        edt_money = findViewById(R.id.edt_money);
        tv_withdrawer = findViewById(R.id.tv_withdrawer);
        tv_withdrawer.setEnabled(false);
        tv_withdrawer.setOnClickListener(this);

        // Numeric keyboard that allows a decimal point, so the text holds only digits and dots;
        // the watcher below limits the fraction part.
        edt_money.getEt_edittext().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edt_money.getEt_edittext().addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged. It keeps its previous value while
            // the text contains no dot.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // True when three or more characters follow the last dot. "12.345" has length
                    // 6 with the dot at 2, and 6 - 2 = 4, so the last char is removed; "12.34"
                    // gives 3 and is kept.
                    deleteLastChar = (s.length() - s.toString().lastIndexOf(".") >= 4);
                }
                if (edt_money.getEt_edittext().getText().toString().trim().length() > 0) {
                    // The button is usable only for a positive parsed amount; zero or unparsable
                    // text falls to the disabled branch below.
                    if (Util.parseDoubleDefault(edt_money.getEt_edittext().getText().toString().trim(), 0) > 0) {
                        tv_withdrawer.setBackgroundResource(R.drawable.bg_withdrawer_enable);
                        tv_withdrawer.setEnabled(true);
                        // Over the loaded balance, the error text replaces the available-amount
                        // line, but the button stays enabled; onClick then rejects the amount with
                        // a toast.
                        if (Double.parseDouble(edt_money.getText().toString()) > Double.parseDouble(financialBalance)) {
                            tv_error_msg.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(tv_error_msg, View.VISIBLE);
                            tv_money_enable.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tv_money_enable, View.GONE);
                        } else {
                            tv_error_msg.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tv_error_msg, View.GONE);
                            tv_money_enable.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(tv_money_enable, View.VISIBLE);
                        }
                    } else {
                        tv_withdrawer.setBackgroundResource(R.drawable.bg_withdrawer_unable);
                        tv_withdrawer.setEnabled(false);
                        tv_error_msg.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_error_msg, View.GONE);
                        tv_money_enable.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tv_money_enable, View.VISIBLE);
                    }
                } else {
                    // An empty field gets the same disabled state as a zero amount.
                    tv_withdrawer.setBackgroundResource(R.drawable.bg_withdrawer_unable);
                    tv_withdrawer.setEnabled(false);
                    tv_error_msg.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_error_msg, View.GONE);
                    tv_money_enable.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_money_enable, View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // 输入小数点后两位限制
                if (deleteLastChar) {
                    // setText re-runs the watcher on the trimmed text. "12.34" then gives
                    // deleteLastChar false, so trimming stops after one pass. The caret is moved
                    // to the end because setText resets it.
                    edt_money.getEt_edittext().setText(s.toString().substring(0, s.toString().length() - 1));
                    edt_money.getEt_edittext().setSelection(edt_money.getEt_edittext().getText().length());
                }
                if (s.toString().startsWith(".")) {
                    // A leading dot gets a zero in front, so ".5" becomes "0.5"; this setText also
                    // triggers the watcher again on the new text.
                    edt_money.getEt_edittext().setText("0" + s);
                    edt_money.getEt_edittext().setSelection(edt_money.getEt_edittext().getText().length());
                }

            }
        });

        edt_money.getEt_edittext().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                EditText editText1 = (EditText) v;
                if (!hasFocus) {
                    // On leaving the field a trailing dot is dropped, so "12." becomes "12" and
                    // the submitted value has no dangling point.
                    if (editText1.getText() != null && editText1.getText().toString().endsWith(".")) {
                        edt_money.getEt_edittext().setText(editText1.getText().subSequence(0, editText1.getText().length() - 1));
                        edt_money.getEt_edittext().setSelection(edt_money.getEt_edittext().getText().length());
                    }
                }

            }

        });

        // Looked up after the listeners are attached; the watcher touches it only on text changes,
        // which come after initViews returns.
        tv_money_enable = findViewById(R.id.tv_money_enable);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The data center is bound to this activity as its view, so replies come back through
        // apiSuccessResp and showErrorMsg with the request code passed to getData.
        dataManagementCenter = new DataManagementCenter(this);
        getWalletBalance();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_withdrawer) {
            // The watcher normally keeps the button disabled for empty text; this check covers any
            // click that still reaches here.
            if (TextUtils.isEmpty(edt_money.getText())) {
                ToastUtils.toast("提现金额不能为空");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            cashOutAmount = edt_money.getText().toString();
            // Repeats the watcher's comparison because the button stays enabled when the amount
            // exceeds the balance.
            if (Double.parseDouble(edt_money.getText().toString()) > Double.parseDouble(financialBalance)) {
                ToastUtils.toast("超出可提现金额");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The loading dialog opened here is closed in apiSuccessResp or showErrorMsg for
            // request code 1.
            showDefaultLoadingDialog();
            walletCashOut();

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showErrorMsg(int requestCode, String errorCode, String msg) {
        // In this class only the withdrawal request (code 1) opens a dialog, so only its failure
        // closes one; every failure still shows the message.
        if (requestCode == 1) {
            dismissLoadingDialog();
        }
        ToastUtils.toast(msg);
    }

    private void getWalletBalance() {  //获取钱包余额
        // The stored company id is sent as the customerId of the balance query.
        String companyId = (String) SharedPreferencesHelper.get("companyId", "");
        String[] key = {"customerId"};
        String[] value = {companyId};
        // Request code 0 marks the balance query; apiSuccessResp treats any code other than 1 as
        // this reply.
        dataManagementCenter.getData(Api.getWalletBalance(key, value), business.com.datarepository.DataType.net, 0, true);
    }

    private void walletCashOut() {  //钱包余额提现
        String customerId = (String) SharedPreferencesHelper.get("companyId", "");
        String customerName = (String) SharedPreferencesHelper.get("companyName", "");

        String operateId = SharedPreferencesHelper.getUserId();
        String operateBy = (String) SharedPreferencesHelper.get("username", "");
        String operateIp = "";

        String[] key = {"customerId", "customerName", "operateId", "operateBy", "cashOutAmount", "operateIp"};
        String[] value = {customerId, customerName, operateId, operateBy, cashOutAmount, operateIp};

        // Request code 1 routes the reply to the success branch of apiSuccessResp and to the
        // dialog handling in showErrorMsg.
        dataManagementCenter.getData(Api.postWalletCashOut(key, value), business.com.datarepository.DataType.net, 1, true);
    }

    @Override
    public void apiSuccessResp(BaseResponse result, int type) {
        if (type == 1) {
            dismissLoadingDialog();
            ToastUtils.toast("提交成功");
            // finish() runs after the success screen starts, so back navigation does not return to
            // this form.
            Intent intent = new Intent(this, MyWithdrawerSuccessActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Any reply whose code is not 1 is cast to WalletBalanceBean.
        WalletBalanceBean walletBalanceBean = (WalletBalanceBean) result;
        if (walletBalanceBean != null) {
            if (!TextUtils.isEmpty(walletBalanceBean.getFinancialBalance())) {
                tv_money_enable.setText("可提现金额：" + Util.parseDoubleStr2(walletBalanceBean.getFinancialBalance(), 0));
                // The raw server string is kept for comparisons, while the label shows the value
                // as formatted by Util.parseDoubleStr2.
                financialBalance = walletBalanceBean.getFinancialBalance();
            }

            if (!TextUtils.isEmpty(walletBalanceBean.getBankAccount())) {
                // Only the last four characters of the account number are shown after the bank
                // name.
                tv_notice.setText("只可提现到公司账户: " + walletBalanceBean.getBankName() + " **** " + walletBalanceBean.getBankAccount().substring(walletBalanceBean.getBankAccount().length() - 4));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so whatever the base class runs during creation
        // falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call with instrumentation
     * hooks; behaviour is otherwise the base class's.
     */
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
}
