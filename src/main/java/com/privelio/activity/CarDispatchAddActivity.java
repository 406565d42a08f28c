/*
 * Lets the user assign vehicles and drivers to one carrier order. The first vehicle is typed into
 * a form (type radio buttons, plate, driver name and phone) and checked by isAllow before being
 * sent to the add-vehicle API. Later vehicles come from AddCarDialogFragment through
 * onClickConfirm, from CarDispatchListActivity started for a result, or from a broadcast or the
 * launching intent carrying a map of DriverItem entries; all of them end up in mList, which the
 * adapter shows. Requests go through DataManagementCenter with request code 0 (dispatch), 1 (form
 * add or edit) or 10 (dialog add), and apiSuccessResp branches on that code, using the type and
 * typeStr fields set before the call to choose the next step. dispatchCars posts either one
 * vehicle/driver pair or every pair in mList as JSON and closes the screen on success.
 */
package com.privelio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.orderbusiness.R;

import com.google.gson.Gson;
import com.privelio.AddCarDialogFragment;
import com.privelio.adapter.CarDispatchListAdapter;
import com.privelio.cysinterface.ICallBack;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.accounts.ConfigSetting;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.bean.car.VehiceResponseBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleDriverDto;
import com.zg.basebiz.event.EventOrderStateChange;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.SoftKeyBoardListener;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.MyLinearLayoutManager;
import com.zg.common.view.TitleBar;
import com.zg.common.view.xrecyclerview.XRecyclerView;
import com.zg.router.utils.ElririxRoute;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * @description:添加车辆
 */
public class CarDispatchAddActivity extends BaseActivity implements IBaseView, ICallBack, XRecyclerView.LoadingListener, AddCarDialogFragment
        .OnClickConfirmListener {
    /**
     * Fragment tag used by both places that show the add dialog (the left button and
     * addMoreCarInfo).
     */
    public static final String TAG_ADD = "PickupDialogFragmentAdd";
    /**
     * Set only by the radio group listener to one of four codes; empty means no type chosen, which
     * isAllow rejects, and it is reset to empty after a successful code-1 response.
     */
    private String vehicleType = "";
    CarDispatchListAdapter mAdapter;
    private XRecyclerView mRecylerView;
    /**
     * The vehicles on screen; the adapter is built on this same list instance, so direct changes
     * here show only after a notify call.
     */
    ArrayList<Vehicle> mList = new ArrayList<>();
    /**
     * Request code for CarDispatchListActivity; onActivityResult reacts only to this code combined
     * with RESULT_OK.
     */
    public static final int CARDISPATCH_LIST_ACTVITY = 1;
    private RadioGroup radioGroup;
    private RadioButton rb_slab, rb_lanban, rb_gaolan, rb_uninstall;
    private EditText edt_car_no, edt_driver_name, edt_driver_phone;
    private String carrierOrderId = "";//这个是运单号id
    /**
     * Mode flag: "0" first vehicle from the left button, "3" first vehicle from the right button,
     * "4" further vehicles or dispatching the whole list, "1" editing; addVehicle copies it into
     * typeStr.
     */
    private String type = "";
    private ImageView iv_end_clear, iv_drivernameend_clear, iv_driverphoneend_clear;
    private DataManagementCenter dataManagementCenter;
    private MessageReceiver mMessageReceiver;//自定义广播接收器
    /**
     * Snapshot of type taken when addVehicle sends its request, so the code-1 response is handled
     * in the mode the request was sent in even if type changes before it arrives.
     */
    private String typeStr = "";
    /**
     * relationId, driverId and vehicleId below are sent only in the edit request built by
     * addVehicle and are cleared after a successful code-1 response.
     */
    private String relationId = "";//初始关联ID
    private String driverId = "";
    private String vehicleId = "";
    /**
     * Maps vehicleId to driverId for every vehicle in mList; rebuilt from scratch before opening
     * the list screen and passed to it as the "tempMP" extra.
     */
    private HashMap tempMP = new HashMap<String, String>();  //车辆列表
    private RelativeLayout rl_altrt;
    private TextView tv_alert_notice;
    private TextView tv_left_action, tv_right_action;
    private View vw_space;
    /**
     * Also decides in updataCarDirver whether incoming entries replace the item at currentPosition
     * ("1") or are only appended.
     */
    private String operateType = "0";//0添加1修改
    /**
     * Position string from the launching intent, parsed to an int (-1 when it does not parse)
     * whenever an EventOrderStateChange is posted.
     */
    private String mChoicePostion;
    /**
     * Index of the list item whose edit was started; updataCarDirver removes this index when
     * operateType is "1".
     */
    private int currentPosition = 0;
    /**
     * Vehicle from the dialog, kept so the code-10 response can copy plate, type, driver name and
     * phone into the new list entry, since only the ids are read from the response.
     */
    private Vehicle addTempbean;
    /**
     * scroll_view holds the entry form and frame_list the vehicle list; once a vehicle is added or
     * the dialog is closed the form is hidden and the list shown, and the left button checks the
     * form's visibility.
     */
    private ScrollView scroll_view;
    private FrameLayout frame_list;

    /**
     * Sets up layout, extras, title action, buttons, list, form and notice in that order, then
     * seeds mList from the launching intent, which requires a "map" extra.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cardispatch);
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        mChoicePostion = getIntent().getStringExtra("postion");
        mTitleBar.setTitle("调度车辆");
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
                // Garage action: opens the list screen in add mode with empty update ids, passing
                // the current vehicle/driver pairs in tempMP.
                operateType = "0";
                if (tempMP.size() > 0) {
                    tempMP.clear();
                }
                if (mList.size() > 0) {
                    for (Vehicle s : mList) {
                        tempMP.put(s.getVehicleId(), s.getDriverId());
                    }
                }
                HashMap map = new HashMap<String, String>();
                map.put("carrierOrderId", carrierOrderId);
                map.put("updateVehicleId", "");
                map.put("updateDriverId", "");
                map.put("operateType", "0");//0添加1修改
                HashMap maps = new HashMap<String, Object>();
                maps.put("tempMP", tempMP);
                // The result comes back in onActivityResult under CARDISPATCH_LIST_ACTVITY.
                new ElririxRoute<>(null).startActivity(CarDispatchAddActivity.this, "/order/CarDispatchListActivity", map, maps, CARDISPATCH_LIST_ACTVITY);

            }
        });
        scroll_view = findViewById(R.id.scroll_view) ;
        frame_list = findViewById(R.id.frame_list) ;
        tv_alert_notice = findViewById(R.id.tv_alert_notice);
        rl_altrt = findViewById(R.id.rl_altrt);
        vw_space = findViewById(R.id.vw_space);
        tv_left_action = findViewById(R.id.tv_left_action);
        tv_left_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringUtils.parseInt((String) SharedPreferencesHelper.get("addDriverMax", "0"), 0);
                // With vehicles already listed or the form hidden, type "4" opens the dialog for
                // another vehicle; otherwise type "0" validates and submits the form, and the
                // code-1 response then appends it and opens the dialog through addMoreCarInfo.
                if (mList.size() > 0 || scroll_view.getVisibility()==View.GONE) {
                    type = "4";
                } else {
                    type = "0";
                }
                if (type.equals("0")) {
                      if(isAllow()) {
                          addVehicle();
                    }
                } else if (type.equals("4")) {
                    AddCarDialogFragment dialogFragmentAdd = AddCarDialogFragment.newInStance(new Vehicle(), type);
                    dialogFragmentAdd.setOnClicTakePictureListener(CarDispatchAddActivity.this);
                    dialogFragmentAdd.setContext(CarDispatchAddActivity.this);
                    dialogFragmentAdd.show(getSupportFragmentManager(), TAG_ADD);
                }
            }
        });
        tv_right_action = findViewById(R.id.tv_right_action);
        tv_right_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a rapid second tap so one tap cannot send two add or dispatch requests.
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // Limit comes from shared preferences "addDriverMax" and falls back to 0 when
                // missing or not a number. Example: max 3 lets a list of 3 through (<=) while a
                // list of 4 gets the toast; with the fallback 0 only an empty list passes, which
                // leads to type "3".
                int maxDriver = StringUtils.parseInt((String) SharedPreferencesHelper.get("addDriverMax", "0"), 0);
                if (mList.size() <= maxDriver) {
                    // A non-empty list dispatches every listed pair (the empty ids make
                    // getCarAndDriverList use the whole list); an empty list submits the form as
                    // type "3", and the code-1 response then dispatches just that new pair.
                    if (mList.size() > 0) {
                        type = "4";
                    } else {
                        type = "3";
                    }
                    if (type.equals("3")) {
                        if(isAllow()) {
                            addVehicle();
                        }
                    } else if (type.equals("4")) {
                        dispatchCars("", "");
                    }
                } else {
                    ToastUtils.toast("最多允许添加" + maxDriver + "辆车");
                }
            }
        });
        mRecylerView = findViewById(R.id.recycler_view);
        mRecylerView.setRefreshProgressStyle(22);
        mRecylerView.setLoaddingMoreProgressStyle(4);
        mRecylerView.setLayoutManager(new MyLinearLayoutManager(this));
        mRecylerView.setPullRefreshEnabled(false);
        mAdapter = new CarDispatchListAdapter(this, mList, 0, this);
        mAdapter.setOnItemClickListener(new CarDispatchListAdapter.onItemClickListener() {
            @Override
            public void onUpdateItemClick(View view, int postion) {
                operateType = "1";
                currentPosition = postion;
                type = "1";
                // Like the garage action, tempMP is rebuilt from the current list.
                tempMP.clear();
                if (mList.size() > 0) {
                    for (Vehicle s : mList) {
                        tempMP.put(s.getVehicleId(), s.getDriverId());
                    }
                }
                Bundle bundle = new Bundle();
                // Uses an explicit Intent rather than the route used by the garage action, but the
                // same request code, so onActivityResult treats both alike.
                Intent intent = new Intent(CarDispatchAddActivity.this, CarDispatchListActivity.class);
                intent.putExtra("carrierOrderId", carrierOrderId);
                intent.putExtra("updateVehicleId", mList.get(postion).getVehicleId());
                intent.putExtra("updateDriverId", mList.get(postion).getDriverId());
                intent.putExtra("operateType", operateType);
                bundle.putSerializable("tempMP", tempMP);
                intent.putExtras(bundle);
                startActivityForResult(intent, CARDISPATCH_LIST_ACTVITY);
            }

            @Override
            public void onDeleteItemClick(View view, int postion) {//删除车辆
                // At least one vehicle must remain; the item is removed through the adapter's
                // removeAt only after the user confirms the dialog.
                if (mList.size() > 1) {
                    new SimpleMsgDialog().setMessage("请确认该车辆是否要删除？").setPositive("确定", (dlg) -> {
                        mAdapter.removeAt(postion);
                        dlg.dismiss();
                    }).setNegative("取消", null).show(getSupportFragmentManager());
                } else {
                    ToastUtils.toast("最后一辆车不允许删除");
                }
            }

            @Override
            public void onCheckoutPositionItemClick(View view, int postion) {

            }
        });


        mRecylerView.setAdapter(mAdapter);
        handleRadioGroup();
        initEditText();
        setNoticeInfo();
        addSoftKeyBoardListener();
        updataCarDirver(getIntent());
    }

    private void addSoftKeyBoardListener() {
        // vw_space is shown while the soft keyboard is up and hidden when it closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                vw_space.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                vw_space.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Maps each radio button to a vehicle type code stored in vehicleType; an unknown id leaves
     * the previous value in place.
     */
    private void handleRadioGroup() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rb_slab = (RadioButton) findViewById(R.id.rb_slab);
        rb_lanban = (RadioButton) findViewById(R.id.rb_lanban);
        rb_gaolan = (RadioButton) findViewById(R.id.rb_gaolan);
        rb_uninstall = (RadioButton) findViewById(R.id.rb_uninstall);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if(checkedId==rb_slab.getId()){
                    vehicleType = "Q11";
                }else if(checkedId==rb_lanban.getId()){
                    vehicleType = "H11";
                }else if(checkedId==rb_gaolan.getId()){
                    vehicleType = "H19";
                }else if(checkedId==rb_uninstall.getId()){
                    vehicleType = "H17";
                }
            }
        });
    }

    private void setNoticeInfo() {
        // The alert bar is shown only when the hint read from a newly constructed ConfigSetting is
        // non-blank; otherwise it is hidden.
        ConfigSetting bean = new ConfigSetting();
        String dispatchVehiclesHint = bean.getDispatchVehiclesHint();
        if (!StringUtils.isBlankStrict(dispatchVehiclesHint)) {
            rl_altrt.setVisibility(View.VISIBLE);
            tv_alert_notice.setText(dispatchVehiclesHint);
        } else {
            rl_altrt.setVisibility(View.GONE);
        }
    }


    /**
     * Each field's clear icon is visible only while that field has text and empties the field when
     * tapped; whitespace handling is applied to the name and plate fields but not the phone. The
     * method ends by registering the broadcast receiver, so the receiver exists only after this
     * runs from initViews.
     */
    private void initEditText() {
        iv_end_clear = findViewById(R.id.iv_end_clear);
        iv_end_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_car_no.setText("");
            }
        });
        edt_car_no = findViewById(R.id.edt_car_no);
        edt_car_no.addTextChangedListener(new TextWatcher() {
            //在输入之前操作的方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //在文字改变时候的操作
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    iv_end_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_end_clear.setVisibility(View.GONE);
                }
            }

            //在文字改变之后操作的方法
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_drivernameend_clear = findViewById(R.id.iv_drivernameend_clear);
        iv_drivernameend_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_driver_name.setText("");
            }
        });
        edt_driver_name = findViewById(R.id.edt_driver_name);
        Util.replaceWhiteSpace(edt_driver_name);
        Util.replaceWhiteSpace(edt_car_no);
        edt_driver_name.addTextChangedListener(new TextWatcher() {
            //在输入之前操作的方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //在文字改变时候的操作
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    iv_drivernameend_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_drivernameend_clear.setVisibility(View.GONE);
                }
            }

            //在文字改变之后操作的方法
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_driverphoneend_clear = findViewById(R.id.iv_driverphoneend_clear);
        iv_driverphoneend_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_driver_phone.setText("");
            }
        });
        edt_driver_phone = findViewById(R.id.edt_driver_phone);
        edt_driver_phone.addTextChangedListener(new TextWatcher() {
            //在输入之前操作的方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //在文字改变时候的操作
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    iv_driverphoneend_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_driverphoneend_clear.setVisibility(View.GONE);
                }
            }

            //在文字改变之后操作的方法
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        registerMessageReceiver();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a data center that was never created and a receiver that was never
        // registered; clearing the field avoids a second unregister.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
            mMessageReceiver = null;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every request in this screen goes through this DataManagementCenter, with this activity
        // as the view that receives the responses.
        dataManagementCenter = new DataManagementCenter(this);
    }

    /**
     * Checks in order: a type is chosen, the trimmed plate is non-empty, passes isCarCard and is
     * exactly 7 characters, the driver name is non-empty (untrimmed) and the phone passes
     * checkPhoneNumber. The first failure shows a toast and returns false; for example, an
     * 8-character plate accepted by isCarCard is still rejected by the length check.
     */
    public boolean isAllow() {
        if (TextUtils.isEmpty(vehicleType)) {
            ToastUtils.toast("请选择车辆类型");
            return false;
        }
        if (TextUtils.isEmpty(edt_car_no.getText().toString().trim())) {
            ToastUtils.toast("请维护车牌号");
            return false;
        } else if (!StringUtils.isCarCard(edt_car_no.getText().toString().trim())) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        } else if (edt_car_no.getText().toString().trim().length() != 7) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        } else if (TextUtils.isEmpty(edt_driver_name.getText().toString())) {
            ToastUtils.toast("请关联司机");
            return false;
        } else if (!StringUtils.checkPhoneNumber(edt_driver_phone.getText().toString())) {
            ToastUtils.toast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void callback(int status) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClickConfirm(Vehicle bean, String TYPE) {
        // Confirming always switches to the list view; "0" and "4" send the dialog's vehicle
        // through addVehicleOnly, while "1" does nothing further.
        scroll_view.setVisibility(View.GONE);
        frame_list.setVisibility(View.VISIBLE);
        if (TYPE.equals("0") || TYPE.equals("4")) {
            addVehicleOnly(bean);
        } else if (TYPE.equals("1")) {//修改车辆

        }
    }

    @Override
    public void onClickCancel() {//取消点击 继续添加
        scroll_view.setVisibility(View.GONE);
        frame_list.setVisibility(View.VISIBLE);
    }


    /**
     * 仅添加车辆
     */
    private void addVehicleOnly(Vehicle bean) {
        // Sends the five add fields taken from the dialog bean under request code 10; the bean is
        // kept for building the list entry when the response arrives.
        this.addTempbean = bean;
        String userId = SharedPreferencesHelper.getUserId();
        String vehicleNumber = bean.getVehicleNumber();//车辆牌号
        String vehicleType = bean.getVehicleType();//车辆类型
        String driverTelephone = bean.getDriverTelephone();//手机号码
        String driverName = bean.getDriverName();//司机姓名
        String keys[] = new String[]{"userId", "vehicleNumber", "vehicleType", "driverTelephone", "driverName"};
        String values[] = new String[]{userId, vehicleNumber, vehicleType, driverTelephone, driverName};
        Observable<VehiceResponseBean> url = Api.getAddCarToDispatch(keys, values);
        dataManagementCenter.getData(url, DataType.net, 10, false);
    }

    /**
     * 完全添加车辆：车＋司机
     */
    private void addVehicle() {
        // Edit mode "1" sends eight fields including relationId, driverId and vehicleId; every
        // other mode sends the five add fields. The response arrives under request code 1 and is
        // handled by the mode saved in typeStr.
        typeStr = type;
        if(!isAllow()){
            return;
        }
        String vehicleNumber = edt_car_no.getText().toString();
        String drivername = edt_driver_name.getText().toString();
        String phone = edt_driver_phone.getText().toString();
        String userId = SharedPreferencesHelper.getUserId();

        String keys[];
        String values[];
        if ("1".equals(type)){//修改车辆
            keys = new String[]{"relationId", "userId", "driverId", "vehicleType", "vehicleId", "driverTelephone", "driverName", "vehicleNumber"};
            values = new String[]{relationId, userId, driverId, vehicleType, vehicleId, phone, drivername, vehicleNumber};
        }else{
            keys = new String[]{"userId", "vehicleNumber", "vehicleType", "driverTelephone", "driverName"};
            values = new String[]{userId, vehicleNumber, vehicleType, phone, drivername};
        }
        Observable<VehiceResponseBean> url = Api.getAddCarToDispatch(keys, values);
        dataManagementCenter.getData(url, DataType.net, 1, false);

    }

    /**
     * 订单调度
     *
     * @param driverId  选中的司机
     * @param vehicleId 选中的车辆ID
     */
    private void dispatchCars(String driverId, String vehicleId) {
        // An empty pair list shows a toast and sends nothing; otherwise the pairs are serialized
        // with Gson into one JSON string field and sent under request code 0.
        String userId = SharedPreferencesHelper.getUserId();
        ArrayList<VehicleDriverDto> list = getCarAndDriverList(driverId, vehicleId);
        if (list==null||list.size() == 0) {
            ToastUtils.toast("请选择需要调度的车辆");
            return;
        }
        Gson gson = new Gson();
        String vehicleDriverDtoList = gson.toJson(list).toString();
        String keys[] = new String[]{"userId", "carrierOrderId", "vehicleDriverDtoList"};
        String values[] = new String[]{userId, carrierOrderId, vehicleDriverDtoList};
        Observable<BaseResponse> url = Api.getDispatchCars(keys, values);
        dataManagementCenter.getData(url, DataType.net, 0, false);

    }

    private ArrayList<VehicleDriverDto> getCarAndDriverList(String driverId, String vehicleId) {
        // Both ids non-blank gives a single pair (used right after a type "3" add); otherwise
        // there is one pair per mList entry in list order, and an empty mList gives an empty list.
        ArrayList<VehicleDriverDto> mArrayList = new ArrayList<>();
        if (!StringUtils.isBlankStrict(driverId) && !StringUtils.isBlankStrict(vehicleId)) {//单个添加时有值
            VehicleDriverDto item = new VehicleDriverDto();
            item.setDriverId(driverId);
            item.setVehicleId(vehicleId);
            mArrayList.add(item);
        } else {
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    Vehicle item = mList.get(i);
                    VehicleDriverDto mbean = new VehicleDriverDto();
                    mbean.setDriverId(item.getDriverId());
                    mbean.setVehicleId(item.getVehicleId());
                    mArrayList.add(mbean);
                }
            }
        }
        return mArrayList;
    }

    private void addMoreCarInfo(String relationId, String vehicleId, String driverId) {
        // Called after a successful type "0" add: appends a vehicle built from the response ids
        // and the current form values, then opens the dialog for the next vehicle as type "4". It
        // reads the form fields, so it must run before apiSuccessResp clears them.
        scroll_view.setVisibility(View.GONE);
        frame_list.setVisibility(View.VISIBLE);
        type = "4";
        Vehicle bean = new Vehicle();
        bean.setSelected(false);
        bean.setVehicleType(vehicleType);
        bean.setRelationId(relationId);
        bean.setVehicleId(vehicleId);
        bean.setDriverId(driverId);
        bean.setVehicleNumber(edt_car_no.getText().toString().trim());
        bean.setDriverName(edt_driver_name.getText().toString());
        bean.setDriverTelephone(edt_driver_phone.getText().toString());
        mList.add(bean);
        mAdapter.notifyDataSetChanged();
        AddCarDialogFragment dialogFragmentAdd = AddCarDialogFragment.newInStance(new Vehicle(), type);
        dialogFragmentAdd.setOnClicTakePictureListener(CarDispatchAddActivity.this);
        dialogFragmentAdd.setContext(CarDispatchAddActivity.this);
        dialogFragmentAdd.show(getSupportFragmentManager(), TAG_ADD);

    }

    /**
     * 获取相同车辆的位置
     */
    private int getSameCarPostion(String relation) {
        // Returns the index of the last entry whose relationId equals the argument, or -1 when
        // none matches or the list is empty.
        int postion = -1;
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                Vehicle item = mList.get(i);
                if (item.getRelationId().equals(relation)) {
                    postion = i;
                }
            }
        }
        return postion;
    }

    /**
     * 获取相同车辆的位置
     */
    private int getSameCarPostionNew(String carId, String driverId, String vhName, String TP) {
        // Loops over a shallow clone so removing from mList does not shift the loop. Every entry
        // matching any of vehicle id, driver id, plate or phone is removed, and the index returned
        // is that of the last match in the clone. Example: [A, B, C] with B and C matching leaves
        // [A] and returns 2.
        int postion = -1;
        if (mList != null && mList.size() > 0) {
            ArrayList<Vehicle> mArrayList = (ArrayList<Vehicle>) mList.clone();
            for (int i = 0; i < mArrayList.size(); i++) {
                Vehicle item = mArrayList.get(i);
                if (item.getVehicleId().equals(carId) || item.getDriverId().equals(driverId)
                        || item.getVehicleNumber().equals(vhName) || item.getDriverTelephone().equals(TP)) {
                    mList.remove(item);
                    postion = i;
                }
            }
        }
        return postion;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the list screen posts the order-state event and closes this
        // screen with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == CARDISPATCH_LIST_ACTVITY) {
            EventBusUtils.post(new EventOrderStateChange(1, StringUtils.parseInt(mChoicePostion, -1)));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 动态注册广播
     */
    public void registerMessageReceiver() {
        // Registered at high priority and not exported, so broadcasts from other apps are not
        // delivered to it.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.elririx.pangpanggou.toCarDispatchAddActivity.intent.MESSAGE_RECEIVED");
        registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void showErrorMsg(int requestCode, String urlMethod, String errormassge) {
        ToastUtils.toast(errormassge);
    }

    @Override
    public void apiSuccessResp(BaseResponse bean, int requestCode) {
        // Code 0 success shows a toast, then after 300 ms posts the order-state event and finishes
        // with result code 1; a response without success "1" shows nothing here.
        if (requestCode == 0) {//调度车辆
            if ("1".equals(((BaseResponse) bean).getSuccess())) {
                ToastUtils.toast("调度车辆成功");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusUtils.post(new EventOrderStateChange(1, StringUtils.parseInt(mChoicePostion, -1)));
                        setResult(1);
                        finish();
                    }
                }, 300);
            }
        } else if (requestCode == 1) {//第一次添加
            VehiceResponseBean mBean = (VehiceResponseBean) bean;
            if ("1".equals(mBean.getSuccess())) {
                // Code 1: "0" appends the vehicle and opens the dialog, "3" dispatches the single
                // new pair, "1" only shows a toast. Every success then clears the form fields, the
                // edit ids and vehicleType.
                if (typeStr.equals("0") || typeStr.equals("3")) {
                    ToastUtils.toast("添加成功");
                    if (typeStr.equals("0")) {
                        addMoreCarInfo(mBean.getRelationId(), mBean.getVehicleId(), mBean.getDriverId());
                    } else if (typeStr.equals("3")) {
                        dispatchCars(mBean.getDriverId(), mBean.getVehicleId());
                    }
                } else if (typeStr.equals("1")) {//修改车辆
                    ToastUtils.toast("修改成功");
                }
                edt_car_no.setText("");
                edt_driver_name.setText("");
                relationId = "";
                edt_driver_phone.setText("");
                driverId = "";
                vehicleType = "";
                vehicleId = "";
            }
        } else if (requestCode == 10) {//只添加车辆返回
            VehiceResponseBean mBean = (VehiceResponseBean) bean;
            if ("1".equals(mBean.getSuccess())) {
                ToastUtils.toast("添加成功");
                Vehicle bean1 = new Vehicle();
                bean1.setRelationId(mBean.getRelationId());
                bean1.setVehicleId(mBean.getVehicleId());
                bean1.setDriverId(mBean.getDriverId());
                bean1.setDriverTelephone(addTempbean.getDriverTelephone());
                bean1.setDriverName(addTempbean.getDriverName());
                bean1.setVehicleNumber(addTempbean.getVehicleNumber());
                bean1.setVehicleType(addTempbean.getVehicleType());
                if (mList.size() > 0) {
                    getSameCarPostionNew(bean1.getVehicleId(), bean1.getDriverId(), addTempbean.getVehicleNumber(), addTempbean.getDriverTelephone());
                }
                mList.add(bean1);
                mAdapter.notifyDate(mList);
            } else {
                ToastUtils.toast((mBean.getMessage()));
            }
        }
    }

    /**
     * 动态页面刷新
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("message");
            // Each matching broadcast goes through the same path as the launching intent.
            updataCarDirver(intent);
        }
    }

    /**
     * Reads the "map" extra whose values are DriverItem objects; a non-empty map switches to the
     * list view and each entry becomes a Vehicle with its phone decrypted through AES128. In edit
     * mode each entry removes currentPosition before appending, so [A, B, C] with currentPosition
     * 0 and one entry D becomes [B, C, D]. The adapter is refreshed even when the map is empty.
     */
    private void updataCarDirver(Intent intent) {
        intent.getStringExtra("message");
        HashMap map = (HashMap) intent.getExtras().get("map");
        if (map.size() > 0) {
            scroll_view.setVisibility(View.GONE);
            frame_list.setVisibility(View.VISIBLE);
            Set set = map.keySet();
            for (Object itd : set) {
                DriverItem item = (DriverItem) map.get(itd.toString());
                Vehicle bean = new Vehicle();
                bean.setVehicleId(item.getVehicleId());
                bean.setDriverId(item.getDriverId());
                String driverPhone = AES128.aesDecrypt(item.getMobilePhone());//手机号进行解密
                bean.setDriverTelephone(driverPhone);
                bean.setDriverName(item.getName());
                bean.setVehicleNumber(item.getVehicleNumber());
                bean.setVehicleType(item.getVehicleType());
                if(operateType.equals("1")){
                    mList.remove(currentPosition);
                    mList.add(bean);
                }else {
                    mList.add(bean);
                }
            }
        }
        mAdapter.notifyDate(mList);
    }

}
