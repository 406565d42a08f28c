/*
 * Lets a user split one carrier order's planned total tonnage across the vehicles passed in
 * through the Intent, then edit, copy or delete rows and submit the plan. onCreate reads the
 * extras, initArrayList groups the vehicles by plate number into mMap, and initHashMap flattens
 * mMap into mCurrentList, which the adapter shows, giving the last row whatever tonnage the other
 * rows leave over. Row clicks go to addListItem, removeLiteItem or the update dialog, whose result
 * comes back through onClickUpdate. dispatchCars checks the rows against the limits and the total
 * and sends them as JSON, and apiSuccessResp closes the screen when the dispatch succeeds.
 */
package com.privelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.privelio.adapter.G7DispatchAdapter;
import com.privelio.cysinterface.ICallBack;
import com.privelio.fragment.UpdateVehicleG7Dialog;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleDriverDtoG7;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.SingleInstence;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 调度车辆
 */
@Route(path = "/order/CarDispatchingG7Activity")
@NBSInstrumented
public class CarDispatchingG7Activity extends BaseActivity implements IBaseView, ICallBack, View.OnClickListener,
        UpdateVehicleG7Dialog.OnUpateClickListener {
    private RecyclerView mRecylerView;
    EmptyLayout emptyLayout;
    /**
     * Built over mCurrentList, so every change to mMap must be followed by initHashMap before the
     * adapter can show it.
     */
    private G7DispatchAdapter mAdapter;
    private ArrayList<Vehicle> mSelectedVehicleDriverList = new ArrayList<>();//传递过来的车库数据运单号
    private ArrayList<Vehicle> mCurrentList = new ArrayList<>();//当前调动数据数据
    /**
     * The rows are built from this map, so it is the source of truth. Because it is a HashMap, row
     * order follows hash iteration, not the order in which vehicles were passed in or added;
     * within one plate, the LinkedList keeps insertion order.
     */
    private HashMap<String, LinkedList<Vehicle>> mMap = new HashMap<>();//车牌号key,value-车和司机（虚拟）
    private String mCarrierOrderId = "";
    private String mTotalWeight = "";//总吨位
    private TextView tv_all_tonnage;
    private TextView tv_left_action;
    private TextView tv_right_action;
    private String mChoicePostion;
    /**
     * Read from the same "carrierOrderId" extra as mCarrierOrderId; this is the field that
     * dispatchCars sends.
     */
    private String carrierOrderId = "";
    /**
     * Row limit: dispatchCars rejects more than 20 rows, and addListItem refuses to copy once 20
     * rows exist.
     */
    public static final int MAXTOTAL = 20;
    private Vehicle currentVehicle;
    private String mExpectedLoadingTime; //预约提货时间
    private String mExpectedUnloadingTime; //预计到达时间
    private DataManagementCenter dataManagementCenter;
    private UpdateVehicleG7Dialog updateVehicleG7Dialog;
    /**
     * -1 means no row is being edited; onClickUpdate does nothing until a row click sets it, and
     * it resets it afterwards.
     */
    private int mCurrentPostion = -1;
    /**
     * Reset to zero and summed again on every dispatchCars call.
     */
    private Double mCurrentTotalWeight = 0.0;
    public static final String TAG = "updateVehicleG7Dialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        dataManagementCenter = new DataManagementCenter(this);
        // The vehicles in this list are the same objects that initArrayList puts into mMap and
        // that the weight methods later change.
        mSelectedVehicleDriverList = (ArrayList<Vehicle>) intent.getSerializableExtra("vehilceDriverList");
        mCarrierOrderId = intent.getStringExtra("carrierOrderId");
        mTotalWeight = intent.getStringExtra("totalWeight");
        carrierOrderId = intent.getStringExtra("carrierOrderId");
        mExpectedLoadingTime = intent.getStringExtra("predictPickUpTime");
        mExpectedUnloadingTime = intent.getStringExtra("promiseArriveTime");
        mChoicePostion = intent.getStringExtra("mChoicePostion");
        // Normalises the total through StringUtils.changeDouble and shows it; a missing or
        // non-numeric total throws, which is only logged.
        try {
            if (mTotalWeight != null && !"".equals(mTotalWeight)) {
                mTotalWeight = StringUtils.changeDouble(Double.valueOf(mTotalWeight));
            }
            //显示总吨位
            tv_all_tonnage.setText(StringUtils.changeDouble(Double.valueOf(mTotalWeight)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters: initArrayList fills mCurrentList before initRecyclerView gives that same
        // list to the adapter, and the adapter must exist before its listener is set below.
        initArrayList();
        initRecyclerView();
        mAdapter.setOnItemClickListener(new G7DispatchAdapter.onItemClickListener() {
            @Override
            public void onUpdateItemClick(View view, int position) {
                // Each handler records the clicked position and row first, because onClickUpdate
                // later uses mCurrentPostion to find the row being edited.
                mCurrentPostion = position;
                currentVehicle = mCurrentList.get(mCurrentPostion);
                // The dialog is pre-filled with this row's weight and times; this activity is its
                // listener, so the confirmed values come back through onClickUpdate.
                updateVehicleG7Dialog = UpdateVehicleG7Dialog.newInstance(currentVehicle.getWeight(), currentVehicle.getPredictPickUpTime(), currentVehicle.getPromiseArriveTime());
                updateVehicleG7Dialog.setonClickConfirmListener(CarDispatchingG7Activity.this);
                updateVehicleG7Dialog.show(getSupportFragmentManager(), TAG);
            }

            @Override
            public void onDeleteItemClick(View view, int position) {
                mCurrentPostion = position;
                currentVehicle = mCurrentList.get(mCurrentPostion);
                removeLiteItem(currentVehicle);
            }

            @Override
            public void onCopyItemClick(View view, int position) {
                mCurrentPostion = position;
                currentVehicle = mCurrentList.get(mCurrentPostion);
                addListItem(currentVehicle);
            }

        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_dispatching);
        mTitleBar.setTitle("调度车辆");
        mTitleBar.setRightVisible(true);//显示右侧
        mTitleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return "车库";
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                // The title action and the left button both only finish this screen, without
                // sending anything.
                CarDispatchingG7Activity.this.finish();
            }
        });//车库
        tv_all_tonnage = findViewById(R.id.tv_all_tonnage);
        tv_left_action = findViewById(R.id.tv_left_action);
        tv_right_action = findViewById(R.id.tv_right_action);
        tv_left_action.setText("继续新增");
        tv_right_action.setText("完成调度");
        tv_left_action.setOnClickListener(this);
        tv_right_action.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    //初始化List
    private void initArrayList() {
        //均分公式
        int size = mSelectedVehicleDriverList.size();
        // The total is shared evenly and floored, only when more than one vehicle was passed; for
        // example, a total of 10 over 3 vehicles gives 3 each. With one vehicle, no weight is set
        // here, and initHashMap later gives that vehicle the whole total.
        double weight = 0;
        if (size > 1) {
            try {
                //总吨位/车辆数
                weight = Math.floor(Double.valueOf(StringUtils.changeDouble(Double.valueOf(mTotalWeight) / size)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < mSelectedVehicleDriverList.size(); i++) {
            Vehicle vehicle = mSelectedVehicleDriverList.get(i);
            //当前传递的视图车辆大于1时才均分,小于1时，默认等于总吨位
            if (mSelectedVehicleDriverList.size() > 1) {
                vehicle.setWeight(weight);
            }
            // Vehicles with the same plate go into one list, so one truck can hold several driver
            // rows.
            if (!mMap.keySet().contains(vehicle.getVehicleNumber())) {
                LinkedList<Vehicle> list = new LinkedList<>();
                list.add(vehicle);
                mMap.put(vehicle.getVehicleNumber(), list);
            } else {
                mMap.get(vehicle.getVehicleNumber()).add(vehicle);
            }
        }
        // initHashMap then gives the last row the remainder; in the example above, 10 − (3 + 3) =
        // 4.
        initHashMap();
    }

    private void initHashMap() {
        // Refills the list in place, so the adapter, which was given this list, sees the new rows.
        mCurrentList.clear();
        for (LinkedList<Vehicle> list : mMap.values()) {
            mCurrentList.addAll(list);
        }
        //更新总重量
        double currentWeight = 0;
        // Sums every row except the last, so the last row can absorb the rounding; with one row
        // the sum is 0 and that row gets the whole total.
        for (int i = 0; i < mCurrentList.size(); i++) {
            //默认选中的车辆司机，全部均分，最后一个车辆司机，将剩余的重量重新计算
            Vehicle vehicle = mCurrentList.get(i);
            //默认选中的车辆司机，全部均分
            if (i != mCurrentList.size() - 1) {
                currentWeight = currentWeight + vehicle.getWeight();
            }
        }
        // An unparsable total or an empty list throws here, and both cases are only logged, so the
        // row weights stay as they were.
        try {
            double weight = StringUtils.subtract(Double.parseDouble(mTotalWeight), Double.valueOf(StringUtils.changeDouble(currentWeight)));//总吨位 - 均分出去的吨位计算出来的值
            //最后一个车辆司机，将剩余的重量重新计算
            mCurrentList.get(mCurrentList.size() - 1).setWeight(weight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        mAdapter = new G7DispatchAdapter(this, mCurrentList);
        mRecylerView = findViewById(R.id.recycler_view);
        //设置布局管理器
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        emptyLayout = findViewById(R.id.error_layout);
        // With no network, the layout switches to error type 2 and back to type 1 after 300 ms;
        // with a network, it goes to type 2 and redraws the list.
        emptyLayout.setOnLayoutClickListener(v -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyLayout.setErrorType(2);
                new Handler().postDelayed(() -> emptyLayout.setErrorType(1), 300);
            } else {
                emptyLayout.setErrorType(2);
                mAdapter.notifyDataSetChanged();
            }
        });
        //设置adapter
        mRecylerView.setAdapter(mAdapter);
        emptyLayout = findViewById(R.id.error_layout);
        // Sets the listener again with the same behaviour; this one replaces the one set above.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left_action) {
            finish();
        } else if (v.getId() == R.id.tv_right_action) {
            dispatchCars();
        }
    }

    //调度车辆 vehicleDriver->List<VehicleDriver> –调度车辆与司机信息。 一个成员含：DriverId，VehicleNumber，VehicleId
    private void dispatchCars() {
        // The checks run in this order and stop at the first failure: row count, the 199 limit on
        // each row, then the sum against the planned total.
        mCurrentTotalWeight = 0.0;
        String userId = SharedPreferencesHelper.getUserId();
        if (mCurrentList.size() > MAXTOTAL) {
            ToastUtils.toast("已超过调度车辆数量上限 " + MAXTOTAL);
            return;
        }
        for (Vehicle vehicle : mCurrentList) {
            if (vehicle.getWeight() > 199) {
                ToastUtils.toast("存在车载重量大于199吨运单，请调整");
                return;
            }
            // Building BigDecimal values from Double.toString keeps the running sum exact; for
            // example, 0.1 + 0.2 gives 0.3 here instead of 0.30000000000000004.
            mCurrentTotalWeight = new BigDecimal(Double.toString(mCurrentTotalWeight)).add(new BigDecimal(Double.toString(vehicle.getWeight()))).doubleValue();
        }
        double aDouble = 0;
        // If the total cannot be parsed, it counts as 0, so any positive sum is rejected as too
        // large.
        try {
            aDouble = Double.valueOf(mTotalWeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sum must equal the total exactly; a higher or a lower value blocks submission.
        if (mCurrentTotalWeight > aDouble) {
            ToastUtils.toast("预提总吨位超出计划总吨位，请调整");
            return;
        } else if (mCurrentTotalWeight < aDouble) {
            ToastUtils.toast("存在剩余预提吨位，请调整");
            return;
        }
        ArrayList<VehicleDriverDtoG7> carAndDriverList = getCarAndDriverList(mCurrentList);
        // An empty list only gets this far when the sum and the total are both 0.
        if (carAndDriverList == null || carAndDriverList.size() == 0) {
            ToastUtils.toast("请选择需要调度的车辆");
        } else {
            Gson gson = new Gson();
            String toString = gson.toJson(carAndDriverList).toString();
            // The names and values arrays are matched by index, and the whole vehicle list goes as
            // one JSON string.
            String[] names = new String[]{"userId", "carrierOrderId",
                    "expectedLoadingTime", "expectedUnloadingTime", "vehicleDriverDtoList"};
            String[] values = new String[]{userId, carrierOrderId, mExpectedLoadingTime, mExpectedUnloadingTime,
                    toString};
            // apiSuccessResp checks for request type 0 to treat the response as a finished
            // dispatch.
            dataManagementCenter.getData(Api.assignVehicleG7(names, values), DataType.net, 0, false);
        }
    }

    private ArrayList<VehicleDriverDtoG7> getCarAndDriverList(List<Vehicle> mCurrentList) {
        // Returns an empty list, never null, for null or empty input.
        ArrayList<VehicleDriverDtoG7> mList = new ArrayList<>();
        if (mCurrentList != null && mCurrentList.size() > 0) {
            for (int j = 0; j < mCurrentList.size(); j++) {
                Vehicle mDriver = mCurrentList.get(j);
                VehicleDriverDtoG7 vehicleDriverDto = new VehicleDriverDtoG7();
                // The DTO's driver id comes from the contact driver id, not from getDriverId.
                vehicleDriverDto.setDriverId(mDriver.getContactsDriverId());
                //车牌号
                vehicleDriverDto.setVehicleNumber(mDriver.getVehicleNumber());
                //车辆id
                vehicleDriverDto.setVehicleId(mDriver.getVehicleId());
                vehicleDriverDto.setPredictPickUpTime(mDriver.getPredictPickUpTime());
                vehicleDriverDto.setPromiseArriveTime(mDriver.getPromiseArriveTime());
                // The weight is sent in Java's string form for a number, so 3.0 becomes "3.0".
                vehicleDriverDto.setPreWeight(mDriver.getWeight() + "");
                mList.add(vehicleDriverDto);
            }
            return mList;
        } else {
            return mList;
        }
    }

    private Vehicle getNewVehicle(Vehicle dto) {
        // Builds a separate object, so the copy gets its own weight and can be found or removed in
        // mMap's lists apart from the source row.
        Vehicle vehicle = new Vehicle();
        vehicle.setVehicleNumber(dto.getVehicleNumber());
        vehicle.setVehicleId(dto.getVehicleId());
        vehicle.setDriverId(dto.getDriverId());
        vehicle.setContactsDriverId(dto.getContactsDriverId());
        vehicle.setVehicleType(dto.getVehicleType());
        vehicle.setWeight(dto.getWeight());
        vehicle.setPredictPickUpTime(dto.getPredictPickUpTime());
        vehicle.setPromiseArriveTime(dto.getPromiseArriveTime());
        vehicle.setDriverName(dto.getDriverName());
        vehicle.setDriverTelephone(dto.getDriverTelephone());
        return vehicle;
    }

    /**
     * 复制一条车辆运单并重新均分吨位：
     * 1.只有一车一司机时，总吨位/2
     * 2.只有一车多司机时，总吨位/（该车运单数+1）
     * 3.多车时，总吨位/（全部运单数+1）
     * 均分值大于1时向下取整，最后一条由initHashMap补足剩余吨位
     */
    public void addListItem(Vehicle item) {
        // A weight that cannot be computed stays 0.
        double weight = 0;
        // Only a plate already in mMap is copied; otherwise nothing is added and the rows are only
        // rebuilt.
        if (mMap.keySet().contains(item.getVehicleNumber())) {//当前运单已包含车辆，根据车和司机判断用哪一种模式分割吨位
            // Case of one plate with one row: for a total of 7, 7 / 2 = 3.5 is floored to 3 for
            // both rows, and initHashMap then gives the new copy, which is last, 7 − 3 = 4.
            if (mMap.keySet().size() == 1 && mMap.get(mMap.keySet().toArray()[0]).size() == 1) {//只存在一车一司机
                Vehicle vehicle = getNewVehicle(item);
                try {
                    weight = Double.valueOf(StringUtils.changeDouble(Double.valueOf(mTotalWeight) / (mMap.get(mMap.keySet().toArray()[0]).size() + 1)));//总吨位 / (该车运单数 + 1)
                    if (weight > 1) {
                        weight = Math.floor(weight);
                    }
                    mMap.get(mMap.keySet().toArray()[0]).getFirst().setWeight(weight);//原运单
                    vehicle.setWeight(weight);//新运单
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mMap.get(item.getVehicleNumber()).addLast(vehicle);//新运单加到该车最后
            } else if (mMap.keySet().size() == 1 && mMap.get(mMap.keySet().toArray()[0]).size() > 1) {//只存在一车多司机
                int allCarDriverCollect = 0;//当前车库车辆以及其关联的司机个数
                for (String truck : mMap.keySet()) {
                    allCarDriverCollect += mMap.get(truck).size();
                }
                // Refuses a copy once 20 rows exist, so the result stays within MAXTOTAL.
                if (allCarDriverCollect > MAXTOTAL - 1) {
                    ToastUtils.toast("已超过调度车辆数量上限 " + MAXTOTAL);
                    Log.d("zg", ">>>>>---已超过调度车辆数量上限--0--");
                    return;
                }
                Vehicle vehicle = getNewVehicle(item);//生成新的
                try {
                    // For example, a total of 10 with 3 rows gives 10 / 4 = 2.5, floored to 2 for
                    // all four rows; the last row then gets 10 − 6 = 4.
                    weight = Double.valueOf(StringUtils.changeDouble(Double.valueOf(mTotalWeight) / (mMap.get(mMap.keySet().toArray()[0]).size() + 1)));//总吨位 / (该车运单数 + 1)
                    if (weight > 1) {
                        weight = Math.floor(weight);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < mMap.get(mMap.keySet().toArray()[0]).size(); i++) {
                    mMap.get(mMap.keySet().toArray()[0]).get(i).setWeight(weight);//该车已有运单
                }
                vehicle.setWeight(weight);//新运单
                mMap.get(item.getVehicleNumber()).addLast(vehicle);//新运单加到该车最后
            } else {
                // Case of several plates: every row across all plates gets total / (count + 1).
                // For example, plates A and B with one row each and a total of 10 give about 3.33,
                // floored to 3, and the three rows end as 3, 3 and 4 after initHashMap.
                Vehicle vehicle = getNewVehicle(item);//生成新的
                int count = 0;//当前车库车辆以及其关联的司机个数
                for (String truck : mMap.keySet()) {
                    count += mMap.get(truck).size();
                }
                if (count > MAXTOTAL - 1) {
                    ToastUtils.toast("已超过调度车辆数量上限 " + MAXTOTAL);
                    Log.d("zg", ">>>>>---已超过调度车辆数量上限--1--");
                    return;
                }
                try {
                    weight = Double.valueOf(StringUtils.changeDouble(Double.valueOf(mTotalWeight) / (count + 1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Values of 1 or less are kept with their fraction; for example, a total of 2 over
                // 3 rows stays below 1 for each row.
                if (weight > 1) {
                    weight = Math.floor(weight);
                }
                //往该车集合最后新增当前运单数据
                mMap.get(item.getVehicleNumber()).addLast(vehicle);
                for (Map.Entry<String, LinkedList<Vehicle>> entry : mMap.entrySet()) {
                    String truck = entry.getKey();
                    for (int m = 0; m < mMap.get(truck).size(); m++) {
                        mMap.get(truck).get(m).setWeight(weight);//全部运单
                    }
                }
            }
        }
        // The rebuild puts the remainder on the last row and already refreshes the adapter, so the
        // notify below runs a second time.
        initHashMap();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除当前车辆，修改其他车辆吨位
     */
    public void removeLiteItem(Vehicle item) {
        if (mMap.containsKey(item.getVehicleNumber())) {
            // The plate's key stays in mMap even when its list becomes empty, so the keySet size
            // checks in addListItem still count that plate.
            mMap.get(item.getVehicleNumber()).remove(item);//移除后其余车辆重新均分吨位
            int count = 0;//当前车库车辆以及其关联的司机个数
            for (String truck : mMap.keySet()) {
                count += mMap.get(truck).size();
            }
            double toIntWeight = 0;
            try {
                // For example, a total of 10 with 4 rows left gives floor(2.5) = 2 for each row,
                // and initHashMap raises the last row to 10 − 6 = 4. With no rows left,
                // initHashMap's remainder step throws and is only logged.
                toIntWeight = Double.valueOf(StringUtils.changeDouble(Math.floor(Double.valueOf(mTotalWeight) / count)));//总吨位 / 车辆，向下取整
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (toIntWeight > 1) {
                toIntWeight = Math.floor(toIntWeight);
            }
            Log.d("zg", "---removeLiteItem----toIntWeight=" + toIntWeight);
            for (Map.Entry<String, LinkedList<Vehicle>> entry : mMap.entrySet()) {
                String truck = entry.getKey();
                for (Vehicle vehicle : mMap.get(truck)) {
                    vehicle.setWeight(toIntWeight);
                }
            }
        }
        initHashMap();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 编辑内容
     */
    public void editListItem(int currentPosition) {
        // Applies the values held in SingleInstence to the row at currentPosition. The times are
        // always overwritten, the weight only when it parses to a non-zero number, and the
        // singleton is cleared afterwards so its values are not used again.
        Double weighDouble = 0D;
        String mPickTime = SingleInstence.getInstance().getExpectTakeTime();//预约提货时间
        String mSendTime = SingleInstence.getInstance().getExpectArrivalTime();//预计到达时间
        String mTotalUnit = SingleInstence.getInstance().getExpectTakeUnit();//预提总吨位
        try {
            weighDouble = Double.valueOf(mTotalUnit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // currentPosition must be a valid index into mCurrentList.
        mCurrentList.get(currentPosition).setPredictPickUpTime(mPickTime);
        mCurrentList.get(currentPosition).setPromiseArriveTime(mSendTime);
        if (weighDouble != 0) {
            mCurrentList.get(currentPosition).setWeight(weighDouble);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        //重置SingleInstence 单例
        SingleInstence.getInstance().clear();
    }


    @Override
    public void showErrorMsg(int requet_type, String errcode, String errmsg) {
        ToastUtils.toast(errmsg);
    }

    @Override
    public void apiSuccessResp(BaseResponse respInfo, int requet_type) {
        // The server's response time is stored under "systemtime" for every successful response.
        SharedPreferencesHelper.put("systemtime", respInfo.getResponseTime());
        // Type 0 is the dispatch request. The screen finishes at once, and 300 ms later an
        // EventOrderStateChange is posted with the caller's position, parsed with -1 as the
        // fallback, and finish is called again.
        if (requet_type == 0) {
            //显示成功信息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusUtils.post(new EventOrderStateChange(1, StringUtils.parseInt(mChoicePostion, -1)));
                    finish();
                }
            }, 300);
            finish();
        }
    }


    @Override
    public void callback(int type) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClickUpdate(double mProjectiveAllTonnage, String mPickTime, String mSendTime) {
        // Results are ignored when no row was selected.
        if (mCurrentPostion >= 0) {
            // Builds a new list in which only the edited row is a new Vehicle, holding the
            // dialog's weight and times plus the old row's identity fields; every other row is the
            // same object as before.
            ArrayList<Vehicle> list = new ArrayList<>();
            for (int i = 0; i < mCurrentList.size(); i++) {
                Vehicle p = mCurrentList.get(i);
                Vehicle vehicle = new Vehicle();
                if (i == mCurrentPostion) {//当前
                    vehicle.setWeight(mProjectiveAllTonnage);
                    vehicle.setPromiseArriveTime(mSendTime);
                    vehicle.setPredictPickUpTime(mPickTime);
                    //其他赋值
                    vehicle.setDriverId(p.getDriverId());
                    vehicle.setContactsDriverId(p.getContactsDriverId());
                    vehicle.setVehicleType(p.getVehicleType());
                    vehicle.setVehicleNumber(p.getVehicleNumber());
                    vehicle.setDriverTelephone(p.getDriverTelephone());
                    vehicle.setDriverName(p.getDriverName());
                    vehicle.setVehicleId(p.getVehicleId());
                    LinkedList<Vehicle> group = mMap.get(p.getVehicleNumber());
                    int index = group == null ? -1 : group.indexOf(p);
                    // If the old object is not found in its plate's list, mMap keeps the old row,
                    // and the next initHashMap brings back its old values.
                    if (index >= 0) {
                        group.set(index, vehicle);
                    }
                    list.add(vehicle);
                } else {
                    list.add(p);
                }
            }
            // mCurrentList is replaced here and mMap now holds the edited object too, so any
            // later initHashMap rebuilds the list from mMap with it.
            mCurrentList = list;
            // No other row is rebalanced, so the sum can drift from the total; dispatchCars blocks
            // submission until the user makes them match.
            mAdapter.setData(mCurrentList);
            mCurrentPostion = -1;
        }
    }
}
