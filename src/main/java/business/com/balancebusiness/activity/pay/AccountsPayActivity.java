/*
 * Shows a paged list of settlement bills for one pay status, taken from the launching intent, with
 * a header of total, freight and incidental sums and links to a per-type bill list. loadData sends
 * request code 24 through DataManagementCenter, and the answer comes back to apiSuccessResp or
 * showErrorMsg. apiSuccessResp passes the response through notifyCarData to setDataView on the
 * main thread. The fields index, hasNextPage and loadType carry the paging state from each request
 * to its callback, and list is the same object the adapter draws from. Before display, each row
 * gets a four-step progress list from getStepList, and a month picked in the time-filter screen
 * comes back through onActivityResult and starts a refresh.
 */
package business.com.balancebusiness.activity.pay;

import android.content.Intent;
import android.graphics.Color;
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
import business.com.balancebusiness.adapter.pay.AccountsTabAdapter;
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
import com.zg.basebiz.bean.accounts.PayStatusSumDto;
import com.zg.basebiz.utils.AnimationUtil;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

@Route(path = "/accountModule/AccountsPayActivity")
@NBSInstrumented
public class AccountsPayActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    /**
     * Request code for the time-filter screen; onActivityResult acts only on this code.
     */
    private static final int TIME_CHOICE = 1;
    public NBSTraceUnit _nbs_trace;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecylerView;
    private EmptyLayout emptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private DataManagementCenter dataManagementCenter;
    /**
     * One-based page number sent as pageIndex. loadData raises it for load-more and sets it to 1
     * otherwise, and both failure paths step it back so that a failed page is asked for again.
     */
    private int index = 1;
    /**
     * Read by initData to choose between a first load and an automatic refresh; setDataView sets
     * it to true again on every first page or refresh.
     */
    private boolean isFirst = true;
    /**
     * True when the last page came back full, that is with 10 or more rows; loadData only moves
     * index forward while this holds.
     */
    private boolean hasNextPage = true;
    private AccountsTabAdapter mAccountsTabAdapter;
    /**
     * Backing list shared with mAccountsTabAdapter, which is built on this same object, so rows
     * must be cleared and added in place for notifyDataSetChanged to show them.
     */
    private ArrayList<SettlementDetailDto> list = new ArrayList<>();
    private LinearLayout ll_headview_accounts;//头布局
    /**
     * Year-month filter sent with each request and passed to the time picker and the type screens;
     * it stays empty when no month is known.
     */
    private String selectMonth = "";//选择月份
    /**
     * Not assigned anywhere in this class, so every list request sends it as an empty string.
     */
    private String expenseType = "";//费用类型
    private TextView tv_total_accounts_money;
    private LinearLayout ll_freight_accounts, ll_zafei_accounts;
    private TextView tv_zafei_money, tv_yunfei_money;
    /**
     * Comes from the intent: "1" and "2" select the unpaid and in-payment looks and titles, and
     * any other value, null included, selects the settled look.
     */
    private String payableNewStatus = "";//结算状态
    private RelativeLayout rl_notice_top;
    private ImageView iv_close_notice;
    private TextView tv_notice_top;
    /**
     * Comes from the intent and is read only in setTitleView to derive selectMonth and the title.
     */
    private String hasSettleExpenseDate = "";//结算+年月
    private Calendar startCalendar = Calendar.getInstance();
    private int nowYear;
    private int nowMonth;
    private TextView tv_total_money_tag;
    /**
     * Type of the request in flight (0 first load, 1 refresh, 2 load more), kept here because the
     * response callbacks receive only the request code.
     */
    private int loadType = 0;
    /**
     * Time of the last accepted tap on the time-filter action, used for the 1000 ms guard.
     */
    private long lastClickTime = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_accounts);
        nowYear = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1; a zero-based value of 4 gives nowMonth 5
        // for the default title.
        nowMonth = startCalendar.get(Calendar.MONTH) + 1;
        // The activity is passed as the IBaseView, so results of getData come back to
        // apiSuccessResp and showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        // Must run before initHeadView, because it reads payableNewStatus from the intent and
        // initHeadView picks its colours and hint from that value.
        setTitleView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRecylerView = (RecyclerView) findViewById(R.id.recyler_accounts_view);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // 设置管理器
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));

        // Load-more calls loadData(2) without a network check, while refresh loads only when the
        // network is up; offline, it ends the refresh as failed and shows a toast.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtil.isNetworkAvailable()) {
                    loadData(1);
                } else {
                    ToastUtils.toast("网络没有链接");
                    refreshLayout.finishRefresh(false);
                }
            }
        });
        // Tap on the empty layout: when offline it shows type 2 and goes back to type 1 after 300
        // ms; when online it shows type 2 and starts an auto refresh, which runs onRefresh and so
        // loadData(1).
        emptyLayout.setOnLayoutClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                refreshLayout.autoRefresh();
            }
        });

        initHeadView();
    }


    /***
     * 头布局
     */
    private void initHeadView() {
        ll_headview_accounts = findViewById(R.id.ll_headview_accounts);
        tv_total_accounts_money = findViewById(R.id.tv_total_accounts_money);
        ll_freight_accounts = findViewById(R.id.ll_freight_accounts);
        ll_zafei_accounts = findViewById(R.id.ll_zafei_accounts);
        tv_zafei_money = findViewById(R.id.tv_zafei_money);
        tv_yunfei_money = findViewById(R.id.tv_yunfei_money);
        tv_total_money_tag = findViewById(R.id.tv_total_money_tag);
        rl_notice_top = findViewById(R.id.rl_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        tv_notice_top = findViewById(R.id.tv_notice_top);
        // Each status branch sets the header background and tag colour, and shows the notice bar
        // only when ConfigSetting returns a non-blank hint for that status; otherwise the bar
        // keeps its layout visibility.
        if ("1".equals(payableNewStatus)) {//未付款
            ll_headview_accounts.setBackgroundResource(R.mipmap.blue_accounts);
            tv_total_money_tag.setTextColor(Color.parseColor("#9AD3FF"));
            if (!StringUtils.isBlankStrict(new ConfigSetting().getPayNotHint())) {
                tv_notice_top.setText(new ConfigSetting().getPayNotHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }

        } else if ("2".equals(payableNewStatus)) {//付款中
            tv_total_money_tag.setTextColor(Color.parseColor("#FFCF9A"));
            ll_headview_accounts.setBackgroundResource(R.mipmap.yellow_accounts);
            if (!StringUtils.isBlankStrict(new ConfigSetting().getPayIngHint())) {
                tv_notice_top.setText(new ConfigSetting().getPayIngHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }

        } else {
            tv_total_money_tag.setTextColor(Color.parseColor("#7FEC7A"));
            ll_headview_accounts.setBackgroundResource(R.mipmap.green_accounts);
            if (!StringUtils.isBlankStrict(new ConfigSetting().getPayHaveHint())) {
                tv_notice_top.setText(new ConfigSetting().getPayHaveHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        }
        ll_headview_accounts.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_headview_accounts, View.VISIBLE);
        // Both summary rows and the close icon are handled in onClick.
        ll_freight_accounts.setOnClickListener(this);
        ll_zafei_accounts.setOnClickListener(this);
        iv_close_notice.setOnClickListener(this);


    }

    /**
     * 初始化TitleBar
     */
    private void setTitleView() {
        // Either extra may be null; both checks below use equals on a literal or isBlankStrict, so
        // null falls into the settled branch or the current-month title.
        payableNewStatus = getIntent().getStringExtra("payableNewStatus");
        hasSettleExpenseDate = getIntent().getStringExtra("hasSettleExpenseDate");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        if (mTitleBar != null) {
            if ("1".equals(payableNewStatus)) {
                mTitleBar.setTitle("未付款");
            } else if ("2".equals(payableNewStatus)) {
                mTitleBar.setTitle("付款中");
            } else {
                if (!StringUtils.isBlankStrict(hasSettleExpenseDate)) {
                    // A value shaped year-month-day gives selectMonth "year-month" and the title
                    // "year年month月账单". The value needs at least two dash-separated parts.
                    selectMonth = hasSettleExpenseDate.split("-")[0] + "-" + hasSettleExpenseDate.split("-")[1];
                    mTitleBar.setTitle(hasSettleExpenseDate.split("-")[0] + "年" + hasSettleExpenseDate.split("-")[1] + "月账单");
                } else {
                    // Without a settle date, the title shows the current month, but selectMonth
                    // stays empty, so requests carry no month filter until the picker returns one.
                    mTitleBar.setTitle(nowYear + "年" + nowMonth + "月账单");
                }
            }
            // performAction of the action is empty; taps are handled by the listener set on the
            // view that addAction returns.
            mTitleBar.addAction(new TitleBar.Action() {
                @Override
                public String getText() {
                    return "时间筛选";
                }

                @Override
                public int getDrawable() {
                    return 0;
                }

                @Override
                public void performAction(View view) {

                }
            }).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                long currentClickTime = Calendar.getInstance().getTimeInMillis();
                // Taps at 0 ms and 700 ms open the picker once; a third tap at 1500 ms is more
                // than 1000 ms after the last accepted one and opens it again.
                if (currentClickTime - lastClickTime > 1000) {
                    //防止重复点击
                    lastClickTime = currentClickTime;
                    ElririxRoute elririxRoute = new ElririxRoute(null);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("selectMonth", selectMonth);
                    // Started with TIME_CHOICE so that the chosen month comes back to
                    // onActivityResult.
                    elririxRoute.startActivity(this, "/accountModule/AccountsTimeChoiceActivity", params, TIME_CHOICE);
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Replaces the manager set in initViews; this instance is kept in a field because
        // setDataView scrolls with it.
        mLinearLayoutManager = new LinearLayoutManager(this);
        mAccountsTabAdapter = new AccountsTabAdapter(this, list);
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mRecylerView.setAdapter(mAccountsTabAdapter);
        // isFirst starts true, so the first call runs loadData(0) with the loading dialog.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLa = findViewById(R.id.error_layout);
                emptyLa.setErrorType(1);
                isFirst = true;
            } else {
                refreshLayout.autoRefresh();
            }
        } else {
            loadData(0);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Freight ("10") and incidental ("20") rows open the same screen with the same month and
        // status filters.
        if (v.getId() == R.id.ll_freight_accounts) {//运费结算单
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("expenseType", "10");
            params.put("selectMonth", selectMonth);
            params.put("payableNewStatus", payableNewStatus);
            elririxRoute.startActivity(this, "/accountModule/AccountsTypeActivity", params);
        } else if (v.getId() == R.id.ll_zafei_accounts) {//杂费结算单
            ElririxRoute elririxRoute = new ElririxRoute(null);
            HashMap<String, String> params = new HashMap<>();
            params.put("expenseType", "20");
            params.put("selectMonth", selectMonth);
            params.put("payableNewStatus", payableNewStatus);
            elririxRoute.startActivity(this, "/accountModule/AccountsTypeActivity", params);
        } else if (v.getId() == R.id.iv_close_notice) {//关闭顶部提示图标
            // Hides the notice bar with an animation; nothing in this class shows it again until
            // initHeadView runs.
            AnimationUtil.dismissAnimation(this, rl_notice_top);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 网络请求
     *
     * @param requestType 0 首次加载，1 刷新，2 加载更多
     */
    private void loadData(int requestType) {
        // Stored so that apiSuccessResp and showErrorMsg know which kind of load answered.
        loadType = requestType;
        // With index 2 and hasNextPage true, a load-more asks for page 3. A refresh or first load
        // asks for page 1, and so does a load-more after a short page.
        if (2 == requestType && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        String userId = SharedPreferencesHelper.getUserId();

        String[] params = new String[]{"userId", "pageSize", "pageIndex", "payableNewStatus", "selectMonth", "expenseType"};
        // Page size is fixed at 10, which matches the full-page test in setDataView.
        String[] values = new String[]{userId, 10 + "", index + "", payableNewStatus, selectMonth, expenseType};
        // Only the first load shows the dialog; refresh and load-more use the refresh layout's own
        // indicators.
        if (requestType == 0) {
            showDefaultLoadingDialog();
        }
        // Request code 24 is the code both callbacks check before acting.
        dataManagementCenter.getData(Api.payList(params, values), DataType.net, 24, true);
    }

    private void notifyCarData(BaseResponse bean, int refreshType) {
        // The response is cast inside the emitter on a new thread and delivered on the main
        // thread, where setDataView changes views. If the cast fails, the error reaches the empty
        // onError and setDataView does not run.
        Observable.create((ObservableOnSubscribe<AccountsTabReponseBean>) e -> {
            e.onNext((AccountsTabReponseBean) bean);
            e.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AccountsTabReponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AccountsTabReponseBean tabReponseBean) {
                setDataView(tabReponseBean, refreshType);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setDataView(AccountsTabReponseBean tabReponseBean, int refreshType) {
        try {
            ArrayList<SettlementDetailDto> detailRows = new ArrayList<>();
            // Only a success value of "1" updates the list; anything else goes to the failure
            // branch, which shows the server message.
            if ("1".equals(tabReponseBean.getSuccess())) {
                if (tabReponseBean != null) {
                    detailRows = tabReponseBean.getSettlementList();
                }
                // A non-blank response time is saved under "systemtime"; the adapter receives it
                // even when it is blank.
                if (!StringUtils.isBlankStrict(tabReponseBean.getResponseTime()))
                    SharedPreferencesHelper.put("systemtime", tabReponseBean.getResponseTime());
                mAccountsTabAdapter.setResTime(tabReponseBean.getResponseTime());
                if (detailRows != null) {
                    // A page of 10 rows sets hasNextPage to true, 7 rows set it to false, and a
                    // null list also sets it to false.
                    hasNextPage = detailRows.size() >= 10;
                } else {
                    hasNextPage = false;
                }

                // First load and refresh clear the rows and rewrite the three header sums, with
                // 0.0 as the fallback for parseDoubleStr2; load-more only appends rows.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    isFirst = true;

                    PayStatusSumDto payStatusSum = tabReponseBean.getPayStatusSum();
                    tv_total_accounts_money.setText(Util.parseDoubleStr2(payStatusSum.getTotalExpense(), 0.0));
                    tv_yunfei_money.setText(Util.parseDoubleStr2(payStatusSum.getTotalFreight(), 0.0));
                    tv_zafei_money.setText(Util.parseDoubleStr2(payStatusSum.getTotalIncidental(), 0.0));
                }

                if (detailRows != null) {
                    list.addAll(getAccountsNewListData(detailRows));
                }
                mAccountsTabAdapter.notifyDataSetChanged();
                // An empty list sets error type 9 and a non-empty one sets type 4.
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // The third argument marks that there is no more data, so after a short page the
                // footer stops offering more.
                refreshLayout.finishLoadMore(0, true, !hasNextPage);
                // Scrolls back to the top whenever page 1 was loaded, so a refresh does not keep
                // the old scroll position.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                // A failed load-more steps index back, for example from 3 to 2, so the next
                // load-more asks for page 3 again.
                if (refreshType == 2 && index > 1) {
                    index--;
                }
                refreshLayout.finishLoadMore(false);
                ToastUtils.toast(tabReponseBean.getMessage());
            }
        } catch (Exception e) {
            // Any exception here, such as a null getPayStatusSum, ends in a generic server-error
            // toast.
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * 组合数据-新的账单
     *
     * @param data
     * @return
     */
    private ArrayList<SettlementDetailDto> getAccountsNewListData(ArrayList<SettlementDetailDto> data) {
        // Each row is changed in place by attaching its step list, and the same objects are
        // gathered into a new list that setDataView appends.
        ArrayList<SettlementDetailDto> items = new ArrayList<>();
        SettlementDetailDto orderDetailBean;
        for (int i = 0; i < data.size(); i++) {
            orderDetailBean = data.get(i);
            orderDetailBean.setStepBeanArrayList(getStepList(orderDetailBean));
            items.add(orderDetailBean);
        }
        return items;
    }

    /**
     * 获取组合信息
     *
     * @return
     */
    private ArrayList<StepBean> getStepList(SettlementDetailDto bean) {
        // Builds four steps (transport, receipt, invoice, payment). Unfinished steps get state -1
        // and an empty date, finished ones get state 0 and a time, and state 1 is used only for a
        // paid payment step. The order of the steps depends on the status codes and on
        // compare_date.
        ArrayList<StepBean> stepBeans = new ArrayList<>();
        StepBean stepBean;
        String status = bean.getStatus();
//运输list第一条
        stepBean = new StepBean();
        // Each listed transport code sets its own name with state -1 and no date.
        if ("0".equals(status) || "2100".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("已取消");
            stepBean.setState(-1);
        } else if ("2110".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("待出发");
            stepBean.setState(-1);
        } else if ("2120".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("已出发");
            stepBean.setState(-1);
        } else if ("2200".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("待填仓库信息");
            stepBean.setState(-1);
        } else if ("2220".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("待委托方审核");
            stepBean.setState(-1);
        } else if ("2240".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("待缴费");
            stepBean.setState(-1);
        } else if ("2300".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("待出库");
            stepBean.setState(-1);
        } else if ("2400".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("运输中");
            stepBean.setState(-1);
        } else if ("2420".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("签收单待上传");
            stepBean.setState(-1);
        } else if ("2440".equals(status)) {
            stepBean.setDate("");
            stepBean.setName("待客户签收");
            stepBean.setState(-1);

        } else if ("2700".equals(status) || "2800".equals(status) || "2820".equals(status)) {
            // Codes 2700, 2800 and 2820, and any other code including null, mark transport as
            // finished with its completion time.
            stepBean.setDate(bean.getTransportCompleteTime());
            stepBean.setName("运输已完成");
            stepBean.setState(0);
        } else {
            stepBean.setDate(bean.getTransportCompleteTime());
            stepBean.setName("运输已完成");
            stepBean.setState(0);
        }
        //单据list
        String receiptStatus = bean.getReceiptStatus();//单据退回状态
        StepBean stepBeanReceipt = new StepBean();
        // For any receiptStatus other than "0", "1" or "2", no setter runs on this step, yet it is
        // still added below.
        if ("0".equals(receiptStatus)) {
            stepBeanReceipt.setName("待返单");
            stepBeanReceipt.setState(-1);
            stepBeanReceipt.setDate("");
        } else if ("1".equals(receiptStatus)) {
            stepBeanReceipt.setName("缺少返单");
            stepBeanReceipt.setState(-1);
            stepBeanReceipt.setDate("");
        } else if ("2".equals(receiptStatus)) {
            stepBeanReceipt.setName("已返单");
            stepBeanReceipt.setState(0);
            stepBeanReceipt.setDate(bean.getReceiptTime());
        }
        //发票list
        String invoiceStatus = bean.getInvoiceStatus();//开票状态
        StepBean stepBeanInvoice = new StepBean();
        // Invoice codes "10", "15" and "20" all keep state -1; only "30" gives state 0 with the
        // backfill time.
        if ("10".equals(invoiceStatus)) {
            stepBeanInvoice.setName("待开票");
            stepBeanInvoice.setState(-1);
            stepBeanInvoice.setDate("");
        } else if ("15".equals(invoiceStatus)) {
            stepBeanInvoice.setName("重新开票");
            stepBeanInvoice.setState(-1);
            stepBeanInvoice.setDate("");
        } else if ("20".equals(invoiceStatus)) {
            stepBeanInvoice.setName("已开票");
            stepBeanInvoice.setState(-1);
            stepBeanInvoice.setDate("");
        } else if ("30".equals(invoiceStatus)) {
            stepBeanInvoice.setName("发票已确认");
            stepBeanInvoice.setState(0);
            stepBeanInvoice.setDate(bean.getBackFillTime());
        }
        //付款list
        String payableStatus = bean.getPayableStatus();//付款状态
        StepBean stepBeanPayable = new StepBean();
        // Payable status "30" gives state 1 and the pay time only when the invoice is also "30";
        // otherwise the step is named unpaid with state -1.
        if ("30".equals(payableStatus)) {//付款状态已付款
            if ("30".equals(invoiceStatus)) {
                stepBeanPayable.setName("已付款");
                stepBeanPayable.setState(1);
                stepBeanPayable.setDate(bean.getPayTime());
            } else {
                stepBeanPayable.setName("未付款");
                stepBeanPayable.setState(-1);
            }
            // Under payable status "30", the transport and receipt steps are forced to finished
            // whatever their own codes say.
            stepBean.setDate(bean.getTransportCompleteTime());
            stepBean.setName("运输完成");
            stepBean.setState(0);

            stepBeanReceipt.setName("已返单");
            stepBeanReceipt.setState(0);
            stepBeanReceipt.setDate(bean.getReceiptTime());

            if ("30".equals(invoiceStatus)) {
                stepBeanInvoice.setName("发票已确认");
                stepBeanInvoice.setState(0);
                stepBeanInvoice.setDate(bean.getBackFillTime());
            }
            // In both branches the transport step comes first and the payment step last; only the
            // middle two change places.
            stepBeans.add(stepBean);
            //判断发票和返单的时间哪个最新，哪个在前面
            if ("30".equals(invoiceStatus)) {
                //发票最新
                if (compare_date(bean.getBackFillTime(), bean.getReceiptTime()) == 1) {
                    // compare_date(backFill, receipt) returns 1 when the receipt time is later.
                    // That case, equal times and an unparseable time all put the invoice first;
                    // only a later backfill time puts the receipt first.
                    stepBeans.add(stepBeanInvoice);
                    stepBeans.add(stepBeanReceipt);
                } else if (compare_date(bean.getBackFillTime(), bean.getReceiptTime()) == 0) {//时间相等，发票在前
                    stepBeans.add(stepBeanInvoice);
                    stepBeans.add(stepBeanReceipt);
                } else {//返单最新
                    stepBeans.add(stepBeanReceipt);
                    stepBeans.add(stepBeanInvoice);
                }
            } else {
                // Without a confirmed invoice, the receipt step comes before the invoice step.
                stepBeans.add(stepBeanReceipt);
                stepBeans.add(stepBeanInvoice);
            }

            stepBeans.add(stepBeanPayable);
        } else {//未付款
            // When payable status is not "30", the payment step is always unpaid with state -1 and
            // an empty date.
            stepBeanPayable.setName("未付款");
            stepBeanPayable.setState(-1);
            stepBeanPayable.setDate("");
            // A confirmed invoice with a returned receipt is ordered by the same time comparison
            // as in the paid branch.
            if ("30".equals(invoiceStatus) && "2".equals(receiptStatus)) {
                stepBeans.add(stepBean);
                //判断发票和返单的时间哪个最新，哪个在前面
                if (compare_date(bean.getBackFillTime(), bean.getReceiptTime()) == 1) {
                    stepBeans.add(stepBeanInvoice);
                    stepBeans.add(stepBeanReceipt);
                } else if (compare_date(bean.getBackFillTime(), bean.getReceiptTime()) == 0) {//时间相等，发票在前
                    stepBeans.add(stepBeanInvoice);
                    stepBeans.add(stepBeanReceipt);
                } else {//返单最新
                    stepBeans.add(stepBeanReceipt);
                    stepBeans.add(stepBeanInvoice);
                }
                stepBeans.add(stepBeanPayable);
            } else {
                // A returned receipt with an unconfirmed invoice puts the receipt first.
                if ("2".equals(receiptStatus)) {//返单状态已返单
                    stepBeans.add(stepBean);
                    stepBeans.add(stepBeanReceipt);
                    stepBeans.add(stepBeanInvoice);
                    stepBeans.add(stepBeanPayable);
                } else {
                    // Both inner branches give the same order: transport, invoice, receipt,
                    // payment.
                    if ("30".equals(invoiceStatus)) {
                        stepBeans.add(stepBean);
                        stepBeans.add(stepBeanInvoice);
                        stepBeans.add(stepBeanReceipt);
                        stepBeans.add(stepBeanPayable);
                    } else {
                        stepBeans.add(stepBean);
                        stepBeans.add(stepBeanInvoice);
                        stepBeans.add(stepBeanReceipt);
                        stepBeans.add(stepBeanPayable);
                    }
                }

            }

        }

        return stepBeans;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the filter and the title unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TIME_CHOICE:
                    //筛选时间
                    selectMonth = data.getStringExtra("time");
                    if (!StringUtils.isBlankStrict(selectMonth)) {
                        String[] split = selectMonth.split("-");
                        mTitleBar.setTitle(split[0] + "年" + split[1] + "月账单");
                        // autoRefresh runs onRefresh and so loadData(1), which reloads page 1 for
                        // the new month.
                        refreshLayout.autoRefresh();
                    }
                    break;

            }
        }

    }

    /**
     * Parses DATE2 as dt1 and DATE1 as dt2 with the pattern below. It returns 1 when DATE2 is
     * later, -1 when it is earlier, and 0 when they are equal or either one fails to parse, null
     * included. When DATE2 is one second after DATE1, the result is 1.
     */
    public static int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        try {
            Date dt1 = df.parse(DATE2);
            Date dt2 = df.parse(DATE1);
            if (dt1.getTime() > dt2.getTime()) {//如果dt1的时间 > dt2的时间，返回1
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {

        }
        return 0;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataManagementCenter != null) {
            // Calls detachView on the data center created in initViews.
            dataManagementCenter.detachView();
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String errDesc, String message) {
        dismissLoadingDialog();
        // Only list requests are handled. Both indicators end as failed, and a failed load-more
        // steps index back, the same way the failure branch of setDataView does.
        if (requestCode == 24) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            if (loadType == 2 && index > 1) {
                index--;
            }
            ToastUtils.toast(message);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse bean, int requestCode) {
        dismissLoadingDialog();
        if (requestCode == 24) {//获取账单列表
            // The refresh indicator ends as successful before the body is checked; the load-more
            // end state is set later in setDataView.
            refreshLayout.finishRefresh(true);
            notifyCarData(bean, loadType);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below wraps the super call in tracing hooks: a begin or state
        // hook before it and an end hook after it.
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
}
