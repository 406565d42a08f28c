/*
 * Shows a paged list of orders awaiting reconciliation, with header totals above the list and a
 * tap on a row opening that order's detail page. initViews and initData build the views and
 * adapter, then start the first load. loadData sends every page request through
 * DataManagementCenter under action id 26, and the result comes back through the IBaseView
 * callbacks apiSuccessResp or showErrorMsg. The fields loadType, index and hasNextPage carry the
 * request kind and page position from the request to its callback, and notifyCarData uses them to
 * either replace or extend the shared list that the adapter renders.
 */
package business.com.balancebusiness.activity.reconlication;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;
import business.com.balancebusiness.adapter.reconlication.AccountsWaitOrderAdapter;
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
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.accounts.AccountBillOrderDto;
import com.zg.basebiz.bean.accounts.AccountBillOrderWaitResponseBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered under this router path, which other modules use to open this screen.
 */
@Route(path = "/accountModule/AccountsWaitOrderActivity")
@NBSInstrumented
public class AccountsWaitOrderActivity extends BaseActivity implements XRecyclerView.LoadingListener, IBaseView{

    public NBSTraceUnit _nbs_trace;
    private XRecyclerView mRecylerView;
    private EmptyLayout emptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private AccountsWaitOrderAdapter mAccountsWaitOrderAdapter;
    private LinearLayout ll_headview_accounts;
    private TextView tv_total_accounts_money,tv_yunfei_money,tv_zafei_money,tv_total_money_tag;
    private LinearLayout ll_freight_accounts,ll_zafei_accounts;
    private View vw_accounts_line;

    /**
     * Backing list shared with the adapter by reference, so it must be changed in place and then
     * followed by notifyDataSetChanged.
     */
    private ArrayList<AccountBillOrderDto> list = new ArrayList<>();
    private DataManagementCenter dataManagementCenter;
    private boolean isFirst = true;
    /**
     * One-based page number sent as pageIndex; it moves forward on load-more and is rolled back
     * when a load-more fails.
     */
    private int index = 1;
    /**
     * Becomes false when a page returns fewer than 10 rows, which matches the page size sent in
     * loadData.
     */
    private boolean hasNextPage = true;
    /**
     * Kind of the request in flight: 0 for the first load, 1 for pull-to-refresh, 2 for load-more.
     * It is read later by the response callbacks.
     */
    private int loadType = 0;
    //公告栏
    private RelativeLayout rl_notice_top;
    private ImageView iv_close_notice;
    private TextView tv_notice_top;

    @Override
    protected void initViews(Bundle bundle) {
        setContentView(R.layout.layout_accounts_reconlication_new);
        setTitleView();
        mRecylerView = findViewById(R.id.recyler_accounts_view);
        emptyLayout = findViewById(R.id.error_layout);
        mRecylerView.setRefreshProgressStyle(22);
        mRecylerView.setLoaddingMoreProgressStyle(4);
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecylerView.setLoadingListener(this);
        // Tapping the error view retries the load. Without a network it shows error type 2 briefly
        // and falls back to type 1 after 300 ms.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (!NetworkUtil.isNetworkAvailable()){
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            emptyLayout.setErrorType(1);
                        }
                    }, 300);
                }else{
                    emptyLayout.setErrorType(2);
                    // Starts a refresh through the list widget instead of calling loadData
                    // directly.
                    mRecylerView.setRefreshing();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        initHeadView();
        dataManagementCenter = new DataManagementCenter(this);

    }

    private void setTitleView() {
        if (mTitleBar != null) {
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            mTitleBar.setTitle("待对账订单");
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    private void initHeadView() {
        ll_headview_accounts = findViewById(R.id.ll_headview_accounts);
        tv_total_accounts_money = findViewById(R.id.tv_total_accounts_money);
        tv_yunfei_money = findViewById(R.id.tv_yunfei_money);
        tv_zafei_money = findViewById(R.id.tv_zafei_money);
        ll_freight_accounts = findViewById(R.id.ll_freight_accounts);
        ll_zafei_accounts = findViewById(R.id.ll_zafei_accounts);
        tv_total_money_tag = findViewById(R.id.tv_total_money_tag);
        //公告栏
        rl_notice_top = findViewById(R.id.rl_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        tv_notice_top = findViewById(R.id.tv_notice_top);

        vw_accounts_line = findViewById(R.id.vw_accounts_line);

        // One parsed color is shared by the total label and the divider line so the two always
        // match.
        int color = Color.parseColor("#7FEC7A");
        tv_total_money_tag.setTextColor(color);

        ll_headview_accounts.setBackgroundResource(R.mipmap.green_accounts);
        vw_accounts_line.setBackgroundColor(color);
        // The notice bar is always hidden on this screen; VdsAgent is told about the visibility
        // change as well.
        rl_notice_top.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) rl_notice_top, View.GONE);
    }

    @Override
    protected void initData(Bundle bundle) {
        // 初始化recyclerview
        mLinearLayoutManager = new LinearLayoutManager(this);
        // Replaces the MyLinearLayoutManager set in initViews. notifyCarData needs this manager
        // for scrolling back to the top.
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mAccountsWaitOrderAdapter = new AccountsWaitOrderAdapter(this, list);
        mRecylerView.setAdapter(mAccountsWaitOrderAdapter);
        // 点击跳转订单详情
        mRecylerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position, long id) {
                try {
                    ElririxRoute route = new ElririxRoute<>(null);
                    HashMap<String, String> map = new HashMap<>();
                    // Uses the tapped position directly as an index into list. Any exception, such
                    // as an out-of-range position, is caught and printed, so nothing is opened.
                    map.put("carrierOrderId", list.get(position).getCarrierOrderId());
                    route.startActivity(AccountsWaitOrderActivity.this, "/orderModule/OrderDetailActivity", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //拉取数据
        if(!isFirst){
            // Without a network the error view is shown and isFirst is set back to true, so a
            // later initData takes the direct load path.
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout loadView = findViewById(R.id.error_layout);
                loadView.setErrorType(1);
                isFirst = true;
                return;
            }
            mRecylerView.setRefreshing();
        }else{
            // Type 0 is the only kind that shows the blocking loading dialog.
            loadData(0);
        }


    }

    private void loadData(int type) {
        loadType = type;
        // Only a load-more with pages remaining moves to the next page; every other case starts
        // again at page 1. For example, index 1 with hasNextPage true and type 2 gives index 2.
        if (type == 2 && hasNextPage) {
            index += 1;
        } else {
            index = 1;
        }
        // Falls back to an empty userId when none is stored.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = {"userId", "pageSize", "pageIndex"};
        String[] values = {userId, "10", index + ""};
        if (0 == type) {
            showDefaultLoadingDialog();
        }

        // Action id 26 is what the switch statements in apiSuccessResp and showErrorMsg match on.
        dataManagementCenter.getData(Api.billOrderWaitList(keys, values),
                DataType.net, 26, true);
    }

    @Override
    public void showErrorMsg(int actionId, String errorCode, String message) {
        dismissLoadingDialog();
        switch (actionId) {
            case 26:
                // Undoes the page step made for a failed load-more, so the next load-more asks for
                // the same page again. For example, index 3 goes back to 2.
                if (loadType == 2 && index > 1) {
                    index -= 1;
                }
                mRecylerView.refreshComplete();
                mRecylerView.loadMoreComplete(hasNextPage);
                // Error type 9 is used when nothing is loaded and type 4 when rows are already on
                // screen, so existing rows stay visible after a failed request.
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                ToastUtils.toast(message);
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int actionId){
        dismissLoadingDialog();
        switch (actionId) {
            case 26:
                mRecylerView.refreshComplete();
                notifyCarData(response, loadType);
                break;
        }
    }

    private void notifyCarData(BaseResponse response, int requestCode) {
        try {
            // This local list shadows the field; this.list is the adapter's data.
            ArrayList<AccountBillOrderDto> list = new ArrayList<>();
            // A response of another type throws ClassCastException, which the catch turns into the
            // server_error toast.
            AccountBillOrderWaitResponseBean mWaitResponseBean = (AccountBillOrderWaitResponseBean) response;
            String success = mWaitResponseBean.getSuccess();
            if ("1".equals(success)) {
                if (null != mWaitResponseBean) {
                    list = (ArrayList<AccountBillOrderDto>) mWaitResponseBean.getOrderList();
                }
                if (list != null) {
                    // A short page marks the end. For example, 7 rows is fewer than 10, so
                    // hasNextPage becomes false and load-more is closed.
                    if (list.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                // The first load and refresh replace the list and update the three header totals;
                // load-more only appends. parseDoubleStr2 is given 0.0 for each amount.
                if (requestCode == 0 || requestCode == 1) {
                    this.list.clear();
                    isFirst = true;
                    tv_total_accounts_money.setText(Util.parseDoubleStr2(mWaitResponseBean.getTotalAmount(), 0.0));
                    tv_yunfei_money.setText(Util.parseDoubleStr2(mWaitResponseBean.getTotalFreightAmount(), 0.0));
                    tv_zafei_money.setText(Util.parseDoubleStr2(mWaitResponseBean.getTotalIncidentalAmount(), 0.0));
                }
                if (list != null) {
                    this.list.addAll(list);
                }
                mAccountsWaitOrderAdapter.notifyDataSetChanged();
                if (this.list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // Tells the widget whether more pages exist, so it can stop or keep offering
                // load-more.
                mRecylerView.loadMoreComplete(hasNextPage);
                // After a load that reset to page 1, the list scrolls back to the first row.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                // A response whose success flag is not "1" leaves the list and totals untouched
                // and shows the server's message.
                mRecylerView.loadMoreComplete(hasNextPage);
                ToastUtils.toast(mWaitResponseBean.getMessage());
            }

        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
            return;
        }
    }

    @Override
    public void onRefresh() {
        // Without a network the refresh indicator is stopped right away, so it does not spin
        // forever.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            mRecylerView.refreshComplete();
        } else {
            loadData(1);
        }
    }

    @Override
    public void onLoadMore() {

        // Load-more has no network check, so it relies on showErrorMsg to roll back index when the
        // request fails.
        loadData(2);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the creation work inside it is timed, and it is
        // closed right after.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override brackets the super call with the monitoring agent's
        // begin and end hooks and adds no other behaviour.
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
