/*
 * Android screen where a driver fills in a profile (name, ID number, phone, licence expiry and
 * class, both ID card photos, licence photos) and submits it to the server. Photos come from the
 * camera or the gallery once runtime permissions are granted, and each photo is uploaded as its
 * own request. The field operate serves as both the upload type and the request code, so
 * apiSuccessResp can route each reply, and OCR data returned with an upload fills fields that are
 * still blank. The counters uploadingCount and uploadingCountTemp and the flag isOperatePicture
 * block picture edits and hold the loading dialog while uploads are in flight, and isEnabled
 * re-evaluates the submit button after each change. Submitting sends addDriverV1, and the
 * real-name and OCR statuses in the reply choose between a success page and a failure page that
 * receives all entered data; a separate path fetches a token, runs RPVerify face verification and
 * reports a pass back to the server.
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
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;
import business.com.loginandregister.adapter.CarportGridViewUploadBillsAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.AddDriverResponseDtoV1;
import com.zg.basebiz.bean.DescribeVerifyToken;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.car.DriverDetailInfo;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.bean.login.IndividualDriverBaseInfo;
import com.zg.basebiz.bean.login.ResponseLoginNewBean;
import com.zg.basebiz.dialog.PhotoDialogFragment;
import com.zg.basebiz.dialog.TypeDialogFragment;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.list.CollectionUtils;
import com.zg.common.util.DateUtil;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.MyEditTextChange;
import com.zg.common.view.timeview.TimeSelector;
import com.zg.router.utils.SimpleRoute;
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

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reachable through this router path. The implemented interfaces let the type picker, the licence
 * grid's delete button and the photo-source dialog all call back into this activity.
 */
@Route(path = "/login/CompleteDriverInfoActivity")
public class CompleteDriverInfoActivity extends BaseActivity implements IBaseView, TypeDialogFragment.OnClickConfirmListener, CarportGridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClickTakePhotoListener {
    private static final String TAG = "PhotoDialogFragment";
    private static final int TAKE_PHOTO = 22;
    /**
     * onActivityResult skips results with this request code entirely, so no upload starts for
     * them.
     */
    private static final int OPEN_SET_REQUEST_CODE = 100;
    /**
     * Filled from the stored "systemtime" preference, which updateDriverInfo writes from the
     * server response time.
     */
    String resTime;

    /**
     * Initial value of the date picker in "yyyy-MM-dd HH:mm" form. It starts as the current time,
     * and later comes from the picker or from the shown date plus " 00:00".
     */
    String selectDate;
    private RelativeLayout rl_idcard_front,rl_license_validTime,rl_license_type;
    private ImageView iv_idcard_front,iv_idcard_reverse;
    private TextView tv_license_validTime,tv_license_type;
    private MyEditTextChange et_username,ed_idcard,et_certificatenumber,ed_phone;
    private TextView btn;
    private TimeSelector timeEnd;
    private TypeDialogFragment driverTypeDialogFragement;
    private GridView gv_driving_licence;//驾驶证
    private int imgType=0;//照片队列 0-驾驶证 ,1-认证照片
    /**
     * Upper bound for licence photos. It also serves as the gallery selection limit for licence
     * uploads, the number in the over-limit toast, and the ceiling when deletePic restores a free
     * slot.
     */
    private int imgCount=4;//照片上限
    /**
     * Decremented on each successful licence upload (never below 0) and incremented by deletePic
     * (never above imgCount).
     */
    private int imgDrivingLicenceCount=4;//剩余可添加驾驶证照片数量；
    private int imgCertificationCount=4;//剩余可添加认证照片数量；
    private ArrayList<String> imageDrivingLicenceList=new ArrayList<>();//驾驶证照片列表
    private ArrayList<String> imgGertificationList=new ArrayList<>();//认证照片，string数组
    /**
     * Set false by uploadFile and set true again when the last upload of a batch answers, or
     * straight away for ID card replies. deletePic and commonOperate refuse picture changes while
     * it is false.
     */
    private boolean isOperatePicture=true;//是否可以进行图片操作；
    /**
     * Holds the local paths of the latest camera shot or gallery batch; its size seeds both upload
     * counters.
     */
    private List<String> imageOperatePictureList=new ArrayList<>();//操作图片暂存

    /**
     * Counts uploads that have not yet answered. It drops on every success, failure and exception,
     * and when it reaches 0 isOperatePicture is released.
     */
    private int uploadingCount = 0;//正在上传的图片数量
    /**
     * Falls only on successful licence or other-document uploads, and reaching 0 closes the
     * loading dialog. Example: picking three gallery photos sets both counters to 3; after three
     * successes both are 0, so pictures unlock and the dialog closes. A failure closes the dialog
     * at once instead.
     */
    private int uploadingCountTemp = 0;//正在上传的图片数量
    private DataManagementCenter dataManagementCenter;
    private CarportGridViewUploadBillsAdapter drivingLicenceAdapter;
    /**
     * Besides the upload type, this value is the request code passed by uploadFile, so the reply
     * comes back to apiSuccessResp under the same number. ID photo taps set 12 or 13, and
     * commonOperate sets 14.
     */
    private int operate = 12;//上传类型（12-身份证正面，13-身份证反面，14-驾驶证，15-其他）
    /**
     * Both ID card image URLs start empty, and isEnabled needs each to be longer than one
     * character before submit can be enabled.
     */
    private String driverIdentityCardFrontImage="";
    private String driverIdentityCardBackImage="";
    private String driverIdentityCard="";
    private String mobilePhone="";
    private String userDriverId="";
    /**
     * Holds the licence number read by OCR, assigned only when the OCR number is non-null.
     */
    private String drivingLicenseImageOCR = ""; // ocr看到的驾驶证号
    /**
     * Sent as licenseValidTime. It holds the full picker string, the raw OCR expiry date, or the
     * server's date from detailInfo, depending on which source set it last.
     */
    private String drivingLicenseValidTime="";
    /**
     * When non-null, onInitializeData copies its values into the form and may lock the form.
     */
    private DriverDetailInfo detailInfo=null;
    /**
     * These statuses come from the addDriver reply and are forwarded to the failure page; "1"
     * means passed and "2" means failed in the routing logic.
     */
    private String mAuthThreeStatus = "";
    private String mOcrIdentityStatus = "";
    public String mOcrDriverLicenseStatus = "";
    public String mAuthenticationStatus = "";
    /**
     * Filled from licence and ID card OCR results and sent unchanged with addDriver, even when
     * null.
     */
    public String mOcrDriverName = "";
    public String mOcrDriverNo = "";
    public String mOcrIdentityCard = "";
    public String mOcrIdentityName = "";
    /**
     * Verification token returned by request 4000; startApprove hands it to RPVerify.
     */
    private String mToken = "";

    private TypeDialogFragment licenseTypeDialogFragement;
    /**
     * Stays null until a class comes from the picker, from OCR or from detailInfo; while it is
     * null, isEnabled keeps submit disabled.
     */
    private String drivingModel;
    private ArrayList<TypeItemBean> drivingModelList = new ArrayList<>();
    /**
     * Intent extra checked by goBackActivity; the value "LoadingActivity" sends the user back to
     * login.
     */
    private String fromPage = "";
    /**
     * File name of the pending camera shot. It is saved in onSaveInstanceState so the file can
     * still be found if the activity is recreated while the camera is open.
     */
    private String localImageName;
    /**
     * Permission request codes; onRequestPermissionsResult matches them to resume the gallery or
     * the camera.
     */
    private final int REQUEST_IMAGE_PERMISSION = 101;
    private final int REQUEST_TAKEPHOTO_PERMISSION = 106;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complete_driver_info);
        EventBusUtils.register(this);
        mTitleBar.setTitle("请完善个人信息");
        if (getIntent() != null) {
            // The extra may be absent and leave this null; goBackActivity compares with the
            // constant on the left, so null just means no login redirect.
            fromPage = getIntent().getStringExtra("fromPage");
        }
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackActivity();
            }
        });

        selectDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));

        // The class list and the licence grid are set up first; the grid adapter takes the
        // field-initialised image list and remaining count.
        initDrivingModelList();
        drivinglicenceHandle();
        btn = (TextView) findViewById(R.id.btn);
        rl_license_validTime = (RelativeLayout) findViewById(R.id.rl_license_validTime);
        tv_license_validTime = (TextView) findViewById(R.id.tv_license_validTime);
        rl_license_validTime.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showTimeDialog();
            }
        });

        rl_license_type = (RelativeLayout) findViewById(R.id.rl_license_type);
        tv_license_type = (TextView) findViewById(R.id.tv_license_type);
        rl_license_type.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A new picker is built on each tap with the current list. Its title doubles as
                // the key that onClickConfirm matches, so the two strings must stay identical.
                licenseTypeDialogFragement = TypeDialogFragment.newInStance("准驾类型",drivingModelList);
                licenseTypeDialogFragement.setOnClickListener(CompleteDriverInfoActivity.this);
                licenseTypeDialogFragement.show(getSupportFragmentManager(),"");
            }
        });

        rl_idcard_front = (RelativeLayout) findViewById(R.id.rl_idcard_front);
        rl_idcard_front.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // operate is set before the source dialog opens, so the later upload is typed and
                // routed as the front side (12).
                operate = 12;
                PhotoDialogFragment.newInstance().setOnTakePhotoListener(CompleteDriverInfoActivity.this).show(getSupportFragmentManager(), "PhotoDialogFragment");
            }
        });
        iv_idcard_front = (ImageView) findViewById(R.id.iv_idcard_front);
        iv_idcard_reverse = (ImageView) findViewById(R.id.iv_idcard_reverse);
        iv_idcard_reverse.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same as the front side, but with 13 so the reply updates the back-side image.
                operate = 13;
                PhotoDialogFragment.newInstance().setOnTakePhotoListener(CompleteDriverInfoActivity.this).show(getSupportFragmentManager(), "PhotoDialogFragment");
            }
        });
        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        // Only the name field and the certificate number field re-check the button while typing;
        // edits to the ID number or the phone do not call isEnabled.
        et_username.getEt_edittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();
            }

            boolean deleteLastChar;
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_idcard = (MyEditTextChange) findViewById(R.id.ed_idcard);
        ed_phone = (MyEditTextChange) findViewById(R.id.ed_phone);


        et_certificatenumber = (MyEditTextChange) findViewById(R.id.et_certificatenumber);
        et_certificatenumber.getEt_edittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();
            }

            boolean deleteLastChar;
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks run in order: a name containing any digit is rejected first; then the
                // trimmed ID number must be exactly 18 characters (17 or 19 fail); then a licence
                // expiry must be shown. Only when all three pass does addDriver run.
                if(StringUtils.hasDigit(et_username.getText())) {
                    ToastUtils.toast("司机姓名填写不规范");
                } else if(ed_idcard.getEt_edittext().getText().toString().trim().length()!=18){
                    ToastUtils.toast("司机身份证填写不规范");
                } else if(tv_license_validTime.getText().toString().trim().length()==0) {
                    ToastUtils.toast("请选择驾驶证有效期");
                } else {
                    addDriver();
                }
            }
        });

        // A stored account number becomes the phone value and locks that field; a blank account
        // leaves the field editable.
        String   userTel = (String) SharedPreferencesHelper.get("useraccount", "");
        if(!StringUtils.isBlankStrict(userTel)) {
            ed_phone.setText(userTel);
            ed_phone.getEt_edittext().setEnabled(false);
            ed_phone.getEt_edittext().setFocusable(false);
        }


    }

    /**
     * Role "6" opens the main screen with NEW_TASK and CLEAR_TOP. Other roles go to login only
     * when the screen was opened from LoadingActivity. In every case this screen finishes.
     */
    private void goBackActivity() {
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        if (userRoleType.equals("6")) { //直接去首页
            new ElririxRoute<>(null).startActivity(this, "/app/MainActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            if ("LoadingActivity".equals(fromPage)) { //退回到登录页
                SimpleRoute.start2Login(CompleteDriverInfoActivity.this);
            }
        }
        finish();
    }

    /************************刷脸调用----start******************************/
    private void getDescribeVerifyToken(String idCardNo, String driverName) {
        String[] keysDescribeVerifyToken = {"idCardNo", "name"};
        String[] valuesDescribeVerifyToken = {idCardNo, driverName};
        dataManagementCenter.getData(Api.getDescribeVerifyToken(keysDescribeVerifyToken, valuesDescribeVerifyToken), DataType.net, 4000, true);
    }


    /**
     * Starts RPVerify with mToken. Only an AUDIT_PASS result leads to pushFace; every other result
     * and code is dropped without a message.
     */
    public void startApprove() {
        RPVerify.start(CompleteDriverInfoActivity.this, mToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                if (auditResult == RPResult.AUDIT_PASS) {
                    pushFace();
                }
            }
        });
    }

    /**
     * Opens the car registration step without finishing this screen.
     */
    private void gotoSuccessActivity() {
        new ElririxRoute<>(null).startActivity(this, "/login/RegisterCompleteCarActivity");
    }

    /**
     * The back key is routed to goBackActivity and consumed. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goBackActivity();
        return true;
    }

    /***********************刷脸调用----end******************************/


    private void commonOperate() {
        operate = 14;
        if (Tools.isFastDoubleClick())
            return;

        if (isOperatePicture) {
            imgType = drivingLicenceAdapter.getImgType();
        } else {
            ToastUtils.toast("正在上传图片，请稍后操作!");
        }
    }


    /**
     * 驾驶证
     */
    private void drivinglicenceHandle() {
        gv_driving_licence = (GridView) getView(R.id.gv_driving_licence);
        drivingLicenceAdapter = new CarportGridViewUploadBillsAdapter(this, imageDrivingLicenceList, imgDrivingLicenceCount, 0);
        gv_driving_licence.setAdapter(drivingLicenceAdapter);
        drivingLicenceAdapter.setDeleteCallBack(this);
        drivingLicenceAdapter.setOnItemClickListener(new CarportGridViewUploadBillsAdapter.onItemCickListener() {
            @Override
            public void setFullClick(int pos) {
                // Opens the full-screen viewer at the tapped index over the whole licence list.
                commonOperate();
                // 在这里 跳转到图片查看
                ElririxRoute<String> route = new ElririxRoute<>(null);
                HashMap<String, String> extras = new HashMap<String, String>();
                extras.put("position", "" + pos);
                extras.put("imgType", "20");
                extras.put("certificateType", "20");

                route.startActivity(CompleteDriverInfoActivity.this, "/common/ImageGalleryActivity", extras, imageDrivingLicenceList);
            }

            @Override
            public void setAddItemClick(int pos) {
                commonOperate();
                // The chosen source calls back into cameraPhoto or galleryPhoto on this activity,
                // with operate already set to 14 by commonOperate.
                PhotoDialogFragment.newInstance(26).setOnTakePhotoListener(CompleteDriverInfoActivity.this).show(getSupportFragmentManager(), "PhotoDialogFragment");
            }

            @Override
            public void setNoneClick(int pos) {
                commonOperate();
                ToastUtils.toast("最多只能上传" + imgCount + "张驾驶证!");
            }

            @Override
            public void setonCommonClick(int pos) {
                commonOperate();
                ElririxRoute<String> route = new ElririxRoute<>(null);
                HashMap<String, String> extras = new HashMap<String, String>();
                // This callback's position is reduced by one before it reaches the viewer, while
                // setFullClick passes its position unchanged.
                extras.put("position", "" + (pos - 1));
                extras.put("imgType", "20");
                extras.put("certificateType", "20");
                route.startActivity(CompleteDriverInfoActivity.this, "/common/ImageGalleryActivity", extras, imageDrivingLicenceList);

            }
        });
    }

    /**
     * Six licence classes, each using the same string as its code and its label; the picker's
     * confirmed text becomes drivingModel.
     */
    private void initDrivingModelList() {
        drivingModelList = new ArrayList<>();
        drivingModelList.add(new TypeItemBean("A1", "A1"));
        drivingModelList.add(new TypeItemBean("A2", "A2"));
        drivingModelList.add(new TypeItemBean("B1", "B1"));
        drivingModelList.add(new TypeItemBean("B2", "B2"));
        drivingModelList.add(new TypeItemBean("C1", "C1"));
        drivingModelList.add(new TypeItemBean("C2", "C2"));
    }

    private void showTimeDialog() {
        resTime = (String) SharedPreferencesHelper.get("systemtime", "");

        // Only the seconds field of this clock is used; it is appended to the picked time before
        // formatting.
        final Time timeCurrent = new Time("GMT+8"); // 加上Time Zone资料。
        timeCurrent.setToNow(); // 取得系统时间。

        // When a date is already shown, the picker reopens at that date, at midnight.
        if(!Util.checkNull(tv_license_validTime.getText().toString().trim())) {
            selectDate = tv_license_validTime.getText().toString().trim()+" 00:00";
        }
        timeEnd = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                selectDate = time;
                drivingLicenseValidTime = time;
                // Example: a pick of "2030-05-01 00:00" at second 7 stores that string in
                // drivingLicenseValidTime and passes "2030-05-01 00:00:7" to Util.timeNew7. Only
                // the text before the first space of its result is shown.
                tv_license_validTime.setText(Util.timeNew7(time+":"+timeCurrent.second).split(" ")[0]);
                isEnabled();
            }
        }, DateUtil.getSystemTimeFormat(-20 ), DateUtil.getSystemTimeFormat(50 ), selectDate, false);

        timeEnd.setTitle("选择驾驶证有效期");
        timeEnd.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("localImageName", localImageName);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            localImageName = savedInstanceState.getString("localImageName");
        }
        dataManagementCenter = new DataManagementCenter(this);
        String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        // Role "4", or no stored driver id, triggers the individual-driver register request (103),
        // whose reply updateDriverInfo stores in preferences.
        if (userRoleType.equals("4") || Util.checkNull(userDriverId))
            driverRegisterData();
    }

    private void isEnabled() {
        // The null checks come first because drivingModel starts null and other values may be set
        // to null from OCR or detailInfo; calling length() on them would throw.
        if (driverIdentityCardFrontImage==null ||
                driverIdentityCardBackImage==null ||
                drivingLicenseValidTime==null ||
                drivingModel==null){
            btn.setBackgroundResource(R.drawable.bg_withdrawer_unable) ;
            btn.setEnabled(false);
        } else if(et_username.getEt_edittext().getText().toString().trim().length()>0 &&
                imageDrivingLicenceList.size()>0 &&
                ed_idcard.getEt_edittext().getText().toString().trim().length()>0 &&
                driverIdentityCardFrontImage.length()>1 &&
                driverIdentityCardBackImage.length()>1 &&
                drivingLicenseValidTime.length()>0  &&
                drivingModel.length()>0 ) {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_enable) ;
            btn.setEnabled(true);
        } else {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_unable) ;
            btn.setEnabled(false);
        }
    }

    /**
     * 添加司机v1版本
     */
    private void addDriver(){
        String userId = (String) SharedPreferencesHelper.get("userId","");
        // The 16 keys and 16 values are paired by index, so an entry added to one array must be
        // added at the same position in the other.
        String[] keysAddDriver = {"userId", "certificateImg", "certificateNumber", "identityCard", "identityCardImage", "identityCardBackImage", "licenseImage", "licenseBackImage", "mobilePhone", "name", "licenseValidTime", "carModel", "ocrIdentityCard", "ocrIdentityName", "ocrDriverName", "ocrDriverNo"};
        // The first licence photo is sent as licenseImage and the rest as a comma list; for [a, b,
        // c] this sends a and "b,c". The reply arrives as request 1000.
        String licenseImg = CollectionUtils.isNotEmpty(imageDrivingLicenceList) ? imageDrivingLicenceList.get(0): "";
        String[] valuesAddDriver = {userId, getCertificateImgs(),et_certificatenumber.getEt_edittext().getText().toString().trim(), ed_idcard.getText().toString().trim(), driverIdentityCardFrontImage, driverIdentityCardBackImage, licenseImg, getLicenseBackImages(), ed_phone.getEt_edittext().getText().toString().trim(), et_username.getEt_edittext().getText().toString().trim(), drivingLicenseValidTime, drivingModel, mOcrIdentityCard, mOcrIdentityName, mOcrDriverName, mOcrDriverNo};
        dataManagementCenter.getData(Api.addDriverV1(keysAddDriver, valuesAddDriver), DataType.net, 1000, true);
    }

    /**
     * Sends the stored account, name and userId; the reply is handled as request 103.
     */
    public void driverRegisterData() {
        String userTel = (String) SharedPreferencesHelper.get("useraccount", "");
        String userName = (String) SharedPreferencesHelper.get("username", "");
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keysDriverRegister = {"account", "name", "userId"};
        String[] valuesDriverRegister = {userTel, userName, userId};
        dataManagementCenter.getData(Api.individualDriverRegister(keysDriverRegister, valuesDriverRegister), DataType.net, 103, true);
    }


    /**
     * 第三方刷脸推送结果
     */
    private void pushFace() {
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] keysPushFaceRecognitionResult = {"appId", "userId"};
        String[] valuesPushFaceRecognitionResult = {"YOUR_APP_ID", userId};
        dataManagementCenter.getData(Api.pushFaceRecognitionResult(keysPushFaceRecognitionResult, valuesPushFaceRecognitionResult), DataType.net,  5000, true);
    }

    /**
     * Joins licence photos from index 1 onward with commas; a list of size 0 or 1 gives an empty
     * string. Example: [a, b, c] gives "b,c".
     */
    private String getLicenseBackImages() {
        String imagesStr = "";
        for (int i = 1; i < imageDrivingLicenceList.size(); i++){
            if (TextUtils.isEmpty(imagesStr)) {
                imagesStr = imageDrivingLicenceList.get(i);
            } else {
                imagesStr += ("," + imageDrivingLicenceList.get(i));
            }
        }
        return imagesStr;
    }

    /**
     * Joins all certification photos with commas. Because the first-item test checks for an empty
     * result, an empty first element is absorbed rather than leaving a leading comma.
     */
    private String getCertificateImgs() {
        String imagesStr = "";
        for (int i = 0; i < imgGertificationList.size(); i++){
            if (TextUtils.isEmpty(imagesStr)) {
                imagesStr = imgGertificationList.get(i);
            } else {
                imagesStr += ("," + imgGertificationList.get(i));
            }
        }
        return imagesStr;
    }



    @Override
    public void showErrorMsg(int requestCode, String msgCode, String message) {
        if(requestCode == 14 || requestCode == 15) {
            dismissLoadingDialog();
            ToastUtils.toast("图片上传失败，请重新上传！");
            if(uploadingCount > 0) {
                uploadingCount = uploadingCount - 1;
                if(uploadingCount == 0) {
                    isOperatePicture = true;
                }
            }
            dismissLoadingDialog();
        } else if (requestCode == 3000){
            // onEventMainThread finishes any registered screen that receives state 1.
            EventBusUtils.post(new EventDriverState(1));
            finish();
        } else {
            ToastUtils.toast(message);
            dismissLoadingDialog();
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse baseRespose, int requestCode) {
        if(requestCode == 14) {//驾驶证
            try {
                FileBean base = (FileBean) baseRespose;
                String urlImg = base.getImageUrl();
                // Only the success value "1" counts as a successful upload; anything else goes to
                // the failure branch.
                if ("1".equals(base.getSuccess())){//成功
                    String fileOCR = base.getOcrJson();
                    if (!StringUtils.isBlankStrict(fileOCR)) {
                        Gson gson = new Gson();
                        OcrBean ocrBeanModel = gson.fromJson(fileOCR, OcrBean.class);
                        // The OCR name and number are stored as returned, even when null, and are
                        // later sent with addDriver.
                        mOcrDriverName = ocrBeanModel.getName();
                        mOcrDriverNo = ocrBeanModel.getNumber();

                        if(!Util.checkNull(ocrBeanModel.getNumber())) {
                            drivingLicenseImageOCR = ocrBeanModel.getNumber();
                        }

                        // The OCR expiry and vehicle class fill their labels only when those
                        // labels are blank, so a choice the user already made is never
                        // overwritten. The OCR date is shown as returned, without the picker's
                        // formatting.
                        if(!Util.checkNull(ocrBeanModel.getValidEndDate())){
                            if (StringUtils.isBlankStrict(tv_license_validTime.getText().toString().trim())) {
                                drivingLicenseValidTime = ocrBeanModel.getValidEndDate();
                                tv_license_validTime.setText(drivingLicenseValidTime);

                            }
                        }

                        if(!Util.checkNull(ocrBeanModel.getVehicleType())){
                            if (StringUtils.isBlankStrict(tv_license_type.getText().toString().trim())) {
                                drivingModel = ocrBeanModel.getVehicleType();
                                tv_license_type.setText(drivingModel);
                            }
                        }
                    }

                    if(uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if(uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    // The remaining-slot counter stops at 0 even if more uploads succeed.
                    if(imgDrivingLicenceCount > 0) {
                        imgDrivingLicenceCount = imgDrivingLicenceCount - 1;
                    }
                    // The URL is appended to the grid list and the grid is refreshed; isEnabled
                    // then runs because the list may have just become non-empty.
                    imageDrivingLicenceList.add(urlImg);
                    drivingLicenceAdapter.setData(imageDrivingLicenceList);
                    if(uploadingCountTemp > 0) {
                        uploadingCountTemp = uploadingCountTemp - 1;
                    }
                    if(uploadingCountTemp == 0) {
                        dismissLoadingDialog();
                    }
                    isEnabled();
                }else{//失败
                    ToastUtils.toast("图片上传失败，请重新上传！");
                    if(uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if(uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    dismissLoadingDialog();
                }
            } catch(Exception e) {
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if(uploadingCount > 0) {
                    uploadingCount = uploadingCount - 1;
                    if(uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }
            }
        } else if(requestCode == 15) {//其他
            try {
                FileBean base = (FileBean) baseRespose;
                String urlImg = base.getImageUrl();
                if ("1".equals(base.getSuccess())) { //成功
                    if(uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if(uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    if(imgCertificationCount > 0) {
                        imgCertificationCount = imgCertificationCount - 1;
                    }
                    // Certification photos are kept only in this list; there is no grid for them,
                    // and they are sent through getCertificateImgs.
                    imgGertificationList.add(urlImg);
                    if(uploadingCountTemp > 0) {
                        uploadingCountTemp = uploadingCountTemp - 1;
                    }
                    if(uploadingCountTemp == 0) {
                        dismissLoadingDialog();
                    }
                }else{//失败
                    ToastUtils.toast("图片上传失败，请重新上传！");
                    if(uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if(uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    dismissLoadingDialog();
                }
                isEnabled();
            } catch(Exception e) {
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if(uploadingCount > 0) {
                    uploadingCount = uploadingCount - 1;
                    if(uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }
            }
        } else if (requestCode == 12) { //身份证正面
                // ID card uploads are single photos, so the dialog closes and pictures unlock at
                // once without using the counters.
                dismissLoadingDialog();
                isOperatePicture = true;
                FileBean base = (FileBean) baseRespose;
                String fileOCR = base.getOcrJson();
                if (!StringUtils.isBlankStrict(fileOCR)){
                    Gson gson = new Gson();
                    final OcrBean ocrBeanModel = gson.fromJson(fileOCR, OcrBean.class);

                    mOcrIdentityCard= ocrBeanModel.getNumber();
                    mOcrIdentityName= ocrBeanModel.getName();

                    if (!Util.checkNull(ocrBeanModel.getNumber())) {
                        // The OCR ID number fills the ID field and the certificate number field,
                        // each only when it is blank; the OCR name fills the name only when that
                        // is blank.
                        if (StringUtils.isBlankStrict(ed_idcard.getText())) {
                            driverIdentityCard = ocrBeanModel.getNumber();
                            ed_idcard.setText(driverIdentityCard);
                        }
                        if (StringUtils.isBlankStrict(et_certificatenumber.getText())) {
                            driverIdentityCard = ocrBeanModel.getNumber();
                            et_certificatenumber.setText(driverIdentityCard);
                        }

                    }
                    if (!Util.checkNull(ocrBeanModel.getName())) {
                        if (StringUtils.isBlankStrict(et_username.getText())) {
                            et_username.setText(ocrBeanModel.getName());
                        }

                    }
                }
                // updateUI receives the current value of operate, which decides whether the front
                // or the back image is updated.
                updateUI(operate, base.getImageUrl());
                isEnabled();

        } else if (requestCode == 13) { //身份证反面
            // The back side carries no OCR; only its image URL is stored and shown.
            dismissLoadingDialog();
            isOperatePicture = true;
            FileBean base = (FileBean) baseRespose;
            updateUI(operate, base.getImageUrl());
            isEnabled();
        } else if (requestCode == 2000) {
            // 无需处理
        } else if (requestCode == 4000) {
            mToken = ((DescribeVerifyToken) baseRespose).getDescribeVerifyToken();
            if (mToken != null && !"".equals(mToken)) {
                startApprove();
            }
        } else if (requestCode == 1000) { //添加司机：
            // A null reply leaves the user on the form with no message.
            AddDriverResponseDtoV1 addDriverResponseV1 = (AddDriverResponseDtoV1) baseRespose;
            if (addDriverResponseV1 == null) {
                return;
            }
            mAuthThreeStatus = addDriverResponseV1.getAuthThreeStatus(); //显示字段
            mOcrIdentityStatus = addDriverResponseV1.getOcrIdentityStatus(); //显示字段
            mOcrDriverLicenseStatus = addDriverResponseV1.getOcrDriverLicenseStatus(); //显示字段
            mAuthenticationStatus = addDriverResponseV1.getAuthenticationStatus();

            // If any of the three statuses is missing, the user stays on the form with no message.
            if (mAuthThreeStatus == null || mOcrIdentityStatus == null || mOcrDriverLicenseStatus == null) {
                return;
            }
            // All three statuses "1" open the success page. A real-name status of "2" always leads
            // to the failure page, with text chosen by the two OCR statuses.
            if ("1".equals(mAuthThreeStatus) && "1".equals(mOcrIdentityStatus) && "1".equals(mOcrDriverLicenseStatus)) {
                // 3个都成功
                gotoSuccessActivity();
            } else if ("2".equals(mAuthThreeStatus)) {
                //2实名不通过
                if ("2".equals(mOcrIdentityStatus) && "1".equals(mOcrDriverLicenseStatus)) {
                    // Example: real-name "2", identity OCR "2", licence OCR "1" gives the failure
                    // page with the ID card image message.
                    gotoFailActivity("司机实名验证未通过", "未能正确识别身份证图片", "若选择保存，请到【我的】中申请认证");
                }  else if ("1".equals(mOcrIdentityStatus) && "2".equals(mOcrDriverLicenseStatus)) {
                    gotoFailActivity("司机实名验证未通过", "未能正确识别驾驶证图片", "若选择保存，请到【我的】中申请认证");
                } else if ("2".equals(mOcrIdentityStatus) && "2".equals(mOcrDriverLicenseStatus)) {
                    gotoFailActivity("司机实名验证未通过", "未能正确识别身份证、驾驶证图片", "若选择保存，请到【我的】中申请认证");
                } else {
                    // Reached when neither OCR status is "2", for example both "1"; the text asks
                    // the user to check name, phone and ID number, and mentions that submitting
                    // will require face recognition.
                    gotoFailActivity("司机实名验证未通过", "", "请检查司机姓名、手机号、身份证号确系本人，系统验证不一致，若选择提交，则需要进行人脸识别");
                }
            } else {
                //实名通过
                if ("2".equals(mOcrIdentityStatus) && "1".equals(mOcrDriverLicenseStatus)) {
                    // The real-name status is neither "2" nor part of an all-"1" result. Only
                    // these three OCR combinations route anywhere; for example, real-name "0" with
                    // both OCR statuses "1" leaves the user on the form.
                    gotoFailActivity("未能正确识别身份证图片", "", "若选择保存，请到【我的】中申请认证");
                }  else if ("1".equals(mOcrIdentityStatus) && "2".equals(mOcrDriverLicenseStatus)) {
                    gotoFailActivity("未能正确识别驾驶证图片", "", "若选择保存，请到【我的】中申请认证");
                } else if ("2".equals(mOcrIdentityStatus) && "2".equals(mOcrDriverLicenseStatus)) {
                    gotoFailActivity("未能正确识别身份证图片", "未能正确识别驾驶证图片", "若选择保存，请到【我的】中申请认证");
                }

            }
        } else if (requestCode == 3000) {
            // Code 3000 opens the success page.
            gotoSuccessActivity();
        } else if (requestCode == 103) {
            // Code 103 stores the registration result in preferences.
            updateDriverInfo(baseRespose);
        } else {
            // Any unlisted code, including the face-push reply 5000, shows the message and closes
            // this screen.
            ToastUtils.toast(baseRespose.getMessage());
            finish();
        }
    }

    /**
     * Caches the server time that showTimeDialog reads as "systemtime", and stores the role list
     * as JSON. A single role also becomes userRoleType; with several roles, the stored
     * userRoleType is left as it was. With no driver info, the stored ids are left unchanged.
     */
    private void updateDriverInfo(BaseResponse baseRespose) {
        SharedPreferencesHelper.put("systemtime", baseRespose.getResponseTime());
        ResponseLoginNewBean baseBean = (ResponseLoginNewBean) baseRespose;
        IndividualDriverBaseInfo individualDriverBaseInfo = baseBean.getUserBaseDto().getIndividualDriverBaseInfo();

        List<String> tempRoleList = baseBean.getUserBaseDto().getRoleTypes();
        if (CollectionUtils.isNotEmpty(tempRoleList)) {
            Gson localRoleInfoGson = new Gson();
            SharedPreferencesHelper.put("roleList", localRoleInfoGson.toJson(tempRoleList));
            if (tempRoleList.size() == 1) {
                SharedPreferencesHelper.put("userRoleType", tempRoleList.get(0));
            }
        }

        if (individualDriverBaseInfo != null) {
            SharedPreferencesHelper.put("driverAuthStatus", individualDriverBaseInfo.getDriverAuthStatus());
            SharedPreferencesHelper.put("userDriverId", individualDriverBaseInfo.getUserDriverId());
            SharedPreferencesHelper.put("userVehicleId", individualDriverBaseInfo.getUserVehicleId());
        }
    }


    /**
     * Forwards every entered value, the three statuses and the chosen messages to the failure
     * page. licenseImage takes element 0, which relies on at least one licence photo; isEnabled
     * requires that before submit can run. userDriverId is read again from preferences here, not
     * taken from the field.
     */
    private void gotoFailActivity(String state, String state_below, String detail_info) {
        String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        ElririxRoute<String> route = new ElririxRoute<>(null);
        HashMap<String, String> extras = new HashMap<String, String>();
        extras.put("certificateImg", getCertificateImgs());
        extras.put("certificateNumber", et_certificatenumber.getEt_edittext().getText().toString().trim());
        extras.put("identityCard", ed_idcard.getText().toString().trim());
        extras.put("identityCardImage", driverIdentityCardFrontImage);
        extras.put("identityCardBackImage", driverIdentityCardBackImage);
        extras.put("licenseImage", imageDrivingLicenceList.get(0));
        extras.put("licenseBackImage", getLicenseBackImages());
        extras.put("mobilePhone", ed_phone.getEt_edittext().getText().toString().trim());
        extras.put("name", et_username.getEt_edittext().getText().toString().trim());
        extras.put("licenseValidTime", drivingLicenseValidTime);
        extras.put("carModel", drivingModel);
        extras.put("state", state);
        extras.put("state_below", state_below);
        extras.put("detail_info", detail_info);
        extras.put("authThreeStatus", mAuthThreeStatus);
        extras.put("ocrIdentityStatus", mOcrIdentityStatus);
        extras.put("ocrDriverLicenseStatus", mOcrDriverLicenseStatus);
        extras.put("userDriverId", userDriverId);
        extras.put("isConfirm", "Y");
        extras.put("isComplete", "Y");
        route.startActivity(this, "/car/ApplicationFailActivity", extras);
    }

    /**
     * 初始化司机信息
     */
    private void onInitializeData(){
        // Copies the server's driver record into the form and the photo lists, then re-checks the
        // button; a null record leaves the form untouched.
        if (detailInfo != null){
            ed_phone.setText(detailInfo.getMobilePhone());
            mobilePhone = detailInfo.getMobilePhone();
            ed_phone.getEt_edittext().setEnabled(false);
            ed_phone.getEt_edittext().setFocusable(false);
            et_username.setText(detailInfo.getName());
            ed_idcard.setText(detailInfo.getIdentityCard());
            tv_license_validTime.setText(detailInfo.getLicenseValidDate());
            drivingLicenseValidTime = detailInfo.getLicenseValidDate();
            tv_license_type.setText(detailInfo.getCarModel());
            drivingModel = detailInfo.getCarModel();
            et_certificatenumber.setText(detailInfo.getCertificateNumber());

            // Status "20" makes the screen read-only. All text fields are disabled and greyed, the
            // pickers and photo taps stop responding, grid delete icons are hidden, and the submit
            // button is removed.
            if("20".equals(detailInfo.getAuthenticationStatus())) {
                ed_phone.getEt_edittext().setEnabled(false);
                ed_phone.getEt_edittext().setFocusable(false);
                // Opaque light grey marks a locked field.
                ed_phone.getEt_edittext().setTextColor(0xffCCCCCC);

                et_username.getEt_edittext().setEnabled(false);
                et_username.getEt_edittext().setFocusable(false);
                et_username.getEt_edittext().setTextColor(0xffCCCCCC);

                ed_idcard.getEt_edittext().setEnabled(false);
                ed_idcard.getEt_edittext().setFocusable(false);
                ed_idcard.getEt_edittext().setTextColor(0xffCCCCCC);

                et_certificatenumber.getEt_edittext().setEnabled(false);
                et_certificatenumber.getEt_edittext().setFocusable(false);
                et_certificatenumber.getEt_edittext().setTextColor(0xffCCCCCC);

                tv_license_validTime.setTextColor(0xffCCCCCC);
                tv_license_type.setTextColor(0xffCCCCCC);

                rl_license_validTime.setFocusable(false);
                rl_license_validTime.setClickable(false);
                rl_license_type.setFocusable(false);
                rl_license_type.setClickable(false);

                drivingLicenceAdapter.setCloseShow(false);
                drivingLicenceAdapter.notifyDataSetChanged();

                btn.setVisibility(View.GONE);

                rl_idcard_front.setClickable(false);
                rl_idcard_front.setFocusable(false);
                iv_idcard_reverse.setClickable(false);
                iv_idcard_reverse.setFocusable(false);
            }

            if (!TextUtils.isEmpty(detailInfo.getIdentityCardImage())) {
                driverIdentityCardFrontImage = detailInfo.getIdentityCardImage();
                // Both ID card sides fall back to the same front-side placeholder image.
                setPictureNew(driverIdentityCardFrontImage, iv_idcard_front, R.mipmap.idcard_front_icon);
            }

            if (!TextUtils.isEmpty(detailInfo.getIdentityCardBackImage())) {
                driverIdentityCardBackImage = detailInfo.getIdentityCardBackImage();
                setPictureNew(driverIdentityCardBackImage, iv_idcard_reverse, R.mipmap.idcard_front_icon);
            }

            if (!TextUtils.isEmpty(detailInfo.getLicenseImage())) {
                // The licence image is added first and the comma-split back images after it, which
                // matches how addDriver splits the list into first and rest.
                imageDrivingLicenceList.add(detailInfo.getLicenseImage());
            }
            if (!TextUtils.isEmpty(detailInfo.getLicenseBackImage())) {
                String[] array = detailInfo.getLicenseBackImage().split(",");
                for (int i = 0; i < array.length; i++){
                    imageDrivingLicenceList.add(array[i]);
                }
            }
            if (imageDrivingLicenceList.size() > 0){
                drivingLicenceAdapter.setData(imageDrivingLicenceList);
            }

            if (!TextUtils.isEmpty(detailInfo.getCertificateImg())) {
                String[] array = detailInfo.getCertificateImg().split(",");
                for (int i = 0; i < array.length; i++){
                    imgGertificationList.add(array[i]);
                }
            }

            isEnabled();
        }
    }


    /**
     * Only codes 12 and 13 change anything; any other code leaves both ID images as they are.
     */
    public void updateUI(int operate, String url) {
            switch (operate) {
                case 12:
                    driverIdentityCardFrontImage = url;
                    setPictureNew(driverIdentityCardFrontImage, iv_idcard_front, R.mipmap.idcard_front_icon);
                    break;
                case 13:
                    driverIdentityCardBackImage = url;
                    setPictureNew(driverIdentityCardBackImage, iv_idcard_reverse, R.mipmap.idcard_front_icon);
                    break;

            }

    }

    /**
     * A blank URL shows the placeholder directly; otherwise Glide loads the URL center-cropped and
     * shows the same placeholder if loading fails.
     */
    public void setPictureNew(String url, ImageView imgV, int errorResId) {
        if (!StringUtils.isBlankStrict(url)) {
            Glide.with(this).load(url).centerCrop().error(errorResId).into(imgV);
        } else {
            imgV.setImageResource(errorResId);
        }
    }

    @Override
    public void onClickConfirm(ArrayList<TypeItemBean> list, int position, String input, String filterval, String title) {
        if (title.equals("准驾类型")) {
            drivingModelList=list;
            tv_license_type.setText(input);
            this.drivingModel = input;
            isEnabled();
        }
    }

    @Override
    public void onClickCancel(ArrayList<TypeItemBean> list) {

    }

    @Override
    public void deleteLine(int position, int type) {
        new SimpleMsgDialog()
                .setMessage("确认删除此单据吗？")
                .setPositive("确定", fragment -> {
                    fragment.dismiss();
                    deletePic(position, type);
                    isEnabled();
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    private void deletePic(int position, int ship_type) {
        // The deleted item's type also overwrites imgType, which becomes the request code of the
        // next gallery pick.
        imgType = ship_type;
        if (isOperatePicture) {
            if (imgType == 0) {
                if (imageDrivingLicenceList.size() > 0) {
                    // A slot is given back only while the remaining count is below imgCount, which
                    // keeps it within 0..imgCount.
                    if (imgDrivingLicenceCount < imgCount && imgDrivingLicenceCount >= 0) {
                        imgDrivingLicenceCount = imgDrivingLicenceCount + 1;
                    }
                    if (imageDrivingLicenceList.size() >= position) {
                        imageDrivingLicenceList.remove(position);
                        drivingLicenceAdapter.setData(imageDrivingLicenceList);
                    }
                }
            } else if (imgType == 1) {
                if (imgGertificationList.size() > 0) {
                    if (imgCertificationCount < imgCount && imgCertificationCount >= 0) {
                        imgCertificationCount = imgCertificationCount + 1;
                    }
                    if (imgGertificationList.size() >= position) {
                        // Certification photos have no grid, so only the list changes here.
                        imgGertificationList.remove(position);
                    }
                }
            }
        } else {
            ToastUtils.toast("正在上传图片，请稍后操作！");
        }
    }


    /*
    拍照对应
     */
    @Override
    public void cameraPhoto() {
        // Taking a photo needs both storage read and camera permission. If either is missing, both
        // are requested together under REQUEST_TAKEPHOTO_PERMISSION, and the camera opens later
        // from onRequestPermissionsResult.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        boolean global = PermissionHelper.checkingPermission(this,perms);
        if (global) {
            takePhotos();
        } else {
            EasyPermissions.requestPermissions(CompleteDriverInfoActivity.this, getResources().getString(R.string.permissions_takephoto_store), REQUEST_TAKEPHOTO_PERMISSION, perms);
        }
    }

    /*
    相册对应
     */
    @Override
    public void galleryPhoto() {
        // The gallery needs only storage read permission. If it is missing, the request goes out
        // under REQUEST_IMAGE_PERMISSION, and addImage runs after it is granted.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        boolean global = PermissionHelper.checkingPermission(this,perms);
        if (global) {
            addImage();
        } else {
            EasyPermissions.requestPermissions(CompleteDriverInfoActivity.this, getResources().getString(R.string.permissions_store), REQUEST_IMAGE_PERMISSION, perms);
        }
    }

    /* 权限回调 */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Work resumes only when the first grant result is PERMISSION_GRANTED; the request code
        // decides between the gallery and the camera. A denial does nothing further.
        if ( grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            switch (requestCode) {
                case REQUEST_IMAGE_PERMISSION:
                    addImage(); // 正常跳转到选择图片
                    break;
                case REQUEST_TAKEPHOTO_PERMISSION:
                    takePhotos(); // 正常跳转到拍照界面
                    break;
                default:
                    return;
            }
        }

    }

    private void takePhotos() {
        // A timestamp-based name keeps each shot distinct. onActivityResult rebuilds the path from
        // this name in CACHE_DIR_NAME, so it must be set before the camera opens.
        localImageName = System.currentTimeMillis() + ".png";
        IntentActionUtils.takePhoto(this,localImageName);
    }

    /**
     * 选择图片
     */
    public void addImage() {

        // ID card sides allow one pick. Every other type allows up to imgCount (4) photos, not the
        // remaining free slots.
        int selectNum = 1;

        if(operate==12||operate==13){
            selectNum=1;
        }else {
            selectNum=imgCount;
        }
        if (selectNum < 1) {
            return;
        }


        // forResult uses imgType (0 or 1) as the request code. Because that is neither the camera
        // code 122 nor OPEN_SET_REQUEST_CODE, onActivityResult treats the result as a gallery
        // pick.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, getPackageName()))
                .maxSelectable(selectNum)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(imgType);
    }

    /**
     * 图片上传接口 ,调用ocr的接口
     * @param userId
     * @param file
     * @param operate 上传类型
     * @param certificateType 证件类型
     * @return
     */
    public JsonObject uploadToJson(String userId, File file, String operate, String certificateType) {
        String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount",userAccount);
        jsonObject.addProperty("fileName", file.getName());
        // The whole file is converted by FileByteToString from its absolute path into fileStream,
        // so the request body grows with the image size. A bizType of "1" is sent for the ID front
        // and "2" for the licence.
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(file.getAbsolutePath()));
        jsonObject.addProperty("type", operate);
        jsonObject.addProperty("bizType", certificateType);
        return jsonObject;
    }

    /**
     * Same request body with an empty bizType; it is used for the ID back (13) and other documents
     * (15).
     */
    public JsonObject uploadToJson(String userId, File file, String operate) {
        String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount",userAccount);
        jsonObject.addProperty("fileName", file.getName());
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(file.getAbsolutePath()));
        jsonObject.addProperty("type", operate);
        jsonObject.addProperty("bizType", "");
        return jsonObject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so events stop reaching a destroyed screen.
        EventBusUtils.unregister(this);
    }

    public void onEventMainThread(EventDriverState driverState) {
        // Only state 1 closes the screen; showErrorMsg posts it for code 3000.
        if (driverState.getState() == 1) {
            finish();
        }
    }

    public void uploadFile(JsonObject jsonObject) {
        // Shows the dialog and locks picture edits before sending. The request code is the current
        // operate, so the reply is routed to the matching upload branch.
        showDefaultLoadingDialog();
        isOperatePicture = false;
        dataManagementCenter.getData(Api.getFileUpload(jsonObject), DataType.net, operate, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera or gallery leaves all counters
        // and the dialog untouched.
        if (resultCode == RESULT_OK) { //  拍照和相册

            if (requestCode != OPEN_SET_REQUEST_CODE) {
                JsonObject jsonObject = null;
                // Request code 122 is treated as the camera result; every other code except
                // OPEN_SET_REQUEST_CODE is treated as a Matisse gallery result.
                if (requestCode == 122) { //拍照
                    showDefaultLoadingDialog();
                    File file = new File(IntentActionUtils.CACHE_DIR_NAME, localImageName);
                    String userId = SharedPreferencesHelper.getUserId();
                    // A camera result is always a single file, so the list is reset to one path
                    // and both counters become 1.
                    if (imageOperatePictureList.size() > 0) {
                        imageOperatePictureList.clear();
                    }
                    imageOperatePictureList.add(file.getAbsolutePath());
                    uploadingCount = imageOperatePictureList.size();
                    uploadingCountTemp = uploadingCount;
                    if (operate == 12) {
                        jsonObject = uploadToJson(userId, file, "" + operate, "1"); //身份证正面
                    } else if (operate == 13) {
                        jsonObject = uploadToJson(userId, file, "" + operate); //身份证反面
                    } else if (operate == 14) {
                        jsonObject = uploadToJson(userId, file, "" + operate, "2"); //驾驶证
                    } else if (operate == 15) {
                        jsonObject = uploadToJson(userId, file, "" + operate); //其他证件
                    }
                    uploadFile(jsonObject);
                } else {  //相册
                    showDefaultLoadingDialog();
                    // The selected paths replace the pending list, and both counters are set to
                    // their count before any upload starts, so every reply finds the counters
                    // already in place.
                    List<String> imgUrls = Matisse.obtainPathResult(data);
                    if (imgUrls != null && imgUrls.size() > 0) {
                        if (imageOperatePictureList.size() > 0) {
                            imageOperatePictureList.clear();
                        }
                        imageOperatePictureList = imgUrls;
                        uploadingCount = imageOperatePictureList.size();
                        uploadingCountTemp = uploadingCount;
                        String userId = SharedPreferencesHelper.getUserId();
                        // One upload request per picked file; all requests in the batch share the
                        // same operate and so take the same reply branch.
                        for (int i = 0; i < imgUrls.size(); i++) {
                            File file = new File(imgUrls.get(i));
                            if (operate == 12) {
                                jsonObject = uploadToJson(userId, file, "" + operate, "1"); //身份证正面
                            } else if (operate == 13) {
                                jsonObject = uploadToJson(userId, file, "" + operate); //身份证反面
                            } else if (operate == 14) {
                                jsonObject = uploadToJson(userId, file, "" + operate, "2"); //驾驶证
                            } else if (operate == 15) {
                                jsonObject = uploadToJson(userId, file, "" + operate); //其他证件
                            }
                            uploadFile(jsonObject);
                        }
                    }
                }

            }

        }
    }
}
