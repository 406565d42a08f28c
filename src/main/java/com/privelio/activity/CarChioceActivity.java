/*
 * Shows a paged list of vehicles fetched from the server, filterable by a plate-number keyword,
 * and returns the row the user picks to the calling screen. Refresh, search and load-more all set
 * refreshType and then call loadData, which sends one request with request code 0. The answer
 * comes back through apiSuccessResp or showErrorMsg. notifyCarData then replaces or appends rows
 * in the list the adapter shares, and reapplies the selection. The bottom bar ends the screen with
 * RESULT_OK and the chosen vehicle's number, id and type as extras, as long as mSelectPostion
 * points at a row.
 */
package com.privelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.privelio.adapter.CarChoiceAdapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleResponseBean;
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

/**
 * 车辆选择
 */
@NBSInstrumented
public class CarChioceActivity extends BaseActivity implements IBaseView, XRecyclerView.LoadingListener {

    /**
     * Trace handle for the performance instrumentation; nothing in this class assigns or reads it.
     */
    public NBSTraceUnit _nbs_trace;

    private XRecyclerView xRecyclerView;
    private DataManagementCenter dataManagementCenter;

    /**
     * Built over the same list instance the activity mutates, so changing list and then notifying
     * the adapter is enough to redraw.
     */
    private CarChoiceAdapter movieListAdapter;

    private ArrayList<Vehicle> list;
    /**
     * One-based page number sent as pageIndex; a failed load-more moves it back one page.
     */
    private int index = 1;
    private EmptyLayout emptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Decides how a response is merged: 0 is the starting value, 1 marks refresh or search, and
     * both replace the list; 2 marks load-more, which appends.
     */
    private int refreshType = 0;
    /**
     * Cleared when a page comes back with fewer than 10 vehicles or none, and passed to
     * loadMoreComplete.
     */
    private boolean hasNextPage = true;

    /**
     * Guards the initial load in initData; it becomes true after an offline start or after the
     * first replacing load.
     */
    private boolean isFirst;

    private int requestType = 1;

    // 选中的条目下标
    private int mSelectPostion = -1;

    private LinearLayout ll_bottom_bottom;
    /**
     * Filled from the launching intent; notifyCarData marks the row whose id matches it, and a row
     * click overwrites it.
     */
    private String vehicleId = "";
    private String vehicleNumber = "";
    private String vehicleType = "";

    private EditText edt_search;
    private TextView tv_search;
    private LinearLayout ll_delete;
    private String keyWord = "";


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_driver_list);
        mTitleBar.setTitle("车辆选择");
        xRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);

        ll_bottom_bottom = (LinearLayout) findViewById(R.id.ll_bottom_bottom);

        // Progress style values are passed through as given.
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        // Replaced in initData by mLinearLayoutManager, which is the one later used to scroll back
        // to the top.
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // When offline, the layout switches to error type 2 and falls back to type 1 after
                // 300 ms. When online, it switches to type 2 and starts a refresh.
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
        ll_bottom_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // mSelectPostion is -1 until a row is clicked or matched, and a replacing load
                // resets it to -1, so a stale index cannot pick a row.
                if (mSelectPostion >= 0) {
                    Intent intent = new Intent();
                    intent.putExtra("vehicleNumber", list.get(mSelectPostion).getVehicleNumber());
                    intent.putExtra("vehicleId", list.get(mSelectPostion).getVehicleId());
                    intent.putExtra("vehicleType", list.get(mSelectPostion).getVehicleType());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.toast("请选择车辆");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // These can be null when the caller passed no such extra.
        vehicleId = getIntent().getStringExtra("vehicleId");
        vehicleType = getIntent().getStringExtra("vehicleType");
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");


        edt_search = (EditText) findViewById(R.id.edt_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Searching always reloads from page 1 using the current trimmed input.
                refreshType = 1;
                loadData();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // setText fires afterTextChanged, which also hides the button. Clearing the input
                // does not reload the list.
                edt_search.setText("");

                ll_delete.setVisibility(View.GONE); // 输入框清空时,删除按钮不可见.
                VdsAgent.onSetViewVisibility(ll_delete, View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        edt_search.setHint("输入车牌号搜索");

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Tracks the raw input for button visibility only; loadData reads and trims the
                // field again before sending.
                keyWord = edt_search.getText().toString();

                if (Util.checkNull(keyWord)) {// 输入框内容控制删除按钮是否可见
                    ll_delete.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_delete, View.GONE);
                } else {
                    ll_delete.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_delete, View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Receives this activity, whose IBaseView callbacks below handle the request results.
        dataManagementCenter = new DataManagementCenter(this);
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);

        movieListAdapter = new CarChoiceAdapter(this, list);
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(movieListAdapter);

        movieListAdapter.setOnItemCheckListener(new CarChoiceAdapter.OnItemCheckListener() {
            @Override
            public void onItemClick(View view, int position, boolean isChecked) {
                // The loop then marks only the clicked row as selected. For example, clicking
                // position 2 of 5 sets row 2 true and rows 0, 1, 3 and 4 false, and copies row 2's
                // id and number.
                mSelectPostion = position;

                //refresh data by position
                for (int i = 0; i < list.size(); i++) {
                    Vehicle carSourceList = list.get(i);
                    if (i == position) {
                        carSourceList.setSelected(true);
                        vehicleId = carSourceList.getVehicleId();
                        vehicleNumber = carSourceList.getVehicleNumber();
                    } else {
                        carSourceList.setSelected(false);
                    }
                    list.set(i, carSourceList);
                }
                movieListAdapter.setData(list);
            }
        });

        // The first load runs only while isFirst is false. Offline, the error layout gets type 1;
        // online, it gets type 4 and a refresh is started.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ((EmptyLayout) findViewById(R.id.error_layout)).setErrorType(1);
                isFirst = true;
            } else {
                emptyLayout.setErrorType(4);
                xRecyclerView.setRefreshing();
            }

        }

    }

    @Override
    public void showErrorMsg(int requestCode, String code, String msg) {
        // Only request code 0 is ever issued here, so other codes are ignored.
        if (requestCode == 0) {
            // Undoes loadData's increment. If a load-more moved index from 3 to 4 and failed,
            // index returns to 3, so the next load-more asks for page 4 again.
            if (refreshType == 2 && index > 1) {
                index--;
                xRecyclerView.loadMoreComplete(hasNextPage);
            }
            movieListAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            // Rows already shown stay visible (type 4); an empty list shows type 9.
            if (list != null && list.size() != 0) {
                emptyLayout.setErrorType(4);
            } else {
                emptyLayout.setErrorType(9);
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
     * Works out the page, builds parallel key and value arrays, and sends a network request tagged
     * with request code 0.
     */
    private void loadData() {

        // Load-more advances the page only while hasNextPage holds; every other case, including
        // load-more with no next page, restarts at page 1.
        if (refreshType == 2 && hasNextPage) {
            index++;
        } else {
            index = 1;
        }

        keyWord = edt_search.getText().toString().trim();
        String userId = SharedPreferencesHelper.getUserId();

        String[] keys = new String[]{"userId", "pageSize", "pageIndex", "keyword", "authenticationStatus"};
        // The page size of 10 must match the size check in notifyCarData, which uses it to decide
        // whether more pages exist.
        String[] values = new String[]{userId, "10", index + "", keyWord, ""};

        dataManagementCenter.getData(Api.queryVehicleList(keys, values), DataType.net, 0, true);

    }


    @Override
    public void onRefresh() {
        // While offline, the spinner is stopped and no request is sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            refreshType = 1;
            loadData();
        }
    }

    /**
     * Any exception here is caught and shown as the server error text. That includes a response
     * that is not a VehicleResponseBean, or rows with a null id.
     */
    private void notifyCarData(BaseResponse response) {
        try {
            ArrayList<Vehicle> appList = new ArrayList<>();
            VehicleResponseBean bean = (VehicleResponseBean) response;
            // Only a success value of "1" updates the list; anything else shows the server message
            // and leaves the list untouched.
            if ("1".equals(bean.getSuccess())) {

                if (bean != null) {
                    appList = bean.getVehicles();
                }

                if (appList != null) {
                    // For example, 10 vehicles gives hasNextPage true, and 7 vehicles gives false.
                    if (appList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                // Refresh and search replace the contents; load-more (type 2) keeps existing rows
                // and appends.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    // 列表已重新加载,旧的选中下标失效
                    mSelectPostion = -1;
                    isFirst = true;
                }
                if (appList != null) {
                    list.addAll(appList);
                }

                // The vehicleId match runs over the whole list after every merge, so the
                // preselected or last-clicked vehicle stays marked on appended pages too, and
                // mSelectPostion follows its new index.
                if (!Util.checkNull(vehicleId) && CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        Vehicle vehiclesList = list.get(i);
                        if (vehiclesList.getVehicleId().equals(vehicleId)) {
                            mSelectPostion = i;
                            vehiclesList.setSelected(true);
                        } else {
                            vehiclesList.setSelected(false);
                        }
                        list.set(i, vehiclesList);
                    }
                }

                movieListAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // Passing hasNextPage lets the list stop offering further load-more once the last
                // page has arrived.
                xRecyclerView.loadMoreComplete(hasNextPage);
                // After a first-page load the list scrolls back to the top.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }

            } else {
                ToastUtils.toast(bean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }

    }

    @Override
    public void onLoadMore() {
        // Appends the next page through loadData.
        refreshType = 2;
        loadData();
    }

    /**
     * These lifecycle and key overrides wrap the base behaviour in performance-instrumentation
     * hooks, calling super between the start and end markers.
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
