/*
 * Lets the user pick one vehicle from a paged, searchable list fetched from the server, and hands
 * the choice back to the calling screen. initData builds the request center, the shared list and
 * its adapter, then starts a refresh if the network is up. Pull-to-refresh, the search button and
 * load-more each set refreshType and go through loadData; the reply comes back to succeed or
 * showErrorMsg under service type 0. notifyCarData either replaces or extends the shared list,
 * tracks whether another page exists and re-marks the vehicle whose id was passed in or last
 * tapped. Tapping the bottom bar returns that vehicle's number, id and type with RESULT_OK.
 */
package business.com.orderbusiness.activity;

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
import business.com.orderbusiness.adapter.CarChoiceAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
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
 * 车辆选择页面
 */
@NBSInstrumented
public class CarChioceActivity extends BaseActivity implements IBaseView, XRecyclerView.LoadingListener {

    public NBSTraceUnit _nbs_trace;
    private XRecyclerView xRecyclerView;
    private LinearLayout ll_bottom_bottom;
    private LinearLayoutManager mLinearLayoutManager;
    private CarChoiceAdapter carChoiceAdapter;
    private ArrayList<Vehicle> list;
    private EmptyLayout emptyLayout;
    /**
     * Stays false until a load has cleared and refilled the list, or until the screen opened
     * offline; initData only starts its automatic load while this is false.
     */
    private boolean isFirst;
    private EditText edt_search;
    private TextView tv_search;
    private String keyWord = "";
    private LinearLayout ll_delete;
    private DataManagementCenter dataManagementCenter;
    /**
     * One-based page number sent as pageIndex; loadData raises it for load-more and resets it to 1
     * otherwise, and a failed load-more lowers it again.
     */
    private int index = 1;
    /**
     * Starts at 0, is set to 1 by refresh and search and to 2 by load-more; notifyCarData clears
     * the list for 0 and 1 and appends for 2.
     */
    private int refreshType = 0;
    /**
     * Turns false when a page returns fewer than 10 rows, which stops loadData from advancing the
     * page.
     */
    private boolean hasNextPage = true;
    private int requestType = 1;
    /**
     * Index into list of the chosen vehicle, or -1 for none; it is reset whenever the list is
     * cleared so it never points at a row from an older result.
     */
    private int mSelectPostion = -1;
    /**
     * Seeded from the caller's intent and replaced on each tap, so every new page can re-mark the
     * chosen vehicle by id.
     */
    private String vehicleId = "";
    private String vehicleNumber = "";
    private String vehicleType = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_driver_list);
        mTitleBar.setTitle("车辆选择");
        xRecyclerView = findViewById(R.id.recycler_view);
        ll_bottom_bottom = findViewById(R.id.ll_bottom_bottom);

        // The style constants are passed to the list widget as they stand.
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        // This layout manager is replaced in initData by mLinearLayoutManager, the one later used
        // to scroll back to the top.
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);

        emptyLayout = findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // When offline, the error view switches to state 2 and returns to state 1 after
                // 300 ms, so a retry tap gets visible feedback without sending a request; when
                // online it starts the list's refresh instead.
                if (!NetworkUtil.isNetworkAvailable()) {
                    // 当前网络不可用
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
                // mSelectPostion indexes the current list, so the returned extras always come from
                // a row that is on screen.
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
        vehicleId = getIntent().getStringExtra("vehicleId");
        vehicleType = getIntent().getStringExtra("vehicleType");
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        edt_search = findViewById(R.id.edt_search);
        tv_search = findViewById(R.id.tv_search);
        ll_delete = findViewById(R.id.ll_delete);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Search reuses the refresh path: type 1 restarts at page 1 and replaces the list
                // with results for the typed keyword.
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
                // Clearing the text does not reload; the list keeps its last results until the
                // next search or refresh.
                edt_search.setText("");
                ll_delete.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_delete, View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        edt_search.setHint("输入车牌号搜索");
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only toggles the clear button; loadData reads and trims the field itself, so
                // typing alone never sends a request.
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
        // The center reports results back through this activity's IBaseView callbacks.
        dataManagementCenter = new DataManagementCenter(this);
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        carChoiceAdapter = new CarChoiceAdapter(this, list);

        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(carChoiceAdapter);
        carChoiceAdapter.setOnItemCheckListener(new CarChoiceAdapter.OnItemCheckListener() {
            @Override
            public void onItemClick(View view, int position, boolean isChoice) {
                mSelectPostion = position;
                for (int i = 0; i < list.size(); i++) {
                    Vehicle vehicle = list.get(i);
                    if (i == position) {
                        vehicle.setSelected(true);
                        vehicleId = vehicle.getVehicleId();
                        vehicleNumber = vehicle.getVehicleNumber();
                    } else {
                        vehicle.setSelected(false);
                    }
                    list.set(i, vehicle);
                }
                carChoiceAdapter.setData(list);
            }
        });

        // When offline at start, the error view shows state 1 and isFirst is set, so no request is
        // made until the user retries.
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
    }

    private void loadData() {
        // Load-more only advances while another page exists; for example, index 3 becomes 4.
        // Refresh, search, or load-more after the last page all request page 1.
        if (refreshType == 2 && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        keyWord = edt_search.getText().toString().trim();
        String userId = SharedPreferencesHelper.getUserId();
        String[] key = new String[]{"userId", "pageSize", "pageIndex", "keyword", "authenticationStatus"};
        // The page size of 10 must match the 10 that notifyCarData uses to decide whether another
        // page exists.
        String[] values = new String[]{userId, 10 + "", index + "", keyWord, ""};
        // Service type 0 is the tag that succeed and showErrorMsg check before handling a reply.
        dataManagementCenter.getData(Api.queryVehicleList(key, values), DataType.net, 0, true);
    }

    @Override
    public void showErrorMsg(int serviceType, String what, String msg) {
        if (serviceType == 0) {
            // A failed load-more rolls the page back, for example from 4 to 3, so the next attempt
            // asks for the same page again.
            if (refreshType == 2 && index > 1) {
                index--;
                xRecyclerView.loadMoreComplete(hasNextPage);
            }
            carChoiceAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            // Which error-view state is shown depends only on whether any rows remain from earlier
            // loads.
            if (list == null || list.size() == 0) {
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }
            ToastUtils.toast(msg);
        }
    }

    @Override
    public void succeed(BaseResponse baseResponse, int serviceType) {
        if (serviceType == 0) {
            // The refresh spinner is stopped before parsing, so it ends even when parsing throws.
            xRecyclerView.refreshComplete();
            notifyCarData(baseResponse);
        }
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped and no request is sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            xRecyclerView.refreshComplete();
        } else {
            refreshType = 1;
            loadData();
        }
    }

    private void notifyCarData(BaseResponse baseResponse) {
        try {
            ArrayList<Vehicle> list1 = new ArrayList<>();
            // A failed cast or a missing field lands in the catch below and shows the server-error
            // toast.
            VehicleResponseBean vehicleResponseBean = (VehicleResponseBean) baseResponse;
            if ("1".equals(vehicleResponseBean.getSuccess())) {
                if (vehicleResponseBean != null) {
                    list1 = vehicleResponseBean.getVehicles();
                }
                if (list1 != null) {
                    // A short page marks the end of the list: 7 rows sets hasNextPage to false,
                    // while exactly 10 keeps it true, and the next request may then return
                    // nothing.
                    if (list1.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // Only a refresh, a search or the starting load replaces the list; the selection
                // index is dropped because its old position no longer applies.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                    mSelectPostion = -1;
                    isFirst = true;
                }
                if (list1 != null) {
                    list.addAll(list1);
                }
                // The whole list is rescanned after every page, so a vehicle passed in by id is
                // marked even when it arrives on a later page, and mSelectPostion moves to
                // wherever it sits.
                if (!Util.checkNull(vehicleId) && CollectionUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        Vehicle vehicle = list.get(i);
                        if (vehicle.getVehicleId().equals(vehicleId)) {
                            mSelectPostion = i;
                            vehicle.setSelected(true);
                        } else {
                            vehicle.setSelected(false);
                        }
                        list.set(i, vehicle);
                    }
                }
                carChoiceAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }
                // Passing hasNextPage tells the list whether to offer further load-more.
                xRecyclerView.loadMoreComplete(hasNextPage);
                // After a first-page load the list scrolls back to the top, so new search results
                // start from row 0.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(vehicleResponseBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    @Override
    public void onLoadMore() {
        refreshType = 2;
        loadData();
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call in tracing hooks.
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
