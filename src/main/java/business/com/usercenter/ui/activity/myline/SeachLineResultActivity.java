/*
 * Shows the lines that match a start and end city passed in the intent, and lets the user delete
 * lines from that list. For user role types "4" or "6" with a stored driver id, it pages through
 * results via DataManagementCenter. Loads use request type 0 and deletions use type 1, and replies
 * arrive in apiSuccessResp or showErrorMsg. Other roles go through UserInfoRequest with no page
 * parameters. The fields index, hasNextPage and lineDtoListList are shared: loadData picks the
 * page, and the callbacks replace or append rows and decide whether more can load.
 */
package business.com.usercenter.ui.activity.myline;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.MyLineAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.LineDtoList;
import com.zg.basebiz.bean.SearchLineBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 线路查询结果页面
 */
@Route(path = "/myAccount/SearchLineResultActivity")
@NBSInstrumented
public class SeachLineResultActivity extends BaseActivity implements IBaseView, XRecyclerView.LoadingListener, MyLineAdapter.DeleteCallBack {
    /**
     * Page size sent with driver queries; a page shorter than this ends paging, e.g. 20 rows keep
     * load-more on while 13 rows turn it off.
     */
    public static final int PAGE_SIZE = 20;
    public NBSTraceUnit _nbs_trace;
    private XRecyclerView xRecyclerView;
    MyLineAdapter myLineAdapter;

    private EmptyLayout emptyLayout;
    private ArrayList<LineDtoList> lineDtoListList = new ArrayList<>();
    /**
     * One-based page number for driver queries; loadData advances it on load-more and resets it to
     * 1 otherwise, and showErrorMsg steps it back after a failed page.
     */
    private int index = 1;
    /**
     * Starts true, so the first initData call goes straight to loadData(0) rather than to the
     * network-check branch.
     */
    private boolean isFirst = true;

    /**
     * Whether another driver page may exist; apiSuccessResp sets it from the size of the last page
     * and forces it false for other roles.
     */
    private boolean hasNextPage = true;
    private String startCityName="";
    private String endCityName="";
    private int refreshType = 0;
    private DataManagementCenter dataManagementCenter;
    private int postion=0;
    private TextView tv_startarea;
    /**
     * Count of followed lines: the server total from page 1 for drivers, otherwise the size of the
     * loaded list.
     */
    String total="0";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seachlineresult_layout);
        mTitleBar.setTitle("线路查询结果");
        xRecyclerView = findViewById(R.id.recycler_view);
        String stype = (String) SharedPreferencesHelper.get("userRoleType", "");
        String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        // Only role types "4" and "6" page their results, so every other role loses load-more
        // here.
        if (stype.equals("4") || stype.equals("6")){

        }else{
            //关注列表没有上拉加载更多
            xRecyclerView.loadMoreComplete(false);
            xRecyclerView.setLoadingMoreEnabled(false);
        }
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = findViewById(R.id.error_layout);
        // Retry tap on the empty view: without a network it shows type 2 and falls back to type 1
        // after 300 ms; with a network it shows type 2 and calls setRefreshing.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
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
        xRecyclerView.setPullRefreshEnabled(false);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before any loadData call because driver loads and deletions go through it;
        // replies come back tagged with the request type passed to getData.
        dataManagementCenter = new DataManagementCenter(this);
        // The adapter is built on lineDtoListList itself, so clearing or appending to that list
        // and notifying the adapter changes what is shown.
        myLineAdapter = new MyLineAdapter(PangAPP.getApp(), lineDtoListList);
        xRecyclerView.setAdapter(myLineAdapter);
        myLineAdapter.setDeleteCallBack(this);
        // These city names are reused in every page request; getStringExtra yields null when the
        // extra is absent.
        startCityName=getIntent().getStringExtra("startCityName");
        endCityName=getIntent().getStringExtra("endCityName");
        //获取数据
        if (!isFirst) {
            //检测网络
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout errorLayout = findViewById(R.id.error_layout);
                errorLayout.setErrorType(1);
                isFirst = true;
            } else {
                xRecyclerView.setRefreshing();

            }
        } else {
            loadData(0);
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 删除线路前弹窗确认
     */
    @Override
    public void deleteLine(String id) {
        // Only the positive button deletes, dismissing the dialog first; the negative button has
        // no listener.
        new SimpleMsgDialog()
                .setMessage("删除之后，将收不到该线路的委托单，请确认是否要删除")
                .setPositive("确定", dialog1 -> {
                    dialog1.dismiss();
                    deleteline(id);
                }).setNegative("取消", null).show(getSupportFragmentManager());
    }

    @Override
    public void onRefresh() {
        // Without a network the refresh indicator is closed at once instead of waiting for a
        // reply.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            //获取数据
            loadData(1);
        }

    }

    @Override
    public void onLoadMore() {
        // Request type 2 is the only one that advances the page; loadData treats 0 and 1 alike as
        // a reload of page 1.
        loadData(2);
    }

    private void loadData(int requestType) {
        String stype = (String) SharedPreferencesHelper.get("userRoleType", "");
        String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        // Example: with index 2 and hasNextPage true, load-more makes index 3, while a refresh, or
        // a load-more after the last page, resets it to 1. Keys and values are matched by
        // position, so both arrays must keep the same order.
        if (stype.equals("4") || stype.equals("6")) {
            if (!Util.checkNull(driverId)) {
                if (2 == requestType && hasNextPage) {
                    index++;
                } else {
                    index = 1;
                }
                String[] queryKeys = {"startCityName", "endCityName", "keyword", "driverId", "pageIndex", "pageSize"};
                String[] queryValues = {startCityName, endCityName, "", driverId, index + "", PAGE_SIZE + ""};
                // Request type 0 routes the reply to the list-handling branch of apiSuccessResp.
                dataManagementCenter.getData(Api.getDriverLineList(queryKeys, queryValues), DataType.net, 0, true);
            }

        } else {
            // Other roles fetch the whole list in one call, passing this activity as the view to
            // call back.
            UserInfoRequest.getInstance().getLineList(startCityName, endCityName, "", this);
        }

    }

    public void deleteline(String id) {
        String stype = (String) SharedPreferencesHelper.get("userRoleType", "");
        String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        if (stype.equals("4") || stype.equals("6")) {
            if (!Util.checkNull(driverId)) {
                String[] bodyKeys = {"lineId", "driverId"};
                String[] bodyValues = {id, driverId};
                // Request type 1 marks the reply as a deletion in apiSuccessResp, which reloads
                // page 1 on success.
                dataManagementCenter.getData(Api.getDirverDelLine(bodyKeys, bodyValues), DataType.net, 1, true);
            }
        } else {
            UserInfoRequest.getInstance().deleteLine(id, this);

        }
    }

    @Override
    public void showErrorMsg(int requestType, String errorMsg, String msg) {
        // Only list loads (type 0) touch list state; a failed delete just shows the toast below.
        if (requestType == 0) {
            myLineAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            // Rolling back keeps index on the last page that loaded, e.g. a failure on page 3
            // returns index to 2, so the next load-more asks for page 3 again.
            if (index > 1) {
                index--;
                xRecyclerView.loadMoreComplete(hasNextPage);
            }
            // Rows already loaded stay visible (type 4); the empty state (type 9) appears only
            // when nothing has loaded.
            if (lineDtoListList != null && lineDtoListList.size() != 0) {
                emptyLayout.setErrorType(4);
            } else {
                emptyLayout.setErrorType(9);
            }
        }
        ToastUtils.toast(msg);


    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestType) {
        if (requestType == 0) {
            String stype = (String) SharedPreferencesHelper.get("userRoleType", "");
            String driverId = (String) SharedPreferencesHelper.get("userDriverId", "");

            try {
                ArrayList<LineDtoList> dtoLists = new ArrayList<>();
                // A response of any other class throws here and falls to the catch, which shows
                // the server-error toast without changing the list.
                SearchLineBean bean = (SearchLineBean) response;
                if (bean.getSuccess().equals("1")) {
                    // Page 1 replaces the list and later pages append to it, so a reload never
                    // duplicates rows.
                    if (index == 1) {
                        lineDtoListList.clear();
                    }
                    dtoLists = bean.getLineDtoList();
                    // An empty page ends paging.
                    if (CollectionUtils.isEmpty(dtoLists)) {
                        hasNextPage = false;
                        // This flag stores "0" only when no lines are loaded at all.
                        SharedPreferencesHelper.put("isSetLine", lineDtoListList.isEmpty() ? "0" : "1");
                    } else {
                        SharedPreferencesHelper.put("isSetLine", "1");
                    }
                    if (CollectionUtils.isNotEmpty(dtoLists)) {
                        lineDtoListList.addAll(dtoLists);
                        if (dtoLists.size() < PAGE_SIZE) {
                            hasNextPage = false;
                        } else {
                            hasNextPage = true;
                        }
                    }
                    //如果是司机则展示total 如果是货主则展示list集合的长度即可
                    if (stype.equals("4") || stype.equals("6")) {
                        if(!Util.checkNull(driverId) && index == 1) {
                            total = bean.getTotal();
                        }
                    }else{
                        total=lineDtoListList.size()+"";
                        hasNextPage = false;
                    }
                    myLineAdapter.setData(lineDtoListList);
                    xRecyclerView.refreshComplete();
                } else {
                    xRecyclerView.refreshComplete();
                }
                // Runs whether or not success was "1", so the load-more footer always reflects
                // hasNextPage after a list reply.
                xRecyclerView.loadMoreComplete(hasNextPage);
                String str = "<font color=\"#333333\">已关注</font>" + "<font color=\"#4682F5\"> " + total + " </font>" + "<font color=\"#333333\">条线路</font>";
                // An empty result shows the empty state with a prompt to add followed lines, and
                // any rows switch it to type 4.
                if (lineDtoListList.size() == 0) {
                    emptyLayout.setErrorType(9);
                    emptyLayout.setErrorMessage("添加关注的线路，可收到相关推荐货源");
                } else {
                    emptyLayout.setErrorType(4);
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }
        } else {
            try {
                // A delete reply whose success is not "1" shows nothing and leaves the list as it
                // is.
                if (requestType == 1) {
                    if (response.getSuccess().equals("1")) {
                        ToastUtils.toast("删除成功");
                        // loadData(1) resets index to 1, so the list is rebuilt from page 1
                        // without the deleted line.
                        loadData(1);
                    }
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both request paths it registered with; dataManagementCenter
        // is checked for null because initData creates it.
        UserInfoRequest.getInstance().detachView(this);
        if (null != dataManagementCenter) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * This override and the other lifecycle overrides below wrap each superclass call with NBS
     * tracing or state hooks and otherwise keep the inherited behaviour.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
