/*
 * Shows a paged list of chief-driver bills whose pay status is "10", for a date range that starts
 * as the last 30 days. Pull-to-refresh and load-more set refreshType and call loadData, which
 * sends page requests with tag 0 through DataManagementCenter. Results come back through the
 * IBaseView callbacks apiSuccessResp and showErrorMsg, and are merged into the list field that the
 * adapter shares. EventBillType events with state 1 replace the date range and refresh the list.
 * initViews registers with the event bus and onDestroy unregisters.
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

public class BillUnPayTabFragment extends LazyFragment implements IBaseView,
        XRecyclerView.LoadingListener {

    private XRecyclerView xRecyclerView;
    private BillCaptainAdapter captainAdapter;
    private DataManagementCenter dataManagementCenter;
    private EmptyLayout emptyLayout;
    /**
     * Stays false until a refresh succeeds or the first lazy load finds no network; while false,
     * lazyLoad starts a refresh.
     */
    private boolean isFirst;
    private ArrayList<CaptainBillDto> list;
    /**
     * 0 before any load, 1 for pull-to-refresh and 2 for load-more; notifyCarData uses it to
     * choose between replacing and appending.
     */
    private int refreshType = 0;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The 1-based page number sent as pageIndex.
     */
    private int index = 1;
    /**
     * Set in notifyCarData from the size of the last page; loadData reads it to decide whether
     * load-more moves to the next page.
     */
    private boolean hasNextPage = true;
    private LinearLayout ll_sort_time;
    private TextView tv_sort_time;
    private String createdTimeStart="";//账单开始时间
    private String createdTimeEnd="";//账单结束时间
    private String payStatus = "10";//账单支付状态
    private TextView tv_num_paid,tv_amount_paid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_tab;
    }

    @Override
    protected void initViews() {
        EventBusUtils.register(this);
        xRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        xRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新的样式
        xRecyclerView.setLoaddingMoreProgressStyle(4);//设置底部加载数据的样式
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    // When offline, type 2 is shown briefly and then replaced by type 1 after 300
                    // ms, so the tap gets visible feedback.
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
            }
        });

        // initHeadView must run before initTime, because initTime writes to tv_sort_time.
        initHeadView();
        initTime();
    }

    private void initTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        createdTimeEnd = sdf.format(calendar.getTime());
        // The start is 30 days before today; both dates use the yyyy-MM-dd form that loadData
        // sends.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        createdTimeStart = sdf.format(calendar.getTime());
        // Shows the range as yyyy.MM.dd-yyyy.MM.dd.
        tv_sort_time.setText(createdTimeStart.replaceAll("-",".")+"-"+createdTimeEnd.replaceAll("-","."));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mBaseActivity);
        captainAdapter = new BillCaptainAdapter(mBaseActivity, list,0);
        // Replaces the manager set in initViews; notifyCarData passes this same instance to
        // Util.moveToPosition.
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(captainAdapter);
        xRecyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position, long id) {
                ElririxRoute elririxRoute = new ElririxRoute(null);
                HashMap map = new HashMap();
                // The tapped position indexes the shared list, which is the list the adapter
                // displays.
                map.put("carrierOrderId", list.get(position).getOrderId());
                map.put("postion",position+ "");
                elririxRoute.startActivity(getActivity(),   "/orderModule/OrderDetailActivity",map);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Once isFirst is true, showing the tab again does not reload.
        if (!isFirst) {
            if (NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(4);
                xRecyclerView.setRefreshing();
            }else {
                ((EmptyLayout) findViewById(R.id.error_layout)).setErrorType(1);
                isFirst = true;
            }
        }
    }

    @Override
    public void onRefresh() {
        // When offline, the refresh indicator is stopped right away so it does not stay spinning.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
            return;
        }
        refreshType = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        refreshType = 2;
        loadData();
    }

    private void loadData() {
        // Example: after pages 1 and 2 load with hasNextPage true, load-more requests page 3. In
        // every other case the request restarts at page 1.
        if(refreshType == 2 && hasNextPage){
            index = index +1;
        }else {
            index = 1;
        }
        String userId = SharedPreferencesHelper.getUserId();
        String[] keys={"userId","pageSize","pageIndex","createdTimeEnd","createdTimeStart","payStatus"};
        // The page size of 10 matches the size<10 check in notifyCarData. The times cover whole
        // days, from 00:00:00 on the start date to 23:59:59 on the end date.
        String[] values={userId,10+"",index+"",createdTimeEnd+ " 23:59:59",createdTimeStart+" 00:00:00",payStatus};
        // Tag 0 is the requestCode that apiSuccessResp and showErrorMsg check before handling a
        // result.
        dataManagementCenter.getData(Api.getChiefDriverBillList(keys, values), DataType.net, 0, true);
    }

    public void onEventMainThread(EventBillType eventBillType) {
        // Only state 1 is handled. A blank start or end keeps its previous value, so one side of
        // the range can change alone.
        if (eventBillType.getState() == 1) {
            if (!Util.checkNull(eventBillType.getCreatedTimeStart())) {
                createdTimeStart = eventBillType.getCreatedTimeStart();
            }
            if(!Util.checkNull(eventBillType.getCreatedTimeEnd())){
                createdTimeEnd = eventBillType.getCreatedTimeEnd();
            }
            //紧接着设置时间
            if(!Util.checkNull(createdTimeStart)&&!Util.checkNull(createdTimeEnd)){
                tv_sort_time.setText(createdTimeStart.replace("-",".") + "-" + createdTimeEnd.replace("-","."));
            }
            // Reloads with the new range.
            xRecyclerView.setRefreshing();
        }
    }

    private void initHeadView() {
        ll_sort_time = (LinearLayout) findViewById(R.id.ll_sort_time);
        tv_sort_time = (TextView) findViewById(R.id.tv_sort_time);
        tv_num_paid = (TextView) findViewById(R.id.tv_num_paid);
        tv_amount_paid = (TextView) findViewById(R.id.tv_amount_paid);
        ll_sort_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ElririxRoute elririxRoute = new ElririxRoute(null);
                HashMap<String,String> map = new HashMap<>();
                map.put("billType","1");
                // Opens the day picker with billType "1" and request code 100.
                elririxRoute.startActivity(getActivity(), "/orderModule/DayPickerActivity", map, 100);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed fragment. detachView detaches
        // the view from the context of the most recent request.
        EventBusUtils.unregister(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }
    @Override
    public void showErrorMsg(int requestCode, String errorCode, String message) {
        // isAdded keeps the code from touching views or showing a toast after the fragment has
        // been detached.
        if (requestCode == 0 && isAdded()) {
            // Rolls back the page that failed to load. Example: if page 3 fails, index returns to
            // 2, so the next load-more asks for page 3 again.
            if (refreshType == 2 && index > 1) {
                index = index - 1;
            }
            captainAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete(hasNextPage);
            if (list == null || list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
            ToastUtils.toast(message);
        }
    }


    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int requestCode) {
        if (requestCode == 0) {
            // The refresh indicator stops whether or not the response reports success.
            xRecyclerView.refreshComplete();
            notifyCarData(baseResponse);
        }
    }

    private void notifyCarData(BaseResponse baseResponse) {
        try {
            // This local list shadows the field; this.list is the adapter's backing list.
            ArrayList<CaptainBillDto> list = new ArrayList<>();
            // A response of another type throws ClassCastException, which the catch turns into the
            // server-error toast.
            CaptainBillListsResponseBean cargoBean = (CaptainBillListsResponseBean) baseResponse;
            if ("1".equals(cargoBean.getSuccess())) {
                if (cargoBean != null) {
                    // Stores the response time under "systemtime" in shared preferences.
                    SharedPreferencesHelper.put("systemtime", cargoBean.getResponseTime());//获取接口时间
                    tv_num_paid.setText("已签收订单:"+cargoBean.getTotal());
                    tv_amount_paid.setText("应收总额:"+cargoBean.getSumAmount()+"元");
                    list = (ArrayList<CaptainBillDto>) cargoBean.getList();
                }
                if (list != null) {
                    // A full page of 10 means there may be more. Example: 7 items sets hasNextPage
                    // to false. If the last page holds exactly 10, the next load-more returns an
                    // empty page and then sets false.
                    if (list.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // A first load or a refresh replaces the content, while load-more appends to it.
                if (refreshType == 0 || refreshType == 1) {
                    this.list.clear();
                    isFirst = true;
                }
                if(list!=null){
                    this.list.addAll(list);
                }
                captainAdapter.notifyDataSetChanged();
                if (this.list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                xRecyclerView.loadMoreComplete(hasNextPage);
                // After page 1 loads, the list scrolls back to the top.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }
            } else {
                // The server reported failure: its message is shown and the list stays as it was.
                xRecyclerView.loadMoreComplete(hasNextPage);
                ToastUtils.toast(cargoBean.getMessage());
            }

        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

}
