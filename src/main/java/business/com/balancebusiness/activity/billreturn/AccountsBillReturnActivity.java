/*
 * Shows a paged list of bill-return orders for the receipt status passed in the launching intent,
 * optionally narrowed to a month picked on a separate time-choice screen. initViews wires the
 * list, pull-to-refresh and load-more, the empty layout and item clicks, then initData starts the
 * first load. loadData records the load kind in loadType, moves the page index and sends the
 * request through DataManagementCenter. The reply comes back in apiSuccessResp or showErrorMsg
 * under request code 30, and notifyCarData either replaces or extends the shared list field, which
 * the adapter was built with, before the adapter is notified.
 */
package business.com.balancebusiness.activity.billreturn;

import android.content.Intent;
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
import business.com.balancebusiness.adapter.billreturn.BillReturnAdapter;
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
import com.zg.basebiz.bean.accounts.BillReturnResponseBean;
import com.zg.basebiz.bean.accounts.CarrierOrderDto;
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
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 返单列表页
 */
@Route(path = "/accountModule/AccountsBillReturnActivity")
@NBSInstrumented
public class AccountsBillReturnActivity extends BaseActivity implements IBaseView , View.OnClickListener {

    /**
     * Trace handle declared for the monitoring agent's instrumentation; nothing in this class
     * reads it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Only the notice close button is handled here; the enter and exit calls wrap every click,
     * whatever its id.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_close_notice) {
            AnimationUtil.dismissAnimation(this,rl_notice_top);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecylerView;
    private DataManagementCenter dataManagementCenter;
    private EmptyLayout emptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Request code for the month picker, checked again in onActivityResult so other results are
     * ignored.
     */
    private static final int TIME_CHOICE = 1;
    private BillReturnAdapter mBillingReturnAdapter;
    /**
     * 1-based page number sent as pageIndex; it grows by one per successful load-more page and
     * returns to 1 on first load or refresh.
     */
    private int index = 1;
    private boolean isFirst = true;
    /**
     * Set from the size of the last page; a full page of 15 means another page may exist.
     */
    private boolean hasNextPage = true;
    /**
     * Backing list handed to the adapter in initViews, so it must be changed in place and followed
     * by notifyDataSetChanged.
     */
    private ArrayList<CarrierOrderDto> list = new ArrayList<>();
    /**
     * Filter read from the intent in setTitleView; "3", "1" and "4" pick specific titles and
     * hints, and any other value, null included, falls to the last branch.
     */
    private String receiptStatus = "";
    private String selectMonth = "";
    /**
     * Remembers the pullType of the request in flight, because the callbacks only receive the
     * request code and need it to choose between replacing and appending.
     */
    private int loadType = 0;
    private LinearLayout ll_headview_accounts;
    private RelativeLayout rl_notice_top;
    private TextView tv_notice_top;
    private ImageView iv_close_notice;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_accounts);
        setTitleView();
        mRecylerView = (RecyclerView) findViewById(R.id.recyler_accounts_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        emptyLayout = (EmptyLayout)findViewById(R.id.error_layout);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mBillingReturnAdapter = new BillReturnAdapter(this,list);
        mRecylerView.setAdapter(mBillingReturnAdapter);
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        // Load-more calls loadData(2) with no network check, while refresh first checks the
        // network and stops the spinner if offline.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    //网络不可用提示
                    ToastUtils.toast("网络没有链接");
                    refreshLayout.finishRefresh();
                    return;
                }
                loadData(1);
            }
        });
        // Offline, the layout flashes type 2 for 300 ms and then returns to type 1; online, it
        // switches to type 2 and autoRefresh drives the same onRefresh path as a manual pull.
        emptyLayout.setOnLayoutClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            //当前网络不可用处理
            if(!NetworkUtil.isNetworkAvailable()){
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1),300);
            }else{
                emptyLayout.setErrorType(2);
                refreshLayout.autoRefresh();
            }
        });
        mBillingReturnAdapter.setOnItemClickListener(position -> {
            // Ignores positions past the end of the adapter so list.get cannot go out of range.
            if (position > mBillingReturnAdapter.getItemCount() - 1) {
                return;
            }
            ElririxRoute route = new ElririxRoute<>(null);
            HashMap<String, String> map = new HashMap<>();
            map.put("carrierOrderId", list.get(position).getCarrierOrderId());
            route.startActivity(this, "/orderModule/OrderDetailActivity", map);
        });
        initHeadView();
        dataManagementCenter = new DataManagementCenter(this);
    }

    private void setTitleView() {
        // Must run before initHeadView and loadData, since both read receiptStatus.
        receiptStatus = getIntent().getStringExtra("receiptStatus");
        if (mTitleBar != null) {
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            if ("3".equals(receiptStatus)) {
                mTitleBar.setTitle("未返单");
            } else if ("1".equals(receiptStatus)) {
                mTitleBar.setTitle("缺少返单");
            } else if ("4".equals(receiptStatus)) {
                mTitleBar.setTitle("异常返单");
            } else {
                mTitleBar.setTitle("已返单");
            }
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

            }).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.lambdaOnClick(v);
                    // Debounce of 1000 ms: taps at 0 ms and 600 ms open the picker once, a third
                    // tap at 1200 ms opens it again.
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    if(currentTimeMillis - lastClickTime > 1000){
                        lastClickTime = currentTimeMillis;
                        ElririxRoute route = new ElririxRoute<>(null);
                        HashMap<String, String> map = new HashMap<>();
                        // The current month is passed so the picker can start from it; the chosen
                        // value comes back under the "time" extra.
                        map.put("selectMonth", selectMonth);
                        route.startActivity(AccountsBillReturnActivity.this, "/accountModule/AccountsTimeChoiceActivity", map, TIME_CHOICE);
                    }
                }
            });
        }
    }
    /**
     * Time of the last accepted filter tap, compared against in the debounce above.
     */
    private long lastClickTime = 0;

    /**
     * The header stays hidden; only the notice banner can appear, and only when its hint text is
     * not blank.
     */
    private void initHeadView() {
        ll_headview_accounts = (LinearLayout) findViewById(R.id.ll_headview_accounts);
        rl_notice_top = (RelativeLayout) findViewById(R.id.rl_notice_top);
        iv_close_notice = (ImageView) findViewById(R.id.iv_close_notice);
        tv_notice_top = (TextView) findViewById(R.id.tv_notice_top);
        iv_close_notice.setOnClickListener(this);
        ll_headview_accounts.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_headview_accounts, View.GONE);
        // Statuses "3" and "1" share the receipt-not-returned hint, "4" uses the error hint, and
        // every other status uses the returned hint.
        if ("3".equals(receiptStatus)) {
            if(!StringUtils.isBlankStrict(new ConfigSetting().getReceiptNotHint())){
                tv_notice_top.setText(new ConfigSetting().getReceiptNotHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        } else if ("1".equals(receiptStatus)) {
            if(!StringUtils.isBlankStrict(new ConfigSetting().getReceiptNotHint())){
                tv_notice_top.setText(new ConfigSetting().getReceiptNotHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        } else if ("4".equals(receiptStatus)) {
            if(!StringUtils.isBlankStrict(new ConfigSetting().getReceiptErrorHint())){
                tv_notice_top.setText(new ConfigSetting().getReceiptErrorHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        } else {
            if(!StringUtils.isBlankStrict(new ConfigSetting().getReceiptHaveHint())){
                tv_notice_top.setText(new ConfigSetting().getReceiptHaveHint());
                rl_notice_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_notice_top, View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // While isFirst is true, the first load runs directly with a loading dialog; otherwise
        // offline shows error type 1 and sets isFirst back, and online triggers an auto-refresh.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                refreshLayout.autoRefresh();
            }
        } else {
            loadData(0);
        }
    }

    private void loadData(int pullType) {

         /*
          pullType：加载类型 0:首次加载
          1：下拉刷新
          2：上拉加载更多
         */
        loadType = pullType;
        // A load-more with a next page advances the page, for example from 2 to 3; every other
        // case restarts at page 1.
        if (2 == pullType && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        String mUserId = SharedPreferencesHelper.getUserId();
        String[] param = {"userId", "pageSize", "pageIndex", "receiptStatus", "selectMonth"};
        // The page size of 15 here must match the 15 used in notifyCarData to decide hasNextPage.
        String[] value = {mUserId, "15", index + "", receiptStatus, selectMonth};

        // Only the first load shows a dialog, because refresh and load-more already show the
        // refresh layout's own indicator.
        if (pullType == 0) {
            showDefaultLoadingDialog();
        }
        // The 30 passed here is the request code that apiSuccessResp and showErrorMsg both switch
        // on.
        dataManagementCenter.getData(Api.getReceiptList(param, value), DataType.net, 30, true);
    }


    /**
     * 处理返单列表数据
     *
     * @param response 接口返回数据
     * @param pullType 加载类型
     */
    private void notifyCarData(BaseResponse response, int pullType) {
        // Any exception in handling, such as a reply of another bean type failing the cast, ends
        // in a server-error toast.
        try {
            List<CarrierOrderDto> carList = new ArrayList<>();
            BillReturnResponseBean billingReservoirBean = (BillReturnResponseBean) response;
            mBillingReturnAdapter.setResponseTime(billingReservoirBean.getResponseTime());
            if ("1".equals(billingReservoirBean.getSuccess())) {

                if (billingReservoirBean != null) {
                    carList = billingReservoirBean.getCarrierOrderDtoList();
                }
                if (carList != null) {
                    // Example: a page of 15 rows keeps hasNextPage true, 7 rows or a null list
                    // sets it false.
                    if (carList.size() < 15) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                // First load and refresh replace the list; load-more (2) appends the new page to
                // it.
                if (pullType == 0 || pullType == 1) {
                    list.clear();
                    isFirst = true;
                }
                if(carList!=null) {
                    list.addAll(carList);
                }
                mBillingReturnAdapter.notifyDataSetChanged();

                // Error type 9 is chosen for an empty result and 4 for a non-empty one, after the
                // merge, so the count includes earlier pages.
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }

                //加载数据切换到顶部
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(billingReservoirBean.getMessage());
            }
            //通知刷新控件加载完成
            refreshLayout.finishLoadMore(0, true, !hasNextPage);
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave selectMonth unchanged, and a blank month returned
        // does not trigger a refresh.
        if (resultCode == RESULT_OK) {
            if (requestCode == TIME_CHOICE) {
                selectMonth = data.getStringExtra("time");
                if (!StringUtils.isBlankStrict(selectMonth)) {
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    public void showErrorMsg(int code, String api, String msg) {
        // Failures on code 30 stop both indicators; a failed load-more steps the index back, for
        // example from 3 to 2, so the next attempt asks for page 3 again.
        dismissLoadingDialog();
        switch (code) {
            case 30:
                ToastUtils.toast(msg);
                refreshLayout.finishRefresh();
                if (loadType == 2 && index > 1) {
                    index--;
                }
                refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity, which was given to the DataManagementCenter constructor in
        // initViews; the null check covers destruction before initViews ran.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int code) {
        dismissLoadingDialog();
        switch (code) {
            case 30:
                // The refresh indicator is stopped before the data is merged; notifyCarData
                // handles the load-more indicator itself.
                refreshLayout.finishRefresh();
                notifyCarData(response, loadType);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent times the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start are each bracketed by agent begin and end calls around the
        // super call.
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
        // Reports the stop to the agent's state monitor before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
