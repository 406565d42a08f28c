/*
 * Shows and edits one user's vehicle record: plate, type, colour, energy, emission standard,
 * length, weights and two photo grids, one for vehicle licence images and one for road transport
 * licence images. initViews binds the views and builds the option lists and grid adapters, then
 * loads the saved record when shared preferences hold a userVehicleId. Each server reply arrives
 * in apiSuccessResp or showErrorMsg, keyed by the status number passed to getData. Photos are
 * encoded by uploadToJson and sent by uploadFile. The counters uploadingCount and
 * uploadingCountTemp and the isOperatePicture flag are shared across these steps and block grid
 * taps and deletions until every pending upload has replied.
 */
package business.com.usercenter.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.interfaces.OnPhotoClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zg.basebiz.adapter.GridViewUploadBillsAdapter;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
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
import com.zg.basebiz.event.EventPhotoChioce;
import com.zg.basebiz.ui.MyVehilceApplyFailActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.basebiz.view.MyGridView;
import com.zg.common.LazyFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.MyEditTextChange;
import com.zg.router.utils.ElririxRoute;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The fragment is its own listener for grid deletes, the photo-source dialog, row clicks,
 * option-dialog confirms and text edits, so every callback shares the mirror fields below.
 * EventBus registration happens in initViews and is undone in onDestroy, and the onEventMainThread
 * handlers depend on it.
 */
@NBSInstrumented
public class CarInfoFragment extends LazyFragment implements IBaseView, GridViewUploadBillsAdapter.DeleteCallBackQianShou,
        PhotoDialogFragment.OnClickTakePhotoListener, View.OnClickListener, TypeDialogFragment.OnClickConfirmListener, TextWatcher {
    /**
     * Used only as the fragment-manager tag when the photo-source dialog is shown.
     */
    private static final String TAG = "PhotoDialogFragment";
    private DataManagementCenter dataManagementCenter;
    private LinearLayout ll_car_type;
    private LinearLayout ll_color;
    private LinearLayout ll_effluent_standard;
    private LinearLayout ll_energy;
    private LinearLayout ll_length;
    private LinearLayout ll_ownership;
    private MyEditTextChange et_car_heigth;
    private MyEditTextChange et_car_length;
    private MyEditTextChange et_car_weight;
    private MyEditTextChange et_car_width;
    private MyEditTextChange et_carno;
    private MyEditTextChange et_driver_license_number;
    private MyEditTextChange et_tractionWeight;
    private MyEditTextChange et_transport_no;
    private MyEditTextChange et_vehicleMaxWeight;
    private MyEditTextChange et_vehicle_license;
    private MyGridView gv_transport_license;
    private MyGridView gv_vehicle_license;
    /**
     * Per-grid image limit used by both grid click handlers and by deletePic. A grid whose list
     * size equals this value has no add cell, so its positions map straight to image indexes.
     */
    private int imgCount = 4;
    /**
     * Free slots left in the road transport grid. Each successful upload lowers it, each delete
     * raises it, and addImage passes it to the picker as the selection maximum.
     */
    private int imgTransportLicenseCount = 4;
    // 0: vehicle license images, 1: road transport license images
    private int imgType = 0;
    /**
     * Free slots left in the vehicle licence grid. It works like imgTransportLicenseCount: with 4
     * as the start and one stored image loaded by reInitDataView, it becomes 3.
     */
    private int imgVehicleLicenseCount = 4;
    /**
     * Paths of the latest upload batch. Its size seeds both upload counters, and it is replaced
     * for every new batch.
     */
    private List<String> imageOperatePictureList = new ArrayList();
    /**
     * Sent as the last update parameter. onClick sets it to "Y" for the submit button and to "N"
     * for the save button before calling updateVehicleData.
     */
    private String isApplyAuth = "";
    /**
     * Sent with updates. onClick sets it to "Y" before each update, and updateVehicleData reads
     * it.
     */
    private String isConfirm = "";
    /**
     * Goes false in uploadFile and back to true only when uploadingCount reaches zero. While it is
     * false, grid taps and deletions only show a toast.
     */
    private boolean isOperatePicture = true;
    private TypeDialogFragment lengthDialogFragment;
    /**
     * Last parsed recognition result from a vehicle licence upload. Its fields fill the form in
     * apiSuccessResp.
     */
    private OcrBean ocrBean;
    private OnPhotoClickListener onPhotoClickListener;
    private TypeDialogFragment ownershipDialogFragement;
    private GridViewUploadBillsAdapter transportLicenseAdapter;
    private ArrayList<String> transportImageList = new ArrayList<>();
    private TextView tv_car_type;
    private TextView tv_color;
    private TextView tv_commite;
    private TextView tv_effluent_standard;
    private TextView tv_energy;
    private TextView tv_length;
    private TextView tv_ownership;
    private TextView tv_save;
    private TypeDialogFragment carTypeDialogFragement;
    private TypeDialogFragment colorDialogFragment;
    private TypeDialogFragment energyDialogFragment;
    private TypeDialogFragment standardDialogFragement;
    private GridViewUploadBillsAdapter vehicleLicenseAdapter;
    private Vehicle mVehicle;
    private static final int REQUEST_CODE_ONE = 100;
    private static final int REQUEST_CODE_TWO = 101;
    private static final int REQUEST_CODE_THREE = 102;
    /**
     * Index into typeList set by isHaveCarType. It is -1 when no name matched and is read only
     * after that method returns true.
     */
    int selectCarTypePostion = -1;
    private ArrayList<TypeItemBean> typeList = new ArrayList<>();
    private ArrayList<TypeItemBean> ownershipList = new ArrayList<>();
    private ArrayList<TypeItemBean> standardList = new ArrayList<>();
    private ArrayList<TypeItemBean> colorList = new ArrayList<>();
    private ArrayList<TypeItemBean> energyList = new ArrayList<>();
    private ArrayList<TypeItemBean> lengthList = new ArrayList<>();
    private int type = 0;
    /**
     * Permission request code for gallery access. onRequestPermissionsResult matches it as the
     * literal 101 and then calls addImage.
     */
    private final int REQUEST_IMAGE_PERMISSION = 101;
    /**
     * Permission request code for camera access. onRequestPermissionsResult matches it as the
     * literal 106 and then calls takePhotos.
     */
    private final int REQUEST_TAKEPHOTO_PERMISSION = 106;
    private Map<Integer, FileBean> mapfile = new HashMap();
    private ArrayList<String> vehicleImageList = new ArrayList<>();
    private String vehicleLicenseImage = "";
    private String roadTransportImage = "";
    private String authenticationStatus = "";
    private String roadTransportValidStatus = "";
    private String vehicleLicenseOcrStatus = "";
    /**
     * Passed to both adapters and also checked before the add cell opens the photo dialog. The
     * detail reply sets it to false for statuses "20" and "40" and to true for any other status.
     */
    private boolean deleteAble = true;
    /**
     * Uploads still waiting for a reply. Success, server failure, caught exception and
     * showErrorMsg each lower it by one without going below zero, and reaching zero re-enables
     * picture operations.
     */
    private int uploadingCount = 0;
    /**
     * Second countdown over the same batch, lowered only on successful replies. When it reaches
     * zero the loading dialog is dismissed; failures dismiss the dialog directly instead.
     */
    private int uploadingCountTemp = 0;
    /**
     * File name of the pending camera shot. It is kept across instance-state save and restore
     * because onActivityResult rebuilds the file path from it.
     */
    private String localImageName;
    private String owner;
    private String curbWeight = "";
    private String outsideHeight = "";
    private String outsideLength = "";
    private String outsideWidth = "";
    private String roadTransportLicenseNumber = "";
    private String source = "";
    private String vehicleLicenseNumber = "";
    private String color = "";
    private String tractiveWeight = "";
    private String usingProperties = "";
    private String vehicleLicenseIssuingOrganization = "";
    private String vehicleLicenseScrapTime = "";
    private String vehicleLicenseValidTime = "";
    String vehicleLicenseIssuingTime = "";
    String vehicleLicenseRegistrationTime = "";
    String vehicleType = "";
    String loadWeight = "";
    String vehicleNumber = "";
    String ocrVehicleNumber = "";
    /**
     * Defaults to "1", the id of the first ownership option built in initTypeList. It is sent with
     * both add and update requests and passed to the failure screen.
     */
    String ownerShipType = "1";
    String roadTransportNumber = "";
    String dischargeStandard = "";
    String length = "";
    /**
     * Replaced by the detail reply in reInitDataView or by the energy dialog in onClickConfirm.
     */
    String energyType = "2";
    /**
     * Empty means no vehicle is saved yet. initViews uses it to decide whether to load details,
     * and onClick uses it to choose between add and update.
     */
    String userVehicleId = "";

    /**
     * Cancelling an option dialog keeps the previous selection, its label and its stored id.
     */
    public void onClickCancel(ArrayList<TypeItemBean> list) {
    }

    /**
     * Nothing is deferred, because initViews already starts the only load this fragment makes.
     */
    protected void lazyLoad() {
    }

    /**
     * The camera app runs in another activity, so this fragment may be recreated before the result
     * arrives. Saving the name lets onActivityResult still find the shot.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("localImageName", localImageName);
    }

    /**
     * The bundle is null on a fresh start, and in that case localImageName stays unset until
     * takePhotos assigns it.
     */
    @Override
    protected void initData(Bundle bundle) {
        if (bundle != null) {
            localImageName = bundle.getString("localImageName");
        }
    }

    public int getLayoutId() {
        return R.layout.activity_car_complete;
    }

    /**
     * The host supplies the gallery picker. If no listener is set, addImage does nothing after
     * permission is granted.
     */
    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    /**
     * Binds views and wires listeners, then builds option lists and adapters before any detail
     * request. The detail reply feeds reInitDataView, which reads typeList, lengthList and both
     * adapters, so this order must stay.
     */
    protected void initViews() {
        // Must run before the photo picker or other screens post EventPhotoChioce or
        // EventCarState, otherwise those events are not received.
        EventBusUtils.register(this);
        this.dataManagementCenter = new DataManagementCenter((IBaseView) this);
        this.tv_car_type = (TextView) findViewById(R.id.tv_car_type);
        this.tv_ownership = (TextView) findViewById(R.id.tv_ownership);
        this.tv_color = (TextView) findViewById(R.id.tv_color);
        this.tv_effluent_standard = (TextView) findViewById(R.id.tv_effluent_standard);
        this.ll_car_type = (LinearLayout) findViewById(R.id.ll_car_type);
        this.ll_ownership = (LinearLayout) findViewById(R.id.ll_ownership);
        this.ll_effluent_standard = (LinearLayout) findViewById(R.id.ll_effluent_standard);
        this.ll_color = (LinearLayout) findViewById(R.id.ll_color);
        this.ll_length = (LinearLayout) findViewById(R.id.ll_length);
        this.ll_energy = (LinearLayout) findViewById(R.id.ll_energy);
        this.gv_vehicle_license = (MyGridView) findViewById(R.id.gv_vehicle_license);
        this.gv_transport_license = (MyGridView) findViewById(R.id.gv_transport_license);
        this.tv_energy = (TextView) findViewById(R.id.tv_energy);
        this.tv_length = (TextView) findViewById(R.id.tv_length);
        this.et_carno = (MyEditTextChange) findViewById(R.id.et_carno);
        this.et_car_weight = (MyEditTextChange) findViewById(R.id.et_car_weight);
        this.et_transport_no = (MyEditTextChange) findViewById(R.id.et_transport_no);
        this.et_vehicle_license = (MyEditTextChange) findViewById(R.id.et_vehicle_license);
        this.et_tractionWeight = (MyEditTextChange) findViewById(R.id.et_tractionWeight);
        this.et_vehicleMaxWeight = (MyEditTextChange) findViewById(R.id.et_vehicleMaxWeight);
        // Every watched field re-runs showButtonState after each edit, so the buttons follow the
        // form as the user types.
        this.et_carno.getEt_edittext().addTextChangedListener(this);
        this.et_car_weight.getEt_edittext().addTextChangedListener(this);
        this.et_vehicleMaxWeight.getEt_edittext().addTextChangedListener(this);
        this.et_transport_no.getEt_edittext().addTextChangedListener(this);
        this.et_vehicle_license.getEt_edittext().addTextChangedListener(this);
        this.et_tractionWeight.getEt_edittext().addTextChangedListener(this);
        this.et_car_heigth = (MyEditTextChange) findViewById(R.id.et_car_heigth);
        this.et_car_length = (MyEditTextChange) findViewById(R.id.et_car_length);
        this.et_car_width = (MyEditTextChange) findViewById(R.id.et_car_width);
        this.et_driver_license_number = (MyEditTextChange) findViewById(R.id.et_driver_license_number);
        this.et_car_heigth.getEt_edittext().addTextChangedListener(this);
        this.et_car_length.getEt_edittext().addTextChangedListener(this);
        this.et_car_width.getEt_edittext().addTextChangedListener(this);
        this.et_driver_license_number.getEt_edittext().addTextChangedListener(this);
        this.tv_commite = (TextView) findViewById(R.id.tv_commit);
        this.tv_commite.setOnClickListener(this);
        this.tv_save = (TextView) findViewById(R.id.tv_save);
        this.tv_save.setOnClickListener(this);
        this.ll_car_type.setOnClickListener(this);
        this.ll_ownership.setOnClickListener(this);
        this.ll_effluent_standard.setOnClickListener(this);
        this.ll_color.setOnClickListener(this);
        this.ll_energy.setOnClickListener(this);
        this.ll_length.setOnClickListener(this);
        // Read once here and again in queryVehicleDetailData, because an add reply may store a new
        // id later.
        this.userVehicleId = (String) SharedPreferencesHelper.get("userVehicleId", "");
        // Both adapters wrap the current list objects. Later code replaces those lists and pushes
        // them in again through setData.
        initTypeList();
        vehicleLicenseHandle();
        transportLicenseHandle();
        if (!Util.checkNull(this.userVehicleId)) {
            queryVehicleDetailData();
        } else {
            // With no stored vehicle, the commit button carries the save label, and tapping it
            // goes to addVehicleNewData.
            this.tv_commite.setText("保存");
        }
    }

    /**
     * Re-reads the id first so a reload after a successful add uses the id that the add reply just
     * stored. The reply comes back as status 94.
     */
    private void queryVehicleDetailData() {
        this.userVehicleId = (String) SharedPreferencesHelper.get("userVehicleId", "");
        // Sends a single key-value pair, the userVehicleId. The boolean argument is passed to
        // getData for every request in this class.
        this.dataManagementCenter.getData(Api.queryVehicleDetail(new String[]{"userVehicleId"}, new String[]{this.userVehicleId}), DataType.net, 94, true);
    }

    /**
     * Undoes the work of initViews in reverse: it detaches from the request singleton used by
     * cancleAuthCar, unregisters from EventBus and detaches the data center.
     */
    public void onDestroy() {
        super.onDestroy();
        UserInfoRequest.getInstance().detachView(this);
        EventBusUtils.unregister(this);
        DataManagementCenter dataManagementCenter2 = this.dataManagementCenter;
        if (dataManagementCenter2 != null) {
            dataManagementCenter2.detachView();
        }
    }

    /**
     * Each TypeItemBean pairs a display name with the id sent to the server. reInitDataView
     * matches server values against the ids, while isHaveCarType matches recognised text against
     * the names, so recognised vehicle-type text only auto-fills when it equals a name exactly.
     */
    private void initTypeList() {
        this.typeList = new ArrayList<>();
        this.typeList.add(new TypeItemBean("重型栏板货车", "H11"));
        this.typeList.add(new TypeItemBean("重型厢式货车", "H12"));
        this.typeList.add(new TypeItemBean("重型封闭货车", "H13"));
        this.typeList.add(new TypeItemBean("重型罐式货车", "H14"));
        this.typeList.add(new TypeItemBean("重型平板货车", "H15"));
        this.typeList.add(new TypeItemBean("重型集装厢车", "H16"));
        this.typeList.add(new TypeItemBean("重型自卸货车", "H17"));
        this.typeList.add(new TypeItemBean("重型特殊结构货车", "H18"));
        this.typeList.add(new TypeItemBean("重型仓栅式货车", "H19"));
        this.typeList.add(new TypeItemBean("重型半挂牵引车", "Q11"));
        this.typeList.add(new TypeItemBean("重型全挂牵引车", "Q12"));
        this.typeList.add(new TypeItemBean("重型栏板半挂车", "B11"));
        this.typeList.add(new TypeItemBean("重型厢式半挂车", "B12"));
        this.typeList.add(new TypeItemBean("重型罐式半挂车", "B13"));
        this.typeList.add(new TypeItemBean("重型平板半挂车", "B14"));
        this.typeList.add(new TypeItemBean("重型集装箱半挂车", "B15"));
        this.typeList.add(new TypeItemBean("重型自卸半挂车", "B16"));
        this.typeList.add(new TypeItemBean("重型特殊结构半挂车", "B17"));
        this.typeList.add(new TypeItemBean("重型仓栅式半挂车", "B18"));
        this.typeList.add(new TypeItemBean("重型旅居半挂车", "B19"));
        this.typeList.add(new TypeItemBean("重型专项作业半挂车", "B1A"));
        this.typeList.add(new TypeItemBean("重型低平板半挂车", "B1B"));
        this.typeList.add(new TypeItemBean("船舶", "S99"));
        // The ownership list backs the ownership dialog. Its first id matches the default
        // ownerShipType.
        this.ownershipList = new ArrayList<>();
        this.ownershipList.add(new TypeItemBean("自有车", "1"));
        this.ownershipList.add(new TypeItemBean("外调车", "2"));
        // Standard ids are compared as strings with the server's dischargeStandard.
        this.standardList = new ArrayList<>();
        this.standardList.add(new TypeItemBean("国3", "30"));
        this.standardList.add(new TypeItemBean("国4", "40"));
        this.standardList.add(new TypeItemBean("国5", "50"));
        this.standardList.add(new TypeItemBean("国6", "60"));
        // Colour ids are compared as strings, so the server value must be exactly one of these.
        this.colorList = new ArrayList<>();
        this.colorList.add(new TypeItemBean("蓝色", "1"));
        this.colorList.add(new TypeItemBean("黄色", "2"));
        this.colorList.add(new TypeItemBean("绿色", "5"));
        this.colorList.add(new TypeItemBean("黄绿色", "93"));
        this.energyList = new ArrayList<>();
        this.energyList.add(new TypeItemBean("汽油", "A"));
        this.energyList.add(new TypeItemBean("柴油", "B"));
        this.energyList.add(new TypeItemBean("电", "C"));
        this.energyList.add(new TypeItemBean("天然气", "E"));
        this.energyList.add(new TypeItemBean("其他", "Z"));
        // Length ids are parsed and compared as numbers in reInitDataView, so a server value such
        // as "9.60" still selects the "9.6" entry.
        this.lengthList = new ArrayList<>();
        this.lengthList.add(new TypeItemBean("13米", "13"));
        this.lengthList.add(new TypeItemBean("9.6米", "9.6"));
        this.lengthList.add(new TypeItemBean("6.8米", "6.8"));
    }

    /**
     * The adapter receives the list, the free-slot count, grid type 0 and the delete flag.
     * getImgType later returns 0 from it, which steers uploads of this grid's photos to the
     * vehicle licence branch.
     */
    private void vehicleLicenseHandle() {
        this.vehicleLicenseAdapter = new GridViewUploadBillsAdapter(getActivity(), this.vehicleImageList, this.imgVehicleLicenseCount, 0, this.deleteAble);
        this.gv_vehicle_license.setAdapter(this.vehicleLicenseAdapter);
        this.vehicleLicenseAdapter.setDeleteCallBack(this);
        this.gv_vehicle_license.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id);
                // A fast repeat tap is ignored but still closes the instrumentation scope, because
                // every exit path must call onItemClickExit.
                if (Tools.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                if (CarInfoFragment.this.isOperatePicture) {
                    // Records which grid is active, so that the next upload reply and addImage use
                    // this grid's list and counter.
                    CarInfoFragment.this.imgType = CarInfoFragment.this.vehicleLicenseAdapter.getImgType();
                    // A full grid has no add cell, so the tapped position is already the image
                    // index for the gallery.
                    if (CarInfoFragment.this.vehicleImageList.size() == CarInfoFragment.this.imgCount) {
                        ElririxRoute route = new ElririxRoute<>(null);
                        Map<String, String> map = new HashMap<>();
                        map.put("position", position + "");
                        map.put("imgType", "20");
                        map.put("certificateType", "20");
                        route.startActivity(CarInfoFragment.this.getActivity(), "/common/ImageGalleryActivity", map, CarInfoFragment.this.vehicleImageList);
                    } else if (position != 0) {
                        // position 0 is the "add" cell, so image indexes are shifted by one
                        ElririxRoute route2 = new ElririxRoute<>(null);
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("position", (position - 1) + "");
                        map2.put("imgType", "20");
                        map2.put("certificateType", "20");
                        route2.startActivity(CarInfoFragment.this.getActivity(), "/common/ImageGalleryActivity", map2, CarInfoFragment.this.vehicleImageList);
                    } else if (CarInfoFragment.this.vehicleImageList.size() < CarInfoFragment.this.imgCount) {
                        if (CarInfoFragment.this.deleteAble) {
                            PhotoDialogFragment.newInstance().setOnTakePhotoListener(CarInfoFragment.this).show(CarInfoFragment.this.getChildFragmentManager(), TAG);
                        }
                    } else {
                        // Reached only when the list is larger than imgCount.
                        ToastUtils.toast("最多只能上传" + CarInfoFragment.this.imgCount + "张图片!");
                    }
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // Reached while isOperatePicture is false, meaning an upload batch is still
                // waiting for replies.
                ToastUtils.toast("正在上传图片，请稍后操作!");
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Same flow as vehicleLicenseHandle, but for grid type 1 and transportImageList. The photo
     * dialog here is shown on the activity's fragment manager instead of the child manager.
     */
    private void transportLicenseHandle() {
        this.transportLicenseAdapter = new GridViewUploadBillsAdapter(getActivity(), this.transportImageList, this.imgTransportLicenseCount, 1, this.deleteAble);
        this.gv_transport_license.setAdapter(this.transportLicenseAdapter);
        this.transportLicenseAdapter.setDeleteCallBack(this);
        this.gv_transport_license.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (Tools.isFastDoubleClick()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                if (CarInfoFragment.this.isOperatePicture) {
                    CarInfoFragment.this.imgType = CarInfoFragment.this.transportLicenseAdapter.getImgType();
                    // The full-grid check uses imgCount, the same limit as the vehicle licence
                    // grid.
                    if (CarInfoFragment.this.transportImageList.size() == CarInfoFragment.this.imgCount) {
                        ElririxRoute route = new ElririxRoute<>(null);
                        Map<String, String> map = new HashMap<>();
                        map.put("position", position + "");
                        map.put("imgType", "20");
                        map.put("certificateType", "20");
                        route.startActivity(CarInfoFragment.this.getActivity(), "/common/ImageGalleryActivity", map, CarInfoFragment.this.transportImageList);
                    } else if (position != 0) {
                        ElririxRoute route2 = new ElririxRoute<>(null);
                        Map<String, String> map2 = new HashMap<>();
                        map2.put("position", (position - 1) + "");
                        map2.put("imgType", "20");
                        map2.put("certificateType", "20");
                        route2.startActivity(CarInfoFragment.this.getActivity(), "/common/ImageGalleryActivity", map2, CarInfoFragment.this.transportImageList);
                    } else if (CarInfoFragment.this.transportImageList.size() < CarInfoFragment.this.imgCount) {
                        if (CarInfoFragment.this.deleteAble) {
                            PhotoDialogFragment.newInstance().setOnTakePhotoListener(CarInfoFragment.this).show(CarInfoFragment.this.getActivity().getSupportFragmentManager(), TAG);
                        }
                    } else {
                        ToastUtils.toast("最多只能上传" + CarInfoFragment.this.imgCount + "张出库单据!");
                    }
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                ToastUtils.toast("正在上传图片，请稍后操作!");
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Receives a batch of picked file paths. Empty or null batches are ignored. Both counters are
     * set to the batch size and one upload is sent per file, so three picked files give three
     * requests and uploadingCount 3.
     */
    public void onEventMainThread(EventPhotoChioce event) {
        // The request code is read but not used. Every batch is routed by the current imgType
        // instead.
        event.getRequestCode();
        List<String> list = event.getPath();
        if (list != null && list.size() > 0) {
            if (this.imageOperatePictureList.size() > 0) {
                this.imageOperatePictureList.clear();
            }
            this.imageOperatePictureList = list;
            this.uploadingCount = this.imageOperatePictureList.size();
            this.uploadingCountTemp = this.uploadingCount;
            for (int i = 0; i < list.size(); i++) {
                JsonObject jsonObject = null;
                File file = new File(list.get(i));
                String userId = SharedPreferencesHelper.getUserId();
                // Vehicle licence files are sent with type "9" and bizType "3". Road transport
                // files use type "4" with no bizType key, because the flag is false.
                if (this.imgType == 0) {
                    jsonObject = uploadToJson(userId, file, "9", "3", true);
                }
                if (this.imgType == 1) {
                    jsonObject = uploadToJson(userId, file, "4", "", false);
                }
                uploadFile(jsonObject);
            }
        }
    }

    /**
     * State 1 triggers a fresh detail load. The state 3 that this class posts after a successful
     * add is not acted on here.
     */
    public void onEventMainThread(EventCarState event) {
        if (event.getState() == 1) {
            queryVehicleDetailData();
        }
    }

    /**
     * Failure callback keyed by the same status numbers as apiSuccessResp. For uploads it mirrors
     * the failure bookkeeping of the success path. For add, update, detail and cancel it only
     * shows the server message.
     */
    public void showErrorMsg(int status, String errorCode, String errorMsg) {
        switch (status) {
            case 31:
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                // Only the pending counter is lowered here. The loading dialog is already
                // dismissed above, so uploadingCountTemp is left as it was.
                if (this.uploadingCount > 0) {
                    this.uploadingCount--;
                    if (this.uploadingCount == 0) {
                        this.isOperatePicture = true;
                        return;
                    }
                    return;
                }
                return;
            case 86:
            case 88:
            case 94:
            case 98:
                ToastUtils.toast(errorMsg);
                return;
            default:
                return;
        }
    }

    /**
     * Copies the detail reply into the mirror fields and views. In each option list it checks the
     * entry whose id matches and unchecks the rest, so the dialogs reopen on the saved choice. An
     * unmatched id leaves every entry unchecked and keeps the label text that was already shown.
     */
    private void reInitDataView(VehicleDetailResponseBean response) {
        VehicleDetailResponseBean vehicleDetailResponseBean = response;
        this.color = vehicleDetailResponseBean.getColor();
        this.tractiveWeight = vehicleDetailResponseBean.getTractiveWeight();
        this.vehicleNumber = vehicleDetailResponseBean.getVehicleNumber();
        this.vehicleType = vehicleDetailResponseBean.getVehicleType();
        this.authenticationStatus = vehicleDetailResponseBean.getAuthenticationStatus();
        this.roadTransportValidStatus = vehicleDetailResponseBean.getRoadTransportValidStatus();
        this.vehicleLicenseOcrStatus = vehicleDetailResponseBean.getVehicleLicenseOcrStatus();
        // Blank numbers are skipped so the field keeps what it held. Non-blank ones go through
        // Util.parseThreeStr with 0.0 as the fallback before display.
        if (!StringUtils.isBlankStrict(this.tractiveWeight)) {
            this.et_tractionWeight.setText(Util.parseThreeStr(this.tractiveWeight, 0.0d));
        }
        this.length = vehicleDetailResponseBean.getLength();
        this.owner = vehicleDetailResponseBean.getOwner();
        this.ocrVehicleNumber = vehicleDetailResponseBean.getOcrVehicleNumber();
        // Matches vehicleType against ids, not display names. The entries are written back with
        // set so the list the dialog will receive holds the new checked flags.
        for (int i = 0; i < this.typeList.size(); i++) {
            TypeItemBean typeItemBean = this.typeList.get(i);
            if (typeItemBean.getId().equals(this.vehicleType)) {
                typeItemBean.setChecked(true);
                this.tv_car_type.setText(typeItemBean.getName());
            } else {
                typeItemBean.setChecked(false);
            }
            this.typeList.set(i, typeItemBean);
        }
        // The whole length block is skipped when the server length is blank, so the length label
        // and its checked flags stay as they were.
        if (!StringUtils.isBlankStrict(this.length)) {
            double maxLenght = Util.parseDoubleDefault(this.length, 0.0d);
            int i2 = 0;
            while (true) {
                if (i2 >= this.lengthList.size()) {
                    break;
                }
                TypeItemBean typeItemBean2 = this.lengthList.get(i2);
                // Both sides fall back to 0.0 when parsing fails, so an unparsable server length
                // would match no entry here, because every entry in lengthList parses to a
                // non-zero value.
                if (Util.parseDoubleDefault(typeItemBean2.getId(), 0.0d) == maxLenght) {
                    typeItemBean2.setChecked(true);
                    this.tv_length.setText(typeItemBean2.getName());
                } else {
                    typeItemBean2.setChecked(false);
                }
                this.lengthList.set(i2, typeItemBean2);
                i2++;
            }
        }
        int i3 = 0;
        while (true) {
            if (i3 >= this.colorList.size()) {
                break;
            }
            TypeItemBean typeItemBean3 = this.colorList.get(i3);
            if (typeItemBean3.getId().equals(this.color)) {
                typeItemBean3.setChecked(true);
                this.tv_color.setText(typeItemBean3.getName());
            } else {
                typeItemBean3.setChecked(false);
            }
            this.colorList.set(i3, typeItemBean3);
            i3++;
        }
        // energyType is overwritten even when the reply has no matching entry. In that case the
        // label keeps its old text while the field holds the new value.
        this.energyType = vehicleDetailResponseBean.getEnergyType();
        int i4 = 0;
        while (true) {
            if (i4 >= this.energyList.size()) {
                break;
            }
            TypeItemBean typeItemBean4 = this.energyList.get(i4);
            if (typeItemBean4.getId().equals(this.energyType)) {
                typeItemBean4.setChecked(true);
                this.tv_energy.setText(typeItemBean4.getName());
            } else {
                typeItemBean4.setChecked(false);
            }
            this.energyList.set(i4, typeItemBean4);
            i4++;
        }
        this.dischargeStandard = vehicleDetailResponseBean.getDischargeStandard();
        int i5 = 0;
        while (true) {
            if (i5 >= this.standardList.size()) {
                break;
            }
            TypeItemBean typeItemBean5 = this.standardList.get(i5);
            if (typeItemBean5.getId().equals(this.dischargeStandard)) {
                typeItemBean5.setChecked(true);
                this.tv_effluent_standard.setText(typeItemBean5.getName());
            } else {
                typeItemBean5.setChecked(false);
            }
            this.standardList.set(i5, typeItemBean5);
            i5++;
        }
        // Identifier fields are written directly to the views without a blank check, unlike the
        // numeric fields.
        this.vehicleLicenseNumber = vehicleDetailResponseBean.getVehicleLicenseNumber();
        this.et_driver_license_number.setText(this.vehicleLicenseNumber);
        this.roadTransportLicenseNumber = vehicleDetailResponseBean.getRoadTransportLicenseNumber();
        this.et_transport_no.setText(this.roadTransportLicenseNumber);
        this.outsideLength = vehicleDetailResponseBean.getOutsideLength();
        if (!StringUtils.isBlankStrict(this.outsideLength)) {
            this.et_car_length.setText(Util.parseThreeStr(this.outsideLength, 0.0d));
        }
        this.outsideWidth = vehicleDetailResponseBean.getOutsideWidth();
        if (!StringUtils.isBlankStrict(this.outsideWidth)) {
            this.et_car_width.setText("" + Util.parseThreeStr(this.outsideWidth, 0.0d));
        }
        this.outsideHeight = vehicleDetailResponseBean.getOutsideHeight();
        if (!StringUtils.isBlankStrict(this.outsideHeight)) {
            this.et_car_heigth.setText("" + Util.parseThreeStr(this.outsideHeight, 0.0d));
        }
        this.curbWeight = vehicleDetailResponseBean.getCurbWeight();
        if (!StringUtils.isBlankStrict(this.curbWeight)) {
            this.et_car_weight.setText("" + Util.parseThreeStr(this.curbWeight, 0.0d));
        }
        this.loadWeight = vehicleDetailResponseBean.getLoadWeight();
        if (!StringUtils.isBlankStrict(this.loadWeight)) {
            this.et_vehicleMaxWeight.setText("" + Util.parseThreeStr(this.loadWeight, 0.0d));
        }
        this.tractiveWeight = vehicleDetailResponseBean.getTractiveWeight();
        if (!StringUtils.isBlankStrict(this.tractiveWeight)) {
            this.et_tractionWeight.setText("" + Util.parseThreeStr(this.tractiveWeight, 0.0d));
        }
        this.roadTransportNumber = vehicleDetailResponseBean.getRoadTransportNumber();
        this.et_vehicle_license.setText(this.roadTransportNumber);
        this.vehicleLicenseImage = vehicleDetailResponseBean.getVehicleLicenseImage();
        this.vehicleLicenseIssuingOrganization = vehicleDetailResponseBean.getVehicleLicenseIssuingOrganization();
        this.vehicleLicenseRegistrationTime = vehicleDetailResponseBean.getVehicleLicenseRegistrationDate();
        this.vehicleLicenseScrapTime = vehicleDetailResponseBean.getVehicleLicenseScrapDate();
        this.vehicleLicenseValidTime = vehicleDetailResponseBean.getVehicleLicenseValidDate();
        this.vehicleLicenseIssuingTime = vehicleDetailResponseBean.getVehicleLicenseIssuingDate();
        this.usingProperties = vehicleDetailResponseBean.getUsingProperties();
        // The stored image string is split into a new list. That new list replaces the one the
        // adapter was created with, and later deletes and uploads mutate this new list.
        if (!StringUtils.isBlankStrict(this.vehicleLicenseImage)) {
            this.vehicleImageList = VehicleUtil.getImageStringToList(this.vehicleLicenseImage);
            // Subtracts from the counter's current value. One load with 2 stored images moves it
            // from 4 to 2.
            this.imgVehicleLicenseCount -= this.vehicleImageList.size();
            this.vehicleLicenseAdapter.setData(this.vehicleImageList);
        }
        this.roadTransportImage = vehicleDetailResponseBean.getRoadTransportImage();
        if (!StringUtils.isBlankStrict(this.roadTransportImage)) {
            this.transportImageList = VehicleUtil.getImageStringToList(this.roadTransportImage);
            this.imgTransportLicenseCount -= this.transportImageList.size();
            this.transportLicenseAdapter.setData(this.transportImageList);
        }
    }

    /**
     * Sends a cancel request for the stored vehicle id. Success comes back as status 98, which
     * shows a toast and reloads the details.
     */
    public void cancleAuthCar() {
        UserInfoRequest.getInstance().cancelVehicleAuth(this.userVehicleId, this);
    }

    // 31: file upload, 86: add vehicle, 88: update vehicle, 94: vehicle detail, 98: cancel authentication
    public void apiSuccessResp(BaseResponse data, int status) {
        // The case bodies depend on mirror fields set earlier, such as imgType for uploads and the
        // form mirrors that isAllow refreshed before add or update.
        switch (status) {
            case 31:
                try {
                    // The cast and the parsing below sit inside the try, so any exception in this
                    // branch is caught and handled as a failed upload.
                    FileBean f = (FileBean) data;
                    String url = f.getImageUrl();
                    // A success value of "1" means the file was stored and getImageUrl holds its
                    // address. Any other value takes the failure branch below.
                    if ("1".equals(f.getSuccess())) {
                        if (this.uploadingCount > 0) {
                            this.uploadingCount--;
                            if (this.uploadingCount == 0) {
                                this.isOperatePicture = true;
                            }
                        }
                        // The target grid is chosen by imgType at reply time. Grid taps are
                        // blocked while isOperatePicture is false, so tapping a grid cannot switch
                        // it mid-batch.
                        if (this.imgType == 0) {
                            if (this.imgVehicleLicenseCount > 0) {
                                this.imgVehicleLicenseCount--;
                            }
                            this.vehicleImageList.add(url);
                            this.vehicleLicenseAdapter.setData(this.vehicleImageList);
                        } else if (this.imgType == 1) {
                            if (this.imgTransportLicenseCount > 0) {
                                this.imgTransportLicenseCount--;
                            }
                            this.transportImageList.add(url);
                            this.transportLicenseAdapter.setData(this.transportImageList);
                        }
                        // The dialog closes only after the last successful reply of the batch.
                        // Example: a batch of 2 keeps it open after the first success and closes
                        // it after the second.
                        if (this.uploadingCountTemp > 0) {
                            this.uploadingCountTemp--;
                        }
                        if (this.uploadingCountTemp == 0) {
                            dismissLoadingDialog();
                        }
                        // Recognition data is read only for vehicle licence uploads, which are the
                        // only ones sent with a bizType.
                        if (this.imgType == 0) {
                            String ocrJson = f.getOcrJson();
                            Gson gson = new Gson();
                            // Parses the recognition JSON through an instrumentation wrapper.
                            // Malformed JSON throws here and lands in the catch below.
                            this.ocrBean = (OcrBean) (!(gson instanceof Gson) ? gson.fromJson(ocrJson, OcrBean.class) : NBSGsonInstrumentation.fromJson(gson, ocrJson, OcrBean.class));
                            if (this.ocrBean != null) {
                                // A recognised plate fills an empty plate field. If the user
                                // already typed a different plate, only a toast appears and the
                                // typed value is kept, while ocrVehicleNumber still records the
                                // recognised plate for submission.
                                if (!Util.checkNull(this.ocrBean.getPlateNum())) {
                                    this.ocrVehicleNumber = this.ocrBean.getPlateNum();
                                    this.owner = this.ocrBean.getOwner();
                                    if (!Util.checkNull(this.et_carno.getText().trim())) {
                                        if (!this.et_carno.getText().trim().equals(this.ocrVehicleNumber)) {
                                            ToastUtils.toast("车牌号不一致，请重新上传行驶证");
                                        }
                                    } else {
                                        this.et_carno.setText(this.ocrVehicleNumber);
                                    }
                                } else {
                                    this.ocrVehicleNumber = "";
                                }
                                // The VIN fills both the field and the view. A non-blank file
                                // number further down overwrites only the field, but isAllow reads
                                // the view back before any request, so the VIN is what gets sent.
                                if (!StringUtils.isBlankStrict(this.ocrBean.getVin())) {
                                    this.vehicleLicenseNumber = this.ocrBean.getVin();
                                    this.et_driver_license_number.setText(this.vehicleLicenseNumber);
                                }
                                if (!StringUtils.isBlankStrict(this.ocrBean.getVehicleType())) {
                                    // Only an exact name match changes the type. The stored id
                                    // comes from the index that isHaveCarType found, and the
                                    // dialog's checked flags are not updated here.
                                    if (isHaveCarType(this.ocrBean.getVehicleType())) {
                                        this.vehicleType = this.typeList.get(this.selectCarTypePostion).getId();
                                        this.tv_car_type.setText(this.ocrBean.getVehicleType());
                                    }
                                }
                                // Recognised dimensions update only the mirror fields and not the
                                // length, width or height views. isAllow does not read those
                                // views, so these values are sent as they are.
                                OverallDimension dimension = this.ocrBean.getOverallDimension();
                                // usingProperties is cleared when no use character was recognised,
                                // so a value from an earlier load does not survive a new licence
                                // photo.
                                if (!Util.checkNull(this.ocrBean.getUseCharacter())) {
                                    this.usingProperties = this.ocrBean.getUseCharacter();
                                } else {
                                    this.usingProperties = "";
                                }
                                if (dimension != null) {
                                    this.outsideHeight = dimension.getHeight();
                                    this.outsideWidth = dimension.getWidth();
                                    this.outsideLength = dimension.getLength();
                                }
                                String tractionMass = this.ocrBean.getTractionMass();
                                if (!StringUtils.isBlankStrict(tractionMass)) {
                                    // Strips ASCII letters, such as a unit suffix, before display.
                                    // For example, "4500kg" becomes "4500".
                                    this.tractiveWeight = tractionMass.replaceAll("[a-zA-Z]", "");
                                    this.et_tractionWeight.setText(this.tractiveWeight);
                                }
                                String unladenMass = this.ocrBean.getUnladenMass();
                                if (!StringUtils.isBlankStrict(unladenMass)) {
                                    this.curbWeight = unladenMass.replaceAll("[a-zA-Z]", "");
                                    this.et_car_weight.setText(this.curbWeight);
                                }
                                String approvedLoad = this.ocrBean.getApprovedLoad();
                                if (!StringUtils.isBlankStrict(approvedLoad)) {
                                    this.loadWeight = approvedLoad.replaceAll("[a-zA-Z]", "");
                                    this.et_vehicleMaxWeight.setText(this.loadWeight);
                                }
                                if (!StringUtils.isBlankStrict(this.ocrBean.getFileNum())) {
                                    this.vehicleLicenseNumber = this.ocrBean.getFileNum();
                                }
                                if (!StringUtils.isBlankStrict(this.ocrBean.getIssueDate())) {
                                    this.vehicleLicenseIssuingTime = this.ocrBean.getIssueDate();
                                }
                                if (!StringUtils.isBlankStrict(this.ocrBean.getRegisterDate())) {
                                    this.vehicleLicenseRegistrationTime = this.ocrBean.getRegisterDate();
                                }
                            }
                        }
                    } else {
                        // A non-success upload releases its pending slot and closes the dialog but
                        // leaves uploadingCountTemp unchanged.
                        ToastUtils.toast("图片上传失败，请重新上传！");
                        if (this.uploadingCount > 0) {
                            this.uploadingCount--;
                            if (this.uploadingCount == 0) {
                                this.isOperatePicture = true;
                            }
                        }
                        dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    // Any exception in this branch releases one pending slot and closes the
                    // dialog, so the grids cannot stay locked.
                    dismissLoadingDialog();
                    if (this.uploadingCount > 0) {
                        this.uploadingCount--;
                        if (this.uploadingCount == 0) {
                            this.isOperatePicture = true;
                        }
                    }
                }
                // Runs after every upload reply so the buttons reflect the new image count.
                showButtonState();
                return;
            case 86:
                // Stores the new vehicle id so later detail loads and submit taps use the update
                // path. Passing both checks posts EventCarState 3 and reloads. Any other result
                // opens the failure screen.
                VehicleAuthenticationBean response = (VehicleAuthenticationBean) data;
                this.roadTransportValidStatus = response.getRoadTransportValidStatus();
                this.vehicleLicenseOcrStatus = response.getVehicleLicenseOcrStatus();
                this.authenticationStatus = response.getAuthenticationStatus();
                if (!Util.checkNull(response.getUserVehicleId())) {
                    SharedPreferencesHelper.put("userVehicleId", response.getUserVehicleId());
                }
                // Both status values must be exactly "1". A null or blank status therefore leads
                // to the failure screen on add, unlike the update case below.
                if ("1".equals(this.roadTransportValidStatus) && "1".equals(this.vehicleLicenseOcrStatus)) {
                    EventBusUtils.post(new EventCarState(3));
                    ToastUtils.toast("添加成功");
                    queryVehicleDetailData();
                    return;
                }
                // The failure screen receives every mirror field, which isAllow refreshed just
                // before the request, along with isConfirm "N" to mark an add.
                Intent intent = new Intent(getActivity(), MyVehilceApplyFailActivity.class);
                intent.putExtra("roadTransportValidStatus", this.roadTransportValidStatus);
                intent.putExtra("vehicleLicenseOcrStatus", this.vehicleLicenseOcrStatus);
                intent.putExtra("authenticationStatus", response.getAuthenticationStatus());
                intent.putExtra("curbWeight", this.curbWeight);
                intent.putExtra("outsideHeight", this.outsideHeight);
                intent.putExtra("outsideLength", this.outsideLength);
                intent.putExtra("outsideWidth", this.outsideWidth);
                intent.putExtra("roadTransportLicenseNumber", this.roadTransportLicenseNumber);
                intent.putExtra("source", this.source);
                intent.putExtra("vehicleLicenseNumber", this.vehicleLicenseNumber);
                intent.putExtra("color", this.color);
                intent.putExtra("tractiveWeight", this.tractiveWeight);
                intent.putExtra("usingProperties", this.usingProperties);
                intent.putExtra("vehicleLicenseIssuingOrganization", this.vehicleLicenseIssuingOrganization);
                intent.putExtra("vehicleLicenseScrapTime", this.vehicleLicenseScrapTime);
                intent.putExtra("vehicleLicenseValidTime", this.vehicleLicenseValidTime);
                intent.putExtra("vehicleLicenseIssuingTime", this.vehicleLicenseIssuingTime);
                intent.putExtra("vehicleLicenseRegistrationTime", this.vehicleLicenseRegistrationTime);
                intent.putExtra("owner", this.owner);
                intent.putExtra("roadTransportImage", this.roadTransportImage);
                intent.putExtra("vehicleLicenseImage", this.vehicleLicenseImage);
                intent.putExtra("vehicleNumber", this.vehicleNumber);
                intent.putExtra("vehicleType", this.vehicleType);
                intent.putExtra("length", this.length);
                intent.putExtra("dischargeStandard", this.dischargeStandard);
                intent.putExtra("energyType", this.energyType);
                intent.putExtra("loadWeight", this.loadWeight);
                intent.putExtra("ocrVehicleNumber", this.ocrVehicleNumber);
                intent.putExtra("ownerShipType", this.ownerShipType);
                intent.putExtra("roadTransportNumber", this.roadTransportNumber);
                intent.putExtra("isConfirm", "N");
                startActivity(intent);
                return;
            case 88:
                // Unlike add, a blank status counts as success and reloads the details. The
                // failure screen opens only when both statuses are present and at least one is not
                // "1".
                VehicleAuthenticationBean vehicleAuthenticationBean = (VehicleAuthenticationBean) data;
                this.roadTransportValidStatus = vehicleAuthenticationBean.getRoadTransportValidStatus();
                this.vehicleLicenseOcrStatus = vehicleAuthenticationBean.getVehicleLicenseOcrStatus();
                this.authenticationStatus = vehicleAuthenticationBean.getAuthenticationStatus();
                if (("1".equals(this.roadTransportValidStatus) && "1".equals(this.vehicleLicenseOcrStatus))
                        || Util.checkNull(this.roadTransportValidStatus) || Util.checkNull(this.vehicleLicenseOcrStatus)) {
                    queryVehicleDetailData();
                    return;
                }
                Intent intent2 = new Intent(getActivity(), MyVehilceApplyFailActivity.class);
                intent2.putExtra("roadTransportValidStatus", this.roadTransportValidStatus);
                intent2.putExtra("vehicleLicenseOcrStatus", this.vehicleLicenseOcrStatus);
                intent2.putExtra("authenticationStatus", vehicleAuthenticationBean.getAuthenticationStatus());
                intent2.putExtra("curbWeight", this.curbWeight);
                intent2.putExtra("outsideHeight", this.outsideHeight);
                intent2.putExtra("outsideLength", this.outsideLength);
                intent2.putExtra("outsideWidth", this.outsideWidth);
                intent2.putExtra("roadTransportLicenseNumber", this.roadTransportLicenseNumber);
                intent2.putExtra("source", this.source);
                intent2.putExtra("vehicleLicenseNumber", this.vehicleLicenseNumber);
                intent2.putExtra("color", this.color);
                intent2.putExtra("tractiveWeight", this.tractiveWeight);
                intent2.putExtra("usingProperties", this.usingProperties);
                intent2.putExtra("vehicleLicenseIssuingOrganization", this.vehicleLicenseIssuingOrganization);
                intent2.putExtra("vehicleLicenseScrapTime", this.vehicleLicenseScrapTime);
                intent2.putExtra("vehicleLicenseValidTime", this.vehicleLicenseValidTime);
                intent2.putExtra("vehicleLicenseIssuingTime", this.vehicleLicenseIssuingTime);
                intent2.putExtra("vehicleLicenseRegistrationTime", this.vehicleLicenseRegistrationTime);
                intent2.putExtra("owner", this.owner);
                intent2.putExtra("roadTransportImage", this.roadTransportImage);
                intent2.putExtra("vehicleLicenseImage", this.vehicleLicenseImage);
                intent2.putExtra("vehicleNumber", this.vehicleNumber);
                intent2.putExtra("vehicleType", this.vehicleType);
                intent2.putExtra("length", this.length);
                intent2.putExtra("dischargeStandard", this.dischargeStandard);
                intent2.putExtra("energyType", this.energyType);
                intent2.putExtra("loadWeight", this.loadWeight);
                intent2.putExtra("ocrVehicleNumber", this.ocrVehicleNumber);
                intent2.putExtra("ownerShipType", this.ownerShipType);
                intent2.putExtra("roadTransportNumber", this.roadTransportNumber);
                // Marks an update, and unlike the add case it also passes userVehicleId.
                intent2.putExtra("isConfirm", "Y");
                intent2.putExtra("userVehicleId", this.userVehicleId);
                startActivity(intent2);
                return;
            case 94:
                // reInitDataView fills the form first. Then the authentication status decides
                // which fields stay editable and which buttons are shown.
                VehicleDetailResponseBean vehicleDetailResponseBean = (VehicleDetailResponseBean) data;
                reInitDataView(vehicleDetailResponseBean);
                this.authenticationStatus = vehicleDetailResponseBean.getAuthenticationStatus();
                this.roadTransportValidStatus = vehicleDetailResponseBean.getRoadTransportValidStatus();
                this.vehicleLicenseOcrStatus = vehicleDetailResponseBean.getVehicleLicenseOcrStatus();
                // For status "30", the plate is disabled and greyed here, re-enabled further down
                // in the unlocked branch, and stays not focusable and grey.
                if ("10".equals(this.authenticationStatus)) {
                    this.et_carno.setText(this.vehicleNumber);
                    this.et_carno.getEt_edittext().setEnabled(true);
                    this.et_carno.getEt_edittext().setTextColor(Color.parseColor("#333333"));
                    this.et_carno.getEt_edittext().setFocusable(true);
                } else {
                    this.et_carno.setText(this.vehicleNumber);
                    this.et_carno.getEt_edittext().setEnabled(false);
                    this.et_carno.getEt_edittext().setTextColor(Color.parseColor("#B4B5B8"));
                    this.et_carno.getEt_edittext().setFocusable(false);
                }
                // Statuses "20" and "40" remove the listeners from the option rows and disable the
                // text fields and photo deletion. The ownership row keeps its listener, and the
                // licence number, transport number and dimension fields stay enabled.
                if ("20".equals(this.authenticationStatus) || "40".equals(this.authenticationStatus)) {
                    this.ll_car_type.setOnClickListener((View.OnClickListener) null);
                    this.ll_color.setOnClickListener((View.OnClickListener) null);
                    this.ll_energy.setOnClickListener((View.OnClickListener) null);
                    this.ll_effluent_standard.setOnClickListener((View.OnClickListener) null);
                    this.ll_length.setOnClickListener((View.OnClickListener) null);
                    this.et_carno.getEt_edittext().setEnabled(false);
                    this.et_car_weight.getEt_edittext().setEnabled(false);
                    this.et_vehicleMaxWeight.getEt_edittext().setEnabled(false);
                    this.et_tractionWeight.getEt_edittext().setEnabled(false);
                    this.et_vehicle_license.getEt_edittext().setEnabled(false);
                    this.deleteAble = false;
                    this.vehicleLicenseAdapter.setDeleteAble(this.deleteAble);
                    this.transportLicenseAdapter.setDeleteAble(this.deleteAble);
                    // Status "40" hides both buttons. Status "20" keeps only the commit button,
                    // relabelled, and onClick turns a tap on it into cancleAuthCar.
                    if ("40".equals(this.authenticationStatus)) {
                        this.tv_save.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility((View) this.tv_save, View.GONE);
                        this.tv_commite.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility((View) this.tv_commite, View.GONE);
                    } else {
                        this.tv_save.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility((View) this.tv_save, View.GONE);
                        this.tv_commite.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility((View) this.tv_commite, View.VISIBLE);
                        this.tv_commite.setText("撤回");
                    }
                } else {
                    // Restores every listener and editable field that a locked status removed.
                    // Button visibility changes only for "10" and "30", so any other status keeps
                    // the visibility from before.
                    showButtonState();
                    this.ll_car_type.setOnClickListener(this);
                    this.ll_color.setOnClickListener(this);
                    this.ll_energy.setOnClickListener(this);
                    this.ll_effluent_standard.setOnClickListener(this);
                    this.ll_length.setOnClickListener(this);
                    this.et_carno.getEt_edittext().setEnabled(true);
                    this.et_car_weight.getEt_edittext().setEnabled(true);
                    this.et_vehicleMaxWeight.getEt_edittext().setEnabled(true);
                    this.et_tractionWeight.getEt_edittext().setEnabled(true);
                    this.et_vehicle_license.getEt_edittext().setEnabled(true);
                    this.deleteAble = true;
                    this.vehicleLicenseAdapter.setDeleteAble(this.deleteAble);
                    this.transportLicenseAdapter.setDeleteAble(this.deleteAble);
                    if ("10".equals(this.authenticationStatus) || "30".equals(this.authenticationStatus)) {
                        this.tv_save.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility((View) this.tv_save, View.GONE);
                        this.tv_commite.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility((View) this.tv_commite, View.VISIBLE);
                        this.tv_commite.setText("提交审核");
                    }
                }
                return;
            case 98:
                ToastUtils.toast("撤回成功");
                queryVehicleDetailData();
                return;
            default:
                return;
        }
    }

    /**
     * Permission results arrive here. Only the first grant result is checked, and 0 is the
     * platform's granted value, so for the camera request only the storage permission decides
     * whether the photo proceeds.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == 0) {
            switch (requestCode) {
                case 101:
                    addImage();
                    return;
                case 106:
                    takePhotos();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Linear search by display name that stops at the first match. It resets selectCarTypePostion
     * to -1 first, so a failed search cannot leave a stale index for the caller.
     */
    private boolean isHaveCarType(String carType) {
        boolean isCarType = false;
        this.selectCarTypePostion = -1;
        int i = 0;
        while (true) {
            if (i >= this.typeList.size()) {
                break;
            } else if (this.typeList.get(i).getName().equals(carType)) {
                this.selectCarTypePostion = i;
                isCarType = true;
                break;
            } else {
                i++;
            }
        }
        return isCarType;
    }

    /**
     * The adapters call this delete callback. It asks for confirmation, and only after the user
     * confirms does it delete and re-evaluate the buttons. position is the image index reported by
     * the adapter.
     */
    public void deleteLine(final int position, final int imgType2) {
        new SimpleMsgDialog().setMessage("确认删除此照片吗？").setPositive("确定", dialog -> {
            dialog.dismiss();
            deletePic(position, imgType2);
            showButtonState();
        }).setNegative("取消", null).show(getChildFragmentManager());
    }

    /**
     * Disables both buttons if there are no vehicle licence images or any required label or field
     * is blank. Energy is required here but not in isAllow. Neither check requires transport
     * images or the licence number.
     */
    private void showButtonState() {
        if (CollectionUtils.isEmpty(this.vehicleImageList) || StringUtils.isBlankStrict(this.tv_car_type.getText().toString().trim()) || StringUtils.isBlankStrict(this.tv_color.getText().toString().trim()) || StringUtils.isBlankStrict(this.tv_energy.getText().toString().trim()) || StringUtils.isBlankStrict(this.tv_effluent_standard.getText().toString().trim()) || StringUtils.isBlankStrict(this.et_carno.getText().trim()) || StringUtils.isBlankStrict(this.et_car_weight.getText().trim()) || StringUtils.isBlankStrict(this.et_vehicleMaxWeight.getText().trim()) || StringUtils.isBlankStrict(this.et_vehicle_license.getText().trim()) || StringUtils.isBlankStrict(this.tv_length.getText().toString().trim()) || StringUtils.isBlankStrict(this.et_tractionWeight.getText().trim())) {
            this.tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            this.tv_commite.setEnabled(false);
            this.tv_save.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            this.tv_save.setEnabled(false);
            return;
        }
        this.tv_commite.setBackgroundResource(R.drawable.bg_withdrawer_enable);
        this.tv_commite.setEnabled(true);
        this.tv_save.setBackgroundResource(R.drawable.bg_withdrawer_enable);
        this.tv_save.setEnabled(true);
    }

    /**
     * imgType is set even when the delete is refused, so the next addImage or upload reply follows
     * the grid that was last touched.
     */
    private void deletePic(int position, int imgType2) {
        this.imgType = imgType2;
        if (this.isOperatePicture) {
            if (imgType2 == 0) {
                if (this.vehicleImageList.size() > 0) {
                    // The counter rises only while it is below imgCount. A counter of 2 becomes 3,
                    // and a counter already at 4 stays at 4.
                    if (this.imgVehicleLicenseCount < this.imgCount && this.imgVehicleLicenseCount >= 0) {
                        this.imgVehicleLicenseCount++;
                    }
                    // An out-of-range position removes nothing, but the counter above has already
                    // been raised.
                    if (this.vehicleImageList.size() > position) {
                        this.vehicleImageList.remove(position);
                        this.vehicleLicenseAdapter.setData(this.vehicleImageList);
                    }
                }
            } else if (imgType2 == 1 && this.transportImageList.size() > 0) {
                if (this.imgTransportLicenseCount < this.imgCount && this.imgTransportLicenseCount >= 0) {
                    this.imgTransportLicenseCount++;
                }
                if (this.transportImageList.size() > position) {
                    this.transportImageList.remove(position);
                    this.transportLicenseAdapter.setData(this.transportImageList);
                }
            }
        } else {
            ToastUtils.toast("正在上传图片，请稍后操作！");
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Buttons are refreshed after every edit in any of the ten watched fields.
     */
    public void afterTextChanged(Editable editable) {
        showButtonState();
    }

    /**
     * Called from the photo dialog. Both storage read and camera access are needed. If they are
     * missing, the request continues in onRequestPermissionsResult with code 106.
     */
    public void cameraPhoto() {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (PermissionHelper.checkingPermission(getActivity(), perms)) {
            takePhotos();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_takephoto_store), REQUEST_TAKEPHOTO_PERMISSION, perms);
        }
    }

    /**
     * Handles only an OK result (-1) for request code 122. The file is rebuilt from the cache
     * directory and the saved localImageName, and a batch of one is set up before uploading.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 122) {
            showDefaultLoadingDialog();
            JsonObject jsonObject = null;
            File file = new File(IntentActionUtils.CACHE_DIR_NAME, this.localImageName);
            String userId = SharedPreferencesHelper.getUserId();
            // Uses the same type and bizType pairs as the picker event, chosen by the imgType
            // recorded when the grid was last tapped.
            if (this.imgType == 0) {
                jsonObject = uploadToJson(userId, file, "9", "3", true);
            }
            if (this.imgType == 1) {
                jsonObject = uploadToJson(userId, file, "4", "", false);
            }
            if (this.imageOperatePictureList.size() > 0) {
                this.imageOperatePictureList.clear();
            }
            this.imageOperatePictureList.add(file.getAbsolutePath());
            this.uploadingCount = this.imageOperatePictureList.size();
            this.uploadingCountTemp = this.uploadingCount;
            uploadFile(jsonObject);
        }
    }

    /**
     * Locks picture operations before sending. The reply arrives as status 31, and the lock lifts
     * only when uploadingCount falls back to zero.
     */
    public void uploadFile(JsonObject jsonObject) {
        showDefaultLoadingDialog();
        this.isOperatePicture = false;
        this.dataManagementCenter.getData(Api.getFileUpload(jsonObject), DataType.net, 31, true);
    }

    /**
     * Builds the upload body from the user ids, the file name and the whole file read into a
     * string. The bizType key is added only when bizTypeFlag is true, so road transport uploads
     * omit it.
     */
    public JsonObject uploadToJson(String userId, File file, String type, String bizType, boolean bizTypeFlag) {
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        String companyType = (String) SharedPreferencesHelper.get("companyType", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount", useraccount);
        jsonObject.addProperty("fileName", file.getName());
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(file.getAbsolutePath()));
        jsonObject.addProperty("type", type);
        if (bizTypeFlag) {
            jsonObject.addProperty("bizType", bizType);
        }
        return jsonObject;
    }

    /**
     * The name is stored before the camera starts so onSaveInstanceState can keep it if the
     * fragment is recreated.
     */
    private void takePhotos() {
        this.localImageName = getNowTime() + ".png";
        IntentActionUtils.takePhoto(this, this.localImageName);
    }

    /**
     * Pattern of month, day, hour, minute, second and milliseconds with no year, so names from
     * different years can coincide.
     */
    private String getNowTime() {
        return new SimpleDateFormat("MMddHHmmssSS").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Gallery picking needs only storage read access. A missing grant continues through
     * onRequestPermissionsResult with code 101.
     */
    public void galleryPhoto() {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE"};
        if (PermissionHelper.checkingPermission(getActivity(), perms)) {
            addImage();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_store), REQUEST_IMAGE_PERMISSION, perms);
        }
    }

    /**
     * Passes the active grid's free-slot count to the host picker. Example: a vehicle licence grid
     * with 3 images gives a count of 1. The default of 1 applies only if imgType is neither 0 nor
     * 1.
     */
    private void addImage() {
        int maxCanAddCount = 1;
        if (this.imgType == 0) {
            maxCanAddCount = this.imgVehicleLicenseCount;
        } else if (this.imgType == 1) {
            maxCanAddCount = this.imgTransportLicenseCount;
        }
        if (this.onPhotoClickListener != null) {
            this.onPhotoClickListener.onPhotoChoiceClick(this.imgType, maxCanAddCount);
        }
    }

    /**
     * Each option row opens a fresh TypeDialogFragment over the matching list. The title string is
     * the key that onClickConfirm uses to route the result, so titles here and there must stay
     * identical.
     */
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_car_type) {
            this.carTypeDialogFragement = TypeDialogFragment.newInStance("车辆类型", this.typeList);
            this.carTypeDialogFragement.setOnClickListener(this);
            this.carTypeDialogFragement.show(getActivity().getSupportFragmentManager(), "");
        }
        if (id == R.id.ll_ownership) {
            this.ownershipDialogFragement = TypeDialogFragment.newInStance("所有权", this.ownershipList);
            this.ownershipDialogFragement.setOnClickListener(this);
            this.ownershipDialogFragement.show(getActivity().getSupportFragmentManager(), "");
        }
        if (id == R.id.ll_effluent_standard) {
            this.standardDialogFragement = TypeDialogFragment.newInStance("排放标准", this.standardList);
            this.standardDialogFragement.setOnClickListener(this);
            this.standardDialogFragement.show(getActivity().getSupportFragmentManager(), "");
        }
        if (id == R.id.ll_color) {
            this.colorDialogFragment = TypeDialogFragment.newInStance("车辆颜色", this.colorList);
            this.colorDialogFragment.setOnClickListener(this);
            this.colorDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
        if (id == R.id.ll_energy) {
            this.energyDialogFragment = TypeDialogFragment.newInStance("能源类型", this.energyList);
            this.energyDialogFragment.setOnClickListener(this);
            this.energyDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
        if (id == R.id.ll_length) {
            this.lengthDialogFragment = TypeDialogFragment.newInStance("车长", this.lengthList);
            this.lengthDialogFragment.setOnClickListener(this);
            this.lengthDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
        // Without a stored id, the commit button adds a new vehicle. With one, statuses "10" and
        // "30" submit an update that applies for review, "20" cancels the review, and any other
        // status does nothing.
        if (id == R.id.tv_commit) {
            if (Util.checkNull(this.userVehicleId)) {
                addVehicleNewData();
            } else {
                this.isConfirm = "Y";
                this.isApplyAuth = "Y";
                if ("10".equals(this.authenticationStatus) || "30".equals(this.authenticationStatus)) {
                    updateVehicleData();
                } else if ("20".equals(this.authenticationStatus)) {
                    cancleAuthCar();
                }
            }
        }
        // Save always sends an update with isApplyAuth "N", even when no vehicle id is stored.
        if (id == R.id.tv_save) {
            this.isConfirm = "Y";
            this.isApplyAuth = "N";
            updateVehicleData();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The key array and the value array are paired by position, 28 entries each, so adding a field
     * means inserting it at the same index in both. isAllow refreshes the mirrors from the views
     * before values are collected.
     */
    private void addVehicleNewData() {
        String[] strArr = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight", "owner", "length", "userId", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber", "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType"};
        String userId = SharedPreferencesHelper.getUserId();
        // Date and organisation mirrors may still be null when neither recognition nor a detail
        // load set them. They are converted before sending.
        this.vehicleLicenseValidTime = Util.nullToString(this.vehicleLicenseValidTime);
        this.vehicleLicenseScrapTime = Util.nullToString(this.vehicleLicenseScrapTime);
        this.vehicleLicenseRegistrationTime = Util.nullToString(this.vehicleLicenseRegistrationTime);
        this.vehicleLicenseIssuingTime = Util.nullToString(this.vehicleLicenseIssuingTime);
        this.usingProperties = Util.nullToString(this.usingProperties);
        this.owner = Util.nullToString(this.owner);
        this.vehicleLicenseIssuingOrganization = Util.nullToString(this.vehicleLicenseIssuingOrganization);
        if (isAllow()) {
            // The image lists are joined into strings only after validation passes, so a rejected
            // attempt leaves the stored strings unchanged.
            this.roadTransportImage = VehicleUtil.getImageListString(this.transportImageList);
            this.vehicleLicenseImage = VehicleUtil.getImageListString(this.vehicleImageList);
            String[] strArr2 = {this.vehicleLicenseValidTime, this.vehicleLicenseScrapTime, this.vehicleLicenseRegistrationTime, this.vehicleLicenseIssuingOrganization, this.vehicleLicenseIssuingTime, this.usingProperties, this.tractiveWeight, this.owner, this.length, userId, this.color, this.curbWeight, this.dischargeStandard, this.energyType, this.loadWeight, this.ocrVehicleNumber, this.outsideHeight, this.outsideLength, this.outsideWidth, this.ownerShipType, this.roadTransportImage, this.roadTransportLicenseNumber, this.roadTransportNumber, this.source, this.vehicleLicenseImage, this.vehicleLicenseNumber, this.vehicleNumber, this.vehicleType};
            this.dataManagementCenter.getData(Api.addVehicle(strArr, strArr2), DataType.net, 86, true);
        }
    }

    /**
     * Same positional pairing as addVehicleNewData, with 31 entries each. It adds the operator
     * name, userVehicleId, isConfirm and isApplyAuth and drops userId. Null conversion here
     * happens only after isAllow passes.
     */
    public void updateVehicleData() {
        String[] strArr = {"vehicleLicenseValidTime", "vehicleLicenseScrapTime", "vehicleLicenseRegistrationTime", "vehicleLicenseIssuingOrganization", "vehicleLicenseIssuingTime", "usingProperties", "tractiveWeight", "owner", "length", "color", "curbWeight", "dischargeStandard", "energyType", "loadWeight", "ocrVehicleNumber", "operateUserName", "outsideHeight", "outsideLength", "outsideWidth", "ownerShipType", "roadTransportImage", "roadTransportLicenseNumber", "roadTransportNumber", "source", "userVehicleId", "vehicleLicenseImage", "vehicleLicenseNumber", "vehicleNumber", "vehicleType", "isConfirm", "isApplyAuth"};
        SharedPreferencesHelper.getUserId();
        String username = (String) SharedPreferencesHelper.get("username", "");
        if (isAllow()) {
            this.vehicleLicenseValidTime = Util.nullToString(this.vehicleLicenseValidTime);
            this.vehicleLicenseScrapTime = Util.nullToString(this.vehicleLicenseScrapTime);
            this.vehicleLicenseRegistrationTime = Util.nullToString(this.vehicleLicenseRegistrationTime);
            this.vehicleLicenseIssuingTime = Util.nullToString(this.vehicleLicenseIssuingTime);
            this.usingProperties = Util.nullToString(this.usingProperties);
            this.owner = Util.nullToString(this.owner);
            this.vehicleLicenseIssuingOrganization = Util.nullToString(this.vehicleLicenseIssuingOrganization);
            this.roadTransportImage = VehicleUtil.getImageListString(this.transportImageList);
            this.vehicleLicenseImage = VehicleUtil.getImageListString(this.vehicleImageList);
            String[] strArr2 = {this.vehicleLicenseValidTime, this.vehicleLicenseScrapTime, this.vehicleLicenseRegistrationTime, this.vehicleLicenseIssuingOrganization, this.vehicleLicenseIssuingTime, this.usingProperties, this.tractiveWeight, this.owner, this.length, this.color, this.curbWeight, this.dischargeStandard, this.energyType, this.loadWeight, this.ocrVehicleNumber, username, this.outsideHeight, this.outsideLength, this.outsideWidth, this.ownerShipType, this.roadTransportImage, this.roadTransportLicenseNumber, this.roadTransportNumber, this.source, this.userVehicleId, this.vehicleLicenseImage, this.vehicleLicenseNumber, this.vehicleNumber, this.vehicleType, this.isConfirm, this.isApplyAuth};
            this.dataManagementCenter.getData(Api.updateVehicle(strArr, strArr2), DataType.net, 88, true);
        }
    }

    /**
     * Copies the view texts into the mirror fields before any check, so the mirrors change even
     * when validation fails. Checks run in order, and the first failure shows its toast and
     * returns false.
     */
    public boolean isAllow() {
        this.curbWeight = this.et_car_weight.getText().trim();
        this.vehicleNumber = this.et_carno.getText().trim();
        this.loadWeight = this.et_vehicleMaxWeight.getText().trim();
        this.roadTransportNumber = this.et_vehicle_license.getText().trim();
        this.vehicleLicenseNumber = this.et_driver_license_number.getText().trim();
        this.roadTransportLicenseNumber = this.et_transport_no.getText().trim();
        this.tractiveWeight = this.et_tractionWeight.getText().trim();
        if (TextUtils.isEmpty(this.vehicleNumber)) {
            ToastUtils.toast("请维护车牌号");
            return false;
        } else if (!StringUtils.isCarCard(this.vehicleNumber)) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        } else if (this.vehicleNumber.length() != 7) {
            ToastUtils.toast("请维护正确的车牌号");
            return false;
        } else if (StringUtils.isBlankStrict(this.vehicleType)) {
            ToastUtils.toast("请选择车辆类型");
            return false;
        } else if (StringUtils.isBlankStrict(this.color)) {
            ToastUtils.toast("请选择车牌颜色");
            return false;
        } else if (StringUtils.isBlankStrict(this.dischargeStandard)) {
            ToastUtils.toast("请选择排放标准");
            return false;
        } else if (StringUtils.isBlankStrict(this.tv_length.getText().toString().trim())) {
            ToastUtils.toast("请选择车长");
            return false;
        } else if (StringUtils.isBlankStrict(this.curbWeight)) {
            ToastUtils.toast("请填写整备质量");
            return false;
        } else if (StringUtils.isBlankStrict(this.loadWeight)) {
            ToastUtils.toast("请填写载重");
            return false;
        } else if (StringUtils.isBlankStrict(this.et_tractionWeight.getText().trim())) {
            ToastUtils.toast("请填写准牵引总质量");
            return false;
        } else if (StringUtils.isBlankStrict(this.roadTransportNumber)) {
            ToastUtils.toast("请填写道路运输证号");
            return false;
        } else if (!CollectionUtils.isEmpty(this.vehicleImageList)) {
            return true;
        } else {
            ToastUtils.toast("请上传行驶证");
            return false;
        }
    }

    /**
     * Routes the confirmed choice by dialog title and adopts the dialog's list, so its checked
     * flags carry over to the next time the dialog opens. Each branch stores the id for submission
     * and the name for display.
     */
    public void onClickConfirm(ArrayList<TypeItemBean> typeList2, int position, String typeShowValue, String typeValueId, String title) {
        if (title.equals("车辆类型")) {
            this.typeList = typeList2;
            this.tv_car_type.setText(typeShowValue);
            this.vehicleType = typeValueId;
        }
        if (title.equals("排放标准")) {
            this.standardList = typeList2;
            this.dischargeStandard = typeValueId;
            this.tv_effluent_standard.setText(typeShowValue);
        }
        if (title.equals("车辆颜色")) {
            this.colorList = typeList2;
            this.color = typeValueId;
            this.tv_color.setText(typeShowValue);
        }
        if (title.equals("能源类型")) {
            this.energyList = typeList2;
            this.energyType = typeValueId;
            this.tv_energy.setText(typeShowValue);
        }
        if (title.equals("车长")) {
            this.lengthList = typeList2;
            this.length = typeValueId;
            this.tv_length.setText(typeShowValue);
        }
        // Refreshes the buttons because a new selection may fill the last blank required label.
        showButtonState();
    }
}
