/*
 * Searches the user's carrier orders by order code, by tonnage, or by a date range picked on
 * another screen, and shows the results in a paged list with pull-to-refresh. The search buttons,
 * the date picker result and the order-state events first set the keyword and time fields. Most of
 * them then put the list into its refreshing state, and onRefresh calls loadData(1); reaching the
 * end of the list calls loadData(2). loadData builds the request from those fields and from shared
 * preferences and passes it to dataManagementCenter, which initData creates. apiSuccessResp or
 * showErrorMsg then replaces or extends mList, the list the adapter shares, and updates pageIndex
 * and hasNextPage.
 */
package com.privelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privelio.adapter.OrderAdapter;
import com.privelio.cysinterface.ICallBack;
import com.privelio.fragment.DispatchNoticeDialog;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.CarrierOrderDto;
import com.zg.basebiz.bean.TransLineDto;
import com.zg.basebiz.bean.UserBaseDto;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.bean.order.OrderFeed;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 搜索订单列表
 */

@Route(path = "/orderModule/SearchOrderActivity")
public class SearchOrderActivity extends BaseActivity implements IBaseView, ICallBack, XRecyclerView.LoadingListener {

    /**
     * Built in initData with this activity passed in; loadData cannot run before that, and results
     * come back through the IBaseView methods apiSuccessResp and showErrorMsg.
     */
    private DataManagementCenter dataManagementCenter;
    OrderAdapter mOrderAdapter;
    /**
     * The same list instance is handed to the adapter, and every item click indexes into it by
     * position, so it is cleared and refilled rather than replaced.
     */
    ArrayList<CarrierOrderDto> mList = new ArrayList<>();

    /**
     * One-based page number: loadData resets it to 1 or increments it, and showErrorMsg steps it
     * back after a failed load more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Type passed to the last loadData call: 1 means refresh and 2 means load more; apiSuccessResp
     * treats the initial 0 like 1 and replaces the list.
     */
    private int mLoadType = 0;

    private String time = "";
    /**
     * Set false once a page returns fewer than pageSize rows; loadData only advances the page
     * while it is true.
     */
    private boolean hasNextPage = true;
    private boolean isRefresh = true;

    private UserBaseDto user = null;
    private LinearLayout ll_bottom, ll_content, ll_delete;
    private LinearLayout ll_back;
    private XRecyclerView mRecylerView;
    private EmptyLayout emptyLayout;
    private EditText ed_search;
    private TextView tv_search, tv_title, tv_date, tv_complete, tv_switch;

    /**
     * Empty unless a date range was picked, in which case onActivityResult fills both as full-day
     * bounds.
     */
    private String startTime = "";
    private String endTime = "";
    private ScrollView sl_view;
    /**
     * Request code used when opening the G7 dispatch route from the dispatch confirmation.
     */
    private static final int CARDISPATCH_G7_LIST_ACTVITY = 0x00000003;
    /**
     * 0 searches by order code and 1 by tonnage; tv_switch toggles it, and it decides which
     * keyword field receives the input.
     */
    private int searchType = 0;
    /**
     * At most one of the two keywords is non-empty at a time; loadData sends them as orderCode and
     * keywordWeight.
     */
    private String keywordOrderCode = "";//订单号
    private String keywordweigh = "";//吨位

    @Override
    protected void initViews(Bundle bundle) {
        setContentView(R.layout.activity_seachorder);
        ll_content = findViewById(R.id.ll_content);
        // Tapping the content area outside the input hides the soft keyboard.
        ll_content.setOnClickListener(v -> {//隐藏软件盘
            KeyboardUtils.hideSoftInput(v);
        });
        sl_view = findViewById(R.id.sl_view);
        // On touch down, hides the keyboard only when y lies above the bottom bar's height
        // measured from the screen bottom, e.g. a 1920 screen height with a 150 bar gives 1770, so
        // a touch at y 1800 keeps it open. Returning false lets the scroll view still handle the
        // touch. ll_bottom is assigned below, but it is only read when a touch arrives.
        sl_view.setOnTouchListener((View v, MotionEvent event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = event.getX();
                    float y = event.getY();
                    if(y < DeviceInfoUtils.getScreenHeight()-ll_bottom.getHeight()){
                        KeyboardUtils.hideSoftInput(v);
                    }
                    break;
            }
            return false;
        });
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() { //返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_bottom = findViewById(R.id.ll_bottom);

        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {//筛选
            @Override
            public void onClick(View v) {
                // A keyword search drops any earlier date range, so dates and keywords are never
                // sent together.
                startTime = "";
                endTime = "";
                pageIndex = 1;

                tv_title.setVisibility(View.GONE);
                tv_date.setVisibility(View.GONE);
                mRecylerView.setVisibility(View.VISIBLE);
                // Unlike tv_complete, this does no empty check, so empty input searches with both
                // keywords empty.
                if(searchType == 0){
                    keywordOrderCode = ed_search.getText().toString();
                    keywordweigh = "";
                }else{
                    keywordOrderCode = "";
                    keywordweigh = ed_search.getText().toString();
                }
                mRecylerView.setRefreshing();
            }
        });

        ll_delete = findViewById(R.id.ll_delete);
        // Resets the input for the current mode: order-code mode goes back to the "WLD" prefix and
        // tonnage mode to empty text, with the cursor placed at the end.
        ll_delete.setOnClickListener(v -> {
            if(searchType == 0){
                ed_search.setText("WLD");
                ed_search.setHint("请输入单号搜索");
            }else{
                ed_search.setText("");
            }
            ed_search.setSelection(ed_search.getText().toString().length());
        });

        tv_title = findViewById(R.id.tv_title);
        tv_date = findViewById(R.id.tv_date);
        // Opens the day picker with request code 100; its result is read in onActivityResult,
        // which checks for result code 100.
        tv_date.setOnClickListener(v -> {
            ElririxRoute route = new ElririxRoute<>(null);
            route.startActivity(this, "/orderModule/DayPickerActivity", null, 100);
        });

        ed_search = findViewById(R.id.ed_search);
        // In order code mode, gaining focus replaces the field's text with the "WLD" prefix.
        ed_search.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus && searchType == 0){
                ed_search.setText("WLD");
                ed_search.setSelection(ed_search.getText().length());
            }
        });
        // The delete button is visible only while the field holds text.
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().length()>0){
                    ll_delete.setVisibility(View.VISIBLE);
                }else{
                    ll_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_complete = findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both keyword fields are updated before the empty check, so empty input still
                // overwrites them even though no search starts.
                if(searchType == 0){
                    keywordOrderCode = ed_search.getText().toString();
                    keywordweigh = "";
                }else{
                    keywordOrderCode = "";
                    keywordweigh = ed_search.getText().toString();
                }
                if(TextUtils.isEmpty(ed_search.getText())){//关键词为空
                    ToastUtils.toast("请输入物流或委托单号");
                    return;
                }
                startTime = "";
                endTime = "";
                tv_title.setVisibility(View.GONE);
                tv_date.setVisibility(View.GONE);
                mRecylerView.setVisibility(View.VISIBLE);
                mRecylerView.setRefreshing();
            }
        });

        tv_switch = findViewById(R.id.tv_switch);
        tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two modes. The label names the other mode, order-code mode
                // restores the "WLD" prefix with number input, and tonnage mode starts empty and
                // allows a decimal point.
                if(searchType == 0){
                    searchType = 1;
                }else{
                    searchType = 0;
                }
                if(searchType == 0){
                    tv_switch.setText("搜吨位");
                    ed_search.setText("WLD");
                    ed_search.setHint("请输入单号搜索");
                    ed_search.setInputType(InputType.TYPE_CLASS_NUMBER);
                    ed_search.setSelection(ed_search.getText().toString().length());
                }else{
                    tv_switch.setText("搜单号");
                    ed_search.setText("");
                    ed_search.setHint("请输入吨位搜索");
                    ed_search.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            }
        });

        mRecylerView = findViewById(R.id.list_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mAty);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecylerView.setLayoutManager(linearLayoutManager);
        mRecylerView.setItemAnimator(new DefaultItemAnimator());
        mRecylerView.setRefreshProgressStyle(22);
        mRecylerView.setLoaddingMoreProgressStyle(4);
        // This later call replaces the vertical LinearLayoutManager set above, so
        // MyLinearLayoutManager is the one in effect.
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecylerView.setLoadingListener(this);

        // The adapter gets mList itself and this activity as its ICallBack.
        mOrderAdapter = new OrderAdapter(mAty, mList, this);
        mRecylerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new OrderAdapter.onItemClickListener() {

            @Override
            public void onBtnClick(View position, int floor) {
                // The status must be numeric text, since Integer.parseInt throws
                // NumberFormatException otherwise.
                String status = mList.get(floor).getStatus();
                int somstatus = Integer.parseInt(status);
                // Status 2050 asks for confirmation in a dialog first. On confirm, publishChannel
                // "1" goes to the G7 route, individualOrder "1" goes to CarDispatchOneActivity,
                // and any other order opens the multi-vehicle dispatch list with empty vehicle and
                // driver ids and operateType "2".
                if (somstatus == 2050) {//待调度，提醒承运
                    DispatchNoticeDialog dispatchNoticeDialog = DispatchNoticeDialog.newInstance();
                    dispatchNoticeDialog.show(getSupportFragmentManager(), "");
                    dispatchNoticeDialog.setOnConfirmListener(new DispatchNoticeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmCallback() {
                            String individualOrder = mList.get(floor).getIndividualOrder();
                            Intent intent7 = null;
                            CarrierOrderDto carrierOrderDto = mList.get(floor);
                            if("1".equals(carrierOrderDto.getPublishChannel())){
                                String totalWeight;
                                // Prefers the pick-out weight when it reads as a positive number,
                                // e.g. "12.5" is sent as is, while "0" falls back to budgetWeight.
                                if(Util.parseDouble(carrierOrderDto.getPickOutWeight(),0.0) > 0.0){
                                    totalWeight = carrierOrderDto.getPickOutWeight();
                                }else{
                                    totalWeight = carrierOrderDto.getBudgetWeight();
                                }
                                /*用G7调度*/
                                ElririxRoute route = new ElririxRoute<>(null);
                                HashMap<String, String> params = new HashMap<>();
                                params.put("carrierOrderId", mList.get(floor).getCarrierOrderId());
                                // The row position goes out as a string under the key "postion",
                                // so the target screen must read that exact key.
                                params.put("postion", floor + "");
                                params.put("totalWeight", totalWeight);
                                params.put("predictPickUpTime", mList.get(floor).getPredictPickUpTime());
                                params.put("promiseArriveTime", mList.get(floor).getPromiseArriveTime());
                                params.put("userId", mList.get(floor).getUserId());
                                route.startActivity(mAty, "/order/CarDispatchG7ListActivity", params, CARDISPATCH_G7_LIST_ACTVITY);
                            }else  if ("1".equals(individualOrder)) {//单车调度无司机和车辆
                                intent7 = new Intent(mAty, CarDispatchOneActivity.class);
                                intent7.putExtra("carrierOrderId", mList.get(floor).getCarrierOrderId());
                                intent7.putExtra("postion", floor + "");
                                startActivity(intent7);
                            } else {//多车一次性调度无司机和车辆
                                HashMap<String, String> params = new HashMap<>();
                                params.put("carrierOrderId", mList.get(floor).getCarrierOrderId());
                                params.put("updateVehicleId", "");
                                params.put("updateDriverId", "");
                                params.put("operateType", "2");
                                params.put("postion", floor + "");
                                HashMap<String, Object> params2 = new HashMap<>();
                                ElririxRoute route = new ElririxRoute<>(null);
                                route.startActivity(mAty, "/order/CarDispatchListActivity", params, params2, 1);
                            }
                        }
                    });
                } else {
                    // Any other status opens the order detail. Route text is the city plus area of
                    // the first transport line, and both texts stay empty when there is no line.
                    CarrierOrderDto carrierOrderDto1 = mList.get(floor);
                    String startLocationText = "";
                    String endLocationText = "";
                    if (CollectionUtils.isNotEmpty(carrierOrderDto1.getTransLineDto())) {
                        startLocationText = ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getLoadingCityName() + ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getLoadingAreaName();
                        endLocationText = ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getRecipientCityName() + ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getRecipientAreaName();
                    }
                    Intent intentDetail = new Intent(mAty, OrderDetailActivity.class);
                    intentDetail.putExtra("carrierOrderId", mList.get(floor).getCarrierOrderId());
                    intentDetail.putExtra("individualOrder", mList.get(floor).getIndividualOrder());
                    intentDetail.putExtra("publishChannel", mList.get(floor).getPublishChannel());
                    intentDetail.putExtra("userId", mList.get(floor).getUserId());
                    intentDetail.putExtra("startLocationText", startLocationText);
                    intentDetail.putExtra("endLocationText", endLocationText);
                    startActivity(intentDetail);
                }
            }

            @Override
            public void onLeftItemClick(View position, int floor) {
                CarrierOrderDto carrierOrderDto = mList.get(floor);
                // Reads newStatus, not status, and acts only for 2200 with an objectionStatus
                // other than "1"; getObjectionStatus must not return null here, or equals throws.
                int somstatus = Integer.parseInt(carrierOrderDto.getNewStatus());
                ArrayList<VehicleDriverDto> vehicleDriverDtoList = carrierOrderDto.getVehicleDriverDtoList();
                if (somstatus == 2200) {
                    String individualOrder = carrierOrderDto.getIndividualOrder();
                    if (!carrierOrderDto.getObjectionStatus().equals("1")) {
                        // Single-vehicle orders reopen CarDispatchOneActivity and all others open
                        // CarListModifyActivity; both receive the current vehicle and driver list
                        // as a Serializable extra.
                        if ("1".equals(individualOrder)) {
                            Bundle bundle = new Bundle();
                            Intent intent7 = new Intent(mAty, CarDispatchOneActivity.class);
                            intent7.putExtra("carrierOrderId", carrierOrderDto.getCarrierOrderId());
                            bundle.putSerializable("vehicleDriverDtoList", vehicleDriverDtoList);
                            intent7.putExtras(bundle);
                            startActivity(intent7);
                        } else {//多车和跨车都进这个界面
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(mAty, CarListModifyActivity.class);
                            intent.putExtra("carrierOrderId", carrierOrderDto.getCarrierOrderId());
                            bundle.putSerializable("vehicleDriverDtoList", vehicleDriverDtoList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onEndTime(View position, String endTime) {

            }

            @Override
            public void onCheckoutPositionItemClick(View position, int floor) {
                // Opens the same detail screen through the route path instead of an Intent,
                // without the publishChannel and userId extras that onBtnClick sends.
                CarrierOrderDto carrierOrderDto1 = mList.get(floor);
                String startLocationText = "";
                String endLocationText = "";
                if (CollectionUtils.isNotEmpty(carrierOrderDto1.getTransLineDto())) {
                    startLocationText = ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getLoadingCityName() + ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getLoadingAreaName();
                    endLocationText = ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getRecipientCityName() + ((TransLineDto) carrierOrderDto1.getTransLineDto().get(0)).getRecipientAreaName();
                }
                ElririxRoute route = new ElririxRoute<>(null);
                HashMap<String, String> params = new HashMap<>();
                params.put("carrierOrderId", mList.get(floor).getCarrierOrderId());
                params.put("individualOrder", mList.get(floor).getIndividualOrder());
                params.put("startLocationText", startLocationText);
                params.put("endLocationText", endLocationText);
                route.startActivity(mAty, "/orderModule/OrderDetailActivity", params);
            }

            @Override
            public void onLikeItemClick(View position, int floor, TextView tvGood) {

            }

        });

        setEmptyView();
    }

    /***
     * 设置异常显示View
     */
    private void setEmptyView() {
        emptyLayout = findViewById(R.id.error_layout);
        // Without a network, the layout shows error type 2 for 300 ms and then switches to type 1;
        // with a network, it shows type 2 and reloads page 1.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络情况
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
                    loadData(1);
                }
            }
        });
    }

    public SearchOrderActivity() {

    }

    @Override
    protected boolean isShowTitleBar() {
        // Hides the BaseActivity title bar, since the layout brings its own back button.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so events stop reaching this activity once it is
        // destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registration lets onEventMainThread receive order-state changes while this screen is
        // alive.
        EventBusUtils.register(this);
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    public void callback(int idd) {

    }

    private void loadData(int type) {
        mLoadType = type;
        // 2 表示加载更多
        if (2 == type && hasNextPage) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        String roleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        // Role types "4" and "5" are sent as an empty role.
        if (!StringUtils.isBlankStrict(roleType)) {
            if (roleType.equals("4") || roleType.equals("5")) {
                roleType = "";
            }
        }
        String userId = SharedPreferencesHelper.getUserId();
        String drivierId = "";
        String telephone = "";
        // Role "6" is sent as role "3", with the current user id as driverId and the stored
        // account as driverTelephone.
        if (roleType.equals("6")) {//给司机的userId设置成他司机的userId
            roleType = "3";
            telephone = (String) SharedPreferencesHelper.get("useraccount", "");
            drivierId = userId;
        }
        // keys and values are parallel arrays of 16 entries that pair by index, so any key added
        // or removed needs its value at the same position.
        String[] keys = {"userId", "pageSize", "pageIndex", "status", "payableStatus", "receiptStatus", "objectionStatus", "invoiceStatus", "startTime", "endTime", "orderCode", "newStatus", "keywordWeight","roleType","driverId","driverTelephone"};
        String[] values = {userId, pageSize + "", pageIndex + "", "", "", "", "", "", startTime, endTime, keywordOrderCode, "", keywordweigh, roleType, drivierId,telephone};
        Observable<OrderFeed> url = Api.getOrderList(keys, values);
        // Request type 0 over the network; the response arrives in apiSuccessResp or the failure
        // in showErrorMsg.
        dataManagementCenter.getData(url, DataType.net, 0, false);
    }

    @Override
    public void showErrorMsg(int requestType, String errorMsg, String threadName) {
        try {
            // Any exception from stopping the refresh indicator is swallowed so the page rollback
            // below still runs.
            mRecylerView.refreshComplete();
        } catch (Exception e) {

        }
        // A failed load more undoes its increment, e.g. a failed page 4 returns pageIndex to 3, so
        // the next load more asks for page 4 again.
        if (mLoadType == 2) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            mRecylerView.loadMoreComplete(hasNextPage);
        }
    }

    public void showEmptyView() {
        // Hides the list and shows empty-layout type 9 with a toast; mList itself is left as it
        // is.
        mRecylerView.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);
        tv_date.setVisibility(View.GONE);
        ToastUtils.toast("搜索不到相应数据");
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(9);

    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestType) {
        mRecylerView.refreshComplete();
        List<CarrierOrderDto> data = new ArrayList<>();
        try {
            // The cast is inside the try, so a response of another type is handled by the catch
            // block.
            OrderFeed orderFeed = (OrderFeed) response;
            if("1".equals(response.getSuccess())){
                if (response != null) {
                    data = orderFeed.getCarrierOrderDtoList();
                }
                if (data != null) {
                    // With pageSize 10, a full page of 10 rows keeps paging on, while 7 rows or a
                    // null list turns it off.
                    if (data.size() < pageSize) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                } else {
                    hasNextPage = false;
                }
                // Refresh and the initial load replace the rows; load more (type 2) appends to
                // them.
                if (mLoadType == 0 || mLoadType == 1) {
                    mList.clear();
                }
                if (data != null) {
                    mList.addAll(data);
                }
            }else{
                // A response that does not report success leaves mList unchanged and only shows
                // its message.
                ToastUtils.toast(response.getMessage());
            }
            if(mList.size() == 0){
                showEmptyView();
            }else{
                // With rows to show, the keyboard is hidden, the empty layout gets type 4 and the
                // list is shown again; only page 1 scrolls back to the top.
                KeyboardUtils.hideSoftInput(this);

                emptyLayout.setErrorType(4);
                mRecylerView.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_date.setVisibility(View.GONE);
                mOrderAdapter.notifyDataSetChanged();
                if (pageIndex == 1) {
                    mRecylerView.scrollToPosition(0);
                }
            }
            mRecylerView.loadMoreComplete(hasNextPage);
        } catch (Exception e) {
            // If parsing fails on page 1, the screen shows empty. On a later page, existing rows
            // are kept and paging stops.
            if (pageIndex == 1) {
                if(mList != null && mList.size()>0){
                    mList.clear();
                }
                showEmptyView();
            } else {
                if (mList.size() == 0) {
                    showEmptyView();
                } else {
                    hasNextPage = false;
                    mOrderAdapter.notifyDataSetChanged();
                    mRecylerView.loadMoreComplete(hasNextPage);
                }
            }
        }
    }

    /**
     * Order-state events 1 and 2 both reload from page 1, and any other state is ignored.
     */
    public void onEventMainThread(EventOrderStateChange eventOrderStateChange) {
        int orderState = eventOrderStateChange.getOrderState();
        switch (orderState) {
            case 1:
                loadData(1);
                break;
            case 2:
                loadData(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled, and the result Intent must then be non-null. Times of
        // day are appended to make whole-day bounds, e.g. a start date d becomes "d 00:00:00" and
        // an end date becomes "d 23:59:59". Both keywords are cleared, so a date search carries no
        // keyword.
        if (resultCode == 100) {
            startTime = data.getStringExtra("startTime") + " 00:00:00";
            endTime = data.getStringExtra("endTime") + " 23:59:59";
            keywordweigh = "";
            keywordOrderCode = "";
            tv_title.setVisibility(View.GONE);
            tv_date.setVisibility(View.GONE);
            mRecylerView.setVisibility(View.VISIBLE);
            mRecylerView.setRefreshing();
        }
    }

    @Override
    public void onRefresh() {
        // Without a network, the refresh indicator is stopped and no request is sent, so the page
        // and the list stay as they were.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            mRecylerView.refreshComplete();
            return;
        } else {
            loadData(1);
        }
    }

    @Override
    public void onLoadMore() {
        // 请求新数据，并将新获得的数据显示
        loadData(2);
    }
}
