/*
 * Collects a vehicle's details during registration and submits them as one add-vehicle request.
 * Two image grids, one for the vehicle license and one for the road transport license, let the
 * user add photos from the camera or the gallery. Each photo is uploaded on its own under request
 * code 31, and the returned URLs are kept in one list per grid. A vehicle-license upload response
 * also carries OCR JSON, which is parsed to prefill the plate, weights, vehicle type and other
 * values. The field imgType is set by whichever grid was tapped and decides which list, counter
 * and upload parameters every later step uses. Saving runs isAllow, posts parallel key and value
 * arrays under request code 86, and then opens a success or a failure screen according to the
 * statuses returned.
 */
package business.com.loginandregister.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.adapter.GridViewUploadBillsAdapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.OverallDimension;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.bean.car.VehicleAuthenticationBean;
import com.zg.basebiz.dialog.PhotoDialogFragment;
import com.zg.basebiz.dialog.TypeDialogFragment;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.basebiz.view.MyGridView;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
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
 * 完善车辆信息
 */

@Route(path = "/login/RegisterCompleteCarActivity")
@NBSInstrumented
public class RegisterCompleteCarActivity extends BaseActivity implements IBaseView, View.OnClickListener, TypeDialogFragment.OnClickConfirmListener, GridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClickTakePhotoListener, TextWatcher {

    public NBSTraceUnit _nbs_trace;

    /**
     * Sends both kinds of network request on this screen: photo uploads under request code 31 and
     * the save under 86. Results come back through apiSuccessResp and showErrorMsg with the same
     * codes.
     */
    private DataManagementCenter dataManagementCenter;
    /**
     * Dialog references are kept so onResume can dismiss any dialog still showing. onClick
     * replaces each one with a new instance on every tap.
     */
    private TypeDialogFragment carTypeDialogFragement;
    private TypeDialogFragment ownershipDialogFragement;
    private TypeDialogFragment standardDialogFragement;
    private TypeDialogFragment colorDialogFragment;
    private TypeDialogFragment energyDialogFragment;

    /**
     * Text inputs. In initViews each one's inner EditText gets this activity as its TextWatcher,
     * so any edit re-evaluates the save button.
     */
    private MyEditTextChange et_carno;
    private MyEditTextChange et_car_weight;
    private MyEditTextChange et_vehicleMaxWeight;
    private MyEditTextChange et_vehicle_license;
    private MyEditTextChange et_transport_no;
    private MyGridView gv_vehicle_license;
    private MyGridView gv_transport_license;
    private MyEditTextChange et_driver_license_number;
    private MyEditTextChange et_car_heigth;
    private MyEditTextChange et_car_length;
    private MyEditTextChange et_car_width;
    private MyEditTextChange et_tractionWeight;

    /**
     * Labels that show the chosen dialog option. showButtonState and isAllow read some of these
     * labels instead of the stored ids.
     */
    private TextView tv_car_type;
    private TextView tv_ownership;
    private TextView tv_effluent_standard;
    private TextView tv_color;
    private TextView tv_energy;
    private TextView tv_length;
    private TextView tv_commite;

    /**
     * Tappable rows; each one opens its matching selection dialog through onClick.
     */
    private LinearLayout ll_car_type;
    private LinearLayout ll_ownership;
    private LinearLayout ll_effluent_standard;
    private LinearLayout ll_color;
    private LinearLayout ll_energy;
    private LinearLayout ll_length;
    /**
     * Option lists for the selection dialogs, rebuilt in initTypeList. onClickConfirm overwrites
     * each list with the one the dialog hands back, and the next dialog of that kind is built from
     * it.
     */
    private ArrayList<TypeItemBean> typeList = new ArrayList<>();
    private ArrayList<TypeItemBean> ownershipList = new ArrayList<>();
    private ArrayList<TypeItemBean> standardList = new ArrayList<>();
    private ArrayList<TypeItemBean> colorList = new ArrayList<>();
    private ArrayList<TypeItemBean> energyList = new ArrayList<>();
    private ArrayList<TypeItemBean> lengthList = new ArrayList<>();

    private static final String TAG = "PhotoDialogFragment";
    private int type = 0;
    private Map<Integer, FileBean> mapfile = new HashMap<>();

    /**
     * Server URLs of uploaded vehicle-license photos. apiSuccessResp appends to it, deletePic
     * removes from it, and at save the URLs are joined by VehicleUtil.getImageListString.
     */
    private ArrayList<String> vehicleImageList = new ArrayList<>(); //行驶证图片
    /**
     * Server URLs of road transport license photos, handled the same way as the vehicle-license
     * list.
     */
    private ArrayList<String> transportImageList = new ArrayList<>(); //道路运输证图片
    /**
     * Local paths of the batch currently being uploaded; its size seeds both upload counters.
     */
    private List<String> imageOperatePictureList = new ArrayList<>();
    /**
     * Uploads still waiting for a response. Every success, failure or exception lowers it, and
     * when it reaches zero isOperatePicture is set back to true.
     */
    private int uploadingCount = 0;
    /**
     * Second count of pending uploads, lowered only on successful responses; on success the
     * loading dialog closes once it reaches zero. Example: a gallery batch of three sets both
     * counters to 3, and the dialog stays until the third success, while failure paths close it
     * directly.
     */
    private int uploadingCountTemp = 0;

    private GridViewUploadBillsAdapter vehicleLicenseAdapter;
    private GridViewUploadBillsAdapter transportLicenseAdapter;

    private Vehicle mVehicle;

    private String vehicleLicenseImage = ""; //行驶证图片 URL组合
    private String roadTransportImage = "";//道路运输证图片 URL组合

    /**
     * Statuses from the save response. Both roadTransportValidStatus and vehicleLicenseOcrStatus
     * must equal "1" for the success screen to open.
     */
    private String authenticationStatus = ""; //认证中心审核结果
    private String roadTransportValidStatus = ""; //道路运输证过期状态
    private String vehicleLicenseOcrStatus = ""; //行驶证是否过期


    /**
     * Only read, never reassigned here: it is passed to both adapters and checked before the photo
     * dialog opens.
     */
    private boolean deleteAble = true; //是否可以删除照片 保存完不允许删除

    /**
     * Set from the tapped grid's adapter. It is read again when the camera or gallery result
     * arrives and when each upload response comes back, so one whole batch goes to one grid.
     * addImage also uses it as the gallery request code.
     */
    private int imgType = 0; // = 0 代表行驶证上传 = 1 代表道路运输证上传
    /**
     * onActivityResult ignores results that carry this request code.
     */
    private final static int REQUEST_CODE_ONE = 100;
    private final static int REQUEST_CODE_TWO = 101;
    private final static int REQUEST_CODE_THREE = 102;


    /**
     * Cleared by uploadFile and restored when uploadingCount reaches zero. While it is false, grid
     * taps and deletes only show a toast.
     */
    private boolean isOperatePicture = true; //是否可以操作图片 true 可以操作 false 不可以操作必须等照片上传完成后

    /**
     * Maximum number of photos per grid. It is compared with list sizes to tell whether a grid is
     * full, and a delete never raises a slot counter above it.
     */
    private int imgCount = 4; //图片最大张数

    /**
     * Photos the vehicle-license grid can still take. It starts at imgCount, drops by one per
     * successful upload, rises by one per delete, and caps the gallery selection in addImage.
     * Example: after two uploads it is 2, so the gallery allows two more picks.
     */
    private int imgVehicleLicenseCount = 4; // 行驶证最大张数

    /**
     * Free slots for the road transport grid, kept the same way as imgVehicleLicenseCount.
     */
    private int imgTransportLicenseCount = 4; // 道路运输证最大张数

    /**
     * Result of the most recent vehicle-license OCR parse; each new vehicle-license upload
     * replaces it.
     */
    private OcrBean ocrBean; //解析的行驶证信息

    /**
     * Values sent on save. Dimensions, use character, issue and registration dates and owner are
     * set only from OCR data. isAllow re-reads the text-backed values from the inputs, and the
     * dialog-backed values come from onClickConfirm.
     */
    private String curbWeight = "";//整备质量  车辆自身重量 参数 curbWeight
    private String outsideHeight = "";//高度 参数 outsideHeight
    private String outsideLength = "";//车长；车身长度 参数 outsideLength
    private String outsideWidth = "";/*车宽 参数 outsideWidth*/
    private String roadTransportLicenseNumber = "";  //道路运输证号 参数 roadTransportLicenseNumber
    private String source = "";//来源 默认空
    private String vehicleLicenseNumber = "";//行驶证号
    private String color = ""; //颜色 参数 color
    private String tractiveWeight = "";  // 牵引总质量 参数 tractiveWeight
    private String usingProperties = "";//使用性质
    private String vehicleLicenseIssuingOrganization = ""; //发证机关 参数
    private String vehicleLicenseScrapTime = "";//报废期止 参数
    private String vehicleLicenseValidTime = "";//车辆到期 年审  参数
    String vehicleLicenseIssuingTime = "";//发证日期 参数
    String vehicleLicenseRegistrationTime = ""; //注册日期 参数
    String vehicleType = "";//车辆类型 参数
    String loadWeight = ""; //载重 参数
    String vehicleNumber = ""; //车牌号码 参数
    String ocrVehicleNumber = ""; //识别出的车牌号码 参数
    /**
     * Defaults that are sent if the user never opens the ownership or energy dialog; isAllow
     * checks neither of these values.
     */
    String ownerShipType = "1"; //所有权 参数
    String roadTransportNumber = ""; //道路运输证号
    String dischargeStandard = ""; //排放标准 参数
    String length = ""; //车长 参数
    String energyType = "2"; //能源类型 参数
    /**
     * Index in typeList of the last OCR vehicle-type match, or -1 after a failed search.
     * isHaveCarType writes it, and apiSuccessResp reads it only right after a true result.
     */
    int selectCarTypePostion = -1; //记录车型查找的位置
    /**
     * File name of the pending camera shot. It is saved in onSaveInstanceState and restored in
     * initData, so the camera result can still find the file if the activity is recreated while
     * the camera is open.
     */
    private String localImageName;
    private String owner;

    /**
     * Permission request codes, routed in onRequestPermissionsResult; they are a separate space
     * from the activity result codes.
     */
    private final int REQUEST_IMAGE_PERMISSION = 101;//打开图册
    private final int REQUEST_TAKEPHOTO_PERMISSION = 106;  //打开拍照

    /**
     * Binds the layout and wires the listeners. Ten inputs report text changes to
     * afterTextChanged, the six option rows and the save button go to onClick, and each image grid
     * gets its adapter. The title bar's left button follows the same exit path as the back key in
     * onKeyDown.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_complete);
        mTitleBar.setTitle("请完善车辆信息");
        mTitleBar.setLeftClickListener(new View.OnClickListener() { //重写返回
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The flag is written before routing. The new-task and clear-task flags start the
                // main activity in a fresh task, which drops this screen and everything beneath it
                // from the back stack.
                SharedPreferencesHelper.put("isLocalNeedLogin", "1");

                new ElririxRoute<>(null).startActivity(RegisterCompleteCarActivity.this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                RegisterCompleteCarActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }


        });

        // Created before any request can be triggered; both the upload path and the save path
        // depend on it.
        dataManagementCenter = new DataManagementCenter(this);
        tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        tv_ownership = (TextView) findViewById(R.id.tv_ownership);
        tv_color = (TextView) findViewById(R.id.tv_color);
        tv_effluent_standard = (TextView) findViewById(R.id.tv_effluent_standard);

        ll_car_type = (LinearLayout) findViewById(R.id.ll_car_type);
        ll_ownership = (LinearLayout) findViewById(R.id.ll_ownership);
        ll_effluent_standard = (LinearLayout) findViewById(R.id.ll_effluent_standard);
        ll_color = (LinearLayout) findViewById(R.id.ll_color);
        ll_length = (LinearLayout) findViewById(R.id.ll_length);
        ll_energy = (LinearLayout) findViewById(R.id.ll_energy);

        gv_vehicle_license = (MyGridView) findViewById(R.id.gv_vehicle_license);
        gv_transport_license = (MyGridView) findViewById(R.id.gv_transport_license);
        tv_energy = (TextView) findViewById(R.id.tv_energy);
        tv_length = (TextView) findViewById(R.id.tv_length);


        et_carno = (MyEditTextChange) findViewById(R.id.et_carno);
        et_car_weight = (MyEditTextChange) findViewById(R.id.et_car_weight);
        et_transport_no = (MyEditTextChange) findViewById(R.id.et_transport_no);
        et_vehicle_license = (MyEditTextChange) findViewById(R.id.et_vehicle_license);
        et_tractionWeight = (MyEditTextChange) findViewById(R.id.et_tractionWeight);
        et_vehicleMaxWeight = (MyEditTextChange) findViewById(R.id.et_vehicleMaxWeight);

        et_carno.getEt_edittext().addTextChangedListener(this);
        et_car_weight.getEt_edittext().addTextChangedListener(this);
        et_vehicleMaxWeight.getEt_edittext().addTextChangedListener(this);
        et_transport_no.getEt_edittext().addTextChangedListener(this);
        et_vehicle_license.getEt_edittext().addTextChangedListener(this);
        et_tractionWeight.getEt_edittext().addTextChangedListener(this);

        et_car_heigth = (MyEditTextChange) findViewById(R.id.et_car_heigth);
        et_car_length = (MyEditTextChange) findViewById(R.id.et_car_length);
        et_car_width = (MyEditTextChange) findViewById(R.id.et_car_width);
        et_driver_license_number = (MyEditTextChange) findViewById(R.id.et_driver_license_number);

        et_car_heigth.getEt_edittext().addTextChangedListener(this);
        et_car_length.getEt_edittext().addTextChangedListener(this);
        et_car_width.getEt_edittext().addTextChangedListener(this);
        et_driver_license_number.getEt_edittext().addTextChangedListener(this);


        // showButtonState switches this button's enabled state and background; its clicks reach
        // onClick, which calls addVehicleNewData.
        tv_commite = (TextView) findViewById(R.id.tv_commit);
        tv_commite.setOnClickListener(this);
        tv_commite.setText("保存");

        ll_car_type.setOnClickListener(this);
        ll_ownership.setOnClickListener(this);
        ll_effluent_standard.setOnClickListener(this);
        ll_color.setOnClickListener(this);
        ll_energy.setOnClickListener(this);
        ll_length.setOnClickListener(this);

        // The option lists must exist before any row can be tapped. The grid setup that follows
        // builds the adapters over image lists that are still empty.
        initTypeList();

        // Each adapter receives the current slot count as an int value, so later changes to the
        // counters do not reach the adapter through that argument.
        vehicleLicenseHandle(); //行驶证处理
        transportLicenseHandle(); //道路运输证处理

    }

    /**
     * 初始化选择车辆类型的数据
     */

    private void initTypeList() {

        //车辆类型列表数据
        typeList = new ArrayList<>();
        // Each entry pairs a display name with the id that is sent. isHaveCarType matches OCR
        // vehicle-type text against these names, so only text that equals a name exactly picks a
        // type.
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


        //所有权类型列表数据
        ownershipList = new ArrayList<>();
        // The default ownerShipType of "1" equals the id of the first option here.
        ownershipList.add(new TypeItemBean("自有车", "1"));
        ownershipList.add(new TypeItemBean("外调车", "2"));


        //排放标准列表数据
        standardList = new ArrayList<>();
        // The id of the chosen entry is stored in dischargeStandard and sent under that key.
        standardList.add(new TypeItemBean("国3", "30"));
        standardList.add(new TypeItemBean("国4", "40"));
        standardList.add(new TypeItemBean("国5", "50"));
        standardList.add(new TypeItemBean("国6", "60"));


        //颜色列表信息数据
        colorList = new ArrayList<>();
        // The chosen id is sent under the color key, and isAllow and showButtonState require a
        // choice.
        colorList.add(new TypeItemBean("蓝色", "1"));
        colorList.add(new TypeItemBean("黄色", "2"));
        colorList.add(new TypeItemBean("绿色", "5"));
        colorList.add(new TypeItemBean("黄绿色", "93"));

        //能源类型列表信息
        energyList = new ArrayList<>();
        // The chosen id replaces the default energyType when the dialog is confirmed.
        energyList.add(new TypeItemBean("汽油", "A"));
        energyList.add(new TypeItemBean("柴油", "B"));
        energyList.add(new TypeItemBean("电", "C"));
        energyList.add(new TypeItemBean("天然气", "E"));
        energyList.add(new TypeItemBean("其他", "Z"));

        //车长列表信息
        lengthList = new ArrayList<>();
        // The chosen id goes to the length key, while isAllow and showButtonState only check that
        // the label is not blank.
        lengthList.add(new TypeItemBean("13米", "13"));
        lengthList.add(new TypeItemBean("9.6米", "9.6"));
        lengthList.add(new TypeItemBean("6.8米", "6.8"));

    }

    /**
     * 操作删除图片
     *
     * @param position
     * @param imgType
     */
    private void deletePic(int position, int imgType) {

        this.imgType = imgType;

        // Deletes are refused while an upload batch is pending, which keeps the list contents and
        // slot counters in step with the upload responses.
        if (isOperatePicture) {

            if (imgType == 0) { //行驶证操作
                if (vehicleImageList.size() > 0) {

                    // Frees one gallery slot only while the counter is between 0 and imgCount - 1,
                    // so it never goes above imgCount. Example: four photos leave the counter at
                    // 0, and one delete makes it 1.
                    if (imgVehicleLicenseCount < imgCount && imgVehicleLicenseCount >= 0) { //容错
                        imgVehicleLicenseCount += 1;
                    }


                    // Removes the entry at the adapter position and hands the list back to the
                    // adapter to redraw.
                    if (vehicleImageList.size() >= position) {
                        vehicleImageList.remove(position);
                        vehicleLicenseAdapter.setData(vehicleImageList);

                    }


                }


            } else if (imgType == 1) { //道路运输证操作

                if (transportImageList.size() > 0) {

                    // Uses the same slot and removal logic as the vehicle-license branch, applied
                    // to the road transport grid.
                    if (imgTransportLicenseCount < imgCount && imgTransportLicenseCount >= 0) { //容错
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
     * 行驶证处理
     */

    private void vehicleLicenseHandle() {
        // The fourth argument, 0, is this grid's type; the click handler reads imgType back
        // through the adapter's getImgType.
        vehicleLicenseAdapter = new GridViewUploadBillsAdapter(RegisterCompleteCarActivity.this, vehicleImageList, imgVehicleLicenseCount, 0, deleteAble);
        gv_vehicle_license.setAdapter(vehicleLicenseAdapter);
        // Delete taps inside this grid come back through deleteLine.
        vehicleLicenseAdapter.setDeleteCallBack(this);
        gv_vehicle_license.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id);

                // Repeated fast taps are dropped. The exit hook still runs before the return, so
                // the enter and exit calls stay paired.
                if (Tools.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }

                if (isOperatePicture) {

                    //记录当前操作的图片类型
                    imgType = vehicleLicenseAdapter.getImgType();
                    // When the grid is full, the tap position is used directly as the gallery
                    // index. Otherwise cell 0 opens the photo dialog and every other cell maps to
                    // index position - 1. Example: with two photos, tapping cell 2 opens image
                    // index 1.
                    if (vehicleImageList.size() == imgCount) { // 四张图片全部选完
                        ElririxRoute route = new ElririxRoute<>(null);
                        HashMap map = new HashMap();
                        map.put("position", "" + position);
                        map.put("imgType", "20");
                        map.put("certificateType", "20");
                        // The gallery screen receives the tapped index and fixed type strings
                        // through the route map, together with the URL list.
                        route.startActivity(RegisterCompleteCarActivity.this, "/common/ImageGalleryActivity", map, vehicleImageList);
                    } else {

                        if (position == 0) {

                            if (vehicleImageList.size() < imgCount) {
                                if (deleteAble) {
                                    // The photo dialog reports back through cameraPhoto or
                                    // galleryPhoto.
                                    PhotoDialogFragment.newInstance().setOnTakePhotoListener(RegisterCompleteCarActivity.this).show(getSupportFragmentManager(), TAG);
                                }
                            } else {
                                ToastUtils.toast("最多只能上传" + imgCount + "张签收单据!");
                            }
                        } else {//查看已上传的图片

                            ElririxRoute route = new ElririxRoute<>(null);
                            HashMap map = new HashMap();
                            map.put("position", "" + (position - 1));
                            map.put("imgType", "20");
                            map.put("certificateType", "20");
                            route.startActivity(RegisterCompleteCarActivity.this, "/common/ImageGalleryActivity", map, vehicleImageList);
                        }

                    }
                } else {

                    ToastUtils.toast("正在上传图片，请稍后操作!");

                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }


    /**
     * 道路运输证处理
     */

    private void transportLicenseHandle() {
        // Works like vehicleLicenseHandle, but with type 1 and the road transport list; only the
        // toast text differs.
        transportLicenseAdapter = new GridViewUploadBillsAdapter(RegisterCompleteCarActivity.this, transportImageList, imgTransportLicenseCount, 1, deleteAble);
        gv_transport_license.setAdapter(transportLicenseAdapter);
        transportLicenseAdapter.setDeleteCallBack(this);

        gv_transport_license.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id);

                if (Tools.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }

                if (isOperatePicture) {

                    //记录当前操作的图片类型
                    imgType = transportLicenseAdapter.getImgType();
                    if (transportImageList.size() == imgCount) { // 四张图片全部选完

                        ElririxRoute route = new ElririxRoute<>(null);
                        HashMap map = new HashMap();
                        map.put("position", "" + position);
                        map.put("imgType", "20");
                        map.put("certificateType", "20");
                        route.startActivity(RegisterCompleteCarActivity.this, "/common/ImageGalleryActivity", map, transportImageList);
                    } else {

                        // Cell 0 is the add cell here as well, and the other cells open image
                        // position - 1.
                        if (position == 0) {

                            if (transportImageList.size() < imgCount) {

                                if (deleteAble) {
                                    PhotoDialogFragment.newInstance().setOnTakePhotoListener(RegisterCompleteCarActivity.this).show(getSupportFragmentManager(), TAG);
                                }

                            } else {
                                ToastUtils.toast("最多只能上传" + imgCount + "张出库单据!");
                            }

                        } else {//查看已上传的图片
                            ElririxRoute route = new ElririxRoute<>(null);
                            HashMap map = new HashMap();
                            map.put("position", "" + (position - 1));
                            map.put("imgType", "20");
                            map.put("certificateType", "20");
                            route.startActivity(RegisterCompleteCarActivity.this, "/common/ImageGalleryActivity", map, transportImageList);
                        }

                    }


                } else {
                    ToastUtils.toast("正在上传图片，请稍后操作!");

                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }


    /**
     * 文字改变监听
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {

        // Any edit in a watched input re-evaluates whether saving is allowed.
        showButtonState();
    }

    /**
     * 监听点击事件
     *
     * @param view
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        // Each row builds a fresh dialog from its current list. The title string given to
        // newInStance is what onClickConfirm later compares to decide which value receives the
        // choice.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        if (viewId == R.id.ll_car_type) { //车辆类型
            carTypeDialogFragement = TypeDialogFragment.newInStance("车辆类型", typeList);
            carTypeDialogFragement.setOnClickListener(this);
            carTypeDialogFragement.show(getSupportFragmentManager(), "");
        }
        if (viewId == R.id.ll_ownership) {  //所有权列表
            ownershipDialogFragement = TypeDialogFragment.newInStance("所有权", ownershipList);
            ownershipDialogFragement.setOnClickListener(this);
            ownershipDialogFragement.show(getSupportFragmentManager(), "");
        }
        if (viewId == R.id.ll_effluent_standard) {  //排放标准列表
            standardDialogFragement = TypeDialogFragment.newInStance("排放标准", standardList);
            standardDialogFragement.setOnClickListener(this);
            standardDialogFragement.show(getSupportFragmentManager(), "");
        }
        if (viewId == R.id.ll_color) {  //车辆颜色列表
            colorDialogFragment = TypeDialogFragment.newInStance("车辆颜色", colorList);
            colorDialogFragment.setOnClickListener(this);
            colorDialogFragment.show(getSupportFragmentManager(), "");
        }
        if (viewId == R.id.ll_energy) {  //能源类型列表
            energyDialogFragment = TypeDialogFragment.newInStance("能源类型", energyList);
            energyDialogFragment.setOnClickListener(this);
            energyDialogFragment.show(getSupportFragmentManager(), "");
        }
        if (viewId == R.id.ll_length) {  //车长列表
            lengthDialogFragment = TypeDialogFragment.newInStance("车长", lengthList);
            lengthDialogFragment.setOnClickListener(this);
            lengthDialogFragment.show(getSupportFragmentManager(), "");
        }
        if (viewId == R.id.tv_commit) { //保存提交
            // Validation and building the request both happen in addVehicleNewData.
            addVehicleNewData();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private TypeDialogFragment lengthDialogFragment;

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Closes option dialogs left open when the activity returns to the foreground; this needs
        // the instance references kept in the fields.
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
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera file name is kept across recreation; picked images and form values are
        // not saved here.
        outState.putString("localImageName", localImageName);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores the camera file name so onActivityResult can rebuild the file path.
        if (savedInstanceState != null) {
            localImageName = savedInstanceState.getString("localImageName");
        }

    }

    /**
     * Method to show an error message to the user.
     */
    @Override
    public void showErrorMsg(int requestCode, String errMsg, String desc) {
        // Handles failures by request code. An upload failure closes the loading dialog, tells the
        // user, and counts that upload as finished. A save failure shows the desc text passed in.
        switch (requestCode) {
            case 31: //图片上传接口 ！
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");

                // The guard keeps the counter from going below zero, and picture operations resume
                // only when the last pending upload has ended.
                if (uploadingCount > 0) {
                    uploadingCount -= 1;
                    if (uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }

                break;
            case 86:
                ToastUtils.toast(desc);
                break;
            default:
                break;
        }


    }

    /**
     * 类型选择弹窗点击确认
     */
    @Override
    public void onClickConfirm(ArrayList<TypeItemBean> typeList, int position, String title, String id, String titleText) {

        // Matches the dialog title used in onClick. The chosen id is stored for the request, and
        // the label shows the name. Example: picking the ownership option with id 2 sets
        // ownerShipType to "2".
        if (titleText.equals("车辆类型")) {
            this.typeList = typeList;
            tv_car_type.setText(title);
            this.vehicleType = id;
        }

        if (titleText.equals("所有权")) {
            this.ownershipList = typeList;
            this.ownerShipType = id;
            tv_ownership.setText(title);
        }

        if (titleText.equals("排放标准")) {
            this.standardList = typeList;
            this.dischargeStandard = id;
            tv_effluent_standard.setText(title);
        }

        if (titleText.equals("车辆颜色")) {
            this.colorList = typeList;
            this.color = id;
            tv_color.setText(title);
        }

        if (titleText.equals("能源类型")) {
            this.energyList = typeList;
            this.energyType = id;
            tv_energy.setText(title);
        }

        if (titleText.equals("车长")) {
            this.lengthList = typeList;
            this.length = id;
            tv_length.setText(title);
        }

        // Selections affect whether the save button is enabled.
        showButtonState();

    }

    @Override
    public void onClickCancel(ArrayList<TypeItemBean> typeList) {

    }


    private void addVehicleNewData() {

        // The user id is read from shared preferences and sent with the vehicle data.
        String userId = SharedPreferencesHelper.getUserId();

        // owner has no initializer and stays null unless OCR fills it, and several of these values
        // are set only from OCR. All of them pass through Util.nullToString before they are sent.
        vehicleLicenseValidTime = Util.nullToString(vehicleLicenseValidTime); //车辆到期时间
        vehicleLicenseScrapTime = Util.nullToString(vehicleLicenseScrapTime);//报废期止
        vehicleLicenseRegistrationTime = Util.nullToString(vehicleLicenseRegistrationTime);//注册日期
        vehicleLicenseIssuingTime = Util.nullToString(vehicleLicenseIssuingTime);//发证日期
        usingProperties = Util.nullToString(usingProperties);//使用性质
        owner = Util.nullToString(owner);//所有人
        vehicleLicenseIssuingOrganization = Util.nullToString(vehicleLicenseIssuingOrganization);//发证机关

        // isAllow also copies the current input texts into the fields, so it must run before the
        // arrays are built.
        if (isAllow()) {

            // The image lists are joined into strings only after validation has passed.
            roadTransportImage = VehicleUtil.getImageListString(transportImageList);//道路运输证图片 URL 组合
            vehicleLicenseImage = VehicleUtil.getImageListString(vehicleImageList); //行驶证图片 URL组合


            // Keys and values are parallel arrays of 28 entries each, where entry i of keys names
            // entry i of values. Adding or reordering an entry on one side needs the same change
            // on the other.
            String[] keys = new String[]{
                    "vehicleLicenseValidTime", //车辆到期时间
                    "vehicleLicenseScrapTime", //报废时间
                    "vehicleLicenseRegistrationTime", //注册日期
                    "vehicleLicenseIssuingOrganization",  //发证机关
                    "vehicleLicenseIssuingTime",  //发证时间
                    "usingProperties",  //使用性质
                    "tractiveWeight",   //牵引总质量
                    "owner", //所有人
                    "length", //车长
                    "userId",
                    "color",//车辆颜色
                    "curbWeight", //整备质量
                    "dischargeStandard", //排放标准 参数
                    "energyType", //能源类型 参数
                    "loadWeight", //载重
                    "ocrVehicleNumber",  //行驶证车牌号
                    "outsideHeight", //外部尺寸高度
                    "outsideLength", //外部尺寸长度
                    "outsideWidth",  //外部尺寸宽度
                    "ownerShipType", // 所有权
                    "roadTransportImage",  //道路运输证图片
                    "roadTransportLicenseNumber",  //道路运输证号
                    "roadTransportNumber",  //道路运输证号
                    "source",  //来源
                    "vehicleLicenseImage",//行驶证图片
                    "vehicleLicenseNumber",//行驶证号
                    "vehicleNumber", //车牌号
                    "vehicleType", // 车辆类型

            };
            String[] values = new String[]{
                    vehicleLicenseValidTime,
                    vehicleLicenseScrapTime,
                    vehicleLicenseRegistrationTime,
                    vehicleLicenseIssuingOrganization,
                    vehicleLicenseIssuingTime,
                    usingProperties,
                    tractiveWeight,
                    owner,
                    length,
                    userId,
                    color,
                    curbWeight,
                    dischargeStandard,
                    energyType,
                    loadWeight,
                    ocrVehicleNumber,
                    outsideHeight,
                    outsideLength,
                    outsideWidth,
                    ownerShipType,
                    roadTransportImage,
                    roadTransportLicenseNumber,
                    roadTransportNumber,
                    source,
                    vehicleLicenseImage,
                    vehicleLicenseNumber,
                    vehicleNumber,
                    vehicleType
            };

            // Request code 86 sends the reply to the save branch of apiSuccessResp, and on error
            // to showErrorMsg.
            dataManagementCenter.getData(Api.addVehicle(keys, values), DataType.net, 86, true);
        }
    }

    /**
     * Refreshes the text-backed fields, then checks them in a fixed order and stops at the first
     * failure with a toast. The plate must be non-blank, pass StringUtils.isCarCard and be exactly
     * seven characters long. Vehicle type, color and emission standard must be chosen and the
     * length label filled. Curb weight, load weight, traction weight, the road transport number
     * and at least one vehicle-license photo must be present.
     */
    public boolean isAllow() {


        curbWeight = et_car_weight.getText().trim();    //整备质量
        vehicleNumber = et_carno.getText().trim();
        loadWeight = et_vehicleMaxWeight.getText().trim();
        // et_vehicle_license feeds roadTransportNumber, and et_transport_no below feeds
        // roadTransportLicenseNumber.
        roadTransportNumber = et_vehicle_license.getText().trim();

        // Replaces any VIN or file number that OCR put into vehicleLicenseNumber with the current
        // input text, so the value sent is what the input shows at save time.
        vehicleLicenseNumber = et_driver_license_number.getText().trim();
        roadTransportLicenseNumber = et_transport_no.getText().trim();
        tractiveWeight = et_tractionWeight.getText().trim();  //牵引总质量


        if (TextUtils.isEmpty(vehicleNumber)) {
            ToastUtils.toast("请维护车牌号");
            return false;
        }

        if (!StringUtils.isCarCard(vehicleNumber)) { //车牌号校验
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        }

        // Example: a plate with seven characters passes this step, and one with eight fails even
        // if isCarCard accepted it.
        if (vehicleNumber.length() != 7) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        }

        if (StringUtils.isBlankStrict(vehicleType)) {
            ToastUtils.toast("请选择车辆类型");
            return false;
        }


        if (StringUtils.isBlankStrict(color)) {
            ToastUtils.toast("请选择车牌颜色");
            return false;
        }

        if (StringUtils.isBlankStrict(dischargeStandard)) {
            ToastUtils.toast("请选择排放标准");
            return false;
        }

        // Length is checked through its label rather than through the stored id.
        if (StringUtils.isBlankStrict(tv_length.getText().toString().trim())) {
            ToastUtils.toast("请选择车长");
            return false;
        }

        if (StringUtils.isBlankStrict(curbWeight)) {
            ToastUtils.toast("请填写整备质量");
            return false;
        }

        if (StringUtils.isBlankStrict(loadWeight)) {
            ToastUtils.toast("请填写载重");
            return false;
        }

        if (StringUtils.isBlankStrict(et_tractionWeight.getText().trim())) {
            ToastUtils.toast("请填写准牵引总质量");
            return false;
        }

        if (StringUtils.isBlankStrict(roadTransportNumber)) { //道路运输证号
            ToastUtils.toast("请填写道路运输证号");
            return false;
        }

        if (CollectionUtils.isEmpty(vehicleImageList)) {
            ToastUtils.toast("请上传行驶证");
            return false;
        }

        return true;
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 31:  //图片的回调处理

                try {
                    // The cast expects code 31 to carry a FileBean. Any exception in this branch
                    // is handled like a failed upload by the catch below.
                    FileBean fileBean = (FileBean) response;
                    String imageUrl = fileBean.getImageUrl();
                    // Only a success value of "1" counts as a stored photo.
                    if ("1".equals(fileBean.getSuccess())) {  //单张图片上传成功

                        // Counts this upload as finished; picture operations return only when no
                        // uploads remain pending.
                        if (uploadingCount > 0) {
                            uploadingCount -= 1;
                            if (uploadingCount == 0) {
                                isOperatePicture = true; //当单个页面数量为0的时候才可以操作
                            }
                        }

                        // imgType still holds the grid chosen when the photos were picked, so the
                        // URL lands in that grid and uses up one of its slots.
                        if (imgType == 0) { //行驶证图片
                            if (imgVehicleLicenseCount > 0) {
                                imgVehicleLicenseCount -= 1;
                            }
                            vehicleImageList.add(imageUrl); //行驶证
                            vehicleLicenseAdapter.setData(vehicleImageList);

                        } else if (imgType == 1) {//道路运输证
                            if (imgTransportLicenseCount > 0) {
                                imgTransportLicenseCount -= 1;
                            }
                            transportImageList.add(imageUrl); //道路运输证
                            transportLicenseAdapter.setData(transportImageList);

                        }

                        // Only successes lower this counter, so on the success path the dialog
                        // closes once the whole batch has succeeded.
                        if (uploadingCountTemp > 0) {
                            uploadingCountTemp -= 1;
                        }
                        if (uploadingCountTemp == 0) {
                            dismissLoadingDialog();
                        }

                        // OCR data is read only for vehicle-license uploads, and each such photo
                        // overwrites the values set from earlier OCR data.
                        if (imgType == 0) { //行驶证上传的时候才解析行驶证

                            String ocrJson = fileBean.getOcrJson();
                            Gson gson = new Gson();
                            // Parsed with Gson; a null result skips all prefill.
                            ocrBean = NBSGsonInstrumentation.fromJson(gson, ocrJson, OcrBean.class);

                            if (ocrBean != null) {

                                //车牌号为空的时候不添加
                                if (Util.checkNull(ocrBean.getPlateNum())) {

                                    ocrVehicleNumber = "";
                                } else { //不能为空
                                    ocrVehicleNumber = ocrBean.getPlateNum();
                                    owner = ocrBean.getOwner(); //所有者
                                    if (!Util.checkNull(et_carno.getText().trim()) && !et_carno.getText().trim().equals(ocrVehicleNumber)) {

                                        ToastUtils.toast("车牌号不一致，请重新上传行驶证");  //车牌号不一致提示出来

                                    }


                                    et_carno.setText(ocrVehicleNumber); // 存在的话就要显示出来
                                }

                                //得到车 识别VIN 代码
                                if (!StringUtils.isBlankStrict(ocrBean.getVin()) && !et_driver_license_number.getText().trim().equals(ocrBean.getVin())) {

                                    vehicleLicenseNumber = ocrBean.getVin();
                                    et_driver_license_number.setText(vehicleLicenseNumber);
                                }

                                //得到车辆类型信息
                                if (!StringUtils.isBlankStrict(ocrBean.getVehicleType())) { //车辆类型

                                    // The type is set only when the OCR text equals a typeList
                                    // name; the id at selectCarTypePostion is then stored, and the
                                    // label shows the OCR text. Example: text equal to the tenth
                                    // entry's name gives index 9 and id Q11.
                                    if (isHaveCarType(ocrBean.getVehicleType())) {

                                        vehicleType = typeList.get(selectCarTypePostion).getId();
                                        tv_car_type.setText(ocrBean.getVehicleType());

                                    }
                                }

                                //得到外部尺寸信息
                                OverallDimension overallDimension = ocrBean.getOverallDimension(); //车辆尺寸


                                if (Util.checkNull(ocrBean.getUseCharacter())) {//使用性质
                                    usingProperties = "";
                                } else {
                                    usingProperties = ocrBean.getUseCharacter();
                                }


                                // Dimensions are stored exactly as given, without removing any
                                // letters.
                                if (overallDimension != null) {
                                    outsideHeight = overallDimension.getHeight(); //外部尺寸高度
                                    outsideWidth = overallDimension.getWidth(); //外部尺寸宽度
                                    outsideLength = overallDimension.getLength(); //外部尺寸长度
                                }
                                //得到牵引总质量信息
                                String tractionMass = ocrBean.getTractionMass();
                                if (!StringUtils.isBlankStrict(tractionMass)) {
                                    // ASCII letters are stripped from OCR mass values, so text
                                    // such as 1500kg becomes 1500 before it fills the input;
                                    // digits, dots and any other characters stay.
                                    tractiveWeight = tractionMass.replaceAll("[a-zA-Z]", "");//牵引总质量
                                    et_tractionWeight.setText(tractiveWeight);
                                }

                                //整备质量信息
                                String unladenMass = ocrBean.getUnladenMass();
                                if (!StringUtils.isBlankStrict(unladenMass)) {
                                    curbWeight = unladenMass.replaceAll("[a-zA-Z]", "");//整备质量
                                    et_car_weight.setText(curbWeight);
                                }

                                //载重信息
                                String approvedLoad = ocrBean.getApprovedLoad();
                                if (!StringUtils.isBlankStrict(approvedLoad)) {
                                    loadWeight = approvedLoad.replaceAll("[a-zA-Z]", "");
                                    et_vehicleMaxWeight.setText(loadWeight);
                                }
                                //档案编号 保存为行驶证号
                                if (!StringUtils.isBlankStrict(ocrBean.getFileNum())) {

                                    // Sets only the field, so the input still shows the VIN;
                                    // isAllow replaces this field with the input text at save.
                                    vehicleLicenseNumber = ocrBean.getFileNum(); //行驶证号等于档案编号

                                }

                                // Issue and registration dates are stored as given and are used
                                // only in the request and the failure-screen extras.
                                if (!StringUtils.isBlankStrict(ocrBean.getIssueDate())) {
                                    vehicleLicenseIssuingTime = ocrBean.getIssueDate();
                                }

                                if (!StringUtils.isBlankStrict(ocrBean.getRegisterDate())) {
                                    vehicleLicenseRegistrationTime = ocrBean.getRegisterDate();
                                }

                            }


                        }


                    } else { //上传失败
                        // Upload rejected by the server: the same counter bookkeeping as in
                        // showErrorMsg, and the loading dialog is closed immediately.
                        ToastUtils.toast("图片上传失败，请重新上传！");
                        if (uploadingCount > 0) {
                            uploadingCount -= 1;
                            if (uploadingCount == 0) {
                                isOperatePicture = true;
                            }
                        }
                        dismissLoadingDialog();

                    }
                } catch (Exception e) {

                    // Any exception, such as a cast or parse failure, closes the dialog and counts
                    // the upload as ended, so the grids do not stay locked.
                    dismissLoadingDialog();

                    if (uploadingCount > 0) {
                        uploadingCount -= 1;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }

                }
                // Runs after every upload response, whatever its outcome.
                showButtonState();
                break;
            case 86: //保存新增车辆信息的时候
                // The statuses are kept in fields and also forwarded to the next screen.
                VehicleAuthenticationBean authenticationBean = (VehicleAuthenticationBean) response;
                roadTransportValidStatus = authenticationBean.getRoadTransportValidStatus();
                vehicleLicenseOcrStatus = authenticationBean.getVehicleLicenseOcrStatus();
                authenticationStatus = authenticationBean.getAuthenticationStatus();


                //判断道路运输证和行驶证过的状态
                if ("1".equals(roadTransportValidStatus) && "1".equals(vehicleLicenseOcrStatus)) {


                    ToastUtils.toast("添加成功");
                    Intent successIntent = new Intent(this, RegisterCompletCarSuccessActivity.class); //认证中 提交成功
                    successIntent.putExtra("authenticationStatus", authenticationBean.getAuthenticationStatus());
                    startActivity(successIntent);
                } else {
                    // The failure screen receives every form value, the three statuses and
                    // isConfirm set to "N".
                    Intent intent = new Intent(this, RegisterVehilceApplyFailActivity.class); //认证失败
                    intent.putExtra("roadTransportValidStatus", roadTransportValidStatus);
                    intent.putExtra("vehicleLicenseOcrStatus", vehicleLicenseOcrStatus);
                    intent.putExtra("authenticationStatus", authenticationBean.getAuthenticationStatus());

                    intent.putExtra("curbWeight", curbWeight);    //整备质量
                    intent.putExtra("outsideHeight", outsideHeight);//外部尺寸 高
                    intent.putExtra("outsideLength", outsideLength);//外部尺寸 长
                    intent.putExtra("outsideWidth", outsideWidth);//外部尺寸 宽

                    intent.putExtra("roadTransportLicenseNumber", roadTransportLicenseNumber);

                    intent.putExtra("source", source);//来源 参数 source
                    intent.putExtra("vehicleLicenseNumber", vehicleLicenseNumber);

                    intent.putExtra("color", color);//车辆颜色
                    intent.putExtra("tractiveWeight", tractiveWeight);   //牵引总质量
                    intent.putExtra("usingProperties", usingProperties);//使用性质

                    intent.putExtra("vehicleLicenseIssuingOrganization", vehicleLicenseIssuingOrganization);//发证机关

                    intent.putExtra("vehicleLicenseScrapTime", vehicleLicenseScrapTime);  //报废期止
                    intent.putExtra("vehicleLicenseValidTime", vehicleLicenseValidTime);//车辆到期时间
                    intent.putExtra("vehicleLicenseIssuingTime", vehicleLicenseIssuingTime);//发证时间
                    intent.putExtra("vehicleLicenseRegistrationTime", vehicleLicenseRegistrationTime);//注册时间
                    intent.putExtra("owner", owner);

                    intent.putExtra("roadTransportImage", roadTransportImage);//道路运输证图片 URL 组合
                    intent.putExtra("vehicleLicenseImage", vehicleLicenseImage);//行驶证图片 URL组合
                    intent.putExtra("vehicleNumber", vehicleNumber); //车牌号码

                    intent.putExtra("vehicleType", vehicleType);//车辆类型 参数
                    intent.putExtra("length", length); //车长 参数
                    intent.putExtra("dischargeStandard", dischargeStandard); //排放标准 参数
                    intent.putExtra("energyType", energyType); //能源类型 参数
                    intent.putExtra("loadWeight", loadWeight); //载重 参数
                    intent.putExtra("ocrVehicleNumber", ocrVehicleNumber); //识别行驶证车牌号 参数
                    intent.putExtra("ownerShipType", ownerShipType); //所有权 参数
                    intent.putExtra("roadTransportNumber", roadTransportNumber); //道路运输证号

                    intent.putExtra("isConfirm", "N");

                    startActivity(intent);
                }


                break;
            default:
                break;
        }

    }


    /**
     * 判断是否在车型库中
     *
     * @param carType
     * @return
     */
    private boolean isHaveCarType(String carType) {

        // The index is reset first so that a failed search leaves -1; the first exact name match
        // wins.
        selectCarTypePostion = -1; //重置位置
        boolean isHaveCar = false;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getName().equals(carType)) {
                isHaveCar = true;
                selectCarTypePostion = i;
                break;
            }

        }
        return isHaveCar;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // The back key is consumed here and treated as leaving to MainActivity.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Follows the same path as the title bar's left button: set the preference flag, start the
        // main activity in a cleared task, finish this screen, and report the key as handled.
        SharedPreferencesHelper.put("isLocalNeedLogin", "1");

        new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.finish();
        return true;
    }


    /**
     * 删除照片
     *
     * @param position
     * @param type
     */
    @Override
    public void deleteLine(int position, int type) {

        // Deletion waits for confirmation. The positive action dismisses the dialog, calls
        // deletePic, which refuses while uploads are pending, and refreshes the save button.
        // Cancel does nothing.
        new SimpleMsgDialog().setMessage("确认删除此照片吗？").setPositive("确定", tag -> {
            tag.dismiss();
            deletePic(position, type);
            showButtonState();
        }).setNegative("取消", null).show(getSupportFragmentManager());

    }

    @Override
    public void cameraPhoto() { //打开拍照

        // Storage read and camera permissions are requested together; when they are granted,
        // onRequestPermissionsResult calls takePhotos.
        final String[] Permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionHelper.checkingPermission(this, Permissions)) {
            takePhotos();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_takephoto_store), REQUEST_TAKEPHOTO_PERMISSION, Permissions);
        }
    }

    @Override
    public void galleryPhoto() { //打开图库

        // The gallery needs only storage read permission; if it is missing, the grant path in
        // onRequestPermissionsResult opens the gallery.
        final String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
        //若有权限则执行
        if (PermissionHelper.checkingPermission(this, permission)) {

            addImage();// 打开相册添加图片

        } else {

            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.permissions_store),
                    REQUEST_IMAGE_PERMISSION, permission);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_IMAGE_PERMISSION:
                    addImage();
                    break;
                case REQUEST_TAKEPHOTO_PERMISSION:                //拍照
                    takePhotos();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param requestCode      请求码 122 代表拍照 其他代表相册
     * @param resultCode
     * @param data             返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are processed, so a cancelled camera or gallery leaves the counters and
        // lists untouched.
        if (resultCode == RESULT_OK) {
            JsonObject jsonObject = null;
            // Request code 100 is ignored. Code 122 is treated as the camera return, and any other
            // code, such as the imgType value addImage passes, as a gallery return.
            if (requestCode != REQUEST_CODE_ONE) {

                if (requestCode == 122) {  //拍照功能
                    showDefaultLoadingDialog();
                    // The file path is rebuilt from the cache folder and localImageName, which is
                    // why that name has to survive recreation.
                    File cameraFile = new File(IntentActionUtils.CACHE_DIR_NAME, localImageName);
                    String userId = SharedPreferencesHelper.getUserId();

                    // Vehicle-license photos are uploaded with type 9 and bizType 3, and road
                    // transport photos with type 4 and no bizType.
                    if (imgType == 0) { //行驶证的时候走行驶证的接口
                        jsonObject = uploadToJson(userId, cameraFile, "9", "3", true);
                    }

                    if (imgType == 1) { //不为行驶证的时候走其他图片接口
                        jsonObject = uploadToJson(userId, cameraFile, "4", "", false);
                    }

                    if (imageOperatePictureList.size() > 0) {
                        imageOperatePictureList.clear();
                    }

                    // A camera shot is a batch of one, so both counters become 1.
                    imageOperatePictureList.add(cameraFile.getAbsolutePath());
                    uploadingCount = imageOperatePictureList.size();
                    uploadingCountTemp = uploadingCount;
                    uploadFile(jsonObject);

                } else { //从 相册里返回的数据

                    showDefaultLoadingDialog();

                    List<String> list = Matisse.obtainPathResult(data);  //返回的结果
                    if (list != null && list.size() > 0) {

                        if (imageOperatePictureList.size() > 0) {
                            imageOperatePictureList.clear();
                        }
                        // The gallery result becomes the new batch, and the counters are set to
                        // its size before the first upload starts. Example: three picks set both
                        // counters to 3.
                        imageOperatePictureList = list;
                        uploadingCount = imageOperatePictureList.size();
                        uploadingCountTemp = uploadingCount;

                        // Each file is sent as its own request, and all of them go to the grid
                        // that imgType names at this moment.
                        for (int i = 0; i < list.size(); i++) {
                            File cameraFile = new File(list.get(i));
                            String userId = SharedPreferencesHelper.getUserId();

                            if (imgType == 0) { //是行驶证处理部位
                                jsonObject = uploadToJson(userId, cameraFile, "9", "3", true);
                            }

                            if (imgType == 1) {
                                jsonObject = uploadToJson(userId, cameraFile, "4", "", false);

                            }

                            uploadFile(jsonObject);
                        }

                    }

                }
            }
        }
    }

    /**
     * 上传单张文件的方法
     *
     * @param jsonObject
     */
    public void uploadFile(JsonObject jsonObject) {

        // Locks picture operations until a response handler brings uploadingCount back to zero, so
        // callers must set the counters before calling.
        showDefaultLoadingDialog();
        isOperatePicture = false;
        dataManagementCenter.getData(Api.getFileUpload(jsonObject), DataType.net, 31, true);

    }


    /**
     * 上传之前的封装方法
     *
     * @param userId   用户ID
     * @param file     文件信息
     * @param type     上传文件的类型
     * @param isFileOcr 上传的业务类型
     * @param isHaveFileOcr 是否传业务类型
     * @return
     */

    public JsonObject uploadToJson(String userId, File file, String type, String isFileOcr, boolean isHaveFileOcr) {

        // Builds the upload body from the user id and the account read from preferences, the file
        // name, the file contents as a string from FileByteToString, and the type. bizType is
        // added only when isHaveFileOcr is true.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        jsonObject.addProperty("userAccount", useraccount);
        jsonObject.addProperty("fileName", file.getName());
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(file.getAbsolutePath()));
        jsonObject.addProperty("type", type);
        if (isHaveFileOcr) {
            jsonObject.addProperty("bizType", isFileOcr);
        }

        return jsonObject;
    }

    /**
     * 拍摄图片
     */
    private void takePhotos() {
        // The name is built from the current time and kept in the field so onActivityResult can
        // find the photo later.
        localImageName = getNowTime() + ".png";
        IntentActionUtils.takePhoto(this, localImageName);
    }

    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern holds month, day, hour, minute, second and milliseconds, with no year.
        SimpleDateFormat srf = new SimpleDateFormat("MMddHHmmssSS");
        return srf.format(date);
    }

    /**
     * 添加图片
     */
    public void addImage() {
        // Caps the gallery selection at the free slots of the grid named by imgType; any other
        // type gets a cap of 1.
        int maxNumber;
        if (imgType == 0) {  //行驶证
            maxNumber = (imgVehicleLicenseCount);
        } else if (imgType == 1) {  //道路运输证
            maxNumber = imgTransportLicenseCount;
        } else {
            maxNumber = 1;
        }

        // The gallery does not open when no slots are free. Example: three uploaded photos leave 1
        // slot, so the user can pick one more.
        if (maxNumber < 1) { //没有可选张数时不打开相册
            return;
        }

        // forResult(imgType) makes the request code 0 or 1, which onActivityResult sends down its
        // gallery branch.
        Matisse.from(this).choose(MimeType.ofImage(), false).// 选择 mime 的类型
                countable(false)//是否显示选中数字
                .spanCount(3)//列数
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, getPackageName()))
                .maxSelectable(maxNumber)//几张
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).//设置方向 竖屏
                thumbnailScale(0.85f).//缩略图缩放比例
                imageEngine(new GlideEngine()). //图片加载 使用 Glide
                theme(R.style.Matisse_Zhihu).//设定主题
                forResult(imgType);
    }

    /**
     * 刷新保存按钮状态
     */

    private void showButtonState(){

        // Enables save only when a vehicle-license photo exists and the type, color, energy,
        // emission and length labels, plus the plate, curb weight, load weight and road transport
        // number inputs, are all non-blank. These checks overlap with isAllow but are not the
        // same: energy is required here, and traction weight only in isAllow.
        if(CollectionUtils.isEmpty(vehicleImageList) || //行驶证没有上传
                StringUtils.isBlankStrict(tv_car_type.getText().toString().trim()) || //车辆类型没有选定
                StringUtils.isBlankStrict(tv_color.getText().toString().trim()) || //车辆颜色没有选定
                StringUtils.isBlankStrict(tv_energy.getText().toString().trim()) ||  //能源类型没有选定
                StringUtils.isBlankStrict(tv_effluent_standard.getText().toString().trim()) //排放标准
                || StringUtils.isBlankStrict(et_carno.getText().trim()) //车牌号
                || StringUtils.isBlankStrict(et_car_weight.getText().trim()) //整备质量
                || StringUtils.isBlankStrict(et_vehicleMaxWeight.getText().trim()) //载重
                || StringUtils.isBlankStrict(et_vehicle_license.getText().trim()) //道路运输证号
                || StringUtils.isBlankStrict(tv_length.getText().toString().trim())  ){ //车长类型

            // The disabled state also swaps the background drawable.
            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            tv_commite.setEnabled(false);
        }else{
            tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            tv_commite.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end hook runs after it returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        // Restart begin and end hooks are placed around the super call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the super calls.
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
