/*
 * Shows the settlement bills for the selected month, one expense type and one payable status, all
 * read from the launching intent, in a pull-to-refresh list. initViews reads those extras, wires
 * the refresh, load-more and empty-view handlers and creates the DataManagementCenter; initData
 * binds the adapter to the shared list and starts the first load. Every load goes through
 * loadData, which records the load type and page index and issues request 24. The result comes
 * back through apiSuccessResp or showErrorMsg, which use that recorded state to replace or append
 * rows, or to roll back the page. Before rows are shown, getStepList turns each entry's transport,
 * receipt, invoice and payment statuses into a four-step progress list whose middle steps are
 * ordered by compare_date.
 */
package business.com.balancebusiness.activity.pay;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;
import business.com.balancebusiness.adapter.pay.AccountsPayAdapter;
import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.AccountsTabReponseBean;
import com.zg.basebiz.bean.SettlementDetailDto;
import com.zg.basebiz.bean.StepBean;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.utils.AnimationUtil;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 运费账单 杂费账单
 */

@Route(path = "/accountModule/AccountsTypeActivity")
@NBSInstrumented
public class AccountsTypeActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * Public trace unit kept for the NBS instrumentation agent; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private DataManagementCenter dataManagementCenter;
    private EmptyLayout emptyLayout;
    private RecyclerView mRecylerView;
    private AccountsPayAdapter mAccountsPayAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Filled from intent extras in setTitleView, so it may become null when the extra is absent;
     * null then goes into the request values unchanged.
     */
    private String payableNewStatus = "";
    private String expenseType = "";
    private SmartRefreshLayout refreshLayout;
    private String selectMonth = "";
    /**
     * One-based page number of the last request; loadData moves it forward or resets it, and
     * showErrorMsg moves it back after a failed load-more.
     */
    private int index = 1;
    /**
     * Starts true and is only ever set to true again in notifyCarData, so initData takes the
     * loadData(0) path.
     */
    private boolean isFirst = true;
    /**
     * Derived from the size of the last page: a full page of 10 means another page may exist.
     */
    private boolean hasNextPage = true;
    /**
     * Backing list handed to the adapter in initData; it is final and changed only in place
     * (clear, addAll), so the adapter keeps seeing the same instance.
     */
    private final ArrayList<SettlementDetailDto> list = new ArrayList<>();
    /**
     * Type of the request in flight (0 first load, 1 refresh, 2 load-more); the async callbacks
     * read it to decide whether to replace or append rows and whether to roll back the page.
     */
    private int loadType = 0;

    private LinearLayout ll_headview_accounts;
    private RelativeLayout rl_notice_top;
    private ImageView iv_close_notice;
    private TextView tv_notice_top;


    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.layout_accounts);
        // Must run before initHeadView, because it fills payableNewStatus, which the header reads.
        setTitleView();
        mRecylerView = findViewById(R.id.recyler_accounts_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.error_layout);
        // Refresh and load-more both go through loadData; only refresh checks connectivity first,
        // load-more always sends a request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Requests the next page, or page 1 again if hasNextPage is false (see loadData).
                loadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network no request is sent, so the refresh animation is closed here;
                // otherwise apiSuccessResp or showErrorMsg closes it.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    refreshLayout.finishRefresh();
                } else {
                    loadData(1);
                }
            }
        });
        // This manager is replaced in initData by mLinearLayoutManager, the instance
        // Util.moveToPosition later scrolls with.
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        // Tapping the empty view sets error type 2; without a network it returns to type 1 after
        // 300 ms, otherwise autoRefresh fires onRefresh and so loadData(1).
        emptyLayout.setOnLayoutClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!NetworkUtil.isNetworkAvailable()) {
                // 网络不可用
                emptyLayout.setErrorType(2);
                // A new Handler created on the main thread posts the reset back to the main
                // thread, so the view is updated on the UI thread.
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                // Goes through the refresh listener rather than calling loadData directly, so the
                // pull-down animation shows while loading.
                refreshLayout.autoRefresh();

            }
        });
        // Runs after setTitleView, so payableNewStatus is already set when the header picks its
        // colour.
        initHeadView();
        dataManagementCenter = new DataManagementCenter(this);
    }

    /**
     * 初始化头部
     */
    private void initHeadView() {
        ll_headview_accounts = findViewById(R.id.ll_headview_accounts);
        rl_notice_top = findViewById(R.id.rl_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        tv_notice_top = findViewById(R.id.tv_notice_top);

        // A null status (missing extra) fails both equals checks and falls to the last branch.
        if ("1".equals(payableNewStatus)) {
            // 蓝底
            ll_headview_accounts.setBackgroundResource(R.mipmap.blue_accounts);
            // The notice row is made visible only when the configured hint is non-blank; otherwise
            // it keeps its layout visibility. Each branch reads the hint twice from a fresh
            // ConfigSetting.
            if (!StringUtils.isBlankStrict(new ConfigSetting().getPayNotHint())) {
                tv_notice_top.setText(new ConfigSetting().getPayNotHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        } else if ("2".equals(payableNewStatus)) {
            // 黄底
            ll_headview_accounts.setBackgroundResource(R.mipmap.yellow_accounts);
            if (!StringUtils.isBlankStrict(new ConfigSetting().getPayIngHint())) {
                tv_notice_top.setText(new ConfigSetting().getPayIngHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        } else {
            // 绿底
            ll_headview_accounts.setBackgroundResource(R.mipmap.green_accounts);
            if (!StringUtils.isBlankStrict(new ConfigSetting().getPayHaveHint())) {
                tv_notice_top.setText(new ConfigSetting().getPayHaveHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        }
        // The close button is wired in every branch, even when the notice row was never made
        // visible.
        iv_close_notice.setOnClickListener(this);

        // Whatever branch ran above, the whole header container ends up hidden.
        ll_headview_accounts.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_headview_accounts, View.GONE);
    }

    private void setTitleView() {
        // The three extras become the filter values sent with every page request in loadData.
        payableNewStatus = getIntent().getStringExtra("payableNewStatus");
        expenseType = getIntent().getStringExtra("expenseType");
        selectMonth = getIntent().getStringExtra("selectMonth");
        if (mTitleBar != null) {
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            // Expense type 10 and 20 pick the title; any other value leaves the title bar's title
            // untouched.
            if ("10".equals(expenseType)) {
                mTitleBar.setTitle("运费");
            } else if ("20".equals(expenseType)) {
                mTitleBar.setTitle("杂费");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on mRecylerView and refreshLayout already set in initViews, so initData has to
        // run after it.
        mLinearLayoutManager = new LinearLayoutManager(this);
        mAccountsPayAdapter = new AccountsPayAdapter(this, list);
        // Replaces the manager set in initViews; notifyCarData scrolls with this same instance.
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mRecylerView.setAdapter(mAccountsPayAdapter);
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLayout = findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                refreshLayout.autoRefresh();
            }
        } else {
            // First load shows the loading dialog (type 0), which apiSuccessResp or showErrorMsg
            // later dismisses.
            loadData(0);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Enter and exit instrumentation calls bracket the handler so the click is timed as one
        // action.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Only the notice close button is handled; the row is hidden with an animation rather than
        // a direct visibility change.
        if (v.getId() == R.id.iv_close_notice) {
            AnimationUtil.dismissAnimation(this, rl_notice_top);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @param type 0表示首次加载，1表示下拉刷新，2表示上拉加载
     */
    private void loadData(int type) {
        // Saved before the request goes out because the response arrives asynchronously and is
        // handled with this value.
        loadType = type;
        // For load-more with another page expected, page 2 follows page 1, and so on. Every other
        // case, including a load-more after hasNextPage became false, restarts at page 1.
        if (2 == type && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        String userId = SharedPreferencesHelper.getUserId();
        // Parameter names and values are paired by position, so both arrays must keep the same
        // order; the page size is fixed at 10, the same threshold notifyCarData uses for
        // hasNextPage.
        String[] params = new String[]{"userId", "pageSize", "pageIndex", "payableNewStatus", "selectMonth", "expenseType"};
        String[] values = new String[]{userId, "10", index + "", payableNewStatus, selectMonth, expenseType};
        // Only the first load shows a blocking dialog; refresh and load-more rely on the refresh
        // layout's own animation.
        if (type == 0) {
            showDefaultLoadingDialog();
        }
        // Request id 24 is what apiSuccessResp and showErrorMsg filter on; another id would bypass
        // this screen's handling.
        dataManagementCenter.getData(Api.payList(params, values), DataType.net, 24, true);

    }

    private void notifyCarData(BaseResponse mBaseResponse, int loadTyoe) {
        try {
            ArrayList<SettlementDetailDto> list1 = new ArrayList<>();
            // A response of another type throws here and lands in the catch, which shows the
            // server-error toast.
            AccountsTabReponseBean mAccountsTabReponseBean = (AccountsTabReponseBean) mBaseResponse;
            // Only a success flag of "1" updates the list; any other value keeps the current rows,
            // closes load-more as failed and shows the server message.
            if ("1".equals(mAccountsTabReponseBean.getSuccess())) {
                if (mAccountsTabReponseBean != null) {
                    list1 = mAccountsTabReponseBean.getSettlementList();
                }
                if (!StringUtils.isBlankStrict(mAccountsTabReponseBean.getResponseTime())) {
                    //获取系统时间
                    SharedPreferencesHelper.put("systemtime", mAccountsTabReponseBean.getResponseTime());
                }
                // Gives the adapter the server's response time, null or blank included, while the
                // shared preference is only overwritten with a non-blank value.
                mAccountsPayAdapter.setResTime(mAccountsTabReponseBean.getResponseTime());
                if (list1 != null) {
                    // For example a page of 7 rows sets hasNextPage to false, so the next
                    // load-more request restarts at page 1; a null page counts the same as a short
                    // one.
                    if (list1.size() >= 10) {
                        hasNextPage = true;
                    } else {
                        hasNextPage = false;
                    }
                } else {
                    hasNextPage = false;
                }

                // First load and refresh replace the rows; load-more (type 2) appends to them.
                if (loadTyoe == 0 || loadTyoe == 1) {
                    list.clear();
                    isFirst = true;
                }

                // Each entry gets its step list attached before it is added.
                if (list1 != null)
                    list.addAll(getAccountsNewListData(list1));

                mAccountsPayAdapter.notifyDataSetChanged();
                // Error type 9 is used for an empty list and 4 when rows exist, the same rule
                // showErrorMsg applies.
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // The third argument tells SmartRefreshLayout there is no more data when
                // hasNextPage is false, which stops further load-more triggers.
                refreshLayout.finishLoadMore(0, true, !hasNextPage);
                // After a first page (first load, refresh, or a load-more that restarted at page
                // 1) the list scrolls back to the top.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                refreshLayout.finishLoadMore(false);
                ToastUtils.toast(mAccountsTabReponseBean.getMessage());
            }
        } catch (Exception e) {
            // Any exception while handling the response, including a failed cast, ends in a
            // generic server-error toast; the list is left as it was.
            ToastUtils.toast(getString(R.string.server_error));
        }
    }


    // 运费列表 节点
    private ArrayList<SettlementDetailDto> getAccountsNewListData(ArrayList<SettlementDetailDto> list) {
        // The entries are changed in place, each gaining its step list, and the same references
        // are copied into a new list; an empty input gives an empty list.
        ArrayList<SettlementDetailDto> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SettlementDetailDto temp = list.get(i);
            temp.setStepBeanArrayList(getStepList(temp));
            list1.add(temp);
        }

        return list1;
    }

    private ArrayList<StepBean> getStepList(SettlementDetailDto temp) {
        // Every path below adds exactly four steps: transport, then receipt and invoice in an
        // order chosen by status or time, then payment.
        ArrayList<StepBean> stepBeanArrayList = new ArrayList<>();
        StepBean stepBean;
        StepBean stepBeanReturn;
        StepBean stepBeanInvoiceCheck;
        StepBean stepBeanReasonPay;

        // Known in-progress codes get their own label, state -1 and an empty date; codes 2700,
        // 2800, 2820 and any unknown code are treated as transport completed, with state 0 and the
        // completion time.
        String bizStatus = temp.getStatus();
        stepBean = new StepBean();
        if ("0".equals(bizStatus) || "2100".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("已取消");
            stepBean.setState(-1);
        } else if ("2110".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("待出发");
            stepBean.setState(-1);
        } else if ("2120".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("已出发");
            stepBean.setState(-1);
        } else if ("2200".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("待填仓库信息");
            stepBean.setState(-1);
        } else if ("2220".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("待委托方审核");
            stepBean.setState(-1);
        } else if ("2240".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("待缴费");
            stepBean.setState(-1);
        } else if ("2300".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("待出库");
            stepBean.setState(-1);
        } else if ("2400".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("运输中");
            stepBean.setState(-1);
        } else if ("2420".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("签收单待上传");
            stepBean.setState(-1);
        } else if ("2440".equals(bizStatus)) {
            stepBean.setDate("");
            stepBean.setName("待客户签收");
            stepBean.setState(-1);
        } else if ("2700".equals(bizStatus) || "2800".equals(bizStatus) || "2820".equals(bizStatus)) {
            stepBean.setDate(temp.getTransportCompleteTime());
            stepBean.setName("运输已完成");
            stepBean.setState(0);
        } else {
            stepBean.setDate(temp.getTransportCompleteTime());
            stepBean.setName("运输已完成");
            stepBean.setState(0);
        }

        // A receipt status other than 0, 1 or 2 leaves this step without a name, state or date,
        // unless the paid branch below fills it.
        String returnState = temp.getReceiptStatus();
        stepBeanReturn = new StepBean();
        if ("0".equals(returnState)) {
            stepBeanReturn.setName("待返单");
            stepBeanReturn.setState(-1);
            stepBeanReturn.setDate("");
        } else if ("1".equals(returnState)) {
            stepBeanReturn.setName("缺少返单");
            stepBeanReturn.setState(-1);
            stepBeanReturn.setDate("");
        } else if ("2".equals(returnState)) {
            stepBeanReturn.setName("已返单");
            stepBeanReturn.setState(0);
            stepBeanReturn.setDate(temp.getReceiptTime());
        }

        // Only invoice status 30 gives state 0 and a date; 10, 15 and 20 give state -1, and any
        // other value leaves the step unset.
        String invoiceState = temp.getInvoiceStatus();
        stepBeanInvoiceCheck = new StepBean();
        if ("10".equals(invoiceState)) {
            stepBeanInvoiceCheck.setName("待开票");
            stepBeanInvoiceCheck.setState(-1);
            stepBeanInvoiceCheck.setDate("");
        } else if ("15".equals(invoiceState)) {
            stepBeanInvoiceCheck.setName("重新开票");
            stepBeanInvoiceCheck.setState(-1);
            stepBeanInvoiceCheck.setDate("");
        } else if ("20".equals(invoiceState)) {
            stepBeanInvoiceCheck.setName("已开票");
            stepBeanInvoiceCheck.setState(-1);
            stepBeanInvoiceCheck.setDate("");
        } else if ("30".equals(invoiceState)) {
            stepBeanInvoiceCheck.setName("发票已确认");
            stepBeanInvoiceCheck.setState(0);
            stepBeanInvoiceCheck.setDate(temp.getBackFillTime());
        }

        String payState = temp.getPayableStatus();
        stepBeanReasonPay = new StepBean();
        // Payable status 30 overrides the earlier steps: transport and receipt are forced to
        // completed whatever their own status was.
        if ("30".equals(payState)) {
            // The payment step gets state 1 only when the invoice is also confirmed; otherwise it
            // reads unpaid, with state -1 and no date set.
            if ("30".equals(invoiceState)) {
                stepBeanReasonPay.setName("已付款");
                stepBeanReasonPay.setState(1);
                stepBeanReasonPay.setDate(temp.getPayTime());
            } else {
                stepBeanReasonPay.setName("未付款");
                stepBeanReasonPay.setState(-1);
            }

            stepBean.setDate(temp.getTransportCompleteTime());
            stepBean.setName("运输完成");
            stepBean.setState(0);
            stepBeanReturn.setName("已返单");
            stepBeanReturn.setState(0);
            stepBeanReturn.setDate(temp.getReceiptTime());
            // Same values as the invoice step already received above when the status is 30; the
            // result is unchanged.
            if ("30".equals(invoiceState)) {
                stepBeanInvoiceCheck.setName("发票已确认");
                stepBeanInvoiceCheck.setState(0);
                stepBeanInvoiceCheck.setDate(temp.getBackFillTime());
            }

            stepBeanArrayList.add(stepBean);
            if ("30".equals(invoiceState)) {
                // compare_date returns 1 when the receipt time is later than the invoice backfill
                // time, so the earlier event comes first. For example backfill at 10:00:00 and
                // receipt at 12:00:00 the same day gives 1: invoice, then receipt. Equal times or
                // unparsable values (0) keep that order too; only -1 puts the receipt first.
                if (compare_date(temp.getBackFillTime(), temp.getReceiptTime()) == 1) {
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                    stepBeanArrayList.add(stepBeanReturn);
                } else if (compare_date(temp.getBackFillTime(), temp.getReceiptTime()) == 0) {

                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                    stepBeanArrayList.add(stepBeanReturn);
                } else {
                    stepBeanArrayList.add(stepBeanReturn);
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                }
            } else {
                // Without a confirmed invoice the receipt step always comes before the invoice
                // step.
                stepBeanArrayList.add(stepBeanReturn);
                stepBeanArrayList.add(stepBeanInvoiceCheck);
            }

            stepBeanArrayList.add(stepBeanReasonPay);
        } else {
            // Any payable status other than 30 leaves the payment step unpaid.
            stepBeanReasonPay.setName("未付款");
            stepBeanReasonPay.setState(-1);
            stepBeanReasonPay.setDate("");
            // Only when both the receipt and the invoice have dates are they ordered by time, with
            // the same rule as the paid branch.
            if ("30".equals(invoiceState) && "2".equals(returnState)) {
                stepBeanArrayList.add(stepBean);
                if (compare_date(temp.getBackFillTime(), temp.getReceiptTime()) == 1) {
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                    stepBeanArrayList.add(stepBeanReturn);
                } else if (compare_date(temp.getBackFillTime(), temp.getReceiptTime()) == 0) {
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                    stepBeanArrayList.add(stepBeanReturn);
                } else {
                    stepBeanArrayList.add(stepBeanReturn);
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                }
                stepBeanArrayList.add(stepBeanReasonPay);
            } else {

                // When only one of the two is done, the completed step is placed right after
                // transport; if neither is done, the invoice step comes before the receipt step.
                if ("2".equals(returnState)) {
                    stepBeanArrayList.add(stepBean);
                    stepBeanArrayList.add(stepBeanReturn);
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                    stepBeanArrayList.add(stepBeanReasonPay);
                } else if ("30".equals(invoiceState)) {
                    stepBeanArrayList.add(stepBean);
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                    stepBeanArrayList.add(stepBeanReturn);
                    stepBeanArrayList.add(stepBeanReasonPay);
                } else {
                    stepBeanArrayList.add(stepBean);
                    stepBeanArrayList.add(stepBeanInvoiceCheck);
                    stepBeanArrayList.add(stepBeanReturn);
                    stepBeanArrayList.add(stepBeanReasonPay);
                }

            }
        }

        return stepBeanArrayList;
    }

    /**
     * 比较两个时间：e 晚于 s 返回 1，早于返回 -1，相同或解析失败返回 0
     */
    public static int compare_date(String s, String e) {

        // A new formatter is built on each call, so calls do not share parse state.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date_temp = null;
        Date date_temp1 = null;

        try {
            // A null or unparsable string makes parse throw, so the method returns 0 as for equal
            // times.
            date_temp = df.parse(e);
            date_temp1 = df.parse(s);
            // The first value passed to Long.compare is the later argument e, so 1 means e is
            // after s.
            return Long.compare(date_temp.getTime(), date_temp1.getTime());
        } catch (Exception exception) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The data center was created with this activity as its view in initViews; it is detached
        // here so it no longer holds this view.
        if (dataManagementCenter != null)
            dataManagementCenter.detachView();
    }

    @Override
    public void showErrorMsg(int id, String errorcode, String errormsg) {
        // Dismissed for every failure, because the first load's dialog must close whichever
        // request failed.
        dismissLoadingDialog();
        if (id == 24) {
            // The refresh and load-more are closed on failure as well, or their views would keep
            // spinning.
            refreshLayout.finishRefresh(false);
            // Only a failed load-more reports to the load-more footer; first load and refresh are
            // closed by the finishRefresh call above.
            if (loadType == 2) {
                refreshLayout.finishLoadMore(false);
                // Moves the page back so the next load-more asks for the same page again: failing
                // on page 3 leaves index at 2, and the retry raises it to 3.
                if (index > 1) {
                    index--;
                }
            }
            // The rows already loaded stay, and the empty view follows the same 9-or-4 rule as
            // notifyCarData.
            if (list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
            ToastUtils.toast(errormsg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse mBaseResponse, int id) {
        dismissLoadingDialog();
        if (id == 24) {
            // Closes the refresh animation before the body is checked, so it also stops when the
            // server's success flag is not "1".
            refreshLayout.finishRefresh(true);
            // Passes the type recorded by loadData, which tells notifyCarData whether to replace
            // or append.
            notifyCarData(mBaseResponse, loadType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate so that initViews and initData, called during
        // creation, fall inside it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the tracing agent and leaves handling to the base class unchanged.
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
        // Start and stop are reported to the application state monitor, pairing each onStart with
        // its onStop.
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
