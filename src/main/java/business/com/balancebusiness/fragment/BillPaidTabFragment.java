/*
 * Shows the paid bills (payStatus 30) for the current user in a paged pull-to-refresh list. A
 * header shows the paid order count, the total received and a date range that defaults to the last
 * 30 days. lazyLoad, pull-to-refresh, load-more, the empty-layout retry and an EventBillType with
 * state 2 all lead to loadData, which requests a page of 10 through DataManagementCenter with
 * request code 0. The response arrives in apiSuccessResp or showErrorMsg, and notifyCarData
 * replaces or appends rows and sets hasNextPage. refreshType and index carry over from the request
 * to its response, deciding whether to clear the list and how to roll back a failed page.
 */
package business.com.balancebusiness.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.balancebusiness.R;
import business.com.balancebusiness.adapter.bill.BillCaptainAdapter;
import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.accounts.CaptainBillDto;
import com.zg.basebiz.bean.accounts.CaptainBillListsResponseBean;
import com.zg.basebiz.event.EventBillType;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.LazyFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 已支付
 */

public class BillPaidTabFragment extends LazyFragment implements IBaseView, XRecyclerView.LoadingListener {

    private XRecyclerView xRecyclerView;
    private DataManagementCenter dataManagementCenter;
    private EmptyLayout emptyLayout;
    private ArrayList<CaptainBillDto> list;
    private BillCaptainAdapter captainAdapter;

    /**
     * 0 before any refresh, 1 for pull-to-refresh and 2 for load-more; it is read when the
     * response arrives to decide between replacing and appending.
     */
    private int refreshType = 0;
    /**
     * One-based page number sent as pageIndex.
     */
    private int index = 1;
    /**
     * Set to true once lazyLoad finds no network or a replacing load succeeds; after that lazyLoad
     * no longer starts a load.
     */
    private boolean isFirst;
    /**
     * Set from the size of the last page received and passed to loadMoreComplete.
     */
    private boolean hasNextPage = true;
    private LinearLayoutManager mLinearLayoutManager;

    private LinearLayout ll_sort_time;
    private TextView tv_num_paid, tv_amount_paid;
    private TextView tv_sort_time;

    /**
     * Range bounds as yyyy-MM-dd strings, set by initTime and replaced by dates carried on a state
     * 2 event.
     */
    private String createdTimeStart = "";
    private String createdTimeEnd = "";
    private String payStatus = "30";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_tab;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onEventMainThread can receive events
        // from the parent fragment.
        EventBusUtils.register(this);

        xRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        // initData later replaces this with mLinearLayoutManager, the manager used for scrolling
        // back to the top.
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // When offline, the layout shows error type 2 briefly and returns to type 1 after
                // 300 ms; when online, it starts a refresh.
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emptyLayout.setErrorType(1);
                        }
                    }, 300);
                } else {
                    emptyLayout.setErrorType(2);
                    xRecyclerView.setRefreshing();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        initHeadView();
        // Must run after initHeadView, because it writes to tv_sort_time.
        initTime();
    }

    private void initTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        createdTimeEnd = format.format(calendar.getTime());
        // The start is 30 days before today; both values are plain dates, and loadData adds the
        // times of day.
        calendar.add(Calendar.DATE, -30);
        createdTimeStart = format.format(calendar.getTime());
        // The label shows both dates with dashes turned into dots, joined by a single dash.
        tv_sort_time.setText(createdTimeStart.replaceAll("-", ".") + "-" + createdTimeEnd.replaceAll("-", "."));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);

        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mBaseActivity);
        captainAdapter = new BillCaptainAdapter(mBaseActivity, list, 1);
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(captainAdapter);
        xRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position, long id) {
                ElririxRoute route = new ElririxRoute(null);
                HashMap<String, String> params = new HashMap<>();
                // The clicked row's order id and its position are passed to the order detail route
                // as strings.
                params.put("carrierOrderId", list.get(position).getOrderId());
                params.put("postion", "" + position);
                route.startActivity(BillPaidTabFragment.this.getActivity(), "/orderModule/OrderDetailActivity", params);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Until isFirst is set, each lazy load either shows the offline state or starts a refresh.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                emptyLayout.setErrorType(4);
                xRecyclerView.setRefreshing();
            }
        }
    }


    @Override
    public void onRefresh() {
        // When offline, it shows a toast and ends the refresh spinner without sending a request.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            refreshType = 1;
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        refreshType = 2;
        loadData();
    }

    private void loadData() {
        // Only a load-more while more pages remain advances the page; e.g. index 2 becomes 3. A
        // refresh or the first load starts again at page 1.
        if (2 == refreshType && hasNextPage) {
            index = index + 1;
        } else {
            index = 1;
        }
        String userId = SharedPreferencesHelper.getUserId();
        String key[] = new String[]{"userId", "pageSize", "pageIndex", "createdTimeEnd", "createdTimeStart", "payStatus"};
        // Values line up with the keys by position. The end date gets 23:59:59 and the start gets
        // 00:00:00, so both whole days fall inside the range.
        String value[] = new String[]{userId, "10", index + "", createdTimeEnd + " 23:59:59", createdTimeStart + " 00:00:00", payStatus};
        // Request code 0 is the code that apiSuccessResp and showErrorMsg check.
        dataManagementCenter.getData(Api.getChiefDriverBillList(key, value), DataType.net, 0, true);
    }

    private void initHeadView() {
        ll_sort_time = (LinearLayout) findViewById(R.id.ll_sort_time);
        tv_sort_time = (TextView) findViewById(R.id.tv_sort_time);
        tv_num_paid = (TextView) findViewById(R.id.tv_num_paid);
        tv_amount_paid = (TextView) findViewById(R.id.tv_amount_paid);
        ll_sort_time.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                ElririxRoute route = new ElririxRoute(null);
                HashMap<String, String> params = new HashMap<>();
                // Opens the date picker with billType 2, the same state that onEventMainThread
                // accepts.
                params.put("billType", "2");
                route.startActivity(BillPaidTabFragment.this.getActivity(), "/orderModule/DayPickerActivity", params, 100);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    /**
     * Acts only on state 2, which the parent posts when the paid tab is selected. Dates that
     * Util.checkNull rejects keep the current range, and the label changes only when both bounds
     * are set. A refresh always follows.
     */
    public void onEventMainThread(EventBillType eventType) {
        if (eventType.getState() == 2) {
            if (!Util.checkNull(eventType.getCreatedTimeStart())) {
                createdTimeStart = eventType.getCreatedTimeStart();
            }
            if (!Util.checkNull(eventType.getCreatedTimeEnd())) {
                createdTimeEnd = eventType.getCreatedTimeEnd();
            }

            if (!Util.checkNull(createdTimeStart) && !Util.checkNull(createdTimeEnd)) {
                tv_sort_time.setText(createdTimeStart.replace("-", ".") + "-" + createdTimeEnd.replace("-", "."));
            }

            xRecyclerView.setRefreshing();
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String errorCode, String msg) {
        // Skipped when the fragment is not attached, so no views or resources are touched after it
        // leaves its activity.
        if (requestCode == 0 && isAdded()) {
            // Undoes the advance made in loadData so the next load-more asks for the same page
            // again; e.g. a failed page 3 sets index back to 2.
            if (2 == refreshType && index > 1) {
                index = index - 1;
            }
            captainAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete(hasNextPage);
            // A different error type is shown for an empty list than for a list that still has
            // rows from earlier pages.
            if (list == null || list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
            ToastUtils.toast(msg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        if (requestCode == 0) {
            xRecyclerView.refreshComplete();
            notifyCarData(response);

        }
    }


    /**
     * 更新账单数据
     */
    private void notifyCarData(BaseResponse response) {
        try {
            ArrayList<CaptainBillDto> temList = new ArrayList<>();
            CaptainBillListsResponseBean carResponseBean = (CaptainBillListsResponseBean) response;
            // Rows are used only when the success flag is the string 1; any other value shows the
            // server message instead.
            if ("1".equals(carResponseBean.getSuccess())) {
                if (carResponseBean != null) {
                    // Stores the response time under the systemtime preference, then fills the
                    // header count and total from this response.
                    SharedPreferencesHelper.put("systemtime", carResponseBean.getResponseTime());
                    tv_num_paid.setText("已付款订单:" + carResponseBean.getTotal() + "");
                    tv_amount_paid.setText("实收总额:" + carResponseBean.getSumAmount() + "元");
                    temList = (ArrayList<CaptainBillDto>) carResponseBean.getList();
                }

                if (temList != null) {
                    // 10 is the page size sent in loadData, so a full page of 10 means more may
                    // follow, while 7 rows marks the last page.
                    if (temList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // Refresh and first load replace the rows, while load-more keeps them and appends
                // the new page.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    isFirst = true;
                }
                if (null != temList) {
                    list.addAll(temList);
                }
                captainAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }

                xRecyclerView.loadMoreComplete(hasNextPage);
                // After the first page loads, the list scrolls back to the top.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }
            } else {
                // The same page rollback as in showErrorMsg, applied when the server reports
                // failure.
                if (2 == refreshType && index > 1) {
                    index = index - 1;
                }
                xRecyclerView.loadMoreComplete(hasNextPage);
                ToastUtils.toast(carResponseBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from events and detaches this view from the data center when the fragment is
        // destroyed.
        EventBusUtils.unregister(this);
        if (dataManagementCenter != null)
            dataManagementCenter.detachView();
    }

}
