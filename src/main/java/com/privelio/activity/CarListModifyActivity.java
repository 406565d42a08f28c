/*
 * Lets the user change the set of vehicle and driver pairs assigned to one carrier order and
 * submit that set to the server. The starting list comes from the launching intent and lives in
 * mList, which the recycler adapter displays. The garage action and an item's update button open a
 * picker screen and pass it the current vehicle-to-driver map; the picks come back as a broadcast
 * that MessageReceiver appends, or uses to replace the edited entry. A vehicle typed into the add
 * dialog is sent as request 33 and appended once the server answers. Confirming the notice dialog
 * sends the list as request 38; on success the screen posts an order-state event, sets result 1
 * and closes.
 */
package com.privelio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.privelio.AddCarDialogFragment;
import com.privelio.adapter.CarDispatchListAdapter;
import com.privelio.cysinterface.ICallBack;
import com.privelio.fragment.ModifyNoticeDialog;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.VehiceResponseBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * 修改车辆
 */

@NBSInstrumented
public class CarListModifyActivity extends BaseActivity implements View.OnClickListener, IBaseView, AddCarDialogFragment.OnClickConfirmListener,ICallBack {
    public NBSTraceUnit _nbs_trace;
    private TextView tv_left_action,tv_right_action;

    CarDispatchListAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private MessageReceiver mMessageReceiver;
    private DataManagementCenter dataManagementCenter;
    /**
     * Order id read from the intent; sent with every request and every picker launch.
     */
    private String carrierOrderId = "";

    private static final int CARDISPATCH_LIST_ACTVITY = 1;
    /**
     * Vehicle id to driver id for everything currently in mList, rebuilt before each picker launch
     * and passed to the picker.
     */
    private HashMap tempMP = new HashMap();
    ArrayList<Vehicle> mList=new ArrayList<>();
    /**
     * Set to "4" before opening the add dialog and "1" in upDateCar; only the add path passes it
     * on.
     */
    private String type = "";
    /**
     * MessageReceiver reads this to choose between appending and replacing the entry at
     * currentPosition.
     */
    private String operateType = "0"; // 0代表添加车辆 1代表更新车辆
    /**
     * Index into mList of the entry being replaced while operateType is "1".
     */
    private int currentPosition = 0;
    /**
     * Initial assignment from the launching intent; mList is built from it once in
     * initXRecyclerView.
     */
    private ArrayList<VehicleDriverDto> driverDtoArrayList = new ArrayList<>();

    /**
     * Fragment tag for the add-car dialog.
     */
    public static final String TAG_ADD = "PickupDialogFragmentAdd";

    @Override
    @Instrumented
    public void onClick(View v) {
        // Instrumentation enter and exit calls bracket the handler; the right action asks for
        // confirmation before submitting, the left one opens the add dialog.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.tv_right_action) {
            showModifyDialog();

        } else if (i == R.id.tv_left_action) {

            addCar();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_carlistmodify);
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        // A missing extra leaves this null, and getVehicleList then yields an empty list instead
        // of failing.
        driverDtoArrayList = (ArrayList<VehicleDriverDto>) getIntent().getExtras().get("vehicleDriverDtoList");
        initTitleView();
        tv_left_action = (TextView) findViewById(R.id.tv_left_action);
        tv_right_action = (TextView) findViewById(R.id.tv_right_action);

        tv_left_action.setOnClickListener(this);
        tv_right_action.setOnClickListener(this);

        // Runs before registerMessageReceiver so that mAdapter already exists when the first
        // broadcast calls notifyDate.
        initXRecyclerView();
        //注册广播接收车辆的选择
        registerMessageReceiver();

    }

    private void addCar() {
        // 将数据裝在到 dialog 中
        type = "4";
        Vehicle bean = new Vehicle();
        // The dialog starts from an empty Vehicle; its confirm button reaches onClickConfirm
        // through the listener set on the next line.
        AddCarDialogFragment dialog = AddCarDialogFragment.newInStance(bean,type);
        dialog.setOnClicTakePictureListener(this);
        dialog.setContext(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, TAG_ADD);
        VdsAgent.showDialogFragment(dialog, fragmentManager, TAG_ADD);
    }
    private void showModifyDialog() {
        ModifyNoticeDialog modifyNoticeDialog = ModifyNoticeDialog.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        modifyNoticeDialog.show(fragmentManager, "");
        VdsAgent.showDialogFragment(modifyNoticeDialog, fragmentManager, "");
        // Only the confirm branch does anything; cancelling leaves the list and the server
        // untouched.
        modifyNoticeDialog.setOnModifyConfrimListener(new ModifyNoticeDialog.OnModifyConfrimListener() {
            @Override
            public void onConfirmCallback() {
                dispatchCarList();
            }

            @Override
            public void onCancleCallBack() {

            }
        });
    }

    private void dispatchCarList() {
        // A second tap within the helper's short window is dropped, so the request is not sent
        // twice.
        if (Tools.isFastDoubleClick()) {
            return;
        }
        // Cap read from preferences, 0 if absent or unparsable; with a cap of 3, a list of 4
        // vehicles is rejected, and with the default 0 any non-empty list is.
        int addDriverMax = StringUtils.parseInt((String) SharedPreferencesHelper.get("addDriverMax", "0"), 0);
        if (mList.size() > addDriverMax) {
            ToastUtils.toast("最多允许添加" + addDriverMax + "辆车");
            return;
        }
        String userId = SharedPreferencesHelper.getUserId();
        Gson gson1 = new Gson();
        ArrayList<VehicleDriverDto> carAndDriverList1 = getCarAndDriverList();
        // getCarAndDriverList never returns null, so in practice this rejects an empty list.
        if (carAndDriverList1 == null || carAndDriverList1.size() == 0) {
            ToastUtils.toast("请选择需要调度的车辆");
            return;
        }
        // The whole list becomes one JSON array string of driver and vehicle ids sent as a single
        // form value.
        String vehicleIDStr1 = NBSGsonInstrumentation.toJson(gson1, carAndDriverList1).toString();
        String[] key = {"userId", "carrierOrderId", "vehicleDriverDtoList"};
        String[] value = {userId, carrierOrderId, vehicleIDStr1};
        // Request code 38 routes the reply to the matching branch of apiSuccessResp.
        dataManagementCenter.getData(Api.modifyOderVehicle(key, value), DataType.net, 38, true);
    }


    // 获取最终的车辆数据
    private ArrayList<VehicleDriverDto> getCarAndDriverList() {
        //初始化数据
        ArrayList<VehicleDriverDto> mArrayList = new ArrayList<>();

        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                Vehicle item = mList.get(i);
                // Only the two ids are copied; names, phones and plate numbers stay on the screen
                // and are not submitted.
                VehicleDriverDto bean = new VehicleDriverDto();
                bean.setDriverId(item.getDriverId());
                bean.setVehicleId(item.getVehicleId());
                mArrayList.add(bean);
            }
        }

        return mArrayList;
    }
    private void initTitleView() {
        mTitleBar.setTitle("修改车辆");
        // Title bar "garage" button, which opens the picker to add more vehicles.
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
                //查车库
                operateType = "0";

                // tempMP is cleared and refilled from mList so the picker sees exactly what is now
                // listed, including removals and earlier picks.
                if (tempMP.size() > 0) {
                    tempMP.clear();
                }

                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        Vehicle mccarTypeItem = mList.get(i);
                        tempMP.put(mccarTypeItem.getVehicleId(), mccarTypeItem.getDriverId());
                    }

                }
                // operateType "0" with empty update ids tells the picker this is an add, not a
                // replacement.
                HashMap<String, String> mStringMap = new HashMap<String, String>();
                mStringMap.put("carrierOrderId", carrierOrderId);
                mStringMap.put("updateVehicleId", "");
                mStringMap.put("updateDriverId", "");
                mStringMap.put("operateType", "0");

                HashMap mObjectMap = new HashMap();
                mObjectMap.put("tempMP", tempMP);
                // Opened by route path with tempMP in the object map; picks return via the
                // broadcast handled by MessageReceiver.
                new ElririxRoute<>(null).startActivity(CarListModifyActivity.this, "/order/CarDispatchListActivity", mStringMap, mObjectMap, CARDISPATCH_LIST_ACTVITY);

            }
        });
    }


    /**
     * 注冊广播
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority puts this receiver early in the order for ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.elririx.pangpanggou.toCarDispatchAddActivity.intent.MESSAGE_RECEIVED");
        // Not exported, so only broadcasts from this app reach the receiver.
        registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Turns the picker's selection into Vehicle rows and merges them into mList according to
     * operateType.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String messge = intent.getStringExtra("message");
            // Expected to be non-empty under the "map" extra, keyed by strings with DriverItem
            // values; each value becomes one row.
            HashMap messageMap = (HashMap) intent.getExtras().get("map");
            if (messageMap.size() > 0) {
                Set keys = messageMap.keySet();
                for (Object key : keys) {
                    DriverItem item = (DriverItem) messageMap.get(key.toString());

                    Vehicle bean = new Vehicle();
                    bean.setVehicleId(item.getVehicleId());
                    bean.setDriverId(item.getDriverId());
                    // The phone arrives encrypted and is decrypted here, whereas rows built from
                    // the intent keep the phone exactly as given.
                    bean.setDriverTelephone(AES128.aesDecrypt(item.getMobilePhone()));
                    bean.setDriverName(item.getName());
                    bean.setVehicleNumber(item.getVehicleNumber());
                    bean.setVehicleType(item.getVehicleType());

                    // Replacement deletes by index and appends, so the new row moves to the end:
                    // with [A, B, C], currentPosition 1 and pick D, the list becomes [A, C, D].
                    if (operateType.equals("1")) {
                        mList.remove(currentPosition);
                        mList.add(bean);
                    } else {
                        mList.add(bean);
                    }
                }

            }

            // The adapter receives the whole list again after all entries are merged.
            mAdapter.notifyDate(mList);
            messge.equals("1");
        }
    }


    private void initXRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // mList is swapped for the list built from the intent, and the adapter is constructed with
        // that same reference.
        mList = getVehicleList(driverDtoArrayList);
        // The activity is also passed as the adapter's ICallBack, whose callback method here does
        // nothing.
        mAdapter = new CarDispatchListAdapter(this, mList, 0,this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CarDispatchListAdapter.onItemClickListener() {
            @Override
            public void onUpdateItemClick(View view, int position) {
                upDateCar(position);
            }

            @Override
            public void onDeleteItemClick(View view, int position) {
                deleteCar(position);
            }

            @Override
            public void onCheckoutPositionItemClick(View view, int position) {

            }
        });
    }

    /**
     * Maps each intent entry field by field into a Vehicle; a null or empty input gives an empty
     * list.
     */
    private ArrayList<Vehicle> getVehicleList( ArrayList<VehicleDriverDto> carList) {
        //初始化数据
        ArrayList<Vehicle> mArrayList = new ArrayList<>();
        if (carList != null && carList.size() > 0) {
            for (int i = 0; i < carList.size(); i++) {
                VehicleDriverDto item = carList.get(i);
                Vehicle bean = new Vehicle();
                bean.setDriverId(item.getDriverId());
                bean.setVehicleId(item.getVehicleId());
                bean.setDriverTelephone(item.getDriverTelephone());
                bean.setVehicleNumber(item.getVehicleNumber());
                bean.setDriverName(item.getDriverName());
                bean.setVehicleType(item.getVehicleType());
                mArrayList.add(bean);
            }
        }
        return mArrayList;
    }

    /**
     * Prepares a replacement of the row at position, then opens the picker with that row's ids.
     */
    public void upDateCar(int position) {
        operateType = "1";
        currentPosition = position;
        type = "1";
        // Like the garage action, tempMP is rebuilt from the current list.
        tempMP.clear();
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                Vehicle mccarTypeItem = mList.get(i);
                // Vehicle ids are the keys, so a repeated id keeps the last driver id.
                tempMP.put(mccarTypeItem.getVehicleId(), mccarTypeItem.getDriverId());
            }

        }
        final Bundle mBundle = new Bundle();
        Intent intent = new Intent(this, CarDispatchListActivity.class);
        intent.putExtra("carrierOrderId", carrierOrderId);
        // The ids of the row being replaced travel with the request so the picker knows which pair
        // is being swapped.
        intent.putExtra("updateVehicleId", mList.get(position).getVehicleId());
        intent.putExtra("updateDriverId", mList.get(position).getDriverId());
        intent.putExtra("operateType", operateType);
        mBundle.putSerializable("tempMP", tempMP);
        intent.putExtras(mBundle);
        // Launched with the same request code as the garage action; the chosen vehicle comes back
        // through the broadcast.
        startActivityForResult(intent, CARDISPATCH_LIST_ACTVITY);
    }

    public void deleteCar(int position) {

        // At least one vehicle must remain, so deleting the only row is refused.
        if (mList.size() > 1) {
            new SimpleMsgDialog()
                    .setMessage("请确认该车辆是否要删除")
                    .setPositive("确定", dialog -> {
                        dialog.dismiss();
                        // Removal is delegated to the adapter, which was built with the same list
                        // reference as mList.
                        mAdapter.removeAt(position);
                    })
                    .setNegative("取消", null)
                    .show(getSupportFragmentManager());
        } else {
            ToastUtils.toast("最后一辆车不允许删除");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops request callbacks from reaching this finished activity.
        if (dataManagementCenter != null)
            dataManagementCenter.detachView();

        if (mMessageReceiver != null) {
            // Pairs with the registration made in initViews.
            unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is passed as the IBaseView that receives results in apiSuccessResp and
        // showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    public void onClickConfirm(Vehicle bean,String type) {
        // The type argument is ignored; every confirmed vehicle goes through the add request.
        addVehicleOnly(bean);
    }
    private Vehicle addTempbean;
    private void addVehicleOnly(Vehicle bean) {
        // Kept because the reply to request 33 carries only ids; the typed plate, type, name and
        // phone are copied from here.
        addTempbean = bean;
        String loginUserId = SharedPreferencesHelper.getUserId();
        String vehicleNumber = bean.getVehicleNumber();
        String vehicleType = bean.getVehicleType();
        String driverTelephone = bean.getDriverTelephone();
        String driverName = bean.getDriverName();

        String[] key = {"userId", "vehicleNumber", "vehicleType", "driverTelephone", "driverName"};
        String[] value = {loginUserId, vehicleNumber, vehicleType, driverTelephone, driverName};
        // Request code 33 identifies this call in apiSuccessResp.
        dataManagementCenter.getData(Api.getAddCarToDispatch(key, value), DataType.net, 33, true);
    }

    @Override
    public void showErrorMsg(int requestCode, String errorCode, String errorMsg) {
        // Failures from either request only show the server message; the list is left as it was.
        ToastUtils.toast(errorMsg);
    }

    @Override
    public void apiSuccessResp(BaseResponse baseEntity, int requestCode) {
        // Server-issued relation, vehicle and driver ids are combined with the typed details kept
        // in addTempbean, then the row is appended.
        if (requestCode == 33) {
            //添加車車成功
            VehiceResponseBean time = (VehiceResponseBean) baseEntity;
            ToastUtils.toast("添加成功");
            Vehicle bean = new Vehicle();
            bean.setRelationId(time.getRelationId());
            bean.setVehicleId(time.getVehicleId());
            bean.setDriverId(time.getDriverId());
            bean.setDriverTelephone(addTempbean.getDriverTelephone());
            bean.setDriverName(addTempbean.getDriverName());
            bean.setVehicleNumber(addTempbean.getVehicleNumber());
            bean.setVehicleType(addTempbean.getVehicleType());
            mList.add(bean);
            mAdapter.notifyDate(mList);
        }else if(requestCode==38){
            // Only a success flag of "1" counts; any other value leaves the screen open without a
            // message.
            if("1".equals(baseEntity.getSuccess())) {
                ToastUtils.toast("修改车辆成功");
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        EventOrderStateChange state = new EventOrderStateChange(2, -1);
                        EventBusUtils.post(state);

                        setResult(1);
                        finish();
                    }
                };
                // After 300 ms the event is posted on the event bus, result 1 is set and the
                // screen closes.
                handler.postDelayed(runnable, 300);
            }
        }
    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public void callback(int postion) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the super calls with monitoring begin and end
        // markers.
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
