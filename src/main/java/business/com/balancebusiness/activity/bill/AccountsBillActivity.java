/*
 * Shows a paged list of invoice records filtered by an apply status taken from the launching
 * intent, a chosen month and the expenseType field, with a header of totals and an optional
 * notice. Loading starts from the refresh layout or initData and goes into loadData, which sets
 * the page index and loadType and asks UserInfoRequest for the page. Results come back through
 * apiSuccessResp or showErrorMsg, and list pages reach setDataView on the main thread via
 * notifyCarData. The list field is shared with BillingTabAdapter, whose callbacks expand rows,
 * open a PDF view or confirm a bill. Confirming goes through DataManagementCenter and removes the
 * confirmed row on success.
 */
package business.com.balancebusiness.activity.bill;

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
import business.com.balancebusiness.adapter.bill.BillingTabAdapter;
import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.AccountsResponseBean;
import com.zg.basebiz.bean.InvoiceDto;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.accounts.ExpenseSumDto;
import com.zg.basebiz.dialog.DialogUtil;
import com.zg.basebiz.utils.AnimationUtil;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.provider.INetworkEnv;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 开票
 */
@Route(path = "/accountModule/AccountsBillActivity")
@NBSInstrumented
public class AccountsBillActivity extends BaseActivity implements IBaseView, BillingTabAdapter.OnClickListener, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecylerView;
    /**
     * Page number sent with each list request. It starts at 1, is advanced by load-more and is
     * wound back by a failed load-more.
     */
    private int index = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private BillingTabAdapter mBillingTabAdapter;

    /**
     * Set back to true after each full reload. initData does the first load with a dialog only
     * while it is true.
     */
    private boolean isFirst = true;
    /**
     * True when the last page returned at least 10 entries. It gates the page increment in
     * loadData and the rollback in showErrorMsg.
     */
    private boolean hasNextPage = true;
    /**
     * Status code from the intent. "10" gives the pending-invoice title and header, "20" the
     * invoiced one, and anything else, null included, the confirmed one.
     */
    private String applyStatus = "";
    /**
     * Sent as-is with each list request and not changed anywhere in this activity.
     */
    private String expenseType = "";
    /**
     * Month filter sent with list requests and passed on to the time picker and the per-type
     * pages. It is replaced from the picker result.
     */
    private String selectMonth = "";
    private EmptyLayout emptyLayout;
    private DataManagementCenter dataManagementCenter;
    /**
     * Backing list handed to BillingTabAdapter in initData. setDataView clears and fills this same
     * list before notifying the adapter.
     */
    private ArrayList<InvoiceDto> list = new ArrayList<>();
    /**
     * Kind of the latest list request: 0 is the first load, 1 is pull-to-refresh and 2 is
     * load-more. It is read again when that request's response or error arrives.
     */
    private int loadType = 0;
    /**
     * Row being confirmed, kept from confrimBill until the confirm response removes it. It is -1
     * when no confirm is pending.
     */
    private int mChoicePostion = -1;
    private long lastClickTime = 0;

    /**
     * Request code for the month picker, matched in onActivityResult.
     */
    private static final int TIME_CHOICE = 1;


    private String resTime;

    /**
     * Filled by the generated ARouter injector. showPdfView reads its base URL.
     */
    @Autowired
    INetworkEnv networkEnv;
    private LinearLayout ll_headview_accounts;
    private LinearLayout ll_freight_accounts;
    private LinearLayout ll_zafei_accounts;
    private TextView tv_total_accounts_money;
    private TextView tv_yunfei_money;
    private TextView tv_zafei_money;
    private TextView tv_total_money_tag;

    private RelativeLayout rl_notice_top;
    private ImageView iv_close_notice;
    private TextView tv_notice_top;
    private View vw_accounts_line;

    private String pdfUrl = "";
    private String BASE_URL = "";

    /**
     * Wires views and listeners. setTitleView must run before initHeadView, because it reads
     * applyStatus from the intent and the header styling depends on that value.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_accounts);
        setTitleView();
        mRecylerView = findViewById(R.id.recyler_accounts_view);

        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.error_layout);

        // Pull-down reloads page 1 (type 1) only when the network is up, and otherwise ends the
        // refresh at once. Pull-up requests the next page (type 2) without a network check.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    refreshLayout.finishRefresh();
                    return;
                }
                loadData(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

        });

        // Tapping the empty view shows error type 2. With no network it falls back to type 1 after
        // 300 ms; otherwise autoRefresh fires onRefresh and reloads page 1.
        emptyLayout.setOnLayoutClickListener((View.OnClickListener) view -> {
            VdsAgent.lambdaOnClick(view);
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                (new Handler()).postDelayed(() -> {
                    emptyLayout.setErrorType(1);
                }, 300L);

            } else {
                emptyLayout.setErrorType(2);
                refreshLayout.autoRefresh();
            }
        });
        initHeadView();

        // Built with this activity as its view; it carries the confirm request.
        dataManagementCenter = new DataManagementCenter(this);
    }

    /**
     * Binds the header views and picks a background, tag colour, divider colour and notice text
     * for each applyStatus. The notice row is made visible only when the matching ConfigSetting
     * hint is not blank.
     */
    private void initHeadView() {
        ll_headview_accounts = findViewById(R.id.ll_headview_accounts);
        tv_total_accounts_money = findViewById(R.id.tv_total_accounts_money);
        tv_yunfei_money = findViewById(R.id.tv_yunfei_money);
        tv_zafei_money = findViewById(R.id.tv_zafei_money);
        ll_freight_accounts = findViewById(R.id.ll_freight_accounts);
        ll_zafei_accounts = findViewById(R.id.ll_zafei_accounts);
        tv_total_money_tag = findViewById(R.id.tv_total_money_tag);

        rl_notice_top = findViewById(R.id.rl_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        tv_notice_top = findViewById(R.id.tv_notice_top);
        vw_accounts_line = findViewById(R.id.vw_accounts_line);

        if ("10".equals(applyStatus)) {
            ll_headview_accounts.setBackgroundResource(R.mipmap.blue_accounts);
            tv_total_money_tag.setTextColor(Color.parseColor("#9AD3FF"));
            vw_accounts_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
            if(!StringUtils.isBlankStrict(new ConfigSetting().getInvoiceNotHint())){
                tv_notice_top.setText(new ConfigSetting().getInvoiceNotHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }

        } else if ("20".equals(applyStatus)) {
            tv_total_money_tag.setTextColor(Color.parseColor("#FFCF9A"));
            ll_headview_accounts.setBackgroundResource(R.mipmap.yellow_accounts);
            vw_accounts_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
            if(!StringUtils.isBlankStrict(new ConfigSetting().getInvoiceHaveHint())){
                tv_notice_top.setText(new ConfigSetting().getInvoiceHaveHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }

        } else {
            tv_total_money_tag.setTextColor(Color.parseColor("#7FEC7A"));
            ll_headview_accounts.setBackgroundResource(R.mipmap.green_accounts);
            vw_accounts_line.setBackgroundColor(Color.parseColor("#7FEC7A"));
            if(!StringUtils.isBlankStrict(new ConfigSetting().getInvoiceConfirmHint())){
                tv_notice_top.setText(new ConfigSetting().getInvoiceConfirmHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }

        }
        // Both total rows and the notice close icon are routed to onClick.
        ll_freight_accounts.setOnClickListener(this);
        ll_zafei_accounts.setOnClickListener(this);

        ll_headview_accounts.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_headview_accounts, View.VISIBLE);
        iv_close_notice.setOnClickListener(this);

    }

    /**
     * applyStatus is read before the title bar null check, so it is set even without a title bar.
     * The title and the month-filter action are added only when mTitleBar exists.
     */
    private void setTitleView() {
        applyStatus = getIntent().getStringExtra("applyStatus");

        if (mTitleBar != null) {
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            if ("10".equals(applyStatus)) {
                mTitleBar.setTitle("待开票");
            } else if ("20".equals(applyStatus)) {
                mTitleBar.setTitle("已开票");
            } else {
                mTitleBar.setTitle("已确认");
            }

            // The action's own performAction is empty. The click is handled by the
            // SingleClickListener set on the returned view.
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
            }).setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Opens the month picker with the current month. The result comes back under
                    // TIME_CHOICE.
                    ElririxRoute<Boolean> router = new ElririxRoute<>(null);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("selectMonth", selectMonth);
                    router.startActivity(mAty, "/accountModule/AccountsTimeChoiceActivity", map, TIME_CHOICE);

                }
            });
        }

    }

    /**
     * Each total row opens the per-type bill list for the same status and month: expenseType "10"
     * for the freight row and "20" for the other. The close icon animates the notice away.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // The enter and exit calls and the VdsAgent call are tracking hooks placed around the
        // handler.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_freight_accounts) {
            ElririxRoute<Boolean> router = new ElririxRoute<>(null);
            HashMap<String, String> map = new HashMap<>();
            map.put("expenseType", "10");
            map.put("selectMonth", selectMonth);
            map.put("applyStatus", applyStatus);
            router.startActivity(this, "/accountModule/AccountsTypeBillActivity", map);
        } else if (id == R.id.ll_zafei_accounts) {
            ElririxRoute<Boolean> router2 = new ElririxRoute<>(null);
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("expenseType", "20");
            map2.put("selectMonth", selectMonth);
            map2.put("applyStatus", applyStatus);
            router2.startActivity(this, "/accountModule/AccountsTypeBillActivity", map2);
        } else if (id == R.id.iv_close_notice) {
            AnimationUtil.dismissAnimation(this, rl_notice_top);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Example: on page 3 with hasNextPage true, loadData(2) requests page 4. loadData(0),
     * loadData(1), and loadData(2) after a short page all request page 1.
     */
    private void loadData(int loadtype) {
        loadType = loadtype;
        if (2 == loadtype && hasNextPage) {
            index++;
        } else {
            index = 1;
        }

        // Only the first load shows the blocking dialog; the pull gestures show the refresh header
        // instead.
        if (loadtype == 0) {
            showDefaultLoadingDialog();
        }
        // The reply arrives later in apiSuccessResp or showErrorMsg, which read loadType and index
        // as they were set here.
        UserInfoRequest.getInstance().invoiceList(index, applyStatus, expenseType, selectMonth, this);

    }


    /**
     * Casts the response to AccountsResponseBean on a new thread and delivers it to setDataView on
     * the main thread, which touches views. refreshType is the loadType passed in by
     * apiSuccessResp.
     */
    private void notifyCarData(BaseResponse baseFeed, int refreshType) {
        Observable.create(new ObservableOnSubscribe<AccountsResponseBean>() {
            @Override
            public void subscribe(ObservableEmitter<AccountsResponseBean> emitter) throws Exception {
                emitter.onNext((AccountsResponseBean) baseFeed);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AccountsResponseBean>() {
                    //定义第一个事件放回的对象的类型
                    @Override
                    public void onNext(AccountsResponseBean data) {
                        //这里可以做接口请求的数据显示处理
                        setDataView(data, refreshType);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Applies one list page. It records the response time and the response on the adapter and
     * stores the bank-account flag and an "accountsReflash" value of "0" in preferences. Only when
     * success is "1" does it update paging, totals and rows.
     */
    public void setDataView(AccountsResponseBean resp, int refreshType) {
        try {
            ArrayList<InvoiceDto> entries = new ArrayList<>();
            resTime = resp.getResponseTime();
            mBillingTabAdapter.setResTime(resTime);
            mBillingTabAdapter.setAccountsResponseBean(resp);
            SharedPreferencesHelper.put("isBankAccount", resp.getHasBankAccount());
            SharedPreferencesHelper.put("accountsReflash", "0");
            if ("1".equals(resp.getSuccess())) {
                if (resp != null) {
                    entries = resp.getCarrierInvoiceDtoList();
                }

                if (entries != null) {
                    // A page shorter than 10 rows is taken as the last: 7 rows sets hasNextPage
                    // false, while 10 keeps it true. A null list also ends paging.
                    if (entries.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                // The first load and a refresh replace the totals and clear the rows. Load-more
                // (type 2) keeps the existing rows and appends to them.
                if (refreshType == 0 || refreshType == 1) {
                    ExpenseSumDto expenseSumDto = resp.getExpenseSumDto();
                    // Each total is formatted by Util.parseDoubleStr2, with 0.00 given as the
                    // fallback.
                    tv_total_accounts_money.setText(Util.parseDoubleStr2(expenseSumDto.getTotalExpense(), 0.00));
                    tv_yunfei_money.setText(Util.parseDoubleStr2(expenseSumDto.getTotalFreight(), 0.00));
                    tv_zafei_money.setText(Util.parseDoubleStr2(expenseSumDto.getTotalIncidental(), 0.00));
                    list.clear();
                    isFirst = true;
                }

                if (entries != null) {
                    list.addAll(entries);
                }

                mBillingTabAdapter.notifyDataSetChanged();
                // An empty list shows error type 9; otherwise type 4 is shown.
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // Ends the load-more animation as successful and, when hasNextPage is false, marks
                // that there is no more data so pull-up stops loading.
                refreshLayout.finishLoadMore(0, true, !hasNextPage);
                // Back on page 1, the list scrolls to the top.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(resp.getMessage());
                refreshLayout.finishLoadMore(false);
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
            refreshLayout.finishLoadMore(false);
        }
    }


    /**
     * Connects the adapter to the shared list, then loads. While isFirst is true it does the first
     * load with a dialog; otherwise it shows error type 1 when offline, or triggers a
     * pull-refresh.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mBillingTabAdapter = new BillingTabAdapter(this, list, mRecylerView);
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mRecylerView.setAdapter(mBillingTabAdapter);

        mBillingTabAdapter.setOnClickListener(this);

        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLayout = findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                refreshLayout.autoRefresh();
            }
        } else {
            loadData(0);
        }
    }


    /**
     * Sends the row's invoice id as applyIdList together with the user id, as request type 30.
     * That type is handled by apiSuccessResp and showErrorMsg, and the saved position lets the row
     * be removed on success.
     */
    public void confrimBill(int postion) {
        mChoicePostion = postion;
        String userId = SharedPreferencesHelper.getUserId();
        String applyCodes = list.get(postion).getInvoiceId();
        String[] key = {"userId", "applyIdList"};
        String[] value = {userId, applyCodes};
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.invoiceCarrierOrder(key, value), DataType.net, 30, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from both request sources after the base teardown.
        UserInfoRequest.getInstance().detachView(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TIME_CHOICE:
                    // The month is stored before the blank check. A blank result therefore still
                    // replaces selectMonth but does not trigger a reload; otherwise autoRefresh
                    // reloads page 1 with the new month.
                    selectMonth = data.getStringExtra("time");
                    if (StringUtils.isBlankStrict(selectMonth)) {
                        return;
                    }
                    refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Flips the row's detail flag and hands the list back to the adapter so it redraws.
     */
    @Override
    public void openOrCloseDetail(int postion) {
        InvoiceDto dto = list.get(postion);
        dto.setOpenDetail(!dto.isOpenDetail());
        list.set(postion, dto);
        mBillingTabAdapter.setData(list);
    }

    /**
     * Builds the download URL from the injected base URL, the user id as ui and the row's
     * applyCode as kc. It then opens the file viewer with both the URL and the code.
     */
    @Override
    public void showPdfView(int postion) {
        String userId = SharedPreferencesHelper.getUserId();
        pdfUrl = networkEnv.getBaseUrl() + "/logistics.pmcarrier.app.service//invoice/downloadInvoiceInfo/V2160?ui=" + userId + "&kc=" + list.get(postion).getApplyCode();

        ElririxRoute<Boolean> router = new ElririxRoute<Boolean>(null);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pdf_url", pdfUrl);
        map.put("applyCode", list.get(postion).getApplyCode());
        router.startActivity(this, "/accountModule/BillFileViewActivity", map);
    }


    /**
     * Only the right button confirms; the left button's callback does nothing here.
     */
    @Override
    public void showConfirmDialog(int postion) {

        DialogUtil.getInstance(this).showComfireBillDialog(list.get(postion), new DialogUtil.DialogTwoButtonCallBack() {
            @Override
            public void rightClick() {
                confrimBill(postion);
            }

            @Override
            public void leftClick() {

            }
        });

    }

    /**
     * Request type 29 (the list) ends both refresh and load-more as failed. For a load-more it
     * undoes the page step taken in loadData, so page 4 goes back to 3; hasNextPage has not
     * changed since that step, so the same condition identifies it. Type 30 (the confirm) only
     * shows the message.
     */
    @Override
    public void showErrorMsg(int code, String what, String why) {
        dismissLoadingDialog();
        switch (code) {
            case 29:
                ToastUtils.toast(why);
                refreshLayout.finishRefresh(false);
                if (loadType == 2 && hasNextPage) {
                    index--;
                }
                refreshLayout.finishLoadMore(false);
                break;
            case 30:
                ToastUtils.toast(why);
                break;

        }
    }

    /**
     * Type 29 ends the refresh and applies the page using the loadType of the request. Type 30
     * removes the confirmed row and clears the saved position on success, and otherwise shows the
     * server message.
     */
    @Override
    public void apiSuccessResp(BaseResponse resp, int rquestType) {
        dismissLoadingDialog();
        switch (rquestType) {
            case 29:
                refreshLayout.finishRefresh(true);
                notifyCarData(resp, loadType);
                break;
            case 30:
                if ("1".equals(resp.getSuccess())) {
                    mBillingTabAdapter.removeAt(mChoicePostion);
                    refreshLayout.finishRefresh(true);
                    mChoicePostion = -1;
                } else {
                    ToastUtils.toast(resp.getMessage());
                }
                break;
        }
    }


    public NBSTraceUnit _nbs_trace;

    /**
     * Tracing is started before super.onCreate and closed after it, so it spans the base class's
     * creation work. The lifecycle overrides below likewise only wrap their super calls with
     * reporting hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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
}
