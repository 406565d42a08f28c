package com.tallavia.business.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tallavia.business.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zg.basebiz.adapter.GridViewUploadBillsAdapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.OverallDimension;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleAuthenticationBean;
import com.zg.basebiz.bean.car.VehicleDetailResponseBean;
import com.zg.basebiz.dialog.PhotoDialogFragment;
import com.zg.basebiz.dialog.TypeDialogFragment;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.ui.UploadDialogNewActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.basebiz.view.MyGridView;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.dialog.core.BaseBindingDialogFragment;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.MyEditTextChange;
import com.zg.router.utils.ElririxRoute;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered under a router path so other screens open it by that path. It is its own listener for
 * view clicks, type dialog confirmations, camera or gallery choices from PhotoDialogFragment,
 * adapter delete requests and text changes, so each callback below runs on this one activity and
 * shares its fields.
 */
@Route(path = "/car/CarAddActivity")
public class CarAddActivity extends BaseActivity implements IBaseView, View.OnClickListener, TypeDialogFragment.OnClickConfirmListener, GridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClickTakePhotoListener, TextWatcher {

    /**
     * Two photo grids. Their adapters are built in vehicleLicenseHandle and transportLicenseHandle
     * with codes 0 and 1, and imgType uses the same two codes.
     */
    private MyGridView gv_vehicle_license;
    private MyGridView gv_transport_license;
    private TextView tv_car_type;
    private LinearLayout ll_car_type;
    private LinearLayout ll_ownership;
    private TextView tv_ownership;
    private LinearLayout ll_effluent_standard;
    private TextView tv_effluent_standard;
    private LinearLayout ll_color;
    private TextView tv_color;
    private LinearLayout ll_energy;
    private TextView tv_energy;
    private LinearLayout ll_length;
    private TextView tv_length;
    /**
     * Each picker's option list pairs a display name with a server id, and its checked flag marks
     * the current choice. The dialog gets the list object when it opens, and onClickConfirm stores
     * the list it hands back, so the last choice shows as checked the next time.
     */
    private ArrayList<TypeItemBean> typeList = new ArrayList<TypeItemBean>();
    private TypeDialogFragment carTypeDialogFragement;
    private ArrayList<TypeItemBean> ownershipList = new ArrayList<TypeItemBean>();
    private TypeDialogFragment ownershipDialogFragement;
    private ArrayList<TypeItemBean> standardList = new ArrayList<TypeItemBean>();
    private TypeDialogFragment standardDialogFragement;
    private ArrayList<TypeItemBean> colorList = new ArrayList<TypeItemBean>();
    private TypeDialogFragment colorDialogFragment;
    private ArrayList<TypeItemBean> energyList = new ArrayList<TypeItemBean>();
    private TypeDialogFragment energyDialogFragment;
    private ArrayList<TypeItemBean> lengthList = new ArrayList<TypeItemBean>();
    private TypeDialogFragment lengthDialogFragment;
    /**
     * Mode read from the launch bundle. Submit sends an update only when it is 1 and an add
     * otherwise. initDataView tests for 0 instead, so any value other than 0 or 1 loads a Vehicle
     * and still submits an add.
     */
    private int type = 0;
    private Map<Integer, FileBean> mapfile = new HashMap<Integer, FileBean>();
    /**
     * Server URLs of uploaded photos, in grid order. VehicleUtil joins them into
     * vehicleLicenseImage and roadTransportImage before any add or update. isAllow requires at
     * least one vehicle licence photo.
     */
    private ArrayList<String> vehicleImageList = new ArrayList<String>();
    private ArrayList<String> transportImageList = new ArrayList<String>();

    /**
     * Sends every network request. Each call carries an int request code that comes back to
     * apiSuccessResp or showErrorMsg: 31 upload, 86 add, 88 update check, 94 detail, 99 confirmed
     * update.
     */
    private DataManagementCenter dataManagementCenter;
    private GridViewUploadBillsAdapter vehicleLicenseAdapter;
    private GridViewUploadBillsAdapter transportLicenseAdapter;
    private Vehicle mVehicle;
    private MyEditTextChange et_carno;
    private MyEditTextChange et_car_weight;
    private MyEditTextChange et_transport_no;
    private MyEditTextChange et_vehicle_license;
    private MyEditTextChange et_car_heigth;
    private MyEditTextChange et_car_length;
    private MyEditTextChange et_car_width;
    private MyEditTextChange et_tractionWeight;
    private MyEditTextChange et_vehicleMaxWeight;
    private MyEditTextChange et_driver_license_number;
    /**
     * Last OCR result parsed from a vehicle licence upload. It is replaced on every licence
     * upload, and it is null when the upload carried no OCR JSON.
     */
    private OcrBean ocrBean;

    /**
     * Camera output file name, set by takePhotos just before the camera starts and read by
     * onActivityResult to rebuild the file path.
     */
    private String localImageName;
    /**
     * Local paths of the current upload batch. Its size seeds both upload countdowns.
     */
    private List<String> imageOperatePictureList = new ArrayList<String>();
    /**
     * Uploads still outstanding. It is set to the batch size, and success, failure and exception
     * for request 31 each take one off, but never below zero. When it reaches zero,
     * isOperatePicture turns back on and the grids accept taps again. Example: three gallery
     * images start it at 3, and the grids unlock after the third response.
     */
    private int uploadingCount = 0;
    /**
     * A second countdown over the same batch, reduced only on successful uploads. The loading
     * dialog closes when it reaches zero, so a fully successful batch keeps the dialog up until
     * the last photo arrives.
     */
    private int uploadingCountTemp = 0;
    private TextView tv_commite;
    /**
     * Joined URL strings for the two photo sets. The detail response fills them, and the list
     * fields overwrite them just before each add or update request.
     */
    private String vehicleLicenseImage = "";
    private String roadTransportImage = "";
    /**
     * Status codes from the Vehicle and from each server reply. authenticationStatus "20" or "40"
     * makes the form read-only. When both validity flags equal "1", the add or confirmed update
     * goes to the success screen.
     */
    private String authenticationStatus = "";
    private String roadTransportValidStatus = "";
    private String vehicleLicenseOcrStatus = "";
    private final int REQUEST_IMAGE_PERMISSION = 101;
    private boolean deleteAble = true;//是否可以删除   日常信息里有些字段只能查看不能修改等
    private static final String TAG = "PhotoDialogFragment";
    String dischargeStandard = "";//排放标准
    String vehicleType = "";//车类型
    String ownerShipType = "";//所有权
    String ownerShipName = "";//所有权
    /**
     * Server id of the vehicle being edited. It stays empty in add mode and is sent only by the
     * detail query and the two update requests.
     */
    String userVehicleId = "";
    String vehicleQuality = "";
    /**
     * The plate number. In add mode it comes from the bundle, in edit mode from the Vehicle, and
     * isAllow rereads it from the plate box before it is sent.
     */
    String vehicleNumber = "";
    String loadWeight = "";
    String roadTransportNumber = "";
    /**
     * Energy code that is sent unless the energy picker or the detail response replaces it.
     * isAllow does not check it, but showButtonState needs the energy label to show a name.
     */
    String energyType = "2";
    /**
     * Plate read by OCR, kept apart from vehicleNumber and sent under its own key. It is cleared
     * when an OCR result has no plate.
     */
    String ocrVehicleNumber = "";// 车牌号
    /**
     * Length id from the length picker, e.g. "9.6", or from the detail response. reInitDataView
     * matches it to lengthList by number rather than by text.
     */
    String length = "";
    /**
     * Index set by isHaveCarType, or -1 when no name matched. It is read only right after a true
     * result.
     */
    int selectCarTypePostion = -1;
    /**
     * Grid that the current photo action targets: 0 is the vehicle licence, 1 the transport
     * certificate. It is set on a grid tap (from the adapter) and on delete. It is read again when
     * the camera or picker returns and when each upload answers, so if it changes in between, the
     * returned URL lands in the other grid.
     */
    private int imgType = 0;
    private boolean isOperatePicture = true;//true :表示 不执行 上传，false：表示正在上传图片
    private int imgCount = 4;//单个最大上传数量
    /**
     * Free slots left in each grid, starting at imgCount. A successful upload takes one off, a
     * delete gives one back, and the detail response subtracts the stored photo count. addImage()
     * uses this value as the picker's selection limit.
     */
    private int imgVehicleLicenseCount = 4;
    private int imgTransportLicenseCount = 4;
    private String curbWeight = "";//整备质量
    private String outsideHeight = "";//外廓高度
    private String outsideLength = "";//外廓长度
    private String outsideWidth = "";//外廓宽度
    private String roadTransportLicenseNumber = "";//道路许可证
    private String source = "";//车辆来源
    private String vehicleLicenseNumber = "";
    private String color = "";//车辆颜色
    private String tractiveWeight = "";//总质量
    private String usingProperties = "";//使用性质
    private String vehicleLicenseIssuingOrganization = "";
    private String vehicleLicenseScrapTime = "";
    private String vehicleLicenseValidTime = "";
    String vehicleLicenseIssuingTime = "";
    String vehicleLicenseRegistrationTime = "";

    /**
     * Holder name from OCR or from the detail response. It goes through Util.nullToString before
     * each request.
     */
    private String owner;

    /**
     * Builds the screen in a fixed order. Views and listeners come first, then initTypeList,
     * because initDataView marks the vehicle's type inside typeList. The two grid handlers come
     * last, so their adapters receive deleteAble after initDataView may have cleared it for a
     * locked vehicle.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_add);
        // Restores the camera file name after a recreation, so the camera result can still find
        // the photo that was just taken.
        if (savedInstanceState != null) {
            localImageName = savedInstanceState.getString("localImageName");
        }
        // Registers for EventCarState so onEventMainThread can close this screen. onDestroy undoes
        // the registration.
        EventBusUtils.register(this);
        dataManagementCenter = new DataManagementCenter(this);
        mTitleBar.setTitle("车辆信息");
        tv_car_type = findViewById(R.id.tv_car_type);
        tv_ownership = findViewById(R.id.tv_ownership);
        tv_color = findViewById(R.id.tv_color);
        tv_effluent_standard = findViewById(R.id.tv_effluent_standard);
        ll_car_type = findViewById(R.id.ll_car_type);
        ll_ownership = findViewById(R.id.ll_ownership);
        ll_effluent_standard = findViewById(R.id.ll_effluent_standard);
        ll_color = findViewById(R.id.ll_color);
        ll_length = findViewById(R.id.ll_length);
        ll_energy = findViewById(R.id.ll_energy);
        gv_vehicle_license = findViewById(R.id.gv_vehicle_license);
        gv_transport_license = findViewById(R.id.gv_transport_license);
        tv_energy = findViewById(R.id.tv_energy);
        tv_length = findViewById(R.id.tv_length);
        et_carno = findViewById(R.id.et_carno);
        et_car_weight = findViewById(R.id.et_car_weight);
        et_transport_no = findViewById(R.id.et_transport_no);
        et_vehicle_license = findViewById(R.id.et_vehicle_license);
        et_tractionWeight = findViewById(R.id.et_tractionWeight);
        et_vehicleMaxWeight = findViewById(R.id.et_vehicleMaxWeight);
        // Each watched box reports to this activity's afterTextChanged, which reruns
        // showButtonState. The plate box is watched too, although it is never editable here.
        et_carno.getEt_edittext().addTextChangedListener(this);
        et_car_weight.getEt_edittext().addTextChangedListener(this);
        et_vehicleMaxWeight.getEt_edittext().addTextChangedListener(this);
        et_transport_no.getEt_edittext().addTextChangedListener(this);
        et_vehicle_license.getEt_edittext().addTextChangedListener(this);
        et_tractionWeight.getEt_edittext().addTextChangedListener(this);

        et_car_heigth = findViewById(R.id.et_car_heigth);
        et_car_length = findViewById(R.id.et_car_length);
        et_car_width = findViewById(R.id.et_car_width);
        et_driver_license_number = findViewById(R.id.et_driver_license_number);
        et_car_heigth.getEt_edittext().addTextChangedListener(this);
        et_car_length.getEt_edittext().addTextChangedListener(this);
        et_car_width.getEt_edittext().addTextChangedListener(this);
        et_driver_license_number.getEt_edittext().addTextChangedListener(this);
        tv_commite = findViewById(R.id.tv_commit);
        tv_commite.setOnClickListener(this);
        ll_car_type.setOnClickListener(this);
        ll_ownership.setOnClickListener(this);
        ll_effluent_standard.setOnClickListener(this);
        ll_color.setOnClickListener(this);
        ll_energy.setOnClickListener(this);
        ll_length.setOnClickListener(this);
        initTypeList();
        initDataView();
        vehicleLicenseHandle();
        transportLicenseHandle();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 初始化数据
     */
    private void initDataView() {
        // Callers must put a Bundle under "bundle" holding an int "type"; it is read with no
        // fallback. In add mode the bundle must also carry "carNo", "ownerShipType" and
        // "ownerShipName". In edit mode it must carry a Vehicle under "vehilce".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        // The plate box is never editable. It is filled only from the bundle or the Vehicle, and
        // isAllow later reads it back.
        et_carno.getEt_edittext().setEnabled(false);
        // Add mode: the plate and ownership were chosen on the previous screen, so the plate
        // appears greyed out and cannot take focus.
        if (type == 0) {
            ownerShipType = bundle.getString("ownerShipType");
            ownerShipName = bundle.getString("ownerShipName");
            vehicleNumber = bundle.getString("carNo");
            et_carno.setText(vehicleNumber);
            et_carno.getEt_edittext().setTextColor(Color.parseColor("#B4B5B8"));
            et_carno.getEt_edittext().setFocusable(false);
        } else {
            // Edit mode: the whole Vehicle arrives as a Serializable. mVehicle stays null in add
            // mode, so the block below runs only when editing.
            mVehicle = (Vehicle) bundle.getSerializable("vehilce");
        }
        if (mVehicle != null) {
            userVehicleId = mVehicle.getUserVehicleId();
            ownerShipType = mVehicle.getOwnerShipType();
            vehicleNumber = mVehicle.getVehicleNumber();
            vehicleType = mVehicle.getVehicleType();
            authenticationStatus = mVehicle.getAuthenticationStatus();
            roadTransportValidStatus = mVehicle.getRoadTransportValidStatus();
            vehicleLicenseOcrStatus = mVehicle.getVehicleLicenseOcrStatus();
            // equals is called directly on authenticationStatus, so the Vehicle must carry a
            // non-null status. Status 20 or 40 disables deletes for both grids, because deleteAble
            // is passed to the adapters built afterwards, and it hides the submit button.
            if (authenticationStatus.equals("20") || authenticationStatus.equals("40")) {
                deleteAble = false;
                tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_unable);
                tv_commite.setEnabled(false);
                tv_commite.setVisibility(View.GONE);
            }
            // Starts the asynchronous detail fetch (request 94). Its answer reaches apiSuccessResp
            // and fills everything else, so the lines below set only what the Vehicle already
            // holds.
            queryVehicleDetailData();
            et_carno.setText(vehicleNumber);
            et_carno.getEt_edittext().setTextColor(Color.parseColor("#B4B5B8"));
            et_carno.getEt_edittext().setFocusable(false);
            // Checks the list item whose id equals the vehicle's type code and shows its name, so
            // the type dialog opens with that item selected. With an unknown or empty code, every
            // item stays unchecked and the label stays blank, which keeps submit disabled.
            for (int i = 0; i < typeList.size(); i++) {
                TypeItemBean vehilceBean = typeList.get(i);
                if (vehilceBean.getId().equals(vehicleType)) {
                    vehilceBean.setChecked(true);
                    tv_car_type.setText(vehilceBean.getName());
                } else {
                    vehilceBean.setChecked(false);
                }
                typeList.set(i, vehilceBean);
            }
        }
    }

    /**
     * 行驶证的处理
     */
    private void vehicleLicenseHandle() {
        // The grid is built with code 0, which is the imgType for this grid. The adapter receives
        // the current list object. reInitDataView later passes in a new list through setData when
        // the detail arrives.
        vehicleLicenseAdapter = new GridViewUploadBillsAdapter(this, vehicleImageList, imgVehicleLicenseCount, 0, deleteAble);
        gv_vehicle_license.setAdapter(vehicleLicenseAdapter);
        vehicleLicenseAdapter.setDeleteCallBack(this);
        gv_vehicle_license.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Drops a second tap that comes too quickly after the first.
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                // isOperatePicture is false while an upload is running, so taps then only show a
                // wait message. This keeps imgType and the lists unchanged until the responses are
                // in.
                if (isOperatePicture) {
                    imgType = vehicleLicenseAdapter.getImgType();
                    // When the list holds imgCount (4) photos, the handler passes the tapped
                    // position straight to the gallery. Below that limit, cell 0 is the add cell
                    // and photo cells are shifted by one. For example, tapping cell 2 opens photo
                    // index 1.
                    if (vehicleImageList.size() == imgCount) {
                        ElririxRoute<FileBean> res = new ElririxRoute<FileBean>(null);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("position", position + "");
                        map.put("imgType", "20");
                        map.put("certificateType", "20");
                        res.startActivity(CarAddActivity.this, "/common/ImageGalleryActivity", map, vehicleImageList);
                    } else {
                        if (position == 0) {
                            if (vehicleImageList.size() < imgCount) {
                                // With deleteAble false, tapping the add cell does nothing, so a
                                // locked vehicle gets no new photos.
                                if (deleteAble) {
                                    PhotoDialogFragment fragment = PhotoDialogFragment.newInstance();
                                    fragment.setOnTakePhotoListener(CarAddActivity.this);
                                    fragment.show(getSupportFragmentManager(), "PhotoDialogFragment");
                                }
                            } else {
                                ToastUtils.toast("最多只能上传" + imgCount + "张签收单据!");
                            }
                        } else {
                            ElririxRoute<FileBean> res = new ElririxRoute<FileBean>(null);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("position", (position - 1) + "");
                            map.put("imgType", "20");
                            map.put("certificateType", "20");
                            res.startActivity(CarAddActivity.this, "/common/ImageGalleryActivity", map, vehicleImageList);
                        }
                    }
                } else {
                    ToastUtils.toast("正在上传图片，请稍后操作!");
                }
            }
        });
    }


    /**
     * Saves the camera file name, because the activity can be recreated while the camera app is in
     * front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("localImageName", localImageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Closes this screen when state 1 is posted. The states this screen posts itself are 3, which
     * this handler ignores.
     */
    public void onEventMainThread(EventCarState event) {
        if (event.getState() == 1) {
            finish();
        }
    }

    /**
     * Same tap handling as vehicleLicenseHandle, but for the road transport certificate grid with
     * adapter code 1. While the add cell is present, photo cells are shifted by one here too.
     */
    private void transportLicenseHandle() {
        transportLicenseAdapter = new GridViewUploadBillsAdapter(this, transportImageList, imgTransportLicenseCount, 1, deleteAble);
        gv_transport_license.setAdapter(transportLicenseAdapter);
        transportLicenseAdapter.setDeleteCallBack(this);
        gv_transport_license.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (Tools.isFastDoubleClick()) {
                    return;
                }
                if (isOperatePicture) {
                    imgType = transportLicenseAdapter.getImgType();
                    if (transportImageList.size() == imgCount) {
                        ElririxRoute<FileBean> res = new ElririxRoute<FileBean>(null);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("position", (position) + "");
                        map.put("imgType", "20");
                        map.put("certificateType", "20");
                        res.startActivity(CarAddActivity.this, "/common/ImageGalleryActivity", map, transportImageList);
                    } else {
                        if (position == 0) {
                            if (transportImageList.size() < imgCount) {
                                if (deleteAble) {
                                    PhotoDialogFragment fragment = PhotoDialogFragment.newInstance();
                                    fragment.setOnTakePhotoListener(CarAddActivity.this);
                                    fragment.show(getSupportFragmentManager(), "PhotoDialogFragment");
                                }
                            } else {
                                ToastUtils.toast("最多只能上传" + imgCount + "张出库单据!");
                            }
                        } else {
                            ElririxRoute<FileBean> res = new ElririxRoute<FileBean>(null);
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("position", (position - 1) + "");
                            map.put("imgType", "20");
                            map.put("certificateType", "20");
                            res.startActivity(CarAddActivity.this, "/common/ImageGalleryActivity", map, transportImageList);
                        }
                    }
                } else {
                    ToastUtils.toast("正在上传图片，请稍后操作!");
                }
            }
        });
    }

    /**
     * Copies the detail response into fields, edit boxes and picker lists. Weights are shown after
     * Util.parseThreeStr, and isAllow later reads them back from the boxes. The outside dimensions
     * go into the boxes too, but isAllow does not reread those, so the raw server strings are what
     * gets sent unless OCR replaces them.
     */
    private void reInitDataView(VehicleDetailResponseBean vehicleDetail) {
        color = vehicleDetail.getColor();
        tractiveWeight = vehicleDetail.getTractiveWeight();
        if (!StringUtils.isBlankStrict(tractiveWeight)) {
            String quality = Util.parseThreeStr(tractiveWeight, 0);
            et_tractionWeight.setText(quality);
        }

        length = vehicleDetail.getLength();
        owner = vehicleDetail.getOwner();
        ocrVehicleNumber = vehicleDetail.getOcrVehicleNumber();
        // Length is compared as a number, so "13.0" from the server still matches the "13" item. 0
        // is the fallback passed to Util.parseDoubleDefault, and no item has id 0, so such a
        // length checks nothing.
        if (!StringUtils.isBlankStrict(length)) {
            double lengthInt = Util.parseDoubleDefault(length, 0);
            for (int i = 0; i < lengthList.size(); i++) {
                TypeItemBean bean = lengthList.get(i);
                if (Util.parseDoubleDefault(bean.getId(), 0) == lengthInt) {
                    bean.setChecked(true);
                    tv_length.setText(bean.getName());
                } else {
                    bean.setChecked(false);
                }
                lengthList.set(i, bean);
            }
        }
        // Colour, energy and emission lists are matched by exact id string. A null value from the
        // server compares unequal to every id, so the loop clears every checked flag and leaves
        // the label as it was.
        for (int i = 0; i < colorList.size(); i++) {
            TypeItemBean bean = colorList.get(i);
            if (bean.getId().equals(color)) {
                bean.setChecked(true);
                tv_color.setText(bean.getName());
            } else {
                bean.setChecked(false);
            }
            colorList.set(i, bean);
        }
        energyType = vehicleDetail.getEnergyType();
        for (int i = 0; i < energyList.size(); i++) {
            TypeItemBean bean = energyList.get(i);
            if (bean.getId().equals(energyType)) {
                bean.setChecked(true);
                tv_energy.setText(bean.getName());
            } else {
                bean.setChecked(false);
            }
            energyList.set(i, bean);
        }
        dischargeStandard = vehicleDetail.getDischargeStandard();
        for (int i = 0; i < standardList.size(); i++) {
            TypeItemBean bean = standardList.get(i);
            if (bean.getId().equals(dischargeStandard)) {
                bean.setChecked(true);
                tv_effluent_standard.setText(bean.getName());
            } else {
                bean.setChecked(false);
            }
            standardList.set(i, bean);
        }
        // The VIN box and the transport certificate number box are filled as received. isAllow
        // later copies both boxes back into these fields.
        vehicleLicenseNumber = vehicleDetail.getVehicleLicenseNumber();
        et_driver_license_number.setText(vehicleLicenseNumber);
        roadTransportLicenseNumber = vehicleDetail.getRoadTransportLicenseNumber();
        et_transport_no.setText(roadTransportLicenseNumber);

        // Outside length, width and height fill their boxes only when non-blank. The fields take
        // the server value even when it is blank.
        outsideLength = vehicleDetail.getOutsideLength();
        if (!StringUtils.isBlankStrict(outsideLength)) {
            String keyongzaiheliang = Util.parseThreeStr(outsideLength, 0);
            et_car_length.setText(keyongzaiheliang);
        }
        outsideWidth = vehicleDetail.getOutsideWidth();
        if (!StringUtils.isBlankStrict(outsideWidth)) {
            String keyongzaiheliang = Util.parseThreeStr(outsideWidth, 0);
            et_car_width.setText(keyongzaiheliang + "");
        }
        outsideHeight = vehicleDetail.getOutsideHeight();
        if (!StringUtils.isBlankStrict(outsideHeight)) {
            String keyongzaiheliang = Util.parseThreeStr(outsideHeight, 0);
            et_car_heigth.setText(keyongzaiheliang + "");

        }

        curbWeight = vehicleDetail.getCurbWeight();
        if (!StringUtils.isBlankStrict(curbWeight)) {
            String keyongzaiheliang = Util.parseThreeStr(curbWeight, 0);
            et_car_weight.setText(keyongzaiheliang + "");
        }
        loadWeight = vehicleDetail.getLoadWeight();
        if (!StringUtils.isBlankStrict(loadWeight)) {
            String keyongzaiheliang = Util.parseThreeStr(loadWeight, 0);
            et_vehicleMaxWeight.setText(keyongzaiheliang + "");
        }

        tractiveWeight = vehicleDetail.getTractiveWeight();
        if (!StringUtils.isBlankStrict(tractiveWeight)) {
            String keyongzaiheliang = Util.parseThreeStr(tractiveWeight, 0);
            et_tractionWeight.setText(keyongzaiheliang + "");
        }
        // The road transport number goes into et_vehicle_license. isAllow reads this box back as
        // roadTransportNumber and requires it.
        roadTransportNumber = vehicleDetail.getRoadTransportNumber();
        et_vehicle_license.setText(roadTransportNumber);
        // These vehicle licence details have no box on this screen. They are kept in fields and
        // sent back unchanged unless OCR replaces the issuing and registration dates.
        vehicleLicenseImage = vehicleDetail.getVehicleLicenseImage();
        vehicleLicenseIssuingOrganization = vehicleDetail.getVehicleLicenseIssuingOrganization();
        vehicleLicenseRegistrationTime = vehicleDetail.getVehicleLicenseRegistrationDate();
        vehicleLicenseScrapTime = vehicleDetail.getVehicleLicenseScrapDate();
        vehicleLicenseValidTime = vehicleDetail.getVehicleLicenseValidDate();
        vehicleLicenseIssuingTime = vehicleDetail.getVehicleLicenseIssuingDate();
        usingProperties = vehicleDetail.getUsingProperties();
        // The stored image string is split into a list, and each stored photo uses up a free slot.
        // For example, 3 stored licence photos leave imgVehicleLicenseCount at 1, so the picker
        // then allows only one image.
        if (!StringUtils.isBlankStrict(vehicleLicenseImage)) {
            //显示图片
            vehicleImageList = VehicleUtil.getImageStringToList(vehicleLicenseImage);
            imgVehicleLicenseCount = imgVehicleLicenseCount - vehicleImageList.size();
            vehicleLicenseAdapter.setData(vehicleImageList);

        }
        roadTransportImage = vehicleDetail.getRoadTransportImage();
        if (!StringUtils.isBlankStrict(roadTransportImage)) {
            //显示图片
            transportImageList = VehicleUtil.getImageStringToList(roadTransportImage);
            imgTransportLicenseCount = imgTransportLicenseCount - transportImageList.size();
            transportLicenseAdapter.setData(transportImageList);
        }

    }

    /**
     * Fills the six picker lists with fixed display names and server ids. The ids are what gets
     * sent and the names only what is shown. isHaveCarType compares OCR text against the names in
     * typeList.
     */
    private void initTypeList() {
        typeList = new ArrayList<TypeItemBean>();
        typeList.add(new TypeItemBean("重型栏板货车", "H11"));
        typeList.add(new TypeItemBean("重型厢式货车", "H12"));
        typeList.add(new TypeItemBean("重型封闭货车", "H13"));
        typeList.add(new TypeItemBean("重型罐式货车", "H14"));
        typeList.add(new TypeItemBean("重型平板货车", "H15"));
        typeList.add(new TypeItemBean("重型集装厢车", "H16"));
        typeList.add(new TypeItemBean("重型自卸货车", "H17"));
        typeList.add(new TypeItemBean("重型特殊结构货车", "H18"));
        typeList.add(new TypeItemBean("重型仓栅式货车", "H19"));

        typeList.add(new TypeItemBean("重型半挂牵引车", "Q11"));
        typeList.add(new TypeItemBean("重型全挂牵引车", "Q12"));

        typeList.add(new TypeItemBean("重型栏板半挂车", "B11"));
        typeList.add(new TypeItemBean("重型厢式半挂车", "B12"));
        typeList.add(new TypeItemBean("重型罐式半挂车", "B13"));
        typeList.add(new TypeItemBean("重型平板半挂车", "B14"));
        typeList.add(new TypeItemBean("重型集装箱半挂车", "B15"));
        typeList.add(new TypeItemBean("重型自卸半挂车", "B16"));
        typeList.add(new TypeItemBean("重型特殊结构半挂车", "B17"));
        typeList.add(new TypeItemBean("重型仓栅式半挂车", "B18"));
        typeList.add(new TypeItemBean("重型旅居半挂车", "B19"));
        typeList.add(new TypeItemBean("重型专项作业半挂车", "B1A"));
        typeList.add(new TypeItemBean("重型低平板半挂车", "B1B"));
        typeList.add(new TypeItemBean("船舶", "S99"));
        ownershipList = new ArrayList<TypeItemBean>();
        ownershipList.add(new TypeItemBean("自有车", "1"));
        ownershipList.add(new TypeItemBean("外调车", "2"));
        standardList = new ArrayList<TypeItemBean>();
        standardList.add(new TypeItemBean("国3", "30"));
        standardList.add(new TypeItemBean("国4", "40"));
        standardList.add(new TypeItemBean("国5", "50"));
        standardList.add(new TypeItemBean("国6", "60"));
        colorList = new ArrayList<TypeItemBean>();
        colorList.add(new TypeItemBean("蓝色", "1"));
        colorList.add(new TypeItemBean("黄色", "2"));
        colorList.add(new TypeItemBean("绿色", "5"));
        colorList.add(new TypeItemBean("黄绿色", "93"));

        energyList = new ArrayList<TypeItemBean>();
        energyList.add(new TypeItemBean("汽油", "A"));
        energyList.add(new TypeItemBean("柴油", "B"));
        energyList.add(new TypeItemBean("电", "C"));
        energyList.add(new TypeItemBean("天然气", "E"));
        energyList.add(new TypeItemBean("其他", "Z"));
        lengthList = new ArrayList<TypeItemBean>();
        lengthList.add(new TypeItemBean("13米", "13"));
        lengthList.add(new TypeItemBean("9.6米", "9.6"));
        lengthList.add(new TypeItemBean("6.8米", "6.8"));
    }

    /**
     * Each picker opens a new dialog over the current list, so the last choice shows as checked.
     * onClickConfirm compares the returned tag against these same title strings, so a title
     * changed here must also change there.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_car_type) {// 车辆类型
            carTypeDialogFragement = TypeDialogFragment.newInStance("车辆类型", typeList);
            carTypeDialogFragement.setOnClickListener(this);
            carTypeDialogFragement.show(getSupportFragmentManager(), "");
        }
        if (v.getId() == R.id.ll_ownership) {// 所有权
            ownershipDialogFragement = TypeDialogFragment.newInStance("所有权", ownershipList);
            ownershipDialogFragement.setOnClickListener(this);
            ownershipDialogFragement.show(getSupportFragmentManager(), "");
        }
        if (v.getId() == R.id.ll_effluent_standard) {// 排放标准
            standardDialogFragement = TypeDialogFragment.newInStance("排放标准", standardList);
            standardDialogFragement.setOnClickListener(this);
            standardDialogFragement.show(getSupportFragmentManager(), "");
        }

        if (v.getId() == R.id.ll_color) {// 车辆颜色
            colorDialogFragment = TypeDialogFragment.newInStance("车辆颜色", colorList);
            colorDialogFragment.setOnClickListener(this);
            colorDialogFragment.show(getSupportFragmentManager(), "");
        }
        if (v.getId() == R.id.ll_energy) {// 能源类型
            energyDialogFragment = TypeDialogFragment.newInStance("能源类型", energyList);
            energyDialogFragment.setOnClickListener(this);
            energyDialogFragment.show(getSupportFragmentManager(), "");
        }
        if (v.getId() == R.id.ll_length) {// 车长
            lengthDialogFragment = TypeDialogFragment.newInStance("车长", lengthList);
            lengthDialogFragment.setOnClickListener(this);
            lengthDialogFragment.show(getSupportFragmentManager(), "");
        }
        // Submit runs an update only in mode 1 and an add otherwise. Both call isAllow before
        // anything is sent.
        if (v.getId() == R.id.tv_commit) {
            if (type == 1) {
                updateVehicleData();
            } else {
                addVehicleNewData();
            }
        }
    }

    /**
     * Each time the screen resumes, including after the camera or gallery, dismisses any of these
     * type dialogs that were created earlier.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (carTypeDialogFragement != null) {
            carTypeDialogFragement.dismiss();
        }
        if (ownershipDialogFragement != null) {
            ownershipDialogFragement.dismiss();
        }
        if (standardDialogFragement != null) {
            standardDialogFragement.dismiss();
        }
        if (colorDialogFragment != null) {
            colorDialogFragment.dismiss();
        }
        if (energyDialogFragment != null) {
            energyDialogFragment.dismiss();
        }
    }

    @Override
    public void onClickCancel(ArrayList<TypeItemBean> typeList) {
    }

    /**
     * For the picker whose title equals tag, adopts the returned list, stores the chosen id (the
     * parameter type, which shadows the mode field) and shows the name. A tag that matches no
     * title changes nothing except the button check at the end.
     */
    @Override
    public void onClickConfirm(ArrayList<TypeItemBean> typeList, int position, String name, String type, String tag) {
        if (tag.equals("车辆类型")) {
            this.typeList = typeList;
            tv_car_type.setText(name);
            vehicleType = type;
        }
        if (tag.equals("所有权")) {
            ownershipList = typeList;
            ownerShipType = type;
            tv_ownership.setText(name);
        }
        if (tag.equals("排放标准")) {
            standardList = typeList;
            dischargeStandard = type;
            tv_effluent_standard.setText(name);
        }
        if (tag.equals("车辆颜色")) {
            colorList = typeList;
            color = type;
            tv_color.setText(name);
        }
        if (tag.equals("能源类型")) {
            energyList = typeList;
            energyType = type;
            tv_energy.setText(name);
        }
        if (tag.equals("车长")) {
            lengthList = typeList;
            length = type;
            tv_length.setText(name);
        }
        showButtonState();
    }

    /**
     * 添加图片
     */
    public void addImage(int code) {
        Intent intent = new Intent(this, UploadDialogNewActivity.class);
        intent.putExtra("imgType", code);// 功能类型
        intent.putExtra("certificateType", code);
        if (mapfile.containsKey(code)) {
            FileBean filebean = mapfile.get(code);
            intent.putExtra("imgPath", filebean.getFilepath());
        } else {
            intent.putExtra("imgPath", "");
        }
        startActivity(intent);
    }

    /**
     * 提交 车辆信息
     */
    public void updateVehicleData() {
        SharedPreferencesHelper.getUserId();
        // operateUserName comes from the stored "username" preference, with an empty default.
        String username = (String) SharedPreferencesHelper.get("username", "");
        if (isAllow()) {
            vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);
            vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);
            vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);
            vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);
            usingProperties = Util.nullToString(usingProperties);
            owner = Util.nullToString(owner);
            vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);
            roadTransportImage = VehicleUtil.getImageListString(transportImageList);
            vehicleLicenseImage = VehicleUtil.getImageListString(vehicleImageList);
            String[] keys = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties",
                    "tractiveWeight", "owner", "length", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber", "operateUserName", "outsideHeight", "outsideLength", "outsideWidth",
                    "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "userVehicleId", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber"
                    , "vehicleType", "isConfirm"};
            String[] values = {vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime, vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties,
                    tractiveWeight, owner, length, color, curbWeight, dischargeStandard, energyType, loadWeight, ocrVehicleNumber, username, outsideHeight, outsideLength, outsideWidth,
                    ownerShipType, roadTransportImage, roadTransportLicenseNumber, roadTransportNumber, source, userVehicleId, vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType, "N"
            };
            dataManagementCenter.getData(Api.updateVehicle(keys, values), DataType.net, 88, true);
        }
    }

    /**
     * 修改确认提交 车辆信息
     */
    public void updateConfirmVehicleData() {
        SharedPreferencesHelper.getUserId();
        String username = (String) SharedPreferencesHelper.get("username", "");
        if (isAllow()) {
            vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);
            vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);
            vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);
            vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);
            usingProperties = Util.nullToString(usingProperties);
            owner = Util.nullToString(owner);
            vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);
            roadTransportImage = VehicleUtil.getImageListString(transportImageList);
            vehicleLicenseImage = VehicleUtil.getImageListString(vehicleImageList);
            String[] keys = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties",
                    "tractiveWeight", "owner", "length", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber", "operateUserName", "outsideHeight", "outsideLength", "outsideWidth",
                    "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "userVehicleId", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber"
                    , "vehicleType", "isConfirm"};
            String[] values = {vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime, vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties,
                    tractiveWeight, owner, length, color, curbWeight, dischargeStandard, energyType, loadWeight, ocrVehicleNumber, username, outsideHeight, outsideLength, outsideWidth,
                    ownerShipType, roadTransportImage, roadTransportLicenseNumber, roadTransportNumber, source, userVehicleId, vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType, "Y"
            };
            dataManagementCenter.getData(Api.updateVehicle(keys, values), DataType.net, 99, true);
        }
    }

    /**
     * Builds one upload body: user id, stored account, file name, the file content as a string
     * from FileByteToString, and the server type code. bizType is added only when the flag is set.
     * onActivityResult uses type "9" with bizType "3" for licence photos, and type "4" without
     * bizType for transport photos.
     */
    public JsonObject uploadToJson(String userid, String fileName, String pathName, String type, String bizType, boolean bizTypebool) {
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        String companyType = (String) SharedPreferencesHelper.get("companyType", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userid);
        jsonObject.addProperty("userAccount", useraccount);
        jsonObject.addProperty("fileName", fileName);
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(pathName));
        jsonObject.addProperty("type", type);
        if (bizTypebool) {
            jsonObject.addProperty("bizType", bizType);
        }
        return jsonObject;
    }

    /**
     * Returns true below Android 6.0, or when camera and storage permission are both granted.
     * Otherwise it asks only for what is missing and returns false, and the user's answer arrives
     * later through the permission callback with code 102, REQUEST_TWO or REQUEST_ONE.
     */
    public boolean verifyStoragePermissions() {
        boolean verify = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // Android 6.0 需要动态获取权限
            return true;
        }
        // 检查相机与读取存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);

            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_TWO);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_TWO);

            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_ONE);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_ONE);

            }
        } else {
            verify = true;
        }
        return verify;
    }

    /**
     * Permission request codes: REQUEST_ONE asks for camera only and REQUEST_TWO for storage only.
     * The both-missing case passes 102 as a literal.
     */
    private static final int REQUEST_ONE = 100;
    private static final int REQUEST_TWO = 101;
    private static final int REQUEST_THREE = 102;

    /**
     * Error path keyed by request code. Add, update and detail failures show the server message,
     * and the screen stays as it is.
     */
    @Override
    public void showErrorMsg(int requestCode, String errorCode, String errorMessage) {
        switch (requestCode) {
            case 86:
            case 88:

            case 94:
                ToastUtils.toast(errorMessage);
                break;
            // A failed upload counts as finished so the grids can unlock. For example, a batch of
            // 3 with one failure leaves 2 pending and the grids still locked. This path closes the
            // loading dialog at once and does not touch uploadingCountTemp.
            case 31://单张上传图片
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if (uploadingCount > 0) {
                    uploadingCount--;
                    if (uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }
                break;
            // A failed confirmed update shows the server message and keeps the screen open.
            case 99:
                ToastUtils.toast(errorMessage);
                break;
        }
    }

    /**
     * Success path keyed by request code. Each case casts the response to the bean type that its
     * request returns, so a request code must never be reused for a different call.
     */
    @Override
    public void apiSuccessResp(BaseResponse result, int requestCode) {
        switch (requestCode) {
            case 86:
                // After an add, the flags are stored. If both validity flags equal "1", the screen
                // posts state 3, opens the success screen and closes. Any other pair opens
                // VehilceConfrimActivity with every field and isConfirm "N", and this screen stays
                // open underneath.
                VehicleAuthenticationBean vehicleBean = (VehicleAuthenticationBean) result;
                roadTransportValidStatus = vehicleBean.getRoadTransportValidStatus();
                vehicleLicenseOcrStatus = vehicleBean.getVehicleLicenseOcrStatus();
                authenticationStatus = vehicleBean.getAuthenticationStatus();
                if ("1".equals(roadTransportValidStatus) && "1".equals(vehicleLicenseOcrStatus)) {
                    EventBusUtils.post(new EventCarState(3));
                    ToastUtils.toast("添加成功");
                    Intent intent = new Intent(CarAddActivity.this, ApplicationSuccessActivity.class);
                    intent.putExtra("authenticationStatus", vehicleBean.getAuthenticationStatus());
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(CarAddActivity.this, VehilceConfrimActivity.class);
                    intent.putExtra("roadTransportValidStatus", roadTransportValidStatus);
                    intent.putExtra("vehicleLicenseOcrStatus", vehicleLicenseOcrStatus);
                    intent.putExtra("authenticationStatus", vehicleBean.getAuthenticationStatus());
                    intent.putExtra("curbWeight", curbWeight);
                    intent.putExtra("outsideHeight", outsideHeight);
                    intent.putExtra("outsideLength", outsideLength);
                    intent.putExtra("outsideWidth", outsideWidth);
                    intent.putExtra("roadTransportLicenseNumber", roadTransportLicenseNumber);
                    intent.putExtra("source", source);
                    intent.putExtra("vehicleLicenseNumber", vehicleLicenseNumber);
                    intent.putExtra("color", color);
                    intent.putExtra("tractiveWeight", tractiveWeight);
                    intent.putExtra("usingProperties", usingProperties);
                    intent.putExtra("vehicleLicenseIssuingOrganization", vehicleLicenseIssuingOrganization);

                    intent.putExtra("vehicleLicenseScrapTime", vehicleLicenseScrapTime);
                    intent.putExtra("vehicleLicenseValidTime", vehicleLicenseValidTime);
                    intent.putExtra("vehicleLicenseIssuingTime", vehicleLicenseIssuingTime);
                    intent.putExtra("vehicleLicenseRegistrationTime", vehicleLicenseRegistrationTime);
                    intent.putExtra("owner", owner);
                    intent.putExtra("roadTransportImage", roadTransportImage);
                    intent.putExtra("vehicleLicenseImage", vehicleLicenseImage);

                    intent.putExtra("vehicleNumber", vehicleNumber);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("length", length);
                    intent.putExtra("dischargeStandard", dischargeStandard);
                    intent.putExtra("energyType", energyType);
                    intent.putExtra("loadWeight", loadWeight);
                    intent.putExtra("ocrVehicleNumber", ocrVehicleNumber);
                    intent.putExtra("ownerShipType", ownerShipType);
                    intent.putExtra("roadTransportNumber", roadTransportNumber);
                    intent.putExtra("isConfirm", "N");
                    startActivity(intent);
                }
                break;
            // The first update request only checks. If both flags are "1", the confirmed update is
            // sent at once. If both flags are present but not both "1", the user confirms on
            // VehilceConfrimActivity, which also gets userVehicleId and isConfirm "Y". If
            // Util.checkNull flags either one, the confirmed update is sent directly.
            case 88:
                VehicleAuthenticationBean bean = (VehicleAuthenticationBean) result;
                roadTransportValidStatus = bean.getRoadTransportValidStatus();
                vehicleLicenseOcrStatus = bean.getVehicleLicenseOcrStatus();
                authenticationStatus = bean.getAuthenticationStatus();
                if ("1".equals(roadTransportValidStatus) && "1".equals(vehicleLicenseOcrStatus)) {
                    updateConfirmVehicleData();
                } else {
                    if (!Util.checkNull(roadTransportValidStatus) && !Util.checkNull(vehicleLicenseOcrStatus)) {
                        Intent intent = new Intent(CarAddActivity.this, VehilceConfrimActivity.class);
                        intent.putExtra("roadTransportValidStatus", roadTransportValidStatus);
                        intent.putExtra("vehicleLicenseOcrStatus", vehicleLicenseOcrStatus);
                        intent.putExtra("authenticationStatus", bean.getAuthenticationStatus());
                        intent.putExtra("curbWeight", curbWeight);
                        intent.putExtra("outsideHeight", outsideHeight);
                        intent.putExtra("outsideLength", outsideLength);
                        intent.putExtra("outsideWidth", outsideWidth);
                        intent.putExtra("roadTransportLicenseNumber", roadTransportLicenseNumber);
                        intent.putExtra("source", source);
                        intent.putExtra("vehicleLicenseNumber", vehicleLicenseNumber);
                        intent.putExtra("color", color);
                        intent.putExtra("tractiveWeight", tractiveWeight);
                        intent.putExtra("usingProperties", usingProperties);
                        intent.putExtra("vehicleLicenseIssuingOrganization", vehicleLicenseIssuingOrganization);
                        intent.putExtra("vehicleLicenseScrapTime", vehicleLicenseScrapTime);
                        intent.putExtra("vehicleLicenseValidTime", vehicleLicenseValidTime);
                        intent.putExtra("vehicleLicenseIssuingTime", vehicleLicenseIssuingTime);
                        intent.putExtra("vehicleLicenseRegistrationTime", vehicleLicenseRegistrationTime);
                        intent.putExtra("owner", owner);
                        intent.putExtra("roadTransportImage", roadTransportImage);
                        intent.putExtra("vehicleLicenseImage", vehicleLicenseImage);
                        intent.putExtra("vehicleNumber", vehicleNumber);
                        intent.putExtra("vehicleType", vehicleType);
                        intent.putExtra("length", length);
                        intent.putExtra("dischargeStandard", dischargeStandard);
                        intent.putExtra("energyType", energyType);
                        intent.putExtra("loadWeight", loadWeight);
                        intent.putExtra("ocrVehicleNumber", ocrVehicleNumber);
                        intent.putExtra("ownerShipType", ownerShipType);
                        intent.putExtra("roadTransportNumber", roadTransportNumber);
                        intent.putExtra("isConfirm", "Y");
                        intent.putExtra("userVehicleId", userVehicleId);
                        startActivity(intent);
                    } else {
                        updateConfirmVehicleData();
                    }
                }
                break;
            // Fills the form from the detail, then takes the fresh statuses. Status 20 or 40
            // removes the listeners from the type, colour, energy, emission and length rows,
            // disables the plate, weight and transport number boxes, and turns off deletes in both
            // adapters. Otherwise the submit state is recomputed.
            case 94:
                VehicleDetailResponseBean vehicleDetail = (VehicleDetailResponseBean) result;
                reInitDataView(vehicleDetail);
                authenticationStatus = vehicleDetail.getAuthenticationStatus();
                roadTransportValidStatus = vehicleDetail.getRoadTransportValidStatus();
                vehicleLicenseOcrStatus = vehicleDetail.getVehicleLicenseOcrStatus();
                if ("20".equals(authenticationStatus) || "40".equals(authenticationStatus)) {//隐藏所有的点击事件
                    ll_car_type.setOnClickListener(null);
                    ll_color.setOnClickListener(null);
                    ll_energy.setOnClickListener(null);
                    ll_effluent_standard.setOnClickListener(null);

                    ll_length.setOnClickListener(null);
                    et_carno.getEt_edittext().setEnabled(false);
                    et_car_weight.getEt_edittext().setEnabled(false);
                    et_vehicleMaxWeight.getEt_edittext().setEnabled(false);
                    et_tractionWeight.getEt_edittext().setEnabled(false);
                    et_vehicle_license.getEt_edittext().setEnabled(false);

                    deleteAble = false;
                    vehicleLicenseAdapter.setDeleteAble(deleteAble);
                    transportLicenseAdapter.setDeleteAble(deleteAble);
                } else {
                    showButtonState();
                }
                break;
            // Uses the flags stored by the 88 response. Both paths show the same toast, post state
            // 3 and close the screen. Only the path where both flags are "1" opens the success
            // screen first.
            case 99:
                if (("1".equals(roadTransportValidStatus) && "1".equals(vehicleLicenseOcrStatus))) {
                    ToastUtils.toast("修改成功");
                    EventBusUtils.post(new EventCarState(3));
                    Intent intent = new Intent(CarAddActivity.this, ApplicationSuccessActivity.class);
                    intent.putExtra("authenticationStatus", authenticationStatus);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.toast("修改成功");
                    EventBusUtils.post(new EventCarState(3));
                    finish();
                }
                break;
            // One photo upload answered. counted records whether this response already reduced
            // uploadingCount. The catch block then skips its own reduction, so a later throw, such
            // as Gson rejecting malformed OCR JSON, does not count the same upload twice.
            case 31:
                boolean counted = false;
                try {
                    FileBean filebean = (FileBean) result;
                    String picture = filebean.getImageUrl();
                    if ("1".equals(filebean.getSuccess())) {
                        counted = true;

                        if (uploadingCount > 0) {
                            uploadingCount--;
                            if (uploadingCount == 0) {
                                isOperatePicture = true;
                            }
                        }
                        // The URL goes to the grid named by imgType as it is now, and that grid's
                        // free slots shrink by one, stopping at zero.
                        if (imgType == 0) {

                            if (imgVehicleLicenseCount > 0) {
                                imgVehicleLicenseCount -= 1;
                            }

                            vehicleImageList.add(picture);
                            vehicleLicenseAdapter.setData(vehicleImageList);
                        } else if (imgType == 1) {
                            if (imgTransportLicenseCount > 0) {
                                imgTransportLicenseCount -= 1;
                            }
                            transportImageList.add(picture);
                            transportLicenseAdapter.setData(transportImageList);
                        }

                        if (uploadingCountTemp > 0) {
                            uploadingCountTemp--;
                        }
                        if (uploadingCountTemp == 0) {//上传数据完成后再关闭 弹框
                            dismissLoadingDialog();
                        }

                        // Only vehicle licence uploads are parsed for OCR. A null or empty ocrJson
                        // makes Gson return null, and the whole OCR block is skipped.
                        if (imgType == 0) {
                            //解析ocr的图片
                            String ocrJson = filebean.getOcrJson();
                            Gson gson = new Gson();
                            ocrBean = gson.fromJson(ocrJson, OcrBean.class);
                            if (ocrBean != null) {

                                // A recognised plate is stored, together with the owner, and
                                // compared with the plate box. A mismatch only warns: the photo
                                // stays in the list and the box is not changed.
                                if (!Util.checkNull(ocrBean.getPlateNum())) {
                                    ocrVehicleNumber = ocrBean.getPlateNum();
                                    owner = ocrBean.getOwner();
                                    String carNo = et_carno.getText().trim();
                                    if (!carNo.equals(ocrVehicleNumber)) {
                                        ToastUtils.toast("车牌号不一致，请重新上传行驶证");
                                    }
                                } else {
                                    ocrVehicleNumber = "";
                                }
                                // The VIN is written to the box only when it is non-blank and
                                // differs from the box. isAllow later reloads vehicleLicenseNumber
                                // from this box, so the box value is what a submit sends, not the
                                // file number assigned further down.
                                if (!StringUtils.isBlankStrict(ocrBean.getVin()) && !et_driver_license_number.getText().trim().equals(ocrBean.getVin())) {
                                    vehicleLicenseNumber = ocrBean.getVin();
                                    et_driver_license_number.setText(vehicleLicenseNumber);
                                }
                                //车辆类型
                                if (!StringUtils.isBlankStrict(ocrBean.getVehicleType())) {
                                    if (isHaveCarType(ocrBean.getVehicleType())) {
                                        vehicleType = typeList.get(selectCarTypePostion).getId();
                                        tv_car_type.setText(ocrBean.getVehicleType());
                                    }
                                }
                                OverallDimension overallDimension = ocrBean.getOverallDimension();
                                if (Util.checkNull(ocrBean.getUseCharacter())) {
                                    usingProperties = "";
                                } else {
                                    usingProperties = ocrBean.getUseCharacter();
                                }
                                // Dimensions go only into fields, not into their boxes. isAllow
                                // does not reread them, so these OCR values are what gets sent.
                                if (overallDimension != null) {
                                    outsideHeight = overallDimension.getHeight();
                                    outsideWidth = overallDimension.getWidth();
                                    outsideLength = overallDimension.getLength();
                                }

                                String tractiveWeightStr = ocrBean.getTractionMass();
                                if (!StringUtils.isBlankStrict(tractiveWeightStr)) {
                                    // Letters are stripped from each mass, e.g. "4500kg" becomes
                                    // "4500". Digits, dots and spaces stay. The cleaned value also
                                    // goes into the box, which isAllow reads back.
                                    tractiveWeight = tractiveWeightStr.replaceAll("[a-zA-Z]", "");
                                    et_tractionWeight.setText(tractiveWeight);
                                }

                                String curbWeightStr = ocrBean.getUnladenMass();
                                if (!StringUtils.isBlankStrict(curbWeightStr)) {
                                    curbWeight = curbWeightStr.replaceAll("[a-zA-Z]", "");
                                    et_car_weight.setText(curbWeight);
                                }
                                String loadWeightStr = ocrBean.getApprovedLoad();
                                if (!StringUtils.isBlankStrict(loadWeightStr)) {

                                    loadWeight = loadWeightStr.replaceAll("[a-zA-Z]", "");
                                    et_vehicleMaxWeight.setText(loadWeight);
                                }
                                // The file number and the two dates are taken only when OCR
                                // returns them, so earlier values survive a partial reading.
                                if (!StringUtils.isBlankStrict(ocrBean.getFileNum())) {
                                    vehicleLicenseNumber = ocrBean.getFileNum();
                                }
                                if (!StringUtils.isBlankStrict(ocrBean.getIssueDate())) {
                                    vehicleLicenseIssuingTime = ocrBean.getIssueDate();
                                }
                                if (!StringUtils.isBlankStrict(ocrBean.getRegisterDate())) {
                                    vehicleLicenseRegistrationTime = ocrBean.getRegisterDate();
                                }

                            }
                        }
                    } else {
                        // The server reported failure. This counts one upload as done and closes
                        // the dialog at once, even while other uploads of the batch are still
                        // running.
                        ToastUtils.toast("图片上传失败，请重新上传！");
                        if (uploadingCount > 0) {
                            uploadingCount--;
                            if (uploadingCount == 0) {
                                isOperatePicture = true;
                            }
                        }
                        dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    if (!counted && uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                }

                // Runs after every outcome, so a new licence photo or a box filled by OCR can
                // enable submit.
                showButtonState();
                break;
        }
    }

    /**
     * 判断车辆类型列表中是否有相同的名字
     */
    private boolean isHaveCarType(String name) {
        selectCarTypePostion = -1;
        boolean isHave = false;
        for (int i = 0; i < typeList.size(); i++) {
            TypeItemBean bean = typeList.get(i);
            if (bean.getName().equals(name)) {
                selectCarTypePostion = i;
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    /**
     * Loads filePath into imgAdd through Glide, with an error placeholder, and shows tv_image
     * while hiding linear_filePath. A blank path shows only linear_filePath.
     */
    public void setPicture(String filePath, ImageView imgAdd, TextView tv_image, LinearLayout linear_filePath) {
        if (!StringUtils.isBlankStrict(filePath)) {
            Glide.with(this).load(filePath).centerCrop().error(R.mipmap.img_fail_add).into(imgAdd);
            tv_image.setVisibility(View.VISIBLE);
            linear_filePath.setVisibility(View.GONE);
        } else {
            tv_image.setVisibility(View.GONE);
            linear_filePath.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adapter callback for a delete tap. The photo is removed only after the user confirms. The
     * button is rechecked because an empty licence list disables submit.
     */
    @Override
    public void deleteLine(final int position, final int imgType) {
        new SimpleMsgDialog()
                .setMessage("确认删除此照片吗？")
                .setPositive("确定", new BaseBindingDialogFragment.PositiveClickListener() {
                    @Override
                    public void onClick(BaseBindingDialogFragment fragment) {
                        fragment.dismiss();
                        deletePic(position, imgType);
                        showButtonState();
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    /**
     * 删除图片
     */
    private void deletePic(final int position, int imgType) {
        if (isOperatePicture) {
            this.imgType = imgType;
            if (imgType == 0) {
                if (vehicleImageList.size() > 0) {
                    if (imgVehicleLicenseCount < imgCount && imgVehicleLicenseCount >= 0) {
                        imgVehicleLicenseCount += 1;
                    }
                    if (vehicleImageList.size() >= position) {
                        vehicleImageList.remove(position);
                        vehicleLicenseAdapter.setData(vehicleImageList);
                    }
                }
            } else if (imgType == 1) {
                if (transportImageList.size() > 0) {
                    if (imgTransportLicenseCount < imgCount && imgTransportLicenseCount >= 0) {
                        imgTransportLicenseCount += 1;
                    }
                    if (transportImageList.size() >= position) {
                        transportImageList.remove(position);
                        transportLicenseAdapter.setData(transportImageList);
                    }

                }
            }
        } else {
            ToastUtils.toast("正在上传图片，请稍后操作！");
        }

    }

    /**
     * Only RESULT_OK is handled, and request 100 is skipped. Request 122 is treated as the camera
     * result, and every other code as a picker result, whose request code is imgType as set by
     * addImage().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JsonObject jsonObject = null;
        if (resultCode == RESULT_OK && requestCode != 100) {
            if (requestCode == 122) {//拍照回调
                showDefaultLoadingDialog();
                // The path is rebuilt from localImageName, which takePhotos() set before launching
                // the camera and onSaveInstanceState keeps across a recreation.
                File file = new File(IntentActionUtils.CACHE_DIR_NAME, localImageName);
                String userid = SharedPreferencesHelper.getUserId();
                if (imgType == 0) {
                    jsonObject = uploadToJson(userid, file.getName(), file.getAbsolutePath(), "9", "3", true);
                }
                if (imgType == 1) {
                    jsonObject = uploadToJson(userid, file.getName(), file.getAbsolutePath(), "4", "", false);
                }

                // A camera shot is a batch of one, so both countdowns become 1 before the single
                // upload.
                if (imageOperatePictureList.size() > 0) {
                    imageOperatePictureList.clear();
                }
                imageOperatePictureList.add(file.getAbsolutePath());
                uploadingCount = imageOperatePictureList.size();
                uploadingCountTemp = uploadingCount;
                uploadFile(jsonObject);
            } else {//相册选择返回的图片
                showDefaultLoadingDialog();
                List<String> list = Matisse.obtainPathResult(data);
                if (list != null && list.size() > 0) {
                    if (imageOperatePictureList.size() > 0) {
                        imageOperatePictureList.clear();
                    }
                    // The picker's list becomes the tracked batch, and both countdowns take its
                    // size before the loop sends one request per path, all at once. For example, 3
                    // picked images set both counts to 3.
                    imageOperatePictureList = list;
                    uploadingCount = imageOperatePictureList.size();
                    uploadingCountTemp = uploadingCount;
                    for (int i = 0; i < list.size(); i++) {
                        String imgpath = list.get(i).toString();
                        String userid = SharedPreferencesHelper.getUserId();
                        jsonObject = null;
                        if (imgType == 0) {
                            // The file name is the part of the path after the last slash.
                            jsonObject = uploadToJson(userid, imgpath.substring(imgpath.lastIndexOf("/") + 1), imgpath, "9", "3", true);
                        }
                        if (imgType == 1) {
                            jsonObject = uploadToJson(userid, imgpath.substring(imgpath.lastIndexOf("/") + 1), imgpath, "4", "", false);
                        }
                        uploadFile(jsonObject);
                    }
                }
            }
        }
    }

    /**
     * Locks the grids by clearing isOperatePicture before sending request 31. They unlock when
     * uploadingCount reaches zero in the response or error handler.
     */
    public void uploadFile(JsonObject jsonObject) {
        showDefaultLoadingDialog();
        isOperatePicture = false;
        dataManagementCenter.getData(Api.getFileUpload(jsonObject), DataType.net, 31, true);
    }

    /**
     * 新 添加车辆信息
     */
    private void addVehicleNewData() {
        String userId = SharedPreferencesHelper.getUserId();
        // Null normalising happens before validation here, while the update methods do it after.
        // The sent values are the same either way, because isAllow does not touch these fields.
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime);
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);
        usingProperties = Util.nullToString(usingProperties);
        owner = Util.nullToString(owner);
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);

        if (isAllow()) {
            roadTransportImage = VehicleUtil.getImageListString(transportImageList);
            vehicleLicenseImage = VehicleUtil.getImageListString(vehicleImageList);
            final String[] keys = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties",
                    "tractiveWeight", "owner", "length", "userId", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber", "outsideHeight", "outsideLength",
                    "outsideWidth", "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType"};
            final String[] values = {vehicleLicenseValidTime, vehicleLicenseScrapTime, vehicleLicenseRegistrationTime, vehicleLicenseIssuingOrganization, vehicleLicenseIssuingTime, usingProperties,
                    tractiveWeight, owner, length, userId, color, curbWeight, dischargeStandard, energyType, loadWeight, ocrVehicleNumber, outsideHeight, outsideLength,
                    outsideWidth, ownerShipType, roadTransportImage, roadTransportLicenseNumber, roadTransportNumber, source, vehicleLicenseImage, vehicleLicenseNumber, vehicleNumber, vehicleType
            };
            dataManagementCenter.getData(Api.addVehicle(keys, values), DataType.net, 86, true);
        }
    }


    /**
     * 查询车辆详情
     */
    private void queryVehicleDetailData() {
        SharedPreferencesHelper.getUserId();
        String[] keys = {"userVehicleId"};
        String[] values = {userVehicleId};
        dataManagementCenter.getData(Api.queryVehicleDetail(keys, values), DataType.net, 94, true);
    }

    /**
     * 检查是否能添加车辆
     */
    public boolean isAllow() {
        curbWeight = et_car_weight.getText().trim();
        vehicleNumber = et_carno.getText().trim();
        loadWeight = et_vehicleMaxWeight.getText().trim();
        roadTransportNumber = et_vehicle_license.getText().trim();
        vehicleLicenseNumber = et_driver_license_number.getText().trim();
        roadTransportLicenseNumber = et_transport_no.getText().trim();
        tractiveWeight = et_tractionWeight.getText().trim();

        if (TextUtils.isEmpty(vehicleNumber)) {
            ToastUtils.toast("请维护车牌号");
            return false;
        } else if (!StringUtils.isCarCard(vehicleNumber)) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        } else if (vehicleNumber.length() != 7) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        } else if (StringUtils.isBlankStrict(vehicleType)) {
            ToastUtils.toast("请选择车辆类型");
            return false;
        } else if (StringUtils.isBlankStrict(color)) {
            ToastUtils.toast("请选择车牌颜色");
            return false;
        } else if (StringUtils.isBlankStrict(ownerShipType)) {
            ToastUtils.toast("请选择所有权");
            return false;
        } else if (StringUtils.isBlankStrict(dischargeStandard)) {
            ToastUtils.toast("请选择排放标准");
            return false;
        } else if (StringUtils.isBlankStrict(tv_length.getText().toString().trim())) {
            ToastUtils.toast("请选择车长");
            return false;
        } else if (StringUtils.isBlankStrict(curbWeight)) {
            ToastUtils.toast("请填写整备质量");
            return false;
        } else if (StringUtils.isBlankStrict(loadWeight)) {
            ToastUtils.toast("请填写载重");
            return false;
        } else if (StringUtils.isBlankStrict(et_tractionWeight.getText().trim())) {
            ToastUtils.toast("请填写准牵引总质量");
            return false;
        } else if (StringUtils.isBlankStrict(roadTransportNumber)) {
            ToastUtils.toast("请填写道路运输证号");
            return false;
        } else if (CollectionUtils.isEmpty(vehicleImageList)) {
            ToastUtils.toast("请上传行驶证");
            return false;
        }
        return true;
    }

    /**
     * Camera choice from the photo dialog. It needs both storage and camera permission. If either
     * is missing, EasyPermissions asks, and no photo is taken in this call.
     */
    @Override
    public void cameraPhoto() {
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionHelper.checkingPermission(this, perms)) {
            takePhotos();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_takephoto_store),
                    REQUEST_IMAGE_PERMISSION, perms);
        }
    }

    /**
     * Gallery choice from the photo dialog. It needs only storage permission, then opens the
     * picker through addImage().
     */
    @Override
    public void galleryPhoto() {
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionHelper.checkingPermission(this, perms)) {
            addImage();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_store),
                    REQUEST_IMAGE_PERMISSION, perms);
        }
    }

    /**
     * Names the output file from the current time before starting the camera. onActivityResult
     * rebuilds the path from this name under IntentActionUtils.CACHE_DIR_NAME.
     */
    private void takePhotos() {
        localImageName = getNowTime() + ".png";
        IntentActionUtils.takePhoto(this, localImageName);
    }

    /**
     * Month, day, hour, minute and second, then milliseconds padded to at least two digits, with
     * no year. For example, 3 March 14:05:09.045 gives "030314050945".
     */
    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmssSS");

        String DateString = format.format(date);
        return DateString;
    }

    /**
     * Caps the picker at the free slots of the grid named by imgType, and returns without opening
     * it when none are left. For example, 1 free slot allows one image. The request code is
     * imgType itself, 0 or 1, which onActivityResult treats as a picker result.
     */
    public void addImage() {
        int count = 1;
        if (imgType == 0) {
            count = imgVehicleLicenseCount;
        } else if (imgType == 1) {
            count = imgTransportLicenseCount;
        }
        if (count < 1) {
            return;
        }
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, getPackageName()))
                .maxSelectable(count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(imgType);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any change in a watched box rechecks the submit button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        showButtonState();
    }

    /**
     * isShow is true when something required is missing: no licence photo; a blank type, colour,
     * energy, emission or length label; or a blank plate, curb weight, load weight, transport
     * number or traction weight box. Submit is then disabled. Ownership is not part of this check,
     * so isAllow can still reject a tap on an enabled button.
     */
    private void showButtonState() {

        boolean isShow = (CollectionUtils.isEmpty(vehicleImageList) ||
                StringUtils.isBlankStrict(tv_car_type.getText().toString().trim())
                ||
                StringUtils.isBlankStrict(tv_color.getText().toString().trim()) ||
                StringUtils.isBlankStrict(tv_energy.getText().toString().trim()) ||
                StringUtils.isBlankStrict(tv_effluent_standard.getText().toString().trim())
                ||
                StringUtils.isBlankStrict(et_carno.getText().trim()) ||
                StringUtils.isBlankStrict(et_car_weight.getText().trim()) ||
                StringUtils.isBlankStrict(et_vehicleMaxWeight.getText().trim()) ||
                StringUtils.isBlankStrict(et_vehicle_license.getText().trim())
                || StringUtils.isBlankStrict(tv_length.getText().toString().trim()) || StringUtils.isBlankStrict(et_tractionWeight.getText().trim()));
        if (isShow) {
            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            tv_commite.setEnabled(false);
        } else {
            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            tv_commite.setEnabled(true);
        }

    }
}
