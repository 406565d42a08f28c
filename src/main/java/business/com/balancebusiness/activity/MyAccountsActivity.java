/*
 * Shows a summary of a user's account figures: settlement amounts, invoice, receipt and
 * reconciliation counts and money, with rows that open the matching detail screens. Startup finds
 * the views, wires every tappable row to onClick and builds a DataManagementCenter that reports
 * back through apiSuccessResp or showErrorMsg. The user role read from SharedPreferencesHelper
 * decides which panels are visible, whether the summary request is sent and whether errors are
 * toasted. A successful response for action 23 goes to notifyCarData, which fills the text views.
 * Both a pull-to-refresh and initData trigger loadData, and each path must end the refresh
 * spinner.
 */
package business.com.balancebusiness.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.balancebusiness.R;
import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.accounts.AccountBillSumDto;
import com.zg.basebiz.bean.accounts.AccountsTotalBean;
import com.zg.basebiz.bean.accounts.InvoiceOrderSumDto;
import com.zg.basebiz.bean.accounts.ReceiptOrderSumDto;
import com.zg.basebiz.bean.accounts.SettlementSumDto;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.router.utils.ElririxRoute;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Registers this screen with the router under this path. onClick opens the account sub-screens by
 * the same kind of path through ElririxRoute.
 */
@Route(path = "/accountModule/MyAccountsActivity")
@NBSInstrumented
public class MyAccountsActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * Public trace handle that goes with the NBSInstrumented annotation; nothing in the code shown
     * here reads or assigns it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Time in milliseconds of the last click that onClick accepted. It starts at 0, so the first
     * click always passes the one-second gap check.
     */
    private long lastClickTime = 0;

    /**
     * Created in initViews with this activity as the view, so request results come back to
     * apiSuccessResp and showErrorMsg. onDestroy detaches it.
     */
    private DataManagementCenter dataManagementCenter;
    private SmartRefreshLayout mPullRefreshView;
    private TextView tv_unsettleexpense;
    private TextView tv_onsettleexpense;
    private TextView tv_hassettleexpense;
    private TextView tv_objection_num;
    private TextView tv_objection_money;
    private TextView tv_reconciliation_num;
    private TextView tv_reconciliation_money;
    private TextView tv_wait_num;
    private TextView tv_wait_money;
    private TextView tv_billing_finish_num;
    private TextView tv_billing_finish_money;
    private TextView tv_billing_wait_num;
    private TextView tv_billing_wait_money;
    private TextView tv_bill_return_wait_num;
    private TextView tv_bill_return_partial_num;
    private TextView tv_bill_return_abnormal_num;
    private View ll_account_top;
    /**
     * Number passed to the call dialog. showTelDialog overwrites it on every call, so its initial
     * empty value is never shown.
     */
    String cus_tel="";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout has to be inflated before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.activity_accounts);

        tv_unsettleexpense = findViewById(R.id.tv_unsettleexpense);
        tv_onsettleexpense = findViewById(R.id.tv_onsettleexpense);
        tv_hassettleexpense = findViewById(R.id.tv_hassettleexpense);
        tv_billing_wait_num = findViewById(R.id.tv_biling_wait_num);
        tv_billing_wait_money = findViewById(R.id.tv_biling_wait_money);
        tv_billing_finish_num = findViewById(R.id.tv_biling_finish_num);
        tv_billing_finish_money = findViewById(R.id.tv_biling_finish_money);
        tv_bill_return_wait_num = findViewById(R.id.tv_bill_return_wait_num);
        tv_bill_return_partial_num = findViewById(R.id.tv_bill_return_partial_num);
        tv_reconciliation_num = findViewById(R.id.tv_reconciliation_num);
        tv_objection_num = findViewById(R.id.tv_objection_num);
        tv_reconciliation_money = findViewById(R.id.tv_reconciliation_money);
        tv_objection_money = findViewById(R.id.tv_objection_money);
        ll_account_top = findViewById(R.id.ll_accouts_top);
        tv_wait_num = findViewById(R.id.tv_wait_num);
        tv_wait_money = findViewById(R.id.tv_wait_money);
        tv_bill_return_abnormal_num = findViewById(R.id.tv_bill_return_abnormal_num);

        // All sixteen rows share one listener. onClick tells them apart by view id.
        findViewById(R.id.ll_accounts_pay_not).setOnClickListener(this);
        findViewById(R.id.ll_accounts_paying).setOnClickListener(this);
        findViewById(R.id.ll_accounts_pay_finish).setOnClickListener(this);
        findViewById(R.id.rl_accounts_bill_history).setOnClickListener(this);
        findViewById(R.id.rl_accounts_bill_wait).setOnClickListener(this);
        findViewById(R.id.rl_accounts_bill_sure).setOnClickListener(this);
        findViewById(R.id.rl_bill_return_histroy).setOnClickListener(this);
        findViewById(R.id.rl_bill_return_not).setOnClickListener(this);
        findViewById(R.id.rl_bill_return_partier).setOnClickListener(this);
        findViewById(R.id.iv_phone_accounts).setOnClickListener(this);
        findViewById(R.id.rl_reconciliation).setOnClickListener(this);
        findViewById(R.id.rl_reconciliation_new).setOnClickListener(this);
        findViewById(R.id.rl_objection_wait).setOnClickListener(this);
        findViewById(R.id.rl_wait).setOnClickListener(this);
        findViewById(R.id.rl_bill_return_abnormal).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        // Passing this as the view ties the request results to this activity's IBaseView
        // callbacks.
        dataManagementCenter = new DataManagementCenter(this);

        // Has to run after ll_account_top is assigned above, because setRoleView changes its
        // visibility right away.
        setRoleView();
        setPullToRefreshView();

    }

    @Override
    protected void setStatusBar() {
        // The ll_top view becomes the title bar that is padded below the status bar. The status
        // bar gets light text, and the navigation bar is white with dark icons.
        ImmersionBar.with(this).titleBar(findViewById(R.id.ll_top)).statusBarDarkFont(false).navigationBarDarkIcon(true).navigationBarColorInt(Color.WHITE).init();

    }

    /**
     * Applies role-based visibility. It first makes the top bar and account info visible and hides
     * the empty layout, then hides them again for roles it does not allow. Starting from the
     * visible state lets a role change between resumes show the panels again.
     */
    public void setRoleView() {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        EmptyLayout emptyLayout = findViewById(R.id.error_layout);
        ll_account_top.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_account_top, View.VISIBLE);
        View accountInfo = findViewById(R.id.rl_account_info);
        accountInfo.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(accountInfo, View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // A blank role counts as allowed. Example: role "" or "2" keeps both panels, while role
        // "3" hides both and shows the empty layout with its no-data text.
        if (StringUtils.isNotBlankStrict(userRoleType) && !(userRoleType.equals("1") || userRoleType.equals("2"))) {
            ll_account_top.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_account_top, View.GONE);
            View accountInfoHidden = findViewById(R.id.rl_account_info);
            accountInfoHidden.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(accountInfoHidden, View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setNoDataContent("暂无数据");
            emptyLayout.setErrorType(9);
        }
    }

    /**
     * Sets up the refresh container. Only pull-down refresh is used, and load-more is switched
     * off.
     */
    private void setPullToRefreshView() {
        mPullRefreshView = findViewById(R.id.accounts_pull_refresh_view);
        mPullRefreshView.setEnableLoadMore(false);
        mPullRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull re-requests the summary. loadData either sends action 23, which later
                // ends the refresh in a callback, or ends it directly.
                loadData();
            }
        });
    }


    /**
     * Error callback from DataManagementCenter. Only action 23, the summary request, is handled;
     * other ids are ignored.
     */
    @Override
    public void showErrorMsg(int actionId, String status, String responseInfo) {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        switch (actionId) {
            case 23:
                // Stops the spinner as a failed refresh so the list can be pulled again.
                mPullRefreshView.finishRefresh(false);
                // The toast shows only for role "1" or a blank role, the same roles for which
                // loadData sends the request.
                if (userRoleType.equals("1") || StringUtils.isBlankStrict(userRoleType)) {
                    ToastUtils.toast(responseInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Success callback. The action id matches the 23 that loadData passes to getData.
     */
    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int actionId) {
        switch (actionId) {
            case 23:
                mPullRefreshView.finishRefresh(true);
                // The cast relies on action 23 always returning an AccountsTotalBean. Any other
                // type would throw ClassCastException here, outside notifyCarData's try block.
                notifyCarData((AccountsTotalBean) baseResponse);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the four summary groups of the response into the text views. Money has "元" appended
     * and counts have "单" appended.
     */
    @SuppressLint("SetTextI18n")
    private void notifyCarData(AccountsTotalBean accountsTotalBean) {
        if (accountsTotalBean != null) {
            try {
                // The response time is stored before success is checked, so a failed response
                // still updates "systemtime".
                SharedPreferencesHelper.put("systemtime", accountsTotalBean.getResponseTime());

                // Success is the string "1". Any other value, including null, takes the else
                // branch and toasts the server message.
                if ("1".equals(accountsTotalBean.getSuccess())) {
                    SettlementSumDto settlementSum = accountsTotalBean.getSettleSum();

                    // Each amount goes through Util.parseDoubleStr2 with a fallback of 0.00. Each
                    // count goes through StringUtils.parseInt with a fallback of 0.
                    tv_hassettleexpense.setText(Util.parseDoubleStr2(settlementSum.getHasSettleExpense(), 0.00) + "元");
                    tv_onsettleexpense.setText(Util.parseDoubleStr2(settlementSum.getOnSettleExpense(), 0.00) + "元");
                    tv_unsettleexpense.setText(Util.parseDoubleStr2(settlementSum.getUnSettleExpense(), 0.00) + "元");

                    InvoiceOrderSumDto invoiceOrderSum = accountsTotalBean.getInvoiceOrderSum();
                    tv_billing_finish_num.setText(StringUtils.parseInt(invoiceOrderSum.getHasInvoiceOrderCount(), 0) + "单");
                    tv_billing_finish_money.setText(Util.parseDoubleStr2(invoiceOrderSum.getHasInvoiceOrderExpense(), 0.00) + "元");
                    tv_billing_wait_num.setText(StringUtils.parseInt(invoiceOrderSum.getUnInvoiceOrderCount(), 0) + "单");
                    tv_billing_wait_money.setText(Util.parseDoubleStr2(invoiceOrderSum.getUnInvoiceOrderExpense(), 0.00) + "元");

                    ReceiptOrderSumDto receiptOrderSum = accountsTotalBean.getReceiptOrderSum();
                    // The receipt counts are appended as returned, without the parseInt fallback
                    // used for the other counts.
                    tv_bill_return_wait_num.setText(receiptOrderSum.getNoReceiptOrderCount() + "单");
                    tv_bill_return_partial_num.setText(receiptOrderSum.getPartReceiptOrderCount() + "单");
                    tv_bill_return_abnormal_num.setText(receiptOrderSum.getErrorReceiptOrderCount() + "单");

                    AccountBillSumDto accountBillSum = accountsTotalBean.getAccountBillSum();
                    tv_reconciliation_money.setText(Util.parseDoubleStr2(accountBillSum.getNewAccountAmount(), 0.00) + "元");
                    tv_reconciliation_num.setText(StringUtils.parseInt(accountBillSum.getNewAccountOrderCount(), 0) + "单");
                    tv_objection_money.setText(Util.parseDoubleStr2(accountBillSum.getObjectAccountAmount(), 0.00) + "元");
                    tv_objection_num.setText(StringUtils.parseInt(accountBillSum.getObjectAccountOrderCount(), 0) + "单");
                    tv_wait_num.setText(StringUtils.parseInt(accountBillSum.getReceiptAccountOrderCount(), 0) + "单");
                    tv_wait_money.setText(Util.parseDoubleStr2(accountBillSum.getReceiptAccountAmount(), 0.00) + "元");
                } else {
                    ToastUtils.toast(accountsTotalBean.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * First load. It reads ll_account_top and mPullRefreshView, so initViews must already have
     * assigned them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getRoleType();
        loadData();
    }

    /**
     * Can make the top bar visible but never hides it, so it only adds to what setRoleView
     * decided.
     */
    public void getRoleType() {//    获取角色类型
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        String moreCompany = (String) SharedPreferencesHelper.get("moreCompany", "");
        //角色为1、2或未设置，且 moreCompany 不为 1 时显示顶部栏
        if ((userRoleType.equals("1") || StringUtils.isBlankStrict(userRoleType) || userRoleType.equals("2")) && !"1".equals(moreCompany)) {
            // Example: role "2" with moreCompany "1" skips this branch, and the bar keeps whatever
            // visibility setRoleView gave it.
            ll_account_top.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_account_top, View.VISIBLE);
        }
    }

    /**
     * Sends the summary request for the stored user, or ends the refresh when the role does not
     * get data.
     */
    private void loadData() {//    请求我的账单
        //人员角色：1-物流管理，2-仓储管理，3-操作，4-统计借款，5-销售助理
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        // Only a blank role or role "1" sends the request. Every other role ends the refresh and
        // returns here.
        if (!StringUtils.isBlankStrict(userRoleType) && !userRoleType.equals("1")) {
            // Ends the refresh without a success flag, because no request is sent that could end
            // it later.
            mPullRefreshView.finishRefresh();
            return;
        }


        // key and value are parallel arrays: index 0 pairs the name "userId" with the stored id,
        // which may be the empty default.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] key = new String[]{"userId"};
        String[] value = new String[]{userId};
        // Action id 23 is the value that apiSuccessResp and showErrorMsg switch on to find this
        // request's result.
        dataManagementCenter.getData(Api.accountsSum(key, value), DataType.net, 23, true);

    }


    /**
     * Handles every row tap. A one-second debounce drops repeated taps, and the instrumentation
     * calls at the start and end wrap the whole handler.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // lastClickTime changes only when a click is accepted. Example: taps at 5000 and 5600 ms;
        // the second is dropped (600 is not over 1000), and the next tap passes only after 6000
        // ms.
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            int id = v.getId();
            // Each branch opens one route and, for most of them, passes a status string that
            // selects which records the target screen lists.
            if (id == R.id.ll_accounts_pay_not) {//待付款(未完结）
                //参数说明   待付款−−−−−−1,付款中−−−−−−2,账单已完成−−−−−−3
                ElririxRoute elririxRoute = new ElririxRoute(null);
                HashMap<String, String> paramsRefun = new HashMap<>();
                // The same AccountsPayActivity route serves both pay rows; only the
                // payableNewStatus value differs.
                paramsRefun.put("payableNewStatus", "1");

                elririxRoute.startActivity(mAty, "/accountModule/AccountsPayActivity", paramsRefun);
            } else if (id == R.id.ll_accounts_paying) {//付款中
                //参数说明   待付款−−−−−−1,付款中−−−−−−2,账单已完成−−−−−−3
                ElririxRoute elririx2 = new ElririxRoute(null);
                HashMap<String, String> params = new HashMap<>();
                params.put("payableNewStatus", "2");

                elririx2.startActivity(mAty, "/accountModule/AccountsPayActivity", params);
            } else if (id == R.id.ll_accounts_pay_finish) {//已付款

                ElririxRoute elririx3 = new ElririxRoute(null);

                // The finished-payments screen is opened without parameters.
                elririx3.startActivity(mAty, "/accountModule/AccountsPayedMonthsActivity");
            } else if (id == R.id.rl_accounts_bill_history) {//历史账单
                //账单申请流程−−−−−−−−0,待你申请−−−−−−−−10,信息维护中−−−−−−−−20,账单已完成−−−−−−−−30
                ElririxRoute elririx1 = new ElririxRoute(null);
                HashMap<String, String> param = new HashMap<>();
                param.put("applyStatus", "30");

                // The three bill rows share AccountsBillActivity and differ only in the
                // applyStatus they pass.
                elririx1.startActivity(mAty, "/accountModule/AccountsBillActivity", param);
            } else if (id == R.id.rl_accounts_bill_wait) {//待领取
                //账单申请流程−−−−−−−−0,待你申请−−−−−−−−10,信息维护中−−−−−−−−20,账单已完成−−−−−−−−30
                ElririxRoute elririx11 = new ElririxRoute(null);
                HashMap<String, String> param1 = new HashMap<>();
                param1.put("applyStatus", "10");

                elririx11.startActivity(mAty, "/accountModule/AccountsBillActivity", param1);
            } else if (id == R.id.rl_accounts_bill_sure) {//确认中
                //账单申请流程−−−−−−−−0,待你申请−−−−−−−−10,信息维护中−−−−−−−−20,账单已完成−−−−−−−−30
                ElririxRoute elririx111 = new ElririxRoute(null);
                HashMap<String, String> param11 = new HashMap<>();
                param11.put("applyStatus", "20");

                elririx111.startActivity(mAty, "/accountModule/AccountsBillActivity", param11);
            } else if (id == R.id.rl_bill_return_histroy) {//回单录入历史
                //0未录入 1部分录入 2完成录入 3信息错误 4录入异常
                ElririxRoute elririx4 = new ElririxRoute(null);
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("receiptStatus", "2");

                // The receipt rows share AccountsBillReturnActivity and differ only in the
                // receiptStatus they pass.
                elririx4.startActivity(mAty, "/accountModule/AccountsBillReturnActivity", params1);
            } else if (id == R.id.rl_bill_return_not) {
                //0未录入 1部分录入 2完成录入 3信息错误 4录入异常
                ElririxRoute elririx5 = new ElririxRoute(null);
                HashMap<String, String> param2 = new HashMap<>();
                param2.put("receiptStatus", "3");

                elririx5.startActivity(mAty, "/accountModule/AccountsBillReturnActivity", param2);
            } else if (id == R.id.rl_bill_return_partier) {//回单部分录入
                //0未录入 1部分录入 2完成录入 3信息错误 4录入异常
                ElririxRoute elririx41 = new ElririxRoute(null);
                HashMap<String, String> param21 = new HashMap<>();
                param21.put("receiptStatus", "1");

                elririx41.startActivity(mAty, "/accountModule/AccountsBillReturnActivity", param21);
            } else if (id == R.id.rl_bill_return_abnormal) {//回单异常
                //0未录入 1部分录入 2完成录入 3信息错误 4录入异常
                ElririxRoute elririx6 = new ElririxRoute(null);
                HashMap<String, String> param3 = new HashMap<>();
                param3.put("receiptStatus", "4");

                elririx6.startActivity(mAty, "/accountModule/AccountsBillReturnActivity", param3);
            } else if (id == R.id.iv_phone_accounts) {//电话
                // Debounced like the routed rows.
                showTelDialog();
            } else if (id == R.id.rl_wait) {//待数据汇总
                //账单月份数据-0待汇总-1已汇总-2已确认-3已上传-线上
                ElririxRoute elririx7 = new ElririxRoute(null);
                HashMap<String, String> param4 = new HashMap<>();
                param4.put("status", "0");
                // An empty selectMonth is passed along with the status. What the target screen
                // does with an empty month is decided there.
                param4.put("selectMonth", "");

                elririx7.startActivity(mAty, "/accountModule/AccountsWaitOrderActivity", param4);
            } else if (id == R.id.rl_objection_wait) {//待处理异议
                //异议-0待确认-1已确认-2已申请-3待接受-4已接受-5待协商-6被重新协商-7协商成功-8协商失败
                ElririxRoute elririx21 = new ElririxRoute(null);
                HashMap<String, String> param41 = new HashMap<>();
                param41.put("status", "2");
                param41.put("selectMonth", "");

                // The objection and re-check rows share AccountsReconciliationActivity with status
                // "2" and "3".
                elririx21.startActivity(mAty, "/accountModule/AccountsReconciliationActivity", param41);
            } else if (id == R.id.rl_reconciliation_new) {//待重新核对
                ElririxRoute elririx8 = new ElririxRoute(null);
                HashMap<String, String> param5 = new HashMap<>();
                param5.put("status", "3");
                param5.put("selectMonth", "");

                elririx8.startActivity(mAty, "/accountModule/AccountsReconciliationActivity", param5);
            } else if (id == R.id.rl_reconciliation) {//月账单对账
                // Opens the monthly reconciliation screen without parameters.
                new ElririxRoute(null).startActivity(mAty, "/accountModule/AccountsBillMonthsActivity");
            } else if (id == R.id.ll_back) {
                // The back row closes the screen. It is debounced like the other rows.
                finish();
            }
        }
        // Reached whether or not the tap passed the debounce, so every enter call above is matched
        // by this exit.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the call dialog for the stored contact number.
     */
    public void showTelDialog() {
        String transportPersonnelTelephone = (String) SharedPreferencesHelper.get("transportPersonnelTelephone", "");
        // The check runs after trim, so a number made only of spaces falls back to the fixed
        // number below. A non-blank number is kept with its spaces.
        if (!"".equals(transportPersonnelTelephone.trim())) {
            cus_tel =transportPersonnelTelephone;
        }else {
            cus_tel = "400-123-4567";
        }
        // The dialog is shown through the support fragment manager, so it needs the activity to be
        // in a state that can show fragments.
        new TelCall(this, cus_tel, "", 0).showTelDialog(getSupportFragmentManager());

    }

    /**
     * Reapplies the role panels on every return to the screen, because the stored role may have
     * changed meanwhile. It does not reload the data.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // setRoleView runs first and resets visibility, then getRoleType may turn the top bar back
        // on.
        setRoleView();
        getRoleType();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // dataManagementCenter is null if the activity is destroyed before initViews created it.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    protected boolean isShowTintStatusBar() {
        // This activity turns off the base tinted status bar and relies on the ImmersionBar setup
        // in setStatusBar.
        return false;
    }

    @Override
    protected boolean isShowTitleBar() {
        // The layout has its own top area with a back row, so the base title bar is turned off.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves its handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls wrap super.onRestart so the instrumentation measures only the base
        // class work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, and no end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
