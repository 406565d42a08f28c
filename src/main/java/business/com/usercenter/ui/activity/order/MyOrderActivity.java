/*
 * Shows the signed-in user's mall orders in a pull-to-refresh list that loads further pages of 10
 * as the user scrolls. initData creates the DataManagementCenter and requests the first page.
 * onRefresh, onLoadMore and the order-status event each set refreshType and call loadData, which
 * picks the page index and sends the request with tag 73. The reply comes back through
 * apiSuccessResp or showErrorMsg, which merge pages into mOrderList, adjust hasNextPage and index,
 * and switch the empty layout. The EventBus registration made in initViews is released in
 * onDestroy.
 */
package business.com.usercenter.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.MyOrderAdapter;
import business.com.usercenter.dialog.AddCartDialogFragement;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.mallorder.MallOrderItem;
import com.zg.basebiz.bean.mallorder.MallOrderListResponseBean;
import com.zg.basebiz.event.EventOrderStatus;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyOrderActivity extends BaseActivity implements IBaseView, XRecyclerView.LoadingListener, AddCartDialogFragement.OnClickConfirmListener {

    public NBSTraceUnit _nbs_trace;
    private XRecyclerView mRecylerView;
    private EmptyLayout emptyLayout;
    private MyLinearLayoutManager mLinearLayoutManager;
    private MyOrderAdapter orderAdapter;
    private DataManagementCenter dataManagementCenter;
    private List<MallOrderItem> mOrderList = new ArrayList<>();
    /**
     * Which kind of load is in flight: 0 for the initial load, 1 for pull-to-refresh or an
     * order-status event, 2 for load more; on success 0 and 1 replace the list while 2 appends to
     * it.
     */
    private int refreshType = 0;
    /**
     * One-based page number sent as pageIndex; loadData moves it forward or back to 1, and
     * showErrorMsg steps it back when a load-more request fails.
     */
    private int index = 1;
    /**
     * Recomputed from the size of each successful page: a page of fewer than 10 orders means there
     * is no further page.
     */
    private boolean hasNextPage = true;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        // Balanced by the unregister in onDestroy; without this registration onEventMainThread
        // never receives order-status events.
        EventBusUtils.register(this);
        mTitleBar.setTitle("商城订单");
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
        mRecylerView = (XRecyclerView) findViewById(R.id.recycler_view);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        mLinearLayoutManager = new MyLinearLayoutManager(this);
        mRecylerView.setRefreshProgressStyle(22);
        mRecylerView.setLoaddingMoreProgressStyle(4);
        mRecylerView.setLayoutManager(mLinearLayoutManager);
        mRecylerView.setLoadingListener(this);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Without a network the layout shows error type 2 for 300 ms and then returns to
                // type 1; with a network it shows type 2 and asks the list to start refreshing.
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            emptyLayout.setErrorType(1);
                        }

                    }, 300);

                } else {
                    emptyLayout.setErrorType(2);
                    mRecylerView.setRefreshing();

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        orderAdapter = new MyOrderAdapter(this, mOrderList);
        mRecylerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyOrderActivity.this, MyOrderDetailActivity.class);
                // The clicked position indexes mOrderList, the list handed to the adapter, so the
                // detail screen receives that order's id under the "orderId" extra.
                intent.putExtra("orderId", mOrderList.get(position).getOrderId());
                startActivity(intent);
            }

        });

    }

    @Override
    public void showErrorMsg(int type, String code, String msg) {
        // Only failures of the order-list request (tag 73) are handled here; other tags are left
        // untouched.
        if (type == 73) {
            mRecylerView.refreshComplete();
            // Rolls back the page advance that loadData made for a failed load more; for example,
            // a failure while fetching page 3 leaves index at 2, so the next load more asks for
            // page 3 again.
            if (2 == refreshType && index > 1) {
                index--;
            }
            mRecylerView.loadMoreComplete(hasNextPage);
            ToastUtils.toast(msg);
            // An empty list after a failure shows the no-data state; otherwise the orders already
            // loaded stay visible.
            if (CollectionUtils.isEmpty(mOrderList)) {
                emptyLayout.setNoDataContent("暂无数据");
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }

        }
    }

    @Override
    public void apiSuccessResp(BaseResponse resp, int type) {
        if (type == 73) {
            mRecylerView.refreshComplete();
            notifyCarData(resp);
        }

    }

    /**
     * Merges a successful list response into mOrderList and refreshes the list. A success flag
     * other than "1" only toasts the server's message. Any exception, such as resp not being a
     * MallOrderListResponseBean, shows the generic server error instead.
     */
    private void notifyCarData(BaseResponse resp) {
        try {
            List<MallOrderItem> list = new ArrayList<>();
            MallOrderListResponseBean mBean = (MallOrderListResponseBean) resp;
            if ("1".equals(mBean.getSuccess())) {
                if (mBean != null) {
                    list = mBean.getOrderList();
                }
                if (list != null) {
                    // Example: a page of 10 orders keeps hasNextPage true; a page of 7 orders, or
                    // a null list, sets it to false so the list stops offering more.
                    if (list.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                // Initial loads and refreshes replace the whole list; a load more (type 2) appends
                // the new page after the existing orders.
                if (refreshType == 0 || refreshType == 1) {
                    mOrderList.clear();
                }
                if (list != null) {
                    mOrderList.addAll(list);
                }
                orderAdapter.notifyDataSetChanged();
                if (mOrderList.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                mRecylerView.loadMoreComplete(hasNextPage);
                // Scrolls back to the top whenever the first page was just loaded.
                if (index == 1) {
                    Util.moveToPosition(0, mRecylerView, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(mBean.getMessage());
            }

        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        loadData();
    }

    @Override
    public void onRefresh() {
        // A refresh without a network ends the spinner at once and leaves refreshType and index
        // unchanged.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            mRecylerView.refreshComplete();
            return;
        }
        refreshType = 1;
        loadData();
    }

    @Override
    public void onClickConfirm() {
    }

    @Override
    public void onClickCancel() {
    }

    @Override
    public void onLoadMore() {
        refreshType = 2;
        loadData();
    }

    /**
     * Builds the paged request for the signed-in user and sends it with tag 73; the result arrives
     * asynchronously in apiSuccessResp or showErrorMsg.
     */
    private void loadData() {
        // next page only when loading more and another page exists, otherwise back to the first page
        if (2 == refreshType && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        String customerId = SharedPreferencesHelper.getUserId();
        String[] keys = new String[]{"customerId", "pageSize", "pageIndex"};
        // The page size is fixed at "10", matching the size test in notifyCarData; keys and values
        // pair by position.
        String[] values = new String[]{customerId, "10", index + ""};
        dataManagementCenter.getData(Api.getMallOrderList(keys, values), DataType.net, 73, true);

    }

    /**
     * Receives EventOrderStatus on the main thread; status 11, which MyOrderConfrimActivity posts
     * after creating an order, reloads page 1 and replaces the list.
     */
    public void onEventMainThread(EventOrderStatus eventOrderStatus) {
        if (eventOrderStatus.getOrderStatus() == 11) {
            refreshType = 1;
            loadData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This override and the lifecycle overrides below only wrap the superclass call in
     * instrumentation hooks and keep its behaviour and return value.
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
