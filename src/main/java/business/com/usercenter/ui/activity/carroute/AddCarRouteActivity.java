/*
 * Runs a screen with two panels toggled by tabs: a form that publishes a free vehicle route, and a
 * paged list of routes already published. Every request goes through DataManagementCenter with a
 * type code, and the answer comes back to apiSuccessResp or showErrorMsg, which switch on that
 * code. Start and end places are picked in ProvinceCityActivity and arrive as EventProvinceCity
 * events that rebuild startPoint and endPoint. Publishing checks the form, sends it, posts
 * EventCarRouteState(11) and closes the screen. mPostionDown links an unload request to its list
 * row until the reply arrives.
 */
package business.com.usercenter.ui.activity.carroute;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.CarRouteAlreadyAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.City;
import com.zg.basebiz.bean.Province;
import com.zg.basebiz.bean.carroute.PublishedFreeVehicleDto;
import com.zg.basebiz.bean.carroute.PublishedVehicleFeed;
import com.zg.basebiz.event.EventCarRouteState;
import com.zg.basebiz.event.EventProvinceCity;
import com.zg.basebiz.ui.ProvinceCityActivity;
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

@Route(path = "/myAccount/AddCarRouteActivity")
@NBSInstrumented
public class AddCarRouteActivity extends BaseActivity implements IBaseView, View.OnClickListener, XRecyclerView.LoadingListener, CarRouteAlreadyAdapter.OnItemClick {

    /**
     * Request codes for opening the province/city picker. The picked places come back through
     * onEventMainThread, not through onActivityResult, which only calls super.
     */
    private static int ADD_START = 2;
    private static int ADD_END = 3;
    public NBSTraceUnit _nbs_trace;
    private TextView tv_up_carroute;
    private TextView tv_alread_carroute;
    private LinearLayout ll_add_carroute;
    private FrameLayout fl_car_route_already;
    /**
     * Backing list shared with CarRouteAlreadyAdapter. It is changed in place (clear, addAll, set)
     * so the adapter always sees the current rows.
     */
    ArrayList<PublishedFreeVehicleDto> mList = new ArrayList<>();

    /**
     * Type codes passed to getData and handed back to the callbacks, so each reply can be matched
     * to the request that caused it.
     */
    private static final int TYPE_REFLASH_LIST = 0;
    private static final int TYPE_DOWN_VEHICLE = 1;
    private static final int TYPE_PUBLISH_VEHICLE = 2;

    private EmptyLayout emptyLayout;
    private XRecyclerView mRecylerView;
    private CarRouteAlreadyAdapter carRouteAlreadyAdapter;
    private DataManagementCenter dataManagementCenter;
    /**
     * Paging state. pageIndex starts at 1, goes up in onLoadMore and is reset on refresh.
     * isRefresh decides whether reflashList replaces or appends rows. hasNextPage is passed to
     * loadMoreComplete.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean hasNextPage = true;
    private boolean isRefresh = true;

    private LinearLayout ll_start;
    private LinearLayout ll_end;
    private TextView tv_start;
    private TextView tv_end;
    private Button btn_add;

    private CheckBox cb_today;
    private CheckBox cb_tommorrow;
    private EditText edt_explain_other;

    private RadioGroup rg_car_type;
    private RadioGroup rg_time;

    /**
     * Last province lists received from the picker. Their selected flags are read to build the
     * point strings.
     */
    private List<Province> mStartCityList = new ArrayList<>();
    private List<Province> mEndCityList = new ArrayList<>();

    /**
     * Publish request fields, sent as plain strings by publishVehicleData. The radio listeners and
     * addCarRouteData overwrite them before sending.
     */
    private String startPoint = ""; //起点 多个以逗号
    private String endPoint = "";    //目的地 空着时为不限
    private String carSourceType = "0"; // 车源类型 0-回程空车，1-临时拼车
    private String carSourcePublishDay = "0"; //	扩散时间 0-仅当天，1-仅次日，2-当天次日
    private String duration = "2";        //	扩散时间段 时间单位-小时
    private String description = "";    //	拼车说明，选填

    /**
     * Index in mList of the row whose unload request is in flight, or -1 when there is none. It is
     * set in oUnderCarriageClick and cleared by both the success and the error branch.
     */
    private int mPostionDown = -1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_carroute);

        // Registration lets onEventMainThread receive the picker's selections. onDestroy undoes
        // it.
        EventBusUtils.register(this);
        mTitleBar.setTitle("顺路车源");
        tv_up_carroute = (TextView) findViewById(R.id.tv_up_carroute);
        tv_alread_carroute = (TextView) findViewById(R.id.tv_alread_carroute);
        ll_add_carroute = (LinearLayout) findViewById(R.id.ll_add_carroute);
        fl_car_route_already = (FrameLayout) findViewById(R.id.fl_car_route_already);

        tv_up_carroute.setOnClickListener(this);
        tv_alread_carroute.setOnClickListener(this);

        // The list is re-created here, before the adapter is built, so the adapter holds this same
        // instance from then on.
        mList = new ArrayList<>();
        mRecylerView = (XRecyclerView) findViewById(R.id.recycler_view);
        // 刷新与加载更多的进度样式
        mRecylerView.setRefreshProgressStyle(22);
        mRecylerView.setLoaddingMoreProgressStyle(4);
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(AddCarRouteActivity.this));
        mRecylerView.setLoadingListener(this);

        carRouteAlreadyAdapter = new CarRouteAlreadyAdapter(AddCarRouteActivity.this, mList);
        mRecylerView.setAdapter(carRouteAlreadyAdapter);

        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Retry tap on the empty layout. Without network it shows error type 2, then switches to
        // type 1 after 300 ms. With network it shows type 2 and starts a pull-refresh of the list.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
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
                    mRecylerView.setRefreshing();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        ll_start = (LinearLayout) findViewById(R.id.ll_start);
        ll_end = (LinearLayout) findViewById(R.id.ll_end);
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        ll_start.setOnClickListener(this);
        ll_end.setOnClickListener(this);

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        cb_today = (CheckBox) findViewById(R.id.cb_today);
        cb_tommorrow = (CheckBox) findViewById(R.id.cb_tommorrow);
        edt_explain_other = (EditText) findViewById(R.id.edt_explain_other);

        carRouteAlreadyAdapter.setOnItemClickListener(this);

        rg_car_type = (RadioGroup) findViewById(R.id.rg_car_type);
        // Maps the checked radio id to carSourceType. Any other id leaves the current value
        // unchanged.
        rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId == R.id.rb_reback_empty) {
                    carSourceType = "0";

                } else if (checkedId == R.id.rb_carpool) {
                    carSourceType = "1";
                }
            }
        });


        rg_time = (RadioGroup) findViewById(R.id.rg_time);
        // Maps the checked radio id to duration in hours, "2" or "4". Other ids keep the current
        // value.
        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId == R.id.rb_two_hour) {
                    duration = "2";

                } else if (checkedId == R.id.rb_four_hour) {
                    duration = "4";
                }
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created with this activity as its view, so replies come back to apiSuccessResp and
        // showErrorMsg. Every request method uses this field.
        dataManagementCenter = new DataManagementCenter(this);
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            mRecylerView.refreshComplete();
        } else {
            // Loads the first page on entry, even while the list panel may still be hidden.
            pageIndex = 1;
            isRefresh = true;
            loadData();
        }

    }

    private void loadData() {
        // Parallel arrays: key i pairs with value i. Numbers are sent as strings, e.g. pageSize 10
        // and pageIndex 1 become "10" and "1".
        String[] bodyKey = new String[]{"userId", "pageSize", "pageIndex"};
        String[] bodyValue = new String[]{SharedPreferencesHelper.getUserId(), pageSize + "", pageIndex + ""};
        dataManagementCenter.getData(Api.showPublishedVehicle(bodyKey, bodyValue), DataType.net, TYPE_REFLASH_LIST, true);
    }

    /**
     * Opens a loading dialog. Both the error branch and the success branch for TYPE_DOWN_VEHICLE
     * dismiss it.
     */
    private void downVehicleData(String id) {
        String user_id = SharedPreferencesHelper.getUserId();
        showDefaultLoadingDialog();
        String[] bodyKey = new String[]{"userId", "id"};
        String[] bodyValue = new String[]{user_id, id};
        dataManagementCenter.getData(Api.downVehicle(bodyKey, bodyValue), DataType.net, TYPE_DOWN_VEHICLE, true);
    }

    private void publishVehicleData() {
        String user_id = SharedPreferencesHelper.getUserId();

        showDefaultLoadingDialog();

        // Seven keys and seven values in the same order. Reordering one array without the other
        // would mispair the fields.
        String[] bodyKey = new String[]{"userId", "startPoint", "endPoint", "carSourceType", "carSourcePublishDay", "duration", "description"};
        String[] bodyValue = new String[]{user_id, startPoint, endPoint, carSourceType, carSourcePublishDay, duration, description};
        dataManagementCenter.getData(Api.publishVehicle(bodyKey, bodyValue), DataType.net, TYPE_PUBLISH_VEHICLE, true);
    }


    @Override
    public void showErrorMsg(int type, String code, final String msg) {
        switch (type) {
            case TYPE_REFLASH_LIST:
                mRecylerView.refreshComplete();
                ToastUtils.toast(msg);
                // Undoes the page increment made by onLoadMore, so the next scroll retries the
                // same page. For example, if page 3 fails, pageIndex drops back to 2 and the next
                // load-more asks for 3 again.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                    mRecylerView.loadMoreComplete(hasNextPage);
                }
                // Whether the empty layout shows the no-data state depends on whether any rows are
                // already listed, not on this failure alone.
                if (CollectionUtils.isEmpty(mList)) {
                    emptyLayout.setNoDataContent("暂无数据");
                    emptyLayout.setErrorType(9);
                } else {
                    emptyLayout.setErrorType(4);
                }

                break;


            case TYPE_DOWN_VEHICLE:

                // Clears the pending row so that a later success reply cannot mark a row.
                mPostionDown = -1;

                ToastUtils.toast(msg);
                dismissLoadingDialog();
                break;

            case TYPE_PUBLISH_VEHICLE:
                ToastUtils.toast(msg);
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int type) {
        switch (type) {
            case TYPE_REFLASH_LIST:  //刷新车源列表
                mRecylerView.refreshComplete();
                reflashList(baseResponse);
                break;

            case TYPE_DOWN_VEHICLE:  //下架车源成功
                dismissLoadingDialog();

                // Marks the row only when a position is pending. It sets putOff to "0" on the
                // local item and redraws, with no reload from the server.
                if (mPostionDown >= 0 && mList.size() > 0) {
                    ToastUtils.toast("下架成功");

                    PublishedFreeVehicleDto publishedFreeVehicleDto = mList.get(mPostionDown);
                    publishedFreeVehicleDto.setPutOff("0");
                    mList.set(mPostionDown, publishedFreeVehicleDto);
                    carRouteAlreadyAdapter.notifyDataSetChanged();
                    mPostionDown = -1;
                }

                break;


            case TYPE_PUBLISH_VEHICLE:  //上报车源成功
                ToastUtils.toast("上报成功");
                // Tells other subscribers about state 11, then closes the screen.
                EventBusUtils.post(new EventCarRouteState(11));
                finish();
                break;

        }

    }

    public void reflashList(BaseResponse data) {
        try {
            // The cast fails if the reply is not a PublishedVehicleFeed. That and any other
            // exception in this block end in the server-error toast.
            PublishedVehicleFeed publishedVehicleFeed = (PublishedVehicleFeed) data;
            // Saves the server's response time under "systemtime".
            SharedPreferencesHelper.put("systemtime", publishedVehicleFeed.getResponseTime());
            if (publishedVehicleFeed.getPublishedFreeVehicleList() != null) {
                if (publishedVehicleFeed.getPublishedFreeVehicleList().size() > 0) {
                    // A page with fewer than 10 rows counts as the last one. For example, 7 rows
                    // sets hasNextPage to false, while exactly 10 rows allows another load-more.
                    if (publishedVehicleFeed.getPublishedFreeVehicleList().size() < 10) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                    // A refresh replaces all rows and scrolls to the top. A load-more appends
                    // after the existing rows.
                    if (isRefresh) {
                        mList.clear();
                        mList.addAll(publishedVehicleFeed.getPublishedFreeVehicleList());
                        mRecylerView.scrollToPosition(0);
                    } else {
                        mList.addAll(publishedVehicleFeed.getPublishedFreeVehicleList());
                    }

                    carRouteAlreadyAdapter.notifyDataSetChanged();
                } else {
                    // An empty page clears old rows only on a refresh. On a load-more the rows
                    // already shown stay.
                    if (isRefresh) {
                        mList.clear();
                        carRouteAlreadyAdapter.notifyDataSetChanged();
                    }
                    hasNextPage = false;
                }
            } else {
                hasNextPage = false;
            }

            // Reached whenever the null and size checks finish without an exception, so the footer
            // always receives the final hasNextPage.
            mRecylerView.loadMoreComplete(hasNextPage);

            // The empty layout follows the final row count, e.g. 0 rows shows error type 9 with
            // the no-data text.
            if (mList.size() == 0) {
                emptyLayout.setNoDataContent("暂无数据");
                emptyLayout.setErrorType(9);
            } else {
                emptyLayout.setErrorType(4);
            }


        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check, because the field is assigned only in initData.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }

        EventBusUtils.unregister(this);
    }


    @Override
    public void onRefresh() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtils.toast("网络没有链接");
            mRecylerView.refreshComplete();
        } else {
            pageIndex = 1;
            isRefresh = true;
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        // Switches to append mode and advances the page before the request. showErrorMsg rolls the
        // page back if the request fails.
        isRefresh = false;
        pageIndex++;
        loadData();

    }


    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int id = view.getId();
        // Tab handling: each tab shows its own panel, hides the other and swaps the blue and white
        // colours. Opening the published tab starts a refresh every time.
        if (id == R.id.tv_up_carroute) {
            ll_add_carroute.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_add_carroute, View.VISIBLE);
            fl_car_route_already.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fl_car_route_already, View.GONE);
            tv_up_carroute.setBackgroundColor(Color.parseColor("#427CF4"));
            tv_up_carroute.setTextColor(Color.parseColor("#FFFFFF"));
            tv_alread_carroute.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_alread_carroute.setTextColor(Color.parseColor("#427CF4"));
        } else if (id == R.id.tv_alread_carroute) {
            ll_add_carroute.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_add_carroute, View.GONE);
            fl_car_route_already.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fl_car_route_already, View.VISIBLE);
            tv_up_carroute.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_up_carroute.setTextColor(Color.parseColor("#427CF4"));
            tv_alread_carroute.setBackgroundColor(Color.parseColor("#427CF4"));
            tv_alread_carroute.setTextColor(Color.parseColor("#FFFFFF"));
            mRecylerView.setRefreshing();
        } else if (id == R.id.ll_start) {
            // The address_type extra tells the picker which end is being chosen. The returned
            // event's cityType is compared with "start" in onEventMainThread.
            Intent intent = new Intent(AddCarRouteActivity.this, ProvinceCityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("address_type", "start");
            intent.putExtras(bundle);
            startActivityForResult(intent, ADD_START);
        } else if (id == R.id.ll_end) {
            Intent intent = new Intent(AddCarRouteActivity.this, ProvinceCityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("address_type", "end");
            intent.putExtras(bundle);
            startActivityForResult(intent, ADD_END);
        } else if (id == R.id.btn_add) {
            // Validation and sending happen in addCarRouteData.
            addCarRouteData();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void addCarRouteData() {

        // Checks run in order: a start point is required, then at least one day must be ticked.
        // Either failure shows a toast and sends nothing.
        if (Util.checkNull(startPoint)) {
            ToastUtils.toast("请先选择起点");
            return;
        }

        if (!cb_today.isChecked() && !cb_tommorrow.isChecked()) {
            ToastUtils.toast("请选择车源提供日期");
            return;
        }

        // Maps the two day boxes to carSourcePublishDay: today only gives "0", tomorrow only gives
        // "1", both give "2".
        if (cb_today.isChecked() && !cb_tommorrow.isChecked()) {
            carSourcePublishDay = "0";
        }

        if (!cb_today.isChecked() && cb_tommorrow.isChecked()) {
            carSourcePublishDay = "1";
        }

        if (cb_today.isChecked() && cb_tommorrow.isChecked()) {
            carSourcePublishDay = "2";
        }

        // An empty destination is sent as the literal "目的地不限" text. The value is stored in
        // endPoint, but tv_end is not updated.
        if (Util.checkNull(endPoint)) {
            endPoint = "目的地不限";
        }


        // The optional note is trimmed, so a note of only spaces is sent as an empty string.
        description = edt_explain_other.getText().toString().trim();

        publishVehicleData();


    }


    public void onEventMainThread(EventProvinceCity eventProvinceCity) {
        // Any cityType other than "start" is treated as the destination.
        if (eventProvinceCity.getCityType().equals("start")) {
            mStartCityList = eventProvinceCity.getProvinceList();
            setStartCityView();
        } else {
            mEndCityList = eventProvinceCity.getProvinceList();
            setEndCityView();
        }
    }


    /**
     * Rebuilds startPoint from scratch. Each selected province's name is followed by its selected
     * cities, every name ending in "、", and the trailing one is removed. For example, province A
     * with cities B and C selected gives "A、B、C". With no selection startPoint stays empty, so
     * addCarRouteData stops.
     */
    private void setStartCityView() {

        startPoint = "";
        if (CollectionUtils.isNotEmpty(mStartCityList)) {
            for (int i = 0; i < mStartCityList.size(); i++) {
                Province province = mStartCityList.get(i);
                if (province.isSelected()) {
                    startPoint += province.getName() + "、";
                    List<City> cityList = province.getCityList();
                    for (int j = 0; j < cityList.size(); j++) {
                        if (cityList.get(j).isSelected()) {
                            startPoint += cityList.get(j).getName() + "、";
                        }
                    }
                }
            }
        }

        // trim is used only for the check. substring then drops the last character, which is the
        // separator.
        if (startPoint.trim().endsWith("、")) {
            startPoint = startPoint.substring(0, startPoint.length() - 1);
        }

        tv_start.setText(startPoint);
    }

    private void setEndCityView() {
        // Same build as setStartCityView, but for the destination. An empty result is replaced
        // with the no-limit text when the form is submitted.
        endPoint = "";
        if (CollectionUtils.isNotEmpty(mEndCityList)) {
            for (int i = 0; i < mEndCityList.size(); i++) {
                Province province = mEndCityList.get(i);
                if (province.isSelected()) {
                    endPoint += province.getName() + "、";
                    List<City> cityList = province.getCityList();
                    for (int j = 0; j < cityList.size(); j++) {
                        if (cityList.get(j).isSelected()) {
                            endPoint += cityList.get(j).getName() + "、";
                        }
                    }
                }
            }
        }

        if (endPoint.trim().endsWith("、")) {
            endPoint = endPoint.substring(0, endPoint.length() - 1);
        }

        tv_end.setText(endPoint);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super. The picker's result arrives through the EventBus event instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void oUnderCarriageClick(View v, int pos) {
        // Stores the position before the request so the success reply can find the row. pos
        // indexes mList directly.
        mPostionDown = pos;
        downVehicleData(mList.get(pos).getId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the BaseActivity setup that runs inside it
        // falls within the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override below wraps the super call with instrumentation begin
        // and end hooks and adds no screen logic.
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
