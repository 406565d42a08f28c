/*
 * Shows a paged, searchable list of drivers fetched from the server and lets the user pick one to
 * send back to the launching screen. Refresh, search and load-more all go through loadData, which
 * builds the page and keyword parameters and sends a request tagged 0. apiSuccessResp and
 * showErrorMsg handle that tag and either merge the page into the list or roll the page back. The
 * fields index, hasNextPage and refreshType carry paging state from request to response, so
 * refreshType must be set before loadData runs. Selection is held both in mSelectPostion and in
 * each DriverItem's selected flag, and a driverId passed in the intent pre-selects that driver
 * whenever a page arrives.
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
import com.privelio.adapter.DriverChoiceAdapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.DriverResponseBean;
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
 * 司机选择
 */
@NBSInstrumented
public class DriverChoiceActivity extends BaseActivity implements IBaseView, XRecyclerView.LoadingListener {

    public NBSTraceUnit _nbs_trace;
    private XRecyclerView xRecyclerView;
    private DriverChoiceAdapter driverAdapter;
    private EmptyLayout emptyLayout;
    private boolean isFirst;
    private LinearLayoutManager mLinearLayoutManager;
    private ArrayList<DriverItem> list;
    /**
     * 1-based page number sent as pageIndex; load-more raises it and every other load resets it to
     * 1.
     */
    private int index = 1;
    /**
     * Becomes false once a page returns fewer than 10 drivers or none, and load-more then stops
     * advancing index.
     */
    private boolean hasNextPage = true;
    private int requestType = 1;
    /**
     * 0 for the initial load, 1 for refresh or search, 2 for load-more; a successful response
     * clears the list only for 0 or 1.
     */
    private int refreshType = 0;//传1 或2
    /**
     * -1 means nothing is chosen; the confirm button checks this value against the list bounds.
     */
    private int mSelectPostion = -1;//当前选中的在司机列表中的位置
    /**
     * Seeded from the intent and updated on each tap; every loaded page is matched against it to
     * restore the selection.
     */
    private String driverId = "";//司机的id
    private String driverName = "";//司机名称
    private String driverIdentityCard = ""; //身份证
    private String driverPhone = ""; //电话
    private DataManagementCenter dataManagementCenter;
    private EditText edt_search;
    private TextView tv_search;
    private String keyWord = "";
    private LinearLayout ll_delete;
    private LinearLayout ll_bottom_bottom;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_driver_list);
        mTitleBar.setTitle("司机选择");
        xRecyclerView = findViewById(R.id.recycler_view);
        ll_bottom_bottom = findViewById(R.id.ll_bottom_bottom);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        // This manager is replaced in initData by mLinearLayoutManager.
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        emptyLayout = findViewById(R.id.error_layout);
        // Tapping the empty layout acts as a retry.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Without network it shows type 2, then goes back to type 1 after 300 ms; with
                // network it shows type 2 and starts a refresh.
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
        //确认选择
        ll_bottom_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The bounds check also covers an empty list and the -1 "nothing chosen" state,
                // both of which end in the toast.
                if (mSelectPostion >= 0 && mSelectPostion < list.size()) {
                    DriverItem mDriverItem = list.get(mSelectPostion);
                    if (mDriverItem != null) {
                        // The caller reads the result from these four extras, keyed by the same
                        // names used for the incoming values.
                        Intent startVehicleIntent = new Intent();
                        startVehicleIntent.putExtra("driverName", mDriverItem.getName());
                        startVehicleIntent.putExtra("driverPhone", mDriverItem.getMobilePhone());
                        startVehicleIntent.putExtra("driverId", mDriverItem.getDriverId());
                        startVehicleIntent.putExtra("driverIdentityCard", mDriverItem.getDriverIdentityCard());
                        setResult(RESULT_OK, startVehicleIntent);
                        finish();
                    }
                } else {
                    ToastUtils.toast("请选择司机");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //接收传值
        driverId = getIntent().getStringExtra("driverId");
        // Together with driverId above, these are the caller's current driver; only driverId is
        // used later, to pre-select that driver.
        driverName = getIntent().getStringExtra("driverName");
        driverIdentityCard = getIntent().getStringExtra("driverIdentityCard");
        driverPhone = getIntent().getStringExtra("driverPhone");
        //获取搜索控件
        edt_search = findViewById(R.id.edt_search);
        tv_search = findViewById(R.id.tv_search);
        ll_delete = findViewById(R.id.ll_delete);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Search uses the refresh path: refreshType 1 makes loadData request page 1 and
                // makes the response clear the list, so results replace what was shown.
                refreshType = 1;
                loadData(refreshType);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //点击x图片
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Clearing the text only hides the button; the list keeps its old results until
                // the next search or refresh.
                edt_search.setText("");
                ll_delete.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_delete, View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        edt_search.setHint("输入姓名或手机号搜索");
        //根据输入内容显示或隐藏清除按钮
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keyWord tracks the raw text here, but loadData reads the field again and trims
                // it before sending.
                keyWord = edt_search.getText().toString();
                if (Util.checkNull(keyWord)) {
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
        // Passing this activity as the view makes responses come back through apiSuccessResp and
        // showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        driverAdapter = new DriverChoiceAdapter(this, list);
        // This manager replaces the one set in initViews, and moveToPosition later relies on it
        // being the attached one.
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(driverAdapter);
        // Starts the first load only when the network is available; otherwise it shows error type
        // 1.
        if (!isFirst) {
            if (!NetworkUtil.isNetworkAvailable()) {
                EmptyLayout emptyLayout = findViewById(R.id.error_layout);
                emptyLayout.setErrorType(1);
                isFirst = true;
            } else {
                emptyLayout.setErrorType(4);
                xRecyclerView.setRefreshing();
            }
        }
        driverAdapter.setOnItemCheckListener(new DriverChoiceAdapter.OnItemCheckListener() {
            @Override
            public void onItemClick(View view, int position, boolean isCheck) {
                // Marks only the tapped item and copies its id into driverId, so later page loads
                // re-mark the same driver by id.
                mSelectPostion = position;
                //只选中点击的一项,其余设置为不选择
                for (int i = 0; i < list.size(); i++) {
                    DriverItem mDriverItem = list.get(i);
                    if (i == position) {
                        mDriverItem.setSelected(true);
                        //更新司机id 司机名称
                        driverId = mDriverItem.getDriverId();
                        driverName = mDriverItem.getName();

                    } else {
                        mDriverItem.setSelected(false);
                    }
                    list.set(i, mDriverItem);
                }
                //更新数据
                driverAdapter.setData(list);
            }
        });
    }

    @Override
    public void showErrorMsg(int type, String code, String errorMsg) {
        // Only errors for request tag 0, the driver list, are handled.
        if (type == 0) {
            // A failed load-more rolls the page back, for example from 4 to 3, so the next
            // load-more asks for page 4 again.
            if (refreshType == 2 && index > 1) {
                index = index - 1;
                xRecyclerView.loadMoreComplete(hasNextPage);
            }
            driverAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            // Type 9 is shown when no drivers are listed and type 4 otherwise.
            if (list == null || list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
            ToastUtils.toast(errorMsg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int type) {
        if (type == 0) {
            xRecyclerView.refreshComplete();
            notifyCarData(response);
        }
    }

    /**
     * Merges one page of drivers into list, resets or keeps the selection, and updates paging and
     * empty-state views.
     */
    private void notifyCarData(BaseResponse response) {
        try {
            ArrayList<DriverItem> nList = new ArrayList<>();
            // The cast assumes every tag-0 response is a DriverResponseBean; any exception here, a
            // failed cast included, ends in the catch block and shows the server-error toast.
            DriverResponseBean mResponseBean = (DriverResponseBean) response;
            if ("1".equals(mResponseBean.getSuccess())) {
                if (mResponseBean != null) {
                    nList = mResponseBean.getDrivers();
                }
                if (nList != null) {
                    // 10 is the pageSize sent by loadData: a full page of 10 keeps hasNextPage
                    // true, and a page of 7 ends paging.
                    if (nList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // Refresh and the initial load replace the list and drop the old position;
                // load-more (type 2) appends.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    mSelectPostion = -1;
                    isFirst = true;
                }
                if (nList != null) {
                    list.addAll(nList);
                }
                //如果有传司机id的话,判断选中的司机
                if (!Util.checkNull(driverId) && CollectionUtils.isNotEmpty(list)) {
                    // Selection is re-marked over the whole list, so a driver chosen on page 1
                    // stays selected after page 2 is appended; if ids repeat, mSelectPostion ends
                    // at the last match.
                    for (int i = 0; i < list.size(); i++) {
                        DriverItem _driver = list.get(i);
                        if (_driver.getDriverId().equals(driverId)) {
                            mSelectPostion = i;
                            _driver.setSelected(true);
                        } else {
                            _driver.setSelected(false);
                        }
                        list.set(i, _driver);
                    }
                }
                // The adapter's status-display flags come from each response, so the last page
                // loaded decides them.
                driverAdapter.setIsShowDriverAuthStatus(mResponseBean.getIsShowDriverAuthStatus());
                driverAdapter.setIsShowDriverContractStatus(mResponseBean.getIsShowDriverContractStatus());
                driverAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // Tells the recycler whether a further load-more is allowed.
                xRecyclerView.loadMoreComplete(hasNextPage);
                // Scrolls to the top only after page 1, so appended pages keep the user's scroll
                // position.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }
            } else {
                // When the success flag is not "1", a load-more rolls back the same way as in
                // showErrorMsg, and the toast shows the server's message.
                if (refreshType == 2 && index > 1) {
                    index = index - 1;
                    xRecyclerView.loadMoreComplete(hasNextPage);
                }
                ToastUtils.toast(mResponseBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * Works out the page to request, reads the search keyword and sends the list request; the
     * result arrives later through the callbacks.
     */
    private void loadData(int type) {
        // With index 2 and hasNextPage true, type 2 asks for page 3; type 1, or no next page, asks
        // for page 1.
        if (2 == type && hasNextPage) {
            index = index + 1;
        } else {
            index = 1;
        }
        keyWord = edt_search.getText().toString().trim();
        // The user id is read from shared preferences and is "" if it was never stored.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{
                "userId",
                "pageSize",
                "pageIndex",
                "keyword",};
        String[] values = new String[]{
                userId,
                "10",
                index + "",
                keyWord,};
        // Tag 0 here is the type checked in apiSuccessResp and showErrorMsg.
        dataManagementCenter.getData(Api.queryDriverList(keys, values), DataType.net, 0, true);
    }

    @Override
    public void onRefresh() {
        refreshType = 1;
        // Without network no request is made and the spinner is stopped; refreshType has already
        // been set to 1.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
            return;
        }
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // Unlike onRefresh, load-more sends the request without checking the network; a failure
        // rolls index back in showErrorMsg.
        refreshType = 2;
        loadData(2);
    }

    /**
     * This and the lifecycle overrides below only surround the super call with monitoring hooks.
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
