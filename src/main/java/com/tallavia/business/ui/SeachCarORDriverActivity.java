/*
 * Screen that searches the vehicles or drivers of the user stored under "userId" by keyword and
 * shows the matches in one of two paged lists, with row actions such as edit, delete, unbind,
 * apply for verification and withdraw. The radio group sets type to "1" for cars or "2" for
 * drivers; the search button, pull-to-refresh and load-more then call loadData or loadDriverData,
 * which send a request through dataManagementCenter tagged with a numeric code. Replies arrive in
 * the IBaseView callbacks apiSuccessResp and showErrorMsg, which branch on that code to fill a
 * list, patch one row or ask a list to refresh. Paging state (index, hasNextPage, refreshType) is
 * shared by both lists, and postion and operateType carry the target row and the add-or-update
 * choice from an action to the handler of its reply.
 */
package com.tallavia.business.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallavia.business.R;
import com.tallavia.business.adapter.CarNewAdapter;
import com.tallavia.business.adapter.DriverNewAdapter;
import com.tallavia.business.dialog.AddOrUpdateCarDialogFragment;
import com.tallavia.business.dialog.AddOrUpdateDriverDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.car.DriverAddResponBean;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.DriverResponseBean;
import com.zg.basebiz.bean.car.VehiceResponseBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleResponseBean;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 搜索车辆或者司机的Activity
 */

@NBSInstrumented
@Route(path = "/car/SearchCarORDriverActivity")
public class SeachCarORDriverActivity extends BaseActivity implements IBaseView, XRecyclerView.LoadingListener, AddOrUpdateCarDialogFragment.OnClickConfirmListener, AddOrUpdateDriverDialogFragment.OnClickConfirmListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Current 1-based page number, shared by the car and driver searches; raised by one on
     * load-more while hasNextPage holds, reset to 1 otherwise, and lowered again in showErrorMsg
     * when a load-more request fails.
     */
    private int index = 1;
    /**
     * Set by the notify methods: true when the last page came back with 10 items, the fixed page
     * size, false when it had fewer or none.
     */
    private boolean hasNextPage = true;
    private int requestType = 1;
    private String keyword = "";
    /**
     * "1" selects car mode and "2" driver mode; set by the radio group and read by search,
     * refresh, load-more and the text watcher to choose which list to act on.
     */
    private String type = "1";
    /**
     * "1" means the next add-or-update confirm edits an existing record; it is set when an edit
     * screen is opened and is read both when the request is built and when its reply is handled.
     */
    private String operateType = "";
    /**
     * Last non-empty search text typed in car mode, put back into the box when the user switches
     * back to cars.
     */
    private String carConentStr = "";
    /**
     * Last non-empty search text typed in driver mode, restored in the same way as carConentStr.
     */
    private String driverConentStr = "";
    /**
     * 0 before any load, 1 for a refresh or new search, 2 for load-more; the notify methods clear
     * their list on 0 or 1 and append on 2.
     */
    private int refreshType = 0;
    /**
     * Row index of the list item targeted by the last action that records it; apiSuccessResp uses
     * it for codes 2, 11, 12 and 13 to find the row to remove or update.
     */
    private int postion = 0;
    private ArrayList<Vehicle> list;
    private CarNewAdapter carAdapter;
    private ArrayList<DriverItem> driverList;
    private DriverNewAdapter driverAdapter;
    /**
     * Remark stored on the driver row when a code 13 reply reports a successful disable.
     */
    private String disableRemark;
    /**
     * "1" or "0", read by the code 13 reply handler to choose between the enable and disable
     * outcome.
     */
    private String enabledStatus;
    private EditText mEdtSearch;
    private XRecyclerView xRecyclerView;
    private XRecyclerView recyler_view_driver;
    private EmptyLayout emptyLayout;
    /**
     * Assigned twice in initViews; after it finishes it holds the driver list's manager, which
     * notifyCarData2 uses to scroll.
     */
    private LinearLayoutManager mLinearLayoutManager;

    private DataManagementCenter dataManagementCenter;

    private LinearLayout ll_seach;

    private RadioGroup radioGroup;

    private RadioButton rb_car;

    private RadioButton rb_driver;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seachcarordriver_layout);
        // Registers for events so onEventMainThread can receive EventCarState; onDestroy
        // unregisters.
        EventBusUtils.register(this);

        mTitleBar.setTitle("车库搜索");

        mTitleBar.setLeftImageResource(R.mipmap.back_grey);

        mEdtSearch = findViewById(R.id.et_content);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text is ignored, so the setText("") done when switching modes fires this
                // callback without erasing the remembered keyword.
                if (s.toString().length() > 0) {
                    if (type.equals("1")) {
                        carConentStr = s.toString();
                    } else {
                        driverConentStr = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ll_seach = findViewById(R.id.ll_seach);
        ll_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // A new search counts as a refresh, so the reply replaces the list instead of
                // appending to it.
                refreshType = 1;
                if (type.equals("1")) {
                    // Shows only the list for the current mode before loading it; pageMode 1 makes
                    // the loader start again at page 1.
                    xRecyclerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(xRecyclerView, View.VISIBLE);
                    recyler_view_driver.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recyler_view_driver, View.GONE);
                    loadData(requestType, 1);
                } else if (type.equals("2")) {
                    xRecyclerView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(xRecyclerView, View.GONE);
                    recyler_view_driver.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recyler_view_driver, View.VISIBLE);
                    //发送请求数据
                    loadDriverData(requestType, 1);
                } else {
                    ToastUtils.toast("请选择查询类型");
                }

                NBSActionInstrumentation.onClickEventExit();
            }
        });

        xRecyclerView = findViewById(R.id.recycler_view);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoaddingMoreProgressStyle(4);
        xRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        xRecyclerView.setLoadingListener(this);
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        carAdapter = new CarNewAdapter(this, list);
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setAdapter(carAdapter);
        // Adapter callbacks pass a position that is used directly as an index into list.
        carAdapter.setOnItemClickListener(new CarNewAdapter.onItemClickListener() {

            @Override
            public void onUpdateItemClick(View view, int position) {
                // Marks the coming edit as an update so a later confirm sends the update request
                // instead of an add.
                operateType = "1";
                Intent intent = new Intent(view.getContext(), CarAddActivity.class);
                Bundle bundle = new Bundle();
                // The vehicle travels inside a nested bundle under the key "vehilce", with type 1,
                // wrapped in the intent extra "bundle".
                bundle.putSerializable("vehilce", list.get(position));
                bundle.putInt("type", 1);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onDeleteItemClick(View view, int position) {
                deleteCarDialog(position);
            }

            @Override
            public void onAuthItemClick(View view, int position) {
                // Opens the verification screen only for authentication status "3"; other statuses
                // do nothing.
                if ("3".equals(list.get(position).getAuthenticationStatus())) {
                    Intent intent = new Intent(view.getContext(), AuthCarActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Vehicle vehicle = list.get(position);
                    intent.putExtra("vehicle", list.get(position));
                    view.getContext().startActivity(intent);
                }
            }

            @Override
            public void onAuthButtonClick(View view, int position) {
                String authenticationStatus = list.get(position).getAuthenticationStatus();
                // The button opens the verification screen only for statuses "10", "30" and "40";
                // any other status is ignored.
                if ("10".equals(authenticationStatus) || "30".equals(authenticationStatus) || "40".equals(authenticationStatus)) {
                    Intent intent = new Intent(view.getContext(), AuthCarActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Vehicle vehicle = list.get(position);
                    intent.putExtra("vehicle", list.get(position));
                    view.getContext().startActivity(intent);
                }
            }

            @Override
            public void onApplyClick(View view, int position) {
                // Closes every row's popup before starting the action so no menu stays open over
                // the list.
                hidePopoWindowVehicle(position);
                applyAuthCar(position);
            }

            @Override
            public void onUnBindClick(View view, int position) {
                hidePopoWindowVehicle(position);
                unBindVehicleDialog(position);
            }

            @Override
            public void onFaceRecognitionClick(View view, int position) {
                // Only closes the popups; no request is sent for this action.
                hidePopoWindowVehicle(position);
            }

            @Override
            public void onRebackClick(View view, int position) {
                hidePopoWindowVehicle(position);
                cancleAuthCar(position);
            }

            @Override
            public void onDetailClick(View view, int position) {
                // Opens the same screen as an edit, but leaves operateType unchanged.
                Intent intent = new Intent(view.getContext(), CarAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vehilce", list.get(position));
                bundle.putInt("type", 1);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onCheckoutPositionItemClick(View view, int position) {

            }

        });

        emptyLayout = findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Offline, the empty view shows error type 2 and returns to type 1 after 300 ms,
                // giving a brief retry feedback; online it switches to type 2 and starts a refresh
                // of the car list.
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    // The Handler is created on the UI thread, so the delayed reset runs on the
                    // main looper.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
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

        recyler_view_driver = findViewById(R.id.recyler_view_driver);
        recyler_view_driver.setRefreshProgressStyle(22);
        recyler_view_driver.setLoaddingMoreProgressStyle(4);
        // Both lists share this activity as their loading listener, so onRefresh and onLoadMore
        // use type to decide which list to load.
        recyler_view_driver.setLoadingListener(this);
        driverList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        driverAdapter = new DriverNewAdapter(this, driverList);
        recyler_view_driver.setLayoutManager(mLinearLayoutManager);
        recyler_view_driver.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new DriverNewAdapter.onItemClickListener() {

            @Override
            public void onUpdateItemClick(View view, final DriverItem item) {
                // A null item is ignored so no edit screen opens without data.
                if (item == null) {
                    return;
                }
                operateType = "1";
                Intent intent = new Intent(view.getContext(), DriverAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The driver id is sent twice: as its own string extra and inside the DriverItem
                // stored in the nested bundle.
                intent.putExtra("userDriverId", String.valueOf(item.getUserDriverId()));
                bundle.putSerializable("driverInfo", item);

                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

            @Override
            public void onApplyForItemClick(View view, int position) {
                // Each driver action asks for confirmation first; the request is sent only from
                // the positive button, after the dialog is dismissed.
                new SimpleMsgDialog()
                        .setMessage("请确认该司机是否要申请验证？")
                        .setPositive("确定", fragment -> {
                            fragment.dismiss();
                            driverApplyAuth(position);
                        }).setNegative("取消", null)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onUnbindItemClick(View view, int position) {
                new SimpleMsgDialog()
                        .setMessage("请确认该司机是否要解绑？")
                        .setPositive("确定", fragment -> {
                            fragment.dismiss();
                            unbindDriver(position);
                        }).setNegative("取消", null)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void onCancelClick(View view, int position) {
                new SimpleMsgDialog()
                        .setMessage("请确认该司机是否要撤销？")
                        .setPositive("确定", fragment -> {
                            fragment.dismiss();
                            cancelDriverAuth(position);
                        }).setNegative("取消", null)
                        .show(getSupportFragmentManager());
            }

            // Sends the apply-verification request with request code 5; apiSuccessResp answers it
            // with a toast and a refresh of the driver list.
            private void driverApplyAuth(int position) {
                String userId = (String) SharedPreferencesHelper.get("userId", "");
                String newKey[] = new String[]{"userId", "userDriverId", "mobilePhone", "name"};
                String newValue[] = new String[]{userId, driverList.get(position).getUserDriverId(), driverList.get(position).getMobilePhone(), driverList.get(position).getDriverName()};
                dataManagementCenter.getData(Api.driverApplyAuth(newKey, newValue), DataType.net, 5, true);
            }

            // Sends the unbind request with request code 6, whose success also refreshes the
            // driver list.
            private void unbindDriver(int position) {
                String userId = (String) SharedPreferencesHelper.get("userId", "");
                String newKey[] = new String[]{"userId", "userDriverId"};
                String newValue[] = new String[]{userId, driverList.get(position).getUserDriverId()};
                dataManagementCenter.getData(Api.unbindDriver(newKey, newValue), DataType.net, 6, true);
            }

            // Sends the withdraw-verification request with request code 7, handled like codes 5
            // and 6.
            private void cancelDriverAuth(int position) {
                String userId = (String) SharedPreferencesHelper.get("userId", "");
                String newKey[] = new String[]{"userId", "userDriverId"};
                String newValue[] = new String[]{userId, driverList.get(position).getUserDriverId()};
                dataManagementCenter.getData(Api.cancelDriverAuth(newKey, newValue), DataType.net, 7, true);
            }

            @Override
            public void onCheckItemClick(View view, int position) {
                // Guards against an empty list or a stale position before reading the row.
                if (CollectionUtils.isEmpty(driverList)) {
                    return;
                }

                if (position < 0 || position >= driverList.size()) {
                    return;
                }

                Intent intent = new Intent(view.getContext(), CheckDriverInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The driver id is sent as its own extra and inside the DriverItem in the nested
                // bundle, matching the edit flow.
                intent.putExtra("userDriverId", String.valueOf(driverList.get(position).getUserDriverId()));
                bundle.putSerializable("driverInfo", driverList.get(position));

                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }

        });

        // Wired last, after both adapters exist, because a mode switch clears both lists through
        // clearData.
        handleRadioGroup();
    }

    /**
     * Marks only the row at position as having its popup open, clears the flag on every other row,
     * then redraws the whole list.
     */
    public void openPopoWindowVehicle(int position) {
        for (int i = 0; i < list.size(); i++) {
            Vehicle vehicle = list.get(i);
            if (position == i) {
                vehicle.setOpenPopwindow(true);
            } else {
                vehicle.setOpenPopwindow(false);
            }
            list.set(i, vehicle);
        }
        carAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the popup on every row; does nothing when the list is null or empty.
     */
    public void hidePopoWindowVehicle(int position) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Vehicle vehicle = list.get(i);
                vehicle.setOpenPopwindow(false);
                list.set(i, vehicle);
            }
            carAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Records the row and sends the unbind request with code 96; on success apiSuccessResp shows a
     * toast and refreshes the car list.
     */
    public void unBindCar(int postion) {
        this.postion = postion;
        String keys[] = new String[]{"userId", "userVehicleId"};
        String values[] = new String[]{(String) SharedPreferencesHelper.get("userId", ""), list.get(postion).getUserVehicleId()};
        dataManagementCenter.getData(Api.vehicleUnbunding(keys, values), DataType.net, 96, true);
    }

    /**
     * Returns without a request when the list is empty or the position is out of range; otherwise
     * records the row and passes this activity as the view for the result.
     */
    public void applyAuthCar(int postion) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (postion < 0 || postion >= list.size()) {
            return;
        }

        this.postion = postion;

        Vehicle vehicle = list.get(postion);
        UserInfoRequest.getInstance().applyAuthCar(vehicle.getVehicleNumber(), vehicle.getUserVehicleId(), vehicle.getOwnerShipType(), this);
    }

    /**
     * Records the row and sends the withdraw request for that vehicle through UserInfoRequest with
     * this activity as the view.
     */
    public void cancleAuthCar(int postion) {
        this.postion = postion;
        UserInfoRequest.getInstance().cancelVehicleAuth(list.get(postion).getUserVehicleId(), this);
    }

    @Override
    protected void onDestroy() {
        // Releases the registrations made for this activity: the event bus, UserInfoRequest and
        // dataManagementCenter.
        super.onDestroy();
        EventBusUtils.unregister(this);
        UserInfoRequest.getInstance().detachView(this);
        if (null != dataManagementCenter) dataManagementCenter.detachView();
    }

    /**
     * An EventCarState with state 6 reloads page 1 of the car list when online, whatever mode is
     * shown; offline it only stops the car list's refresh indicator.
     */
    public void onEventMainThread(EventCarState eventCarState) {
        if (eventCarState.getState() == 6) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtils.toast("网络没有链接");
                xRecyclerView.refreshComplete();
            } else {
                refreshType = 1;
                //发送请求数据
                loadData(refreshType, 1);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Every getData call uses this object, so it must exist before any search, refresh or
        // action request.
        dataManagementCenter = new DataManagementCenter(this);

    }

    private void handleRadioGroup() {
        radioGroup = findViewById(R.id.radioGroup);
        rb_car = findViewById(R.id.rb_car);
        rb_driver = findViewById(R.id.rb_driver);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Switching mode clears both lists, hides the empty view, sets type, and either
                // shows the hint for that mode or restores its saved keyword.
                if (checkedId == rb_car.getId()) {
                    clearData();
                    type = "1";
                    emptyLayout.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(carConentStr)) {
                        mEdtSearch.setText("");
                        mEdtSearch.setHint("请输入车牌号");
                    } else {
                        mEdtSearch.setText(carConentStr);
                        // Puts the cursor after the restored text so typing continues at the end.
                        mEdtSearch.setSelection(carConentStr.length());
                    }
                } else if (checkedId == rb_driver.getId()) {
                    clearData();
                    emptyLayout.setVisibility(View.GONE);
                    type = "2";
                    if (TextUtils.isEmpty(driverConentStr)) {
                        mEdtSearch.setText("");
                        mEdtSearch.setHint("请输入司机姓名、联系方式");
                    } else {
                        mEdtSearch.setText(driverConentStr);
                        mEdtSearch.setSelection(driverConentStr.length());
                    }
                }
            }
        });
    }

    /**
     * Empties both lists, notifying an adapter only when its list had items.
     */
    private void clearData() {
        if (list != null && list.size() > 0) {
            list.clear();
            carAdapter.notifyDataSetChanged();
        }
        if (driverList != null && driverList.size() > 0) {
            driverList.clear();
            driverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works out the page to request: load-more (pageMode 2) with hasNextPage advances index, e.g.
     * 1 to 2; any other call resets it to 1, so load-more after the last page starts again at page
     * 1.
     */
    private void loadData(final int requestMode, final int pageMode) {

        if (2 == pageMode && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        if (null != mEdtSearch) {
            // Blank or whitespace-only text sends an empty keyword; otherwise the trimmed text is
            // sent.
            if (StringUtils.isBlankStrict(mEdtSearch.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = mEdtSearch.getText().toString().trim();
            }
        }

        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String newKey[] = new String[]{"userId", "pageSize", "pageIndex", "keyword"};
        // Page size is fixed at "10", the same size notifyCarData compares against to decide
        // hasNextPage.
        String newValue[] = new String[]{userId, "10", index + "", keyword};
        // Request code 0 routes the reply to apiSuccessResp type 0 or to showErrorMsg type 0.
        dataManagementCenter.getData(Api.queryVehicleList(newKey, newValue), DataType.net, 0, true);

    }

    /**
     * Fills the car list from a code 0 reply. Example: 10 vehicles returned sets hasNextPage true,
     * 7 sets it false; a refresh replaces the rows, a load-more appends them. A failed cast or
     * other exception shows the server error toast.
     */
    private void notifyCarData(final BaseResponse response) {

        try {
            ArrayList<Vehicle> vehicleList = new ArrayList<>();
            VehicleResponseBean vehicleResponseBean = (VehicleResponseBean) response;
            if ("1".equals(vehicleResponseBean.getSuccess())) {

                if (vehicleResponseBean != null) {
                    vehicleList = vehicleResponseBean.getVehicles();
                }

                if (vehicleList != null) {
                    if (vehicleList.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage =false;
                }

                // refreshType 0 or 1 replaces the rows; 2 keeps them so the new page is appended.
                if (refreshType == 0 || refreshType == 1) {
                    list.clear();
                }

                if (vehicleList != null) {
                    list.addAll(vehicleList);
                    carAdapter.notifyDataSetChanged();
                }

                // Chooses the empty-state error type when no rows remain, and the other type when
                // there are rows.
                if (list.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }

                // Tells the list whether more pages can be loaded.
                xRecyclerView.loadMoreComplete(hasNextPage);

                // Scrolls back to the top when page 1 was loaded, so a new search starts at its
                // first result.
                if (index == 1) {
                    Util.moveToPosition(0, xRecyclerView, (LinearLayoutManager) xRecyclerView.getLayoutManager());
                }
            } else {
                // A reply whose success flag is not "1" shows its message and leaves the list
                // unchanged.
                ToastUtils.toast(vehicleResponseBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * Same paging and keyword rules as loadData, but queries drivers with request code 10; it
     * shares index and hasNextPage with the car search.
     */
    private void loadDriverData(final int requestMode, final int pageMode) {

        if (2 == pageMode && hasNextPage) {
            index++;
        } else {
            index = 1;
        }
        if (null != mEdtSearch) {
            if (StringUtils.isBlankStrict(mEdtSearch.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = mEdtSearch.getText().toString().trim();
            }
        }

        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String newKey[] = new String[]{"userId", "pageSize", "pageIndex", "keyword"};
        String newValue[] = new String[]{userId, "10", index + "", keyword};
        dataManagementCenter.getData(Api.queryDriverList(newKey, newValue), DataType.net, 10, true);

    }

    /**
     * Driver version of notifyCarData for code 10 replies: the 10-item page check, replace or
     * append by refreshType, the empty-state choice and the scroll to top on page 1.
     */
    private void notifyCarData2(final BaseResponse response) {

        try {
            ArrayList<DriverItem> driverListArray = new ArrayList<>();
            DriverResponseBean driverResponseBean = (DriverResponseBean) response;
            if ("1".equals(driverResponseBean.getSuccess())) {

                if (driverResponseBean != null) {
                    driverListArray = driverResponseBean.getDrivers();
                }

                if (driverListArray != null) {
                    if (driverListArray.size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }

                if (refreshType == 0 || refreshType == 1) {
                    driverList.clear();
                }

                if (driverListArray != null) {
                    driverList.addAll(driverListArray);
                    driverAdapter.notifyDataSetChanged();
                }

                if (driverList.size() == 0) {
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }

                recyler_view_driver.loadMoreComplete(hasNextPage);

                if (index == 1) {
                    // Uses mLinearLayoutManager, which after initViews is the driver list's layout
                    // manager.
                    Util.moveToPosition(0, recyler_view_driver, mLinearLayoutManager);
                }
            } else {
                ToastUtils.toast(driverResponseBean.getMessage());
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }

    /**
     * 试图获取焦点，并且弹出键盘
     *
     * @param activity 上下文
     * @param editText 当前的输入框
     */
    public void showSoftInputFromWindow(Activity activity, final EditText editText) {
        // Makes the field focusable in both touch and non-touch modes before requesting focus,
        // then sets the window to keep the soft keyboard visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh counts as a new page-1 load, so the reply replaces the list.
        refreshType = 1;
        if (type.equals("1")) {
            // Offline, no request is sent; the toast appears and the list's refresh indicator is
            // stopped so it does not spin.
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtils.toast("网络没有链接");
                xRecyclerView.refreshComplete();
            } else {
                //发送请求数据
                loadData(requestType, 1);
            }
        } else {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtils.toast("网络没有链接");
                recyler_view_driver.refreshComplete();
            } else {
                //发送请求数据
                loadDriverData(requestType, 1);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // refreshType 2 makes the notify methods append the next page; unlike onRefresh there is
        // no network check, so an offline failure reaches showErrorMsg.
        refreshType = 2;
        if (type.equals("1")) {
            //发送请求数据
            loadData(requestType, 2);
        } else {
            loadDriverData(requestType, 2);

        }

    }


    @Override
    public void onClickConfirm(Vehicle vehicle, String arrayStr) {
        AddOrUpdateCar(vehicle);
    }

    @Override
    public void onClickCancel() {

    }

    /**
     * Builds the car request with code 1: when operateType is "1" it sends the vehicle id and type
     * as an update; otherwise it sends the plate number and type as a new car. The user id and
     * name come from shared preferences.
     */
    private void AddOrUpdateCar(Vehicle vehicle) {
        String vehicleNum = vehicle.getVehicleNumber();
        String selectCarType = vehicle.getVehicleType();
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String username = (String) SharedPreferencesHelper.get("username", "");
        if ("1".equals(operateType)) {
            String[] keys = new String[]{"userId", "operateUserName", "vehicleType", "vehicleId"};
            String[] values = new String[]{userId, username, selectCarType, vehicle.getUserVehicleId()};
            dataManagementCenter.getData(Api.getUpdateCar(keys, values), DataType.net, 1, true);
        } else {
            String[] keys = new String[]{"userId", "operateUserName", "vehicleNumber", "vehicleType"};
            String[] values = new String[]{userId, username, vehicleNum, selectCarType};
            dataManagementCenter.getData(Api.getAddCar(keys, values), DataType.net, 1, true);
        }

    }

    /**
     * Refuses deletion when the list has one row or fewer and shows the last-car toast; otherwise
     * deletion waits for the dialog's positive button.
     */
    public void deleteCarDialog(final int position) {
        if (list.size() > 1) {
            new SimpleMsgDialog()
                    .setMessage("请确认该车辆是否要删除？")
                    .setPositive("确定", fragment -> {
                        fragment.dismiss();
                        deleteCar(position);
                    }).setNegative("取消", null)
                    .show(getSupportFragmentManager());
        } else {
            ToastUtils.toast("最后一辆车不允许删除");
        }
    }

    /**
     * 解绑车辆
     */
    public void unBindVehicleDialog(final int position) {
        // The unbind dialog appears only when the list has rows; the request is sent from its
        // positive button.
        if (list.size() > 0) {
            new SimpleMsgDialog().setMessage("确认将当前车辆剔除车库吗？")
                    .setPositive("确定", fragment -> {
                        fragment.dismiss();
                        unBindCar(position);
                    }).setNegative("取消", null)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Records the row so the code 2 reply can remove it locally, then sends the delete request.
     */
    public void deleteCar(int postion) {
        this.postion = postion;
        String[] keys = new String[]{"userId", "operateUserName", "vehicleId"};
        String[] values = new String[]{(String) SharedPreferencesHelper.get("userId", ""), (String) SharedPreferencesHelper.get("username", ""), list.get(postion).getUserVehicleId()};
        dataManagementCenter.getData(Api.delCar(keys, values), DataType.net, 2, true);
    }

    @Override
    public void onClickDriverCancel() {
    }

    @Override
    public void onClickDriverConfirm(DriverItem driverItem, String arrayStr) {
        addOrUpdateDriver(driverItem);
    }

    /**
     * Records the row and sends the driver delete with code 11; success removes that row without
     * reloading.
     */
    public void deleteDriver(int postion) {
        this.postion = postion;
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"userId", "driverId"};
        String[] values = new String[]{userId, driverList.get(postion).getUserDriverId()};
        dataManagementCenter.getData(Api.delDriver(keys, values), DataType.net, 11, true);
    }

    /**
     * Records the row and sends the invite with code 12; success sets that row's authentication
     * status to "1" locally.
     */
    public void inviteDriver(int postion) {
        this.postion = postion;
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keys = new String[]{"userId", "driverId"};
        String[] values = new String[]{userId, driverList.get(postion).getUserDriverId()};
        dataManagementCenter.getData(Api.yaoqingDriver(keys, values), DataType.net, 12, true);
    }

    /**
     * Code 14 for both paths: the update path includes the driver id, the add path sends only name
     * and telephone with the user id.
     */
    private void addOrUpdateDriver(DriverItem driverItem) {
        if ("1".equals(operateType)) {
            String[] keys = new String[]{"userId", "driverId", "driverName", "driverTelephone"};
            String[] values = new String[]{(String) SharedPreferencesHelper.get("userId", ""), driverItem.getUserDriverId(), driverItem.getDriverName(), driverItem.getDriverTelephone()};
            dataManagementCenter.getData(Api.getUpdateDriver(keys, values), DataType.net, 14, true);
        } else {
            String userId = (String) SharedPreferencesHelper.get("userId", "");
            String[] keys = new String[]{"userId", "driverName", "driverTelephone"};
            String[] values = new String[]{userId, driverItem.getDriverName(), driverItem.getDriverTelephone()};
            dataManagementCenter.getData(Api.getAddDriver(keys, values), DataType.net, 14, true);
        }
    }

    @Override
    public void showErrorMsg(int type, String code, String message) {
        ToastUtils.toast(message);
        if ((type == 0 || type == 10) && refreshType == 2 && index > 1) {
            index--;
        }
        // Only the list queries (codes 0 and 10) need their refresh and load-more indicators
        // stopped; other failures only show the toast.
        if (type == 0) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete(hasNextPage);
        } else if (type == 10) {
            recyler_view_driver.refreshComplete();
            recyler_view_driver.loadMoreComplete(hasNextPage);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int type) {
        if (type == 0) {
            // Stops the pull indicator before the list is filled.
            xRecyclerView.refreshComplete();
            notifyCarData(response);
        } else if (type == 96) {
            ToastUtils.toast("解绑成功");
            // After unbind, apply or withdraw of a car, the whole car list is refreshed instead of
            // patching the row.
            xRecyclerView.setRefreshing();
        } else if (type == 97) {
            ToastUtils.toast("申请成功");
            xRecyclerView.setRefreshing();
        } else if (type == 98) {
            ToastUtils.toast("撤回成功");
            xRecyclerView.setRefreshing();
        } else if (type == 1) {
            VehiceResponseBean vehiceResponseBean = (VehiceResponseBean) response;
            // Add and update replies both refresh the car list; only the toast text differs,
            // chosen by operateType.
            if ("1".equals(vehiceResponseBean.getSuccess())) {
                if ("1".equals(operateType)) {
                    xRecyclerView.setRefreshing();
                    ToastUtils.toast("修改成功");
                } else {
                    xRecyclerView.setRefreshing();
                    ToastUtils.toast("添加成功");
                }
            }
        } else if (type == 2) {
            try {
                BaseResponse baseResponse = response;
                if ("1".equals(baseResponse.getSuccess())) {
                    ToastUtils.toast("删除成功");
                    // Removes the row recorded in postion and redraws, without asking the server
                    // for the list again.
                    list.remove(list.get(postion));
                    carAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }

        } else if (type == 10) {
            // Stops the driver list's pull indicator before the page is merged in.
            recyler_view_driver.refreshComplete();
            notifyCarData2(response);
        } else if (type == 11) {
            try {
                BaseResponse baseResponse = response;
                if ("1".equals(baseResponse.getSuccess())) {
                    ToastUtils.toast("删除成功");
                    // Removes the driver row recorded in postion and redraws.
                    driverList.remove(driverList.get(postion));
                    driverAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }
        } else if (type == 12) {
            try {
                BaseResponse baseResponse = response;
                if ("1".equals(baseResponse.getSuccess())) {
                    ToastUtils.toast("邀请成功");
                    // Patches the invited driver's row in place instead of reloading.
                    DriverItem driverItem = driverList.get(postion);
                    driverItem.setAuthenticationStatus("1");
                    driverList.set(postion, driverItem);
                    driverAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }
        } else if (type == 13) {
            try {
                if ("1".equals(response.getSuccess())) {
                    DriverItem driverItem = driverList.get(postion);

                    // enabledStatus selects the outcome: "1" marks the row enabled, "0" marks it
                    // disabled, stores disableRemark and hides the keyboard; any other value
                    // changes nothing on the row before it is written back.
                    if ("1".equals(enabledStatus)) {
                        ToastUtils.toast("启用成功");
                        driverItem.setEnabled("1");
                    } else if ("0".equals(enabledStatus)) {
                        ToastUtils.toast("禁用成功");
                        driverItem.setEnabled("0");
                        driverItem.setDisableRemark(disableRemark);

                        KeyboardUtils.hideSoftInput(this);
                    }

                    driverList.set(postion, driverItem);
                    driverAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                ToastUtils.toast(getString(R.string.server_error));
            }
        } else if (type == 14) {
            DriverAddResponBean driverAddResponBean = (DriverAddResponBean) response;
            // On success the driver list is refreshed; operateType only picks the add or update
            // toast.
            if ("1".equals(driverAddResponBean.getSuccess())) {
                String userId = (String) SharedPreferencesHelper.get("userId", "");
                if ("1".equals(operateType)) {
                    recyler_view_driver.setRefreshing();
                    ToastUtils.toast("修改成功");
                } else {
                    recyler_view_driver.setRefreshing();
                    ToastUtils.toast("添加成功");
                }
            }

        } else if (type == 5) {
            // Driver apply, unbind and withdraw replies each show a toast and refresh the driver
            // list.
            ToastUtils.toast("申请成功");
            recyler_view_driver.setRefreshing();
        } else if (type == 6) {
            ToastUtils.toast("解绑成功");
            recyler_view_driver.setRefreshing();
        } else if (type == 7) {
            ToastUtils.toast("撤回成功");
            recyler_view_driver.setRefreshing();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the framework call with the monitoring agent's begin
        // and end calls, keeping the superclass behaviour unchanged.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press with the agent, then returns the superclass result so key handling
        // such as back navigation is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers surround super.onRestart so the agent can time the restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end markers surround super.onResume so the agent can time the resume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The agent is told the activity started before super.onStart, and the end marker follows
        // it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The agent is told the activity stopped before the superclass handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
