/*
 * Shows a paged list of paid settlement months from the payMonthList request, with
 * pull-to-refresh, load-more and a month filter chosen on another screen. doBusiness wires the
 * adapter, the refresh listeners and the error-layout retry, then requests the first page.
 * loadData records loadType and index before each request, and the reply comes back through
 * apiSuccessResp or showErrorMsg under request code 25. notifyCarData replaces the list for type 0
 * or 1 and appends for type 2, and sets hasNextPage from the size of the page. Tapping a month
 * opens the payables screen for that month, and the time-choice result sets selectMonth and
 * refreshes the list.
 */
package business.com.balancebusiness.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.balancebusiness.R;
import business.com.balancebusiness.adapter.pay.ReconlicationAdapter;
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
import com.zg.basebiz.bean.accounts.ReconlicationBean;
import com.zg.basebiz.bean.accounts.ReconlicationResponseBean;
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
 * 已付款月份列表
 */
@Route(path = "/accountModule/AccountsPayedMonthsActivity")
@NBSInstrumented
public class AccountsPayedMonthsActivity extends BaseActivity<LayoutAccountsMonthBinding> implements IBaseView {

    public NBSTraceUnit _nbs_trace;

    private DataManagementCenter dataManagementCenter;
    /**
     * Page number sent as pageIndex. It starts at 1, grows on load-more, goes back to 1 for any
     * other load, and is stepped back by showErrorMsg when a load-more fails.
     */
    private int index = 1;//当前页
    /**
     * When true, doBusiness loads the first page directly with loadData(0) instead of going
     * through autoRefresh.
     */
    private boolean isFirst = true;
    /**
     * Set from the size of each successful page. It decides whether a load-more advances index and
     * whether finishLoadMore marks that there is no more data.
     */
    private boolean hasNextPage = true; //上拉加载，默认加载
    /**
     * Month filter sent with every request and passed to the time-choice screen so it can show the
     * current choice.
     */
    private String selectMonth = "";//所选月份
    private ReconlicationAdapter reconlicationAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Same instance the adapter holds, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final ArrayList<ReconlicationBean> list = new ArrayList<>();

    /**
     * Type of the request in flight, so the asynchronous callbacks know whether to replace or
     * append and whether to undo the index step.
     */
    private int loadType = 0;//请求类型
    private long lastClickTime = 0L;

    @Override
    protected void setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.layout_accounts_month;
    }

    @Override
    public void doBusiness() {
        // Created with this activity as the IBaseView, so its replies arrive in apiSuccessResp or
        // showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        BaseViewModel model = new ViewModelProvider(this).get(BaseViewModel.class);
        mBinding.setModel(model);

        setTitleView();

        mLinearLayoutManager = new MyLinearLayoutManager(this);
        reconlicationAdapter = new ReconlicationAdapter(this, list, 0);
        mBinding.recylerAccountsView.setLayoutManager(mLinearLayoutManager);
        mBinding.recylerAccountsView.setAdapter(reconlicationAdapter);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No network check here; a failed load-more is handled in showErrorMsg, which
                // undoes the page step.
                loadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtils.toast("网络没有链接");
                    // Offline refresh stops the spinner as failed without sending a request.
                    mBinding.refreshLayout.finishRefresh(false);
                } else {
                    loadData(1);
                }
            }
        });
        // autoRefresh runs onRefresh, which calls loadData(1); the direct call uses type 0 so the
        // loading dialog is shown.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ((EmptyLayout) findViewById(R.id.error_layout)).setErrorType(1);
                isFirst = true;
            } else {
                //触发自动刷新
                mBinding.refreshLayout.autoRefresh();
            }
        } else {
            //进入页面自动加载数据
            loadData(0);
        }
        mBinding.recylerAccountsView.setLayoutManager(new MyLinearLayoutManager(this));

        // Retry on the error layout. Offline, it shows type 2 and then returns to type 1 after 300
        // ms; online, it shows type 2 and starts a refresh.
        mBinding.errorLayout.setOnLayoutClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!NetworkUtil.isNetworkAvailable()) {
                mBinding.errorLayout.setErrorType(2);
                //修改为无网络状态
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.errorLayout.setErrorType(1);
                    }
                }, 300);
            } else {
                mBinding.errorLayout.setErrorType(2);
                mBinding.refreshLayout.autoRefresh();
            }
        });
        setOnItemClickListener();
    }

    private void setOnItemClickListener() {
        reconlicationAdapter.setOnItemClickListener((position) -> {
            // Ignores positions beyond the current item count, for example a click that arrives
            // after the list has shrunk.
            if (position > reconlicationAdapter.getItemCount() - 1) return;
            ReconlicationBean item = reconlicationAdapter.getItem(position);
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> map = new HashMap<>();
            map.put("payableNewStatus", "3");
            // The target screen receives the tapped item's yearMonth as hasSettleExpenseDate,
            // along with a fixed payableNewStatus.
            map.put("hasSettleExpenseDate", item.getYearMonth());
            route.startActivity(this, "/accountModule/AccountsPayActivity", map);
        });
    }


    private void setTitleView() {
        mBinding.mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        mBinding.mTitleBar.setLeftClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
        mBinding.mTitleBar.setTitle("已付款");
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
            // Debounce: with lastClickTime at 4500 ms, a click at 5000 ms gives 500, which is not
            // over 1000, so it is ignored and lastClickTime is kept.
            long current_click_time = Calendar.getInstance().getTimeInMillis();
            if (current_click_time - lastClickTime > 1000) {
                lastClickTime = current_click_time;
                ElririxRoute route = new ElririxRoute<>(null);
                HashMap<String, String> map = new HashMap<>();
                map.put("selectMonth", selectMonth);
                // Started with TIME_CHOICE so that onActivityResult can match the returned month.
                route.startActivity(this, "/accountModule/AccountsTimeChoiceActivity", map, TIME_CHOICE);
            }
        });
    }

    /**
     * Callers use type 0 for the first load, 1 for refresh and 2 for load-more. With index 3 and
     * hasNextPage true, type 2 requests page 4, while type 1 requests page 1.
     */
    private void loadData(final int type) {
        this.loadType = type;
        //加载更多
        if (type == 2 && hasNextPage) {
            index += 1;
        } else {
            index = 1;
            //刷新列表
        }
        String userId = SharedPreferencesHelper.getUserId();
        // Must match the threshold of 10 in notifyCarData that decides hasNextPage.
        String pageSize = "10";
        String[] keys = {"userId", "pageSize", "pageIndex", "selectMonth"};
        String[] values = {userId, pageSize, "" + index, this.selectMonth};

        if (type == 0) {
            // Only the first load shows the dialog, since refresh and load-more have their own
            // indicators; both callbacks dismiss it.
            showDefaultLoadingDialog();
        }
        // Request code 25 is the value that apiSuccessResp and showErrorMsg check.
        dataManagementCenter.getData(Api.payMonthList(keys, values), DataType.net, 25, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only detached if doBusiness created the center.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * 将返回结果填充到列表
     *
     * @param response 接口返回结果
     */
    private void notifyCarData(BaseResponse response, int type) {

        try {
            ArrayList<ReconlicationBean> mList = new ArrayList<>();
            // A reply of another type makes this cast throw, and the catch block then shows the
            // server-error toast.
            ReconlicationResponseBean responseBean = (ReconlicationResponseBean) response;
            if ("1".equals(responseBean.getSuccess())) {
                if (responseBean != null) {
                    mList = (ArrayList<ReconlicationBean>) responseBean.getSettlementMonthList();
                }
                if (mList != null) {
                    // A page of 7 items means there is no next page. A full page of 10 assumes
                    // there is one, so an exact final page leads to one more request that returns
                    // fewer items.
                    if (mList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                // Only a first load or a refresh clears the list and updates the total amount;
                // load-more appends.
                if (type == 0 || type == 1) {
                    list.clear();
                    isFirst = true;
                    mBinding.tvTotalAccountsMoney.setText(Util.parseDoubleStr2(responseBean.getTotalAmount(), 0d));
                }
                if (mList != null) {
                    list.addAll(mList);
                }
                reconlicationAdapter.notifyDataSetChanged();

                // The last argument marks that there is no more data when hasNextPage is false.
                mBinding.refreshLayout.finishLoadMore(0, true, !hasNextPage);
                // Scrolls back to the top after any page-1 result, including a filter change.
                if (index == 1) {
                    //回到第一项
                    Util.moveToPosition(0, mBinding.recylerAccountsView, mLinearLayoutManager);
                }
            } else {
                // A success flag other than "1" ends the load-more as failed and shows the
                // server's message.
                mBinding.refreshLayout.finishLoadMore(false);
                ToastUtils.toast(responseBean.getMessage());
            }
            // The error layout is set to type 9 when the list is empty and type 4 otherwise;
            // showErrorMsg uses the same rule.
            if (list.size() == 0) {
                mBinding.errorLayout.setErrorType(9);
            } else {
                mBinding.errorLayout.setErrorType(4);
            }
        } catch (Exception e) {
            if (list.size() == 0) {
                mBinding.errorLayout.setErrorType(9);
            } else {
                mBinding.errorLayout.setErrorType(4);
            }
            ToastUtils.toast(getString(R.string.server_error));
        }

    }

    private static final int TIME_CHOICE = 0x01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TIME_CHOICE) {
                String time = data.getStringExtra("time");
                // selectMonth is set before the blank check, so a blank result clears the filter
                // and the list is reloaded without it.
                selectMonth = time;
                if (!StringUtils.isBlankStrict(time)) {
                    // Expects a "year-month" string: the first part becomes the year and the
                    // second the month in the title.
                    String[] s = time.split("-");
                    mBinding.mTitleBar.setTitle(s[0] + "年" + s[1] + "月账单");
                } else {
                    mBinding.mTitleBar.setTitle("已付款");
                }
                // Goes through onRefresh to loadData(1), so the new filter is sent starting from
                // page 1.
                mBinding.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String errorCode, String errorMsg) {
        if (requestCode == 25) {
            mBinding.refreshLayout.finishRefresh(false);
            mBinding.refreshLayout.finishLoadMore(false);
            // If a load-more from page 2 to page 3 fails, index returns to 2, so the next
            // load-more requests page 3 again.
            if (loadType == 2 && index > 1) {
                index -= 1;
            }
            dismissLoadingDialog();
            if (list.size() == 0) {
                mBinding.errorLayout.setErrorType(9);
            } else {
                mBinding.errorLayout.setErrorType(4);
            }
            ToastUtils.toast(errorMsg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        if (requestCode == 25) {
            dismissLoadingDialog();
            // Refresh is finished before notifyCarData, which then also ends the load-more with
            // the no-more-data flag.
            mBinding.refreshLayout.finishRefresh(true);
            notifyCarData(response, loadType);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the creation work is included in the trace.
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
        // The state monitor is told the activity has started before super.onStart runs.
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
