/*
 * Shows a paged list of monthly reconciliation bills for the current user, with pull-to-refresh,
 * load-more, a month filter and a tap-through to one month's details. doBusiness wires up the
 * list, empty view, title bar and refresh listeners. loadData then sends request type 28 through
 * DataManagementCenter, and the answer returns to apiSuccessResp or showErrorMsg. Those callbacks
 * use the stored loadType to decide whether notifyCarData replaces or appends rows. The fields
 * index, hasNextPage, loadType and selectMonth are shared between a request and its callback, and
 * each loadData call overwrites loadType, so a callback always reads the type sent last.
 */
package business.com.balancebusiness.activity.reconlication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.balancebusiness.R;
import business.com.balancebusiness.adapter.reconlication.AccountsBillMonthsAdapter;
import business.com.balancebusiness.databinding.LayoutAccountsMonthBinding;
import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.accounts.AccountsBillMonthsResponseBean;
import com.zg.basebiz.bean.accounts.ReconlicationBean;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.widget.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.base.BaseViewModel;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 对账单列表页
 */
@Route(path = "/accountModule/AccountsBillMonthsActivity")
@NBSInstrumented
public class AccountsBillMonthsActivity extends BaseActivity<LayoutAccountsMonthBinding> implements IBaseView {

    /**
     * Request code for the month-filter screen; onActivityResult reacts only to results carrying
     * it.
     */
    private static final int TIME_CHOICE = 1;
    public NBSTraceUnit _nbs_trace;
    /**
     * One-based page number sent as pageIndex; loadData moves it, and showErrorMsg steps it back
     * when a load-more fails.
     */
    private int index = 1;
    /**
     * Starts true, and notifyCarData sets it true again after a first load or refresh, so with the
     * code here doBusiness takes the loadData(0) branch.
     */
    private boolean isFirst = true;
    /**
     * True while the last page came back full, at 10 rows, the page size sent; it decides whether
     * load-more advances and whether the footer shows no more data.
     */
    private boolean hasNextPage = true;
    private EmptyLayout emptyLayout; //EmptyLayout控件
    /**
     * Month filter sent with every list request and handed to the filter screen; it stays empty
     * until a month is chosen there.
     */
    private String selectMonth = "";

    private LinearLayoutManager mLinearLayoutManager;
    private AccountsBillMonthsAdapter accountsBillMonthsAdapter;
    private TextView tv_total_accounts_money; //本月收款总额
    /**
     * Rows given to the adapter; they are replaced on first load or refresh, appended on
     * load-more, and the adapter is told to redraw after each change.
     */
    private final ArrayList<ReconlicationBean> list = new ArrayList<>();
    /**
     * Type of the most recent loadData call (0 first load, 1 refresh, 2 load-more), kept because
     * the response callbacks receive only the request type.
     */
    private int loadType = 0;

    private DataManagementCenter dataManagementCenter;
    /**
     * Time of the last accepted filter-button tap, used to drop taps that come less than 1000 ms
     * apart.
     */
    private long lastClickTime = 0;

    @Override
    public int setLayoutResId() {
        return R.layout.layout_accounts_month;
    }

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void doBusiness() {
        BaseViewModel viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        mBinding.setModel(viewModel);
        dataManagementCenter = new DataManagementCenter(this);
        mLinearLayoutManager = new MyLinearLayoutManager(this);
        accountsBillMonthsAdapter = new AccountsBillMonthsAdapter(this, list, 1);
        mBinding.recylerAccountsView.setLayoutManager(mLinearLayoutManager);
        mBinding.recylerAccountsView.setAdapter(accountsBillMonthsAdapter);
        emptyLayout = mBinding.errorLayout;
        tv_total_accounts_money = mBinding.tvTotalAccountsMoney;
        setTitleView();
        // Tapping the empty view retries. Offline, it shows type 2 for 300 ms and then falls back
        // to type 1. Online, it shows type 2 and starts an auto refresh, which reaches onRefresh
        // and loadData(1).
        emptyLayout.setOnLayoutClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                mBinding.refreshLayout.autoRefresh();
            }
        });
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ((EmptyLayout) findViewById(R.id.error_layout)).setErrorType(1);
                isFirst = true;
            } else {
                mBinding.refreshLayout.autoRefresh();
            }
        } else {
            // The first load is the only path that shows the blocking loading dialog.
            loadData(0);
        }
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more fetches the next page only while hasNextPage is true; see loadData.
                loadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Offline, the spinner is closed at once as successful so it does not hang, and no
                // request is sent.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    mBinding.refreshLayout.finishRefresh(true);
                } else {
                    loadData(1);
                }
            }
        });
        setOnItemClickListener();
    }

    private void setTitleView() {
        mBinding.mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        mBinding.mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        mBinding.mTitleBar.setTitle("对账单");
        mBinding.mTitleBar.addAction(new TitleBar.Action() {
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
            // Debounce example: with lastClickTime at 0 the first tap always passes; a second tap
            // 600 ms later is dropped, and one 1200 ms later opens the filter again.
            long thisTime = Calendar.getInstance().getTimeInMillis();
            if (thisTime - lastClickTime > 1000) {
                lastClickTime = thisTime;
                ElririxRoute route = new ElririxRoute<>(null);
                HashMap<String, String> requestBody1 = new HashMap<>();
                requestBody1.put("selectMonth", selectMonth);
                // The current selectMonth is passed so the filter screen can start from it; its
                // result comes back under request code TIME_CHOICE.
                route.startActivity(this, "/accountModule/AccountsTimeChoiceActivity", requestBody1, TIME_CHOICE);
            }
        });
    }

    private void setOnItemClickListener() {
        accountsBillMonthsAdapter.setOnItemClickListener(position -> {
            // Ignores a position past the end of the current rows, such as one left over after a
            // refresh returned fewer rows.
            if (position > accountsBillMonthsAdapter.getItemCount() - 1) return;
            ReconlicationBean re = accountsBillMonthsAdapter.getItem(position);
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> requestBody1 = new HashMap<>();
            // Opens the detail screen for the tapped row's month with an empty status filter.
            requestBody1.put("status", "");
            requestBody1.put("selectMonth", re.getYearMonth());
            route.startActivity(mAty, "/accountModule/AccountsReconciliationActivity", requestBody1);
        });
    }

    /**
     * type 0：加载数据  1：刷新   2：加载更多
     */
    private void loadData(int type) {
        loadType = type;
        // Only a load-more with hasNextPage true advances, e.g. from page 2 to page 3; every other
        // call, including a load-more after a short page, sends page 1.
        if (2 == type && hasNextPage) {
            index = index + 1;
        } else {
            index = 1;
        }
        String userId = SharedPreferencesHelper.getUserId();
        String[] key = new String[]{"userId", "pageSize", "pageIndex", "selectMonth", "status"};
        // pageSize is fixed at 10, which is the same threshold notifyCarData uses to set
        // hasNextPage.
        String[] value = new String[]{userId, "10", index + "", selectMonth, ""};
        if (type == 0) {
            showDefaultLoadingDialog();
        }
        // Request type 28 is the key that apiSuccessResp and showErrorMsg check to recognise this
        // list's responses.
        dataManagementCenter.getData(Api.billMonthList(key, value), DataType.net, 28, true);
    }

    /**
     * 处理对账单列表返回的数据
     */
    private void notifyCarData(AccountsBillMonthsResponseBean response, int type) {
        try {
            if (response != null && "1".equals(response.getSuccess())) {
                ArrayList<ReconlicationBean> accountBillMonthList = (ArrayList<ReconlicationBean>) response.getAccountBillMonthList();
                if (accountBillMonthList != null) {
                    // A page of exactly 10 rows counts as possibly having more; if the next page
                    // is then empty, hasNextPage becomes false.
                    this.hasNextPage = accountBillMonthList.size() >= 10;
                } else {
                    this.hasNextPage = false;
                }
                // First load and refresh replace the rows and update the monthly total; load-more
                // only appends, so the total shown stays the one from page 1.
                if (type == 0 || type == 1) {
                    list.clear();
                    isFirst = true;
                    // The amount is formatted with 0.00 as the default value.
                    tv_total_accounts_money.setText(Util.parseDoubleStr2(response.getTotalAmount(), 0.00));   //本月收款总额
                }
                if (accountBillMonthList != null) list.addAll(accountBillMonthList);
                accountsBillMonthsAdapter.notifyDataSetChanged();
                // Closes the load-more spinner as successful and, when no next page is expected,
                // marks the footer as having no more data.
                mBinding.refreshLayout.finishLoadMore(0, true, !hasNextPage);
                // When page 1 has just been loaded, the list scrolls back to its top.
                if (index == 1) {
                    Util.moveToPosition(0, mBinding.recylerAccountsView, mLinearLayoutManager);
                }
            } else {
                // On a failed reply the current rows are kept; the toast shows the server's
                // message, or a generic server error when the response is null.
                mBinding.refreshLayout.finishLoadMore(false);
                ToastUtils.toast(null == response ? getString(R.string.server_error) : response.getMessage());
            }
            // Empty view rule: type 9 when no rows remain, type 4 otherwise; the catch block and
            // showErrorMsg apply the same rule.
            if (list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
        } catch (Exception e) {
            // Any exception while processing leaves the rows already listed in place and reports a
            // generic server error.
            if (list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the filter screen counts; cancelling leaves selectMonth
        // and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TIME_CHOICE) {
                // selectMonth is overwritten before the blank check. A blank result still changes
                // the filter used by later requests, but it does not refresh right away.
                this.selectMonth = data.getStringExtra("time");
                if (!StringUtils.isBlankStrict(selectMonth)) {
                    // autoRefresh reaches onRefresh, so the new month is loaded as page 1 with
                    // type 1.
                    mBinding.refreshLayout.autoRefresh();
                }
            }

        }
    }

    @Override
    public void showErrorMsg(int requestType, String errorCode, String errorMsg) {
        dismissLoadingDialog();
        if (requestType == 28) {
            // Closes the pull-to-refresh and load-more spinners on failure; the loading dialog above
            // is dismissed for every request type.
            mBinding.refreshLayout.finishRefresh(false);
            mBinding.refreshLayout.finishLoadMore(false);
            // Rolls back the page a failed load-more advanced to. For example, if page 3 fails,
            // index returns to 2 and the next load-more asks for page 3 again.
            if (loadType == 2 && index > 1) {
                index = index - 1;
            }
            if (list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
            ToastUtils.toast(errorMsg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestType) {
        // The loading dialog is dismissed for every response before it is filtered by request type
        // 28.
        dismissLoadingDialog();
        if (requestType == 28) {
            mBinding.refreshLayout.finishRefresh(true);
            // The callback carries only the request type, so loadType from the last loadData call
            // decides whether notifyCarData replaces or appends.
            notifyCarData((AccountsBillMonthsResponseBean) response, loadType);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the lifecycle overrides below wrap the superclass call with the tracing agent's
        // begin and end hooks; onStop only reports the stop before calling super.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
