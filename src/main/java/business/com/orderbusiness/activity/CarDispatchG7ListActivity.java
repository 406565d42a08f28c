/*
 * Lets the user pair vehicles with drivers from one G7 fleet list and passes the pairs on to
 * CarDispatchingG7Activity. initData reads the order values from the launching Intent and requests
 * the whole list in one call. succeed hands the response to notifyVehicleG7Data, which turns each
 * record into a DriverItem, a Vehicle or both, and rebuilds the two lists. Row clicks give
 * ascending selection numbers on each side, and vehicle n is paired with driver n. The two
 * counters and the two selected lists are state shared by the click handlers, the auto-select
 * helpers and getSelectedVehicleDriverList. The search box scrolls either list to its first match,
 * and an order-state event of 1 closes the screen.
 */
package business.com.orderbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.orderbusiness.R;
import business.com.orderbusiness.adapter.CarDispatchG7Adapter;
import business.com.orderbusiness.adapter.DriverDispatchG7Adapter;
import business.com.orderbusiness.cysinterface.ICallBack;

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
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleDriverG7;
import com.zg.basebiz.bean.car.VehicleListForG7ResponseBean;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.KeyboardUtils;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;
import com.zg.common.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

@Route(path = "/order/CarDispatchG7ListActivity")
@NBSInstrumented
public class CarDispatchG7ListActivity extends BaseActivity implements IBaseView, View.OnClickListener, ICallBack, XRecyclerView.LoadingListener {


    /**
     * Request code for starting the dispatching screen. onActivityResult passes results straight
     * to super and does nothing else with them.
     */
    public final static int DISPATCH_G7 = 1;
    public NBSTraceUnit _nbs_trace;
    private XRecyclerView mRecylerView;
    /**
     * Vehicle rows shown by mAdapter. The list is rebuilt with new objects on each successful
     * load, and selection clicks then change its items in place.
     */
    private final ArrayList<Vehicle> mList = new ArrayList<>();
    private CarDispatchG7Adapter mAdapter;
    private DataManagementCenter dataManagementCenter;
    public static final String TAG = "CarDispatchPickupDialogFragment";
    private EmptyLayout emptyLayout;
    private Vehicle currentVehicle = null;
    private DriverItem currentDriver = null;
    /**
     * Number of currently selected vehicles. It is also the selection number of the latest pick,
     * so the n-th selected vehicle carries mSeletNum n. Reset to 0 on every successful load.
     */
    private int selecCarNumber = 0;
    /**
     * Driver-side twin of selecCarNumber. Dispatch is allowed only when both counters are equal
     * and above zero.
     */
    private int selectDriverNumber = 0;
    private DriverDispatchG7Adapter driverAdapter;
    private final ArrayList<DriverItem> driverList = new ArrayList<>();
    private LinearLayoutManager mManager;
    private boolean mShouldScroll;
    private int mToPosition;
    private XRecyclerView recyler_view_driver;
    /**
     * carrierOrderId, totalWeight and userG7Id start empty and are overwritten by Intent extras in
     * initData. getStringExtra yields null when an extra is missing.
     */
    private String carrierOrderId = "";
    private String totalWeight = "";
    private String userG7Id = "";
    private LinearLayoutManager mDriverManager;
    private EditText edt_search;
    private LinearLayout ll_bottom_single_action, ll_delete;
    private TextView tv_switch;
    /**
     * Received as the "postion" extra and forwarded unchanged under the same key to the
     * dispatching screen.
     */
    private String mChoicePostion = "-1";
    private int searchType = 0; // 0:输入车牌号  1:输入姓名或手机号
    /**
     * Selected drivers in click order. removeDriverItem takes entries out by driver id, and
     * getSelectedVehicleDriverList matches them to vehicles by selection number.
     */
    private final ArrayList<DriverItem> mSelectedDriverList = new ArrayList<>();
    /**
     * Selected vehicles in click order. Their count is also the divisor used when the order weight
     * is split per vehicle.
     */
    private final ArrayList<Vehicle> mSelectedVehicleList = new ArrayList<>();
    /**
     * Reassigned with a freshly built pair list on each valid dispatch click, just before it is
     * put into the Bundle.
     */
    private ArrayList<Vehicle> mSelectedVehicleDriverList = new ArrayList<>();
    private String predictPickUpTime;
    private String promiseArriveTime;
    long startTime = 0;
    /**
     * Scratch partitions of the latest response: records with both ids non-zero, and the rest.
     * Both are cleared before each rebuild.
     */
    private final ArrayList<VehicleDriverG7> hasRelationshipList = new ArrayList<>();
    private final ArrayList<VehicleDriverG7> noRelationship = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_dispatch_list_g7);


        // Registration is needed for onEventMainThread to receive order-state events. It is undone
        // in onDestroy.
        EventBusUtils.register(this);
        // Panning instead of resizing keeps the layout fixed while the keyboard is open for the
        // search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mTitleBar.setTitle("调度车库");
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {

            }
        });

        ll_bottom_single_action = findViewById(R.id.ll_bottom_single_action);
        TextView tv_right_action = findViewById(R.id.tv_right_action);
        // Dispatch button. It opens the next screen only when both sides have selections and the
        // counts match.
        tv_right_action.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (selecCarNumber > 0 && selectDriverNumber > 0) {
                // Deselection only ever removes the highest number, so the numbers on each side
                // stay contiguous from 1 to the count. Equal counts therefore mean every vehicle
                // number has a driver with the same number.
                if (selecCarNumber == selectDriverNumber) {
                    // 组装司机和车辆
                    mSelectedVehicleDriverList = getSelectedVehicleDriverList();
                    Intent intent = new Intent();
                    intent.setClass(CarDispatchG7ListActivity.this, CarDispatchingG7Activity.class);
                    Bundle bundle = new Bundle();
                    // The pair list goes in a Bundle as a Serializable, while the order values
                    // travel as plain string extras.
                    bundle.putSerializable("vehilceDriverList", mSelectedVehicleDriverList);
                    intent.putExtra("carrierOrderId", carrierOrderId);
                    intent.putExtra("totalWeight", totalWeight);
                    intent.putExtra("predictPickUpTime", predictPickUpTime);
                    intent.putExtra("promiseArriveTime", promiseArriveTime);
                    intent.putExtra("postion", mChoicePostion);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, DISPATCH_G7);
                } else if (selecCarNumber > selectDriverNumber) {
                    ToastUtils.toast("存在没有匹配车辆的司机");

                } else {
                    ToastUtils.toast("存在没有匹配司机的车辆");
                }
            } else {
                ToastUtils.toast("请选择车辆和司机");

            }

        });
        findViewById(R.id.tv_left_action).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            finish();
        });
        edt_search = findViewById(R.id.edt_search);
        ll_delete = findViewById(R.id.ll_delete);
        tv_switch = findViewById(R.id.tv_switch);
        TextView tv_search = findViewById(R.id.tv_search);

        tv_switch.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        ll_delete.setOnClickListener(this);

        // searchType starts at 0, so at startup the box searches vehicle numbers.
        if (searchType == 0) {
            tv_switch.setText("搜司机");
            edt_search.setHint("输入车牌号搜索");
        } else {
            tv_switch.setText("搜车号");
            edt_search.setHint("输入姓名或手机号搜索");
        }

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while Util.checkNull reports the text as non-empty.
                if (Util.checkNull(edt_search.getText().toString())) {
                    ll_delete.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_delete, View.GONE);
                } else {
                    ll_delete.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_delete, View.VISIBLE);
                }
            }
        });
        mRecylerView = findViewById(R.id.recycler_view);
        // Each list gets its own manager because a search starts the smooth scroll on the manager
        // of the list being searched.
        mManager = new MyLinearLayoutManager(this);
        mRecylerView.setRefreshProgressStyle(22);
        mRecylerView.setLoaddingMoreProgressStyle(4);
        mRecylerView.setLayoutManager(mManager);
        // Both lists use this activity as their loading listener, so loading more from either one
        // reloads the entire data set.
        mRecylerView.setLoadingListener(this);

        mAdapter = new CarDispatchG7Adapter(this, mList, this);
        // Vehicle click: toggles the vehicle's numbered selection and may auto-select a driver.
        mAdapter.setOnItemClickListener((view, position) -> {
            // After a vehicle pick, the search mode flips to drivers, since the next pick is on
            // the driver side.
            searchType = 1;
            tv_switch.setText("搜车号");
            edt_search.setText("");
            edt_search.setHint("输入姓名或手机号搜索");
            if (mList.size() > 0) {
                currentVehicle = mList.get(position);
                if (currentVehicle.isSelected()) {
                    // Only the most recently numbered vehicle can be unselected. Clicking vehicle
                    // number 1 while selecCarNumber is 3 does nothing, which keeps the numbers
                    // contiguous.
                    if (currentVehicle.getmSeletNum() == selecCarNumber) {
                        selecCarNumber = selecCarNumber - 1;
                        currentVehicle.setmSeletNum(0);
                        currentVehicle.setSelected(false);

                        // 删除已经选中的车辆
                        removeVehicleItem(currentVehicle);
                    }
                } else {
                    selecCarNumber = selecCarNumber + 1;
                    currentVehicle.setmSeletNum(selecCarNumber);
                    currentVehicle.setSelected(true);
                    //选中的车辆
                    mSelectedVehicleList.add(currentVehicle);
                    // If this pick puts vehicles exactly one ahead, the driver at the same row
                    // index is selected and gets the same number. Example: with 2 vehicles and 2
                    // drivers chosen, clicking vehicle row 5 gives it number 3 and makes driver
                    // row 5 number 3 if it was unselected. Related records fill both lists at
                    // matching indices first, so that row often holds the linked driver.
                    if ((selecCarNumber - 1) == selectDriverNumber) {
                        selectDriverItem(position);
                    }
                }
                // The same object is stored back, so this only confirms the slot.
                // notifyDataSetChanged then redraws every row, because the numbers shown may have
                // changed on both lists.
                mList.set(position, currentVehicle);
            }

            mAdapter.notifyDataSetChanged();
        });
        mRecylerView.setAdapter(mAdapter);
        mRecylerView.setPullRefreshEnabled(false);


        recyler_view_driver = findViewById(R.id.recyler_view_driver);
        recyler_view_driver.setRefreshProgressStyle(22);
        recyler_view_driver.setLoaddingMoreProgressStyle(4);
        mDriverManager = new MyLinearLayoutManager(this);
        recyler_view_driver.setLayoutManager(mDriverManager);
        recyler_view_driver.setLoadingListener(this);
        driverAdapter = new DriverDispatchG7Adapter(this, driverList);
        // Driver click: mirrors the vehicle handler with the roles swapped and switches the search
        // back to vehicle numbers.
        driverAdapter.setOnItemClickListener((view, position) -> {
            searchType = 0;
            tv_switch.setText("搜司机");
            edt_search.setText("");
            edt_search.setHint("输入车牌号搜索");
            currentDriver = driverList.get(position);
            if (currentDriver.isSelected()) {
                // As on the vehicle side, only the driver holding the highest number can be
                // unselected.
                if (currentDriver.getmSeletNum() == selectDriverNumber) {
                    selectDriverNumber = selectDriverNumber - 1;
                    currentDriver.setmSeletNum(0);
                    currentDriver.setSelected(false);
                    // 删除已经选中的司机
                    removeDriverItem(currentDriver);
                }
            } else {
                selectDriverNumber = selectDriverNumber + 1;
                currentDriver.setmSeletNum(selectDriverNumber);
                currentDriver.setSelected(true);
                //选中的司机
                mSelectedDriverList.add(currentDriver);
                // If the driver side is now one ahead, the vehicle at the same row index is
                // selected with the same number.
                if ((selectDriverNumber - 1) == selecCarNumber) {
                    selectVehicleItem(position);
                }
            }
            driverList.set(position, currentDriver);

            driverAdapter.notifyDataSetChanged();
        });
        recyler_view_driver.setAdapter(driverAdapter);
        recyler_view_driver.setPullRefreshEnabled(false);

        emptyLayout = findViewById(R.id.error_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Retry tap on the empty or error layout. With no network it sets error type 2
                // and, 300 ms later, type 1. With a network it sets type 2 and asks the vehicle
                // list to start refreshing.
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    // new Handler() binds to the looper of the thread handling the click, so the
                    // delayed reset runs back on that thread.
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

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the creation work is inside the trace. The end
        // marker follows super.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so events stop reaching a destroyed activity.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the screen when an order-state event reports state 1. Every other state is ignored.
     */
    public void onEventMainThread(EventOrderStateChange state) {
        switch (state.getOrderState()) {
            case 1:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Selects the driver at the given row for auto-pairing. An index past the list end matches no
     * row, and a driver already numbered is left alone, so in both cases the counts stay unequal.
     */
    public void selectDriverItem(int postion) {
        if (CollectionUtils.isNotEmpty(driverList)) {
            for (int i = 0; i < driverList.size(); i++) {
                DriverItem driver = driverList.get(i);
                if (i == postion) {
                    currentDriver = driver;
                    if (currentDriver.getmSeletNum() == 0) {
                        selectDriverNumber = selectDriverNumber + 1;
                        currentDriver.setmSeletNum(selectDriverNumber);
                        currentDriver.setSelected(true);
                        mSelectedDriverList.add(currentDriver);
                        driverList.set(i, currentDriver);
                        // The whole driver list is redrawn so the new number appears at once.
                        driverAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Vehicle-side twin of selectDriverItem, called when a driver pick leaves drivers one ahead.
     */
    private void selectVehicleItem(int postion) {
        if (CollectionUtils.isNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                Vehicle vehicle = mList.get(i);
                if (postion == i) {
                    currentVehicle = vehicle;
                    if (currentVehicle.getmSeletNum() == 0) {
                        selecCarNumber = selecCarNumber + 1;
                        currentVehicle.setmSeletNum(selecCarNumber);
                        currentVehicle.setSelected(true);
                        mSelectedVehicleList.add(currentVehicle);
                        mList.set(i, currentVehicle);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 删除已经选中的司机
     */

    private void removeDriverItem(DriverItem driverItem) {
        // Walks with an explicit Iterator so entries can be removed during the loop without a
        // ConcurrentModificationException. Every entry with the same driver id is dropped.
        if (mSelectedDriverList != null) {
            Iterator<DriverItem> it = mSelectedDriverList.iterator();
            while (it.hasNext()) {
                DriverItem usrTemp = it.next();
                if (usrTemp.getDriverId().equals(driverItem.getDriverId())) {
                    it.remove();
                }
            }
        }

    }

    /**
     * 获取挂上司机的车辆列表
     */
    private ArrayList<Vehicle> getSelectedVehicleDriverList() {
        // Builds one combined Vehicle per vehicle-driver pair that share a selection number. Any
        // vehicle without a driver of equal number is left out.
        ArrayList<Vehicle> vehicleList = new ArrayList<>();
        // Example: totalWeight "30" with 3 selected vehicles gives each pair a weight of 10.0. If
        // the text does not parse, or the total is 0 or below, every pair gets 0.
        double total_weight = Util.parseDoubleDefault(totalWeight, 0.0);

        if (CollectionUtils.isNotEmpty(mSelectedVehicleList)) {
            double vehicle_weight = 0;
            if (total_weight > 0) {
                double vehicle_number = mSelectedVehicleList.size();
                vehicle_weight = total_weight / vehicle_number;
            }
            for (Vehicle itemVehicle : mSelectedVehicleList) {
                int vehicle_select_number = itemVehicle.getmSeletNum();
                // Each vehicle is checked against every selected driver. Contiguous numbering on
                // both sides normally yields exactly one match per vehicle.
                for (DriverItem itemDriver : mSelectedDriverList) {
                    int driver_select_number = itemDriver.getmSeletNum();
                    if (vehicle_select_number == driver_select_number) {
                        Vehicle vehilceDrviver = new Vehicle();
                        vehilceDrviver.setVehicleId(itemVehicle.getVehicleId());
                        vehilceDrviver.setDriverId(itemDriver.getDriverId());
                        vehilceDrviver.setDriverTelephone(itemDriver.getMobilePhone());
                        vehilceDrviver.setContactsDriverId(itemDriver.getContactsDriverId());
                        vehilceDrviver.setDriverName(itemDriver.getName());
                        vehilceDrviver.setVehicleNumber(itemVehicle.getVehicleNumber());
                        vehilceDrviver.setVehicleType(itemVehicle.getVehicleType());
                        vehilceDrviver.setVehicleTypeDesc(itemVehicle.getVehicleTypeDesc());
                        // Both timing values come from the launching Intent and are copied onto
                        // every pair alike.
                        vehilceDrviver.setPredictPickUpTime(predictPickUpTime);
                        vehilceDrviver.setPromiseArriveTime(promiseArriveTime);
                        vehilceDrviver.setWeight(vehicle_weight);
                        vehicleList.add(vehilceDrviver);
                    }
                }
            }
        }
        return vehicleList;
    }

    /**
     * 删除已经选中的车辆
     */
    private void removeVehicleItem(Vehicle vehicle) {
        // Removes every selected vehicle whose id equals the unselected one, using the iterator so
        // removal during the loop is allowed.
        if (mSelectedVehicleList != null) {
            Iterator<Vehicle> it = mSelectedVehicleList.iterator();
            while (it.hasNext()) {
                Vehicle usrTemp = it.next();
                if (usrTemp.getVehicleId().equals(vehicle.getVehicleId())) {
                    it.remove();
                }
            }
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        // All order values read here are later forwarded to the dispatching screen or used to
        // build pairs. userG7Id is the only one sent in the list request.
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        totalWeight = getIntent().getStringExtra("totalWeight");
        predictPickUpTime = getIntent().getStringExtra("predictPickUpTime");
        promiseArriveTime = getIntent().getStringExtra("promiseArriveTime");
        mChoicePostion = getIntent().getStringExtra("postion");
        userG7Id = getIntent().getStringExtra("userId");

        // The dialog is closed in succeed under request code 94.
        showDefaultLoadingDialog();
        loadVehicleDriverG7Data();
    }

    private void loadVehicleDriverG7Data() {
        startTime = System.currentTimeMillis();
        // keys and values are matched by index. A pageSize of Integer.MAX_VALUE, sent as
        // "2147483647", with pageIndex "1" asks for the whole list in one page.
        String[] keys = {"userId", "pageSize", "pageIndex",};
        String[] values = {userG7Id, Integer.MAX_VALUE + "", "1"};

        // Request code 94 ties this call to the matching case in succeed.
        dataManagementCenter.getData(Api.getVehicleListForG7(keys, values), DataType.net, 94, false);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // One listener serves the clear icon, the mode switch and the search button, told apart by
        // view id.
        if (v.getId() == R.id.ll_delete) {
            // Clearing the text also hides the clear icon through the TextWatcher.
            edt_search.setText("");
            KeyboardUtils.hideSoftInput(this);
        } else if (v.getId() == R.id.tv_switch) {
            // Toggles between 0 and 1, then refreshes the label and hint to match, and clears any
            // stale keyword.
            if (searchType == 0) {
                searchType = 1;
            } else {
                searchType = 0;
            }
            if (searchType == 0) {
                tv_switch.setText("搜司机");
                edt_search.setHint("输入车牌号搜索");
            } else {
                tv_switch.setText("搜车号");
                edt_search.setHint("输入姓名或手机号搜索");
            }
            edt_search.setText("");
        } else if (v.getId() == R.id.tv_search) {
            if (searchType == 0) {
                // The first matching vehicle row is handed to the adapter and scrolled to the top
                // of the list. A result of -1 means no match, and nothing happens.
                int postion = getSearchVehiclePostion(edt_search.getText().toString());
                if (postion >= 0) {
                    mAdapter.setSearchPostion(postion);
                    LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(this);
                    linearSmoothScroller.setTargetPosition(postion);
                    mManager.startSmoothScroll(linearSmoothScroller);
                }

            } else {
                // Same flow on the driver list, matching by name or phone.
                int postion = getSearchDriverPostion(edt_search.getText().toString());
                if (postion >= 0) {
                    driverAdapter.setSearchPosition(postion);
                    LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(this);
                    linearSmoothScroller.setTargetPosition(postion);
                    mDriverManager.startSmoothScroll(linearSmoothScroller);
                }
            }


        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showErrorMsg(int type, String url, String msg) {
        ToastUtils.toast(getString(R.string.server_error));
    }

    /**
     * Example: " 123 " is trimmed to "123", and the index of the first vehicle whose number
     * contains it is returned, or -1. An empty keyword matches every vehicle, so it returns 0
     * whenever the list is non-empty.
     */
    private int getSearchVehiclePostion(String keyWord) {
        String key = keyWord.trim();
        ArrayList<Vehicle> searchList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                Vehicle vehicle = mList.get(i);
                if (vehicle.getVehicleNumber().contains(key)) {
                    // Each match stores its own index on the item, and that stored index becomes
                    // the return value.
                    vehicle.setPostion(i);
                    searchList.add(vehicle);
                }
            }
        }

        // Matches are added in ascending index order, so element 0 is the first match in the list.
        return CollectionUtils.isNotEmpty(searchList) ? searchList.get(0).getPostion() : -1;

    }

    private int getSearchDriverPostion(String keyWord) {
        String key = keyWord.trim();
        ArrayList<DriverItem> searchList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(driverList)) {
            for (int i = 0; i < driverList.size(); i++) {
                DriverItem driverItem = driverList.get(i);
                // A keyword of "138" matches a driver whose name or mobile phone contains "138".
                if (driverItem.getName().contains(key) || driverItem.getMobilePhone().contains(key)) {
                    driverItem.setPostion(i);
                    searchList.add(driverItem);
                }
            }
        }

        return CollectionUtils.isNotEmpty(searchList) ? searchList.get(0).getPostion() : -1;
    }

    @Override
    public void callback(int position) {

    }

    @Override
    public void succeed(BaseResponse response, int requestCode) {
        // Only request code 94 is handled. It closes the dialog from initData, ends any refresh
        // animation and rebuilds the lists.
        switch (requestCode) {
            case 94:
                dismissLoadingDialog();
                mRecylerView.refreshComplete();
                notifyVehicleG7Data(response);
                break;
            default:
                break;
        }
    }

    private void notifyVehicleG7Data(BaseResponse response) {
        try {
            // A failed cast or any exception during the rebuild is caught here and shown as the
            // server-error toast.
            VehicleListForG7ResponseBean res = (VehicleListForG7ResponseBean) response;
            // G7端设置车辆和司机 的数据
            String success = res.getSuccess();
            // Only a success value of "1" rebuilds anything. Any other value leaves the lists and
            // selections as they were.
            if ("1".equals(success)) {
                // All selection state is reset together, because the rebuilt rows are new objects
                // with no selection numbers.
                mList.clear();
                driverList.clear();
                hasRelationshipList.clear();
                noRelationship.clear();
                mSelectedVehicleList.clear();
                mSelectedDriverList.clear();
                selecCarNumber = 0;
                selectDriverNumber = 0;
                if (res != null) {
                    ArrayList<VehicleDriverG7> list = res.getList();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            VehicleDriverG7 vehicleDriver = list.get(i);
                            String driverId = vehicleDriver.getDriverId();
                            String vehicleId = vehicleDriver.getVehicleId();
                            // Ids are parsed with a default of 0, so an empty or non-numeric id
                            // counts as absent. Example: driverId "17" with vehicleId "" gives did
                            // 17 and vid 0, so the record goes to noRelationship.
                            int did = StringUtils.parseInt(driverId, 0);
                            int vid = StringUtils.parseInt(vehicleId, 0);
                            if (did != 0 && vid != 0) {
                                hasRelationshipList.add(vehicleDriver);
                            } else {
                                noRelationship.add(vehicleDriver);
                            }
                        }
                    }
                }
                // 有关联
                if (CollectionUtils.isNotEmpty(hasRelationshipList)) {
                    // Each linked record adds one driver and one vehicle, so indices 0 to k-1 of
                    // driverList and mList come from the same k records. The auto-select helpers
                    // rely on this index alignment.
                    for (VehicleDriverG7 itemHas : hasRelationshipList) {
                        DriverItem driverItem = new DriverItem();
                        driverItem.setDriverId(itemHas.getDriverId());
                        driverItem.setVehicleId(itemHas.getVehicleId());
                        driverItem.setMobilePhone(itemHas.getDriverMobilePhone());
                        driverItem.setName(itemHas.getDriverName());
                        driverItem.setContactsDriverId(itemHas.getContactsDriverId());
                        driverItem.setDriverAuthenticationStatus(itemHas.getDriverAuthenticationStatus());
                        driverItem.setDriverAuthStationPayeeStatus(itemHas.getDriverAuthStationPayeeStatus());
                        driverItem.setDriverContractStatus(itemHas.getDriverContractStatus());
                        driverList.add(driverItem);
                        Vehicle vehicle = new Vehicle();
                        vehicle.setVehicleId(itemHas.getVehicleId());
                        vehicle.setDriverId(itemHas.getDriverId());
                        vehicle.setVehicleTypeDesc(itemHas.getVehicleTypeDesc());
                        vehicle.setVehicleType(itemHas.getVehicleType());
                        vehicle.setVehicleNumber(itemHas.getVehicleNumber());
                        vehicle.setVehicleAuthenticationStatus(itemHas.getVehicleAuthenticationStatus());
                        mList.add(vehicle);
                    }
                }
                // 没有关联
                if (CollectionUtils.isNotEmpty(noRelationship)) {
                    // For an unlinked record, only the side with a non-zero id gets a row. A
                    // record where both ids are 0 adds nothing.
                    for (VehicleDriverG7 itemNo : noRelationship) {
                        String driverId = itemNo.getDriverId();
                        String vehicleId = itemNo.getVehicleId();
                        if (StringUtils.parseInt(driverId, 0) != 0) {
                            DriverItem driverItem = new DriverItem();
                            driverItem.setDriverId(driverId);
                            driverItem.setVehicleId(vehicleId);
                            driverItem.setMobilePhone(itemNo.getDriverMobilePhone());
                            driverItem.setName(itemNo.getDriverName());
                            driverItem.setContactsDriverId(itemNo.getContactsDriverId());
                            driverItem.setDriverAuthenticationStatus(itemNo.getDriverAuthenticationStatus());
                            driverItem.setDriverAuthStationPayeeStatus(itemNo.getDriverAuthStationPayeeStatus());
                            driverItem.setDriverContractStatus(itemNo.getDriverContractStatus());
                            driverList.add(driverItem);
                        }

                        if (StringUtils.parseInt(vehicleId, 0) != 0) {
                            Vehicle vehicle = new Vehicle();
                            vehicle.setVehicleId(vehicleId);
                            vehicle.setDriverId(driverId);
                            vehicle.setVehicleTypeDesc(itemNo.getVehicleTypeDesc());
                            vehicle.setVehicleType(itemNo.getVehicleType());
                            vehicle.setVehicleNumber(itemNo.getVehicleNumber());
                            vehicle.setVehicleAuthenticationStatus(itemNo.getVehicleAuthenticationStatus());
                            mList.add(vehicle);
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
                mRecylerView.loadMoreComplete(false);
                driverAdapter.notifyDataSetChanged();
                recyler_view_driver.loadMoreComplete(false);
                // The dispatch bar shows only when both lists have rows. If either is empty, the
                // empty layout shows its no-data state.
                if (mList.size() != 0 && driverList.size() != 0) {
                    emptyLayout.setErrorType(4);
                    ll_bottom_single_action.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_bottom_single_action, View.VISIBLE);
                } else {
                    emptyLayout.setNoDataContent("暂无数据");
                    emptyLayout.setErrorType(9);
                    ll_bottom_single_action.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_bottom_single_action, View.GONE);
                }
            }
        } catch (Exception e) {
            ToastUtils.toast(getString(R.string.server_error));
        }
    }


    @Override
    public void onRefresh() {
        // Without a network, the refresh indicator is stopped at once, because no request will
        // complete it.
        if (!NetworkUtil.isNetworkAvailable()) {
            Toast toast = Toast.makeText(this, "网络没有链接", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            mRecylerView.refreshComplete();
        } else {
            loadVehicleDriverG7Data();
        }

    }

    @Override
    public void onLoadMore() {
        // Loading more reloads the full list. notifyVehicleG7Data clears everything on success, so
        // all current selections are lost.
        loadVehicleDriverG7Data();
    }

    /**
     * Smooth scroller that brings the target row to the start of the viewport, not just into view,
     * so a search hit lands at the top.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before the default handling decides the result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers bracket super.onRestart so the restart work is measured. onResume
        // follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super.onStart. onStop reports the stop
        // before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
