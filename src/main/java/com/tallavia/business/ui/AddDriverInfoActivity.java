/*
 * Collects a new driver's name, ID number, phone, licence validity, permitted vehicle class,
 * ID-card photos and driving-licence photos, then submits the driver for verification. Each photo
 * is uploaded as soon as it comes back from the camera or the Matisse picker. The operate field
 * (12 ID front, 13 ID back, 14 licence, 15 certification) picks the upload type and is also the
 * request tag, so apiSuccessResp routes each upload answer by it. Upload answers may carry OCR
 * JSON that fills blank fields, and each change re-runs isEnabled to gate the next-step button.
 * The submit answer (tag 1000) either fetches a verify token (tag 4000) and starts RPVerify, or
 * opens a failure screen with all entered data.
 */
package com.tallavia.business.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bumptech.glide.Glide;
import com.tallavia.business.R;
import com.tallavia.business.adapter.GridViewDriverAddUploadAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.AddDriverResponseDtoV1;
import com.zg.basebiz.bean.DescribeVerifyToken;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.dialog.PhotoDialogFragment;
import com.zg.basebiz.dialog.TypeDialogFragment;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.event.EventParam;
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
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.util.Tools;
import com.zg.common.view.MyEditTextChange;
import com.zg.common.view.timeview.TimeSelector;
import com.zg.router.utils.ElririxRoute;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Router path by which other screens open this activity. It also listens for the type dialog's
 * confirm, the adapter's delete request and the photo dialog's camera or gallery choice.
 */
@Route(path = "/car/AddDriverInfoActivity")
@NBSInstrumented
/**
 * 添加司机
 */
public class AddDriverInfoActivity extends BaseActivity implements IBaseView, TypeDialogFragment.OnClickConfirmListener,
        GridViewDriverAddUploadAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClickTakePhotoListener {
    /**
     * Used as the fragment tag for every PhotoDialogFragment shown here, not for logging.
     */
    private final static String TAG = "PhotoDialogFragment";
    /**
     * Upper bound for licence images and for certification images. The remaining-slot counters
     * start at it, and deletePic never raises them above it.
     */
    private final static int imgCount = 4;
    /**
     * Request code that both onActivityResult and onRequestPermissionsResult pass over without
     * action.
     */
    private static final int OPEN_SET_REQUEST_CODE = 100;
    /**
     * Created in initData with this activity as the view. Every network call goes through it, and
     * answers come back to apiSuccessResp or showErrorMsg carrying the action tag that was given
     * to getData.
     */
    private DataManagementCenter dataManagementCenter;
    private MyEditTextChange et_username, ed_idcard, ed_phone, et_certificatenumber;
    private TextView btn;//下一步按钮
    private GridViewDriverAddUploadAdapter drivingLicenceAdapter;
    private Disposable disposable;
    private TypeDialogFragment driverTypeDialogFragement;
    private TypeDialogFragment licenseTypeDialogFragement;
    /**
     * Options for the 准驾类型 dialog, filled by initDrivingModelList and replaced by the list the
     * dialog hands back on confirm.
     */
    private ArrayList<TypeItemBean> drivingModelList = new ArrayList<>();
    private ImageView iv_idcard_front, iv_idcard_reverse;
    private TextView tv_license_validTime, tv_license_type;
    /**
     * selectDate is the value the time selector opens on, in "yyyy-MM-dd HH:mm" form. resTime
     * holds the stored "systemtime" preference.
     */
    String selectDate, resTime;
    private TimeSelector timeEnd;
    //正在操作的图片名称
    private String localImageName;
    private String localPhotosPath = "/weituomihan/mihanimages/";

    /**
     * Last photo source: 0 camera, 2 gallery. doNext reads it to resume the right action after a
     * permission grant.
     */
    private int TAKE_PHOTO_TYPE = 0;
    private int imgType = 0;//0-驾照，1-认证图片
    /**
     * Remaining slots. Each successful upload lowers it and each delete raises it, and it is kept
     * within 0..imgCount.
     */
    private int imgDrivingLicenceCount = imgCount;
    private int imgCertificationCount = imgCount;

    /**
     * Uploaded licence image URLs in the order responses arrive. Index 0 is sent as the front
     * image and the rest as back images.
     */
    private final ArrayList<String> imageDrivingLicenceList = new ArrayList<>();
    /**
     * Uploaded certification URLs from action 15 responses, joined by getCertificateImgs and sent
     * as certificateImg.
     */
    private final ArrayList<String> imgGertificationList = new ArrayList<>();
    /**
     * Lock for picture edits. uploadFile clears it, and it is set again when uploadingCount drops
     * to zero or an ID-card upload answers. While it is false, grid taps and deletions only show a
     * toast.
     */
    private boolean isOperatePicture = true;
    /**
     * Local paths of the current upload batch, replaced on each camera or picker result.
     */
    private List<String> imageOperatePictureList = new ArrayList<>();
    /**
     * Both counters start at the batch size. uploadingCount drops on success and on failure and
     * releases the lock at zero. uploadingCountTemp drops only on success and closes the loading
     * dialog at zero.
     */
    private int uploadingCount = 0;//上传文件计数
    private int uploadingCountTemp = 0;//上传文件计数

    /**
     * Which picture is being handled. The click that opens a picker sets it, uploadFile sends it
     * as the request tag, and updateUI reads it. It starts at 12, the ID front.
     */
    private int operate = 12;
    /**
     * Permitted vehicle class, set by the dialog or by licence OCR. While it is null, isEnabled
     * returns before touching the button.
     */
    private String drivingModel;
    /**
     * Empty until the 12 and 13 uploads answer. isEnabled needs each to be longer than one
     * character.
     */
    private String driverIdentityCardFrontImage = "";
    private String driverIdentityCardBackImage = "";
    private String mobilePhone = "";
    private String drivingLicenseValidTime = "";//驾驶证有效期

    /**
     * Statuses taken from the addDriver response and forwarded to the failure screen.
     */
    private String mAuthThreeStatus = "";//三要素认证结果
    private String mOcrIdentityStatus = "";//身份证OCR结果
    /**
     * OCR values sent with addDriver. Licence OCR fills the driver name and number; ID-front OCR
     * fills mOcrIdentityCard and mOcrIdentityName.
     */
    public String mOcrDriverLicenseStatus = "";//驾驶证OCR结果
    public String mOcrDriverName = "";
    public String mOcrDriverNo = "";

    public String mOcrIdentityCard = "";
    public String mOcrIdentityName = "";

    /**
     * 实名认证使用的token
     */
    private String mToken = "";
    /**
     * Last parsed OCR result. The ID-front and licence branches of apiSuccessResp share it.
     */
    private OcrBean ocrBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_driverinfo);
        // Restores the camera file name so the camera branch of onActivityResult can still find
        // the photo after the activity is recreated.
        if (savedInstanceState != null) {
            localImageName = savedInstanceState.getString("localImageName");
        }
        // Registered here and unregistered in onDestroy. The two onEventMainThread handlers close
        // this screen.
        EventBusUtils.register(this);
        mTitleBar.setTitle("司机信息");
        // The selector opens on the current time unless showTimeDialog finds a validity already
        // shown.
        selectDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        initDrivingModelList();
        // The grid and its adapter must exist before any licence upload answers, since that branch
        // of apiSuccessResp calls drivingLicenceAdapter.setData.
        drivingLicenceHandle();
        btn = findViewById(R.id.btn);
        RelativeLayout rl_license_validTime = findViewById(R.id.rl_license_validTime);
        tv_license_validTime = findViewById(R.id.tv_license_validTime);
        rl_license_validTime.setOnClickListener(view -> showTimeDialog());
        RelativeLayout rl_license_type = findViewById(R.id.rl_license_type);
        tv_license_type = findViewById(R.id.tv_license_type);
        rl_license_type.setOnClickListener(view -> {
            // onClickConfirm matches on this exact title, so changing one string without the other
            // makes the selection ignored.
            licenseTypeDialogFragement = TypeDialogFragment.newInStance("准驾类型", drivingModelList);
            licenseTypeDialogFragement.setOnClickListener(AddDriverInfoActivity.this);
            licenseTypeDialogFragement.show(getSupportFragmentManager(), "");
        });

        RelativeLayout rl_idcard_front = findViewById(R.id.rl_idcard_front);
        // operate must be set before the dialog opens, because the upload tag and updateUI both
        // read it later. The front side listens on its whole row, while the back side listens only
        // on its image view.
        rl_idcard_front.setOnClickListener(view -> {
            operate = 12;
            //进入相机
            PhotoDialogFragment.newInstance().setOnTakePhotoListener(this).show(getSupportFragmentManager(), TAG);
        });
        iv_idcard_front = findViewById(R.id.iv_idcard_front);
        iv_idcard_reverse = findViewById(R.id.iv_idcard_reverse);
        iv_idcard_reverse.setOnClickListener(view -> {
            operate = 13;
            //进入相机
            PhotoDialogFragment.newInstance().setOnTakePhotoListener(this).show(getSupportFragmentManager(), TAG);
        });
        et_username = findViewById(R.id.et_username);
        // Only name and certificate-number edits re-check the button. Edits to the ID number do
        // not call isEnabled.
        et_username.getEt_edittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_idcard = findViewById(R.id.ed_idcard);
        ed_phone = findViewById(R.id.ed_phone);
        et_certificatenumber = findViewById(R.id.et_certificatenumber);

        et_certificatenumber.getEt_edittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // A name containing any digit is rejected, and the ID number must be exactly 18 characters
        // after trimming. For example, "11010119900101123X" passes, while a 17-character entry
        // shows the toast and nothing is sent.
        btn.setOnClickListener(view -> {
            if (StringUtils.hasDigit(et_username.getText())) {
                ToastUtils.toast("司机姓名填写不规范");
            } else if (ed_idcard.getEt_edittext().getText().toString().trim().length() != 18) {
                ToastUtils.toast("司机身份证填写不规范");
            } else {
                addDriver();

            }

        });
    }

    /**
     * 获取认证token
     */
    private void getDescribeVerifyToken(String idCardNo, String name) {
        // Sent with tag 4000, so the token arrives in the 4000 branch of apiSuccessResp, which
        // then starts verification.
        String[] paramName = {"idCardNo", "name"};
        String[] paramValue = {idCardNo, name};
        dataManagementCenter.getData(Api.getDescribeVerifyToken(paramName, paramValue),
                DataType.net, 4000, true);
    }

    //人脸识别及驾驶证识别状态不通过，进入未完成页面
    private void gotoFailActivity(String state, String state_below, String detail_info) {
        // Packs the same form data as addDriver, plus the three statuses and the state texts, into
        // route params for the failure screen. It is only reached from the submit response, and
        // isEnabled requires at least one licence image before the button can be pressed, so
        // get(0) has an element.
        ElririxRoute route = new ElririxRoute<>(null);
        HashMap<String, String> param = new HashMap<>();
        param.put("certificateImg", getCertificateImgs());//证件图片
        param.put("certificateNumber", et_certificatenumber.getEt_edittext().getText().toString().trim());//证件编号
        param.put("identityCard", ed_idcard.getText().toString().trim());//身份证
        param.put("identityCardImage", driverIdentityCardFrontImage);//身份证照片正面
        param.put("identityCardBackImage", driverIdentityCardBackImage);//身份证照片反面
        param.put("licenseImage", imageDrivingLicenceList.get(0));//驾驶证正面
        param.put("licenseBackImage", getLicenseBackImages());//驾驶证反面
        param.put("mobilePhone", mobilePhone);//手机号码
        param.put("name", et_username.getEt_edittext().getText().toString().trim());//姓名
        param.put("licenseValidTime", drivingLicenseValidTime);//驾驶证有效期
        param.put("carModel", drivingModel);//准驾类型
        param.put("state", state);
        param.put("state_below", state_below);
        param.put("detail_info", detail_info);
        param.put("isConfirm", "Y");//是否点击过“下一步”按钮
        param.put("authThreeStatus", mAuthThreeStatus);//三要素认证
        param.put("ocrIdentityStatus", mOcrIdentityStatus);//身份证OCR
        param.put("ocrDriverLicenseStatus", mOcrDriverLicenseStatus);//驾驶证OCR
        route.startActivity(mAty, "/car/ApplicationFailActivity", param);
    }


    private void drivingLicenceHandle() {
        // Binds the licence grid to imageDrivingLicenceList. Taps either open the photo dialog or
        // show the uploaded images in the gallery screen.
        GridView gv_driving_licence = findViewById(R.id.gv_driving_licence);
        drivingLicenceAdapter = new GridViewDriverAddUploadAdapter(this, imageDrivingLicenceList, imgDrivingLicenceCount, 0);
        gv_driving_licence.setAdapter(drivingLicenceAdapter);
        drivingLicenceAdapter.setDeleteCallBack(this);
        gv_driving_licence.setOnItemClickListener((adapterView, view, i, l) -> {
            // operate becomes 14 before the double-click check, so even a fast tap that is dropped
            // makes the next upload a licence upload.
            operate = 14;
            if (Tools.isFastDoubleClick()) {
                return;
            }
            // Nothing opens while an upload is running.
            if (isOperatePicture) {
                imgType = drivingLicenceAdapter.getImgType();
                // With four images, the tapped position is used directly as the image index. With
                // fewer, position 0 opens the photo dialog and position i opens the gallery at
                // image i - 1; for example, tapping cell 2 with three images shows image 1.
                if (imageDrivingLicenceList.size() == 4) {
                    ElririxRoute route = new ElririxRoute<>(null);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("position", i + "");
                    param.put("imgType", "20");
                    param.put("certificateType", "20");
                    route.startActivity(mAty, "/common/ImageGalleryActivity", param, imageDrivingLicenceList);
                } else {
                    if (i == 0) {
                        if (imageDrivingLicenceList.size() < 4) {
                            PhotoDialogFragment.newInstance(26).setOnTakePhotoListener(this).show(getSupportFragmentManager(), TAG);
                        } else {
                            ToastUtils.toast("最多只能上传4张驾驶证!");
                        }

                    } else {
                        ElririxRoute route = new ElririxRoute<>(null);
                        HashMap<String, String> param = new HashMap<>();
                        param.put("position", (i - 1) + "");
                        param.put("imgType", "20");
                        param.put("certificateType", "20");
                        route.startActivity(mAty, "/common/ImageGalleryActivity", param, imageDrivingLicenceList);
                    }
                }
            } else {
                ToastUtils.toast("正在上传图片，请稍后操作!");
            }
        });
    }

    /**
     * Fixed options A1 to C2, each using the same text as code and label.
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
        // Reads the "systemtime" preference into resTime. The selector itself is bounded by
        // DateUtil.getSystemTimeFormat(-20) and DateUtil.getSystemTimeFormat(50).
        resTime = (String) SharedPreferencesHelper.get("systemtime", "");
        // Only the seconds of this GMT+8 time are used. They are appended to the picked time
        // before Util.timeNew7 reformats it.
        Time methodStartTime = new Time("GMT+8");
        methodStartTime.setToNow();
        // Reopens on the date already shown, at midnight. For example, a label of "2030-05-01"
        // becomes "2030-05-01 00:00".
        if (!Util.checkNull(tv_license_validTime.getText().toString().trim())) {
            selectDate = tv_license_validTime.getText().toString().trim() + " 00:00";
        }
        timeEnd = new TimeSelector(mAty, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                selectDate = time;
                // Stores the raw selector string, such as "2030-05-01 00:00". The label gets only
                // the part before the first space of the reformatted string.
                drivingLicenseValidTime = selectDate;
                time = Util.timeNew7(time + ":" + methodStartTime.second);
                String[] date = time.split(" ");
                tv_license_validTime.setText(date[0]);
                isEnabled();
            }
        }, DateUtil.getSystemTimeFormat(-20), DateUtil.getSystemTimeFormat(50), selectDate, false);
        timeEnd.setTitle("选择驾驶证有效期");
        timeEnd.show();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run after initViews, since ed_phone is bound there. The phone comes from the
        // launching intent's "mobilePhone" extra and is shown but cannot be edited.
        dataManagementCenter = new DataManagementCenter(this);
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        ed_phone.setText(mobilePhone);
        ed_phone.getEt_edittext().setEnabled(false);
        ed_phone.getEt_edittext().setFocusable(false);
    }

    /**
     * These null checks return without touching the button, so it keeps its last state.
     * drivingModel starts null, so the button cannot turn on until a class is chosen or read by
     * OCR.
     */
    private void isEnabled() {
        if (drivingLicenseValidTime == null) {
            return;
        }
        if (drivingModel == null) {
            return;
        }
        if (imageDrivingLicenceList == null) {
            return;
        }
        if (ed_idcard == null) {
            return;
        }
        if (driverIdentityCardFrontImage == null) {
            return;
        }
        if (driverIdentityCardBackImage == null) {
            return;
        }

        // Phone and certificate number are not part of this check. For example, name "张三", one
        // licence image, an ID number, both ID URLs, validity "2030-05-01 00:00" and model "C1"
        // enable the button; clearing the name disables it again.
        if (et_username.getEt_edittext().getText().toString().trim().length() > 0
                && imageDrivingLicenceList.size() > 0
                && ed_idcard.getEt_edittext().getText().toString().trim().length() > 0
                && driverIdentityCardFrontImage.length() > 1
                && driverIdentityCardBackImage.length() > 1
                && drivingLicenseValidTime.length() > 0
                && drivingModel.length() > 0) {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            btn.setEnabled(true);
        } else {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            btn.setEnabled(false);
        }
    }

    // 添加司机
    private void addDriver() {
        // userId is read from the "userId" preference key here, while uploads use
        // SharedPreferencesHelper.getUserId().
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] paramName = {"userId", "certificateImg", "certificateNumber", "identityCard", "identityCardImage",
                "identityCardBackImage", "licenseImage", "licenseBackImage", "mobilePhone", "name", "licenseValidTime",
                "carModel", "ocrIdentityCard", "ocrIdentityName", "ocrDriverName", "ocrDriverNo"};
        // If the list is empty, "" is sent as the front licence image.
        String licenseImage = "";
        if (CollectionUtils.isNotEmpty(imageDrivingLicenceList)) {
            licenseImage = imageDrivingLicenceList.get(0);
        }
        String[] paramValue = {
                userId,
                getCertificateImgs(),//证件图片
                et_certificatenumber.getEt_edittext().getText().toString().trim(),//证件编号
                ed_idcard.getText().toString().trim(),//身份证
                driverIdentityCardFrontImage,//身份证照片正面
                driverIdentityCardBackImage,//身份证照片反面
                licenseImage,//驾驶证正面
                getLicenseBackImages(),//驾驶证反面
                mobilePhone,//手机号码
                et_username.getEt_edittext().getText().toString().trim(),//姓名
                drivingLicenseValidTime,//驾驶证有效期
                drivingModel,//准驾类型
                mOcrIdentityCard,//身份证OCR
                mOcrIdentityName,//name
                mOcrDriverName,//驾驶证OCR
                mOcrDriverNo
        };
        // Tag 1000 routes the answer to the submit branch of apiSuccessResp.
        dataManagementCenter.getData(Api.addDriverV1(paramName, paramValue), DataType.net, 1000, true);
    }

    /**
     * 开始实人验证
     */
    private void startApprove() {
        // The verification result is not read here. The flow depends only on mToken having been
        // set by the 4000 branch first.
        RPVerify.start(this, mToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // 认证结果在此不做处理
            }
        });
    }

    //将驾照反面图片拼接成逗号分隔的字符串
    private String getLicenseBackImages() {
        // Skips index 0, the front, and joins the rest with commas. For example, [f, b1, b2] gives
        // "b1,b2", and a single image gives "". An empty element at the start is absorbed, because
        // the next element then starts the string without a comma.
        String str = "";
        for (int i = 1; i < imageDrivingLicenceList.size(); i++) {
            if (TextUtils.isEmpty(str)) {
                str = imageDrivingLicenceList.get(i);
            } else {
                str = str + ("," + imageDrivingLicenceList.get(i));
            }
        }
        return str;
    }

    //将认证图片拼接成逗号分隔的字符串
    private String getCertificateImgs() {
        // Joins all certification URLs. For example, [c1, c2] gives "c1,c2", and an empty list
        // gives "".
        String str = "";
        for (int i = 0; i < imgGertificationList.size(); i++) {
            if (TextUtils.isEmpty(str)) {
                str = imgGertificationList.get(i);
            } else {
                str = str + ("," + imgGertificationList.get(i));
            }
        }
        return str;
    }

    @Override
    public void showErrorMsg(int action, String errorDate, String msg) {
        // Only licence and certification upload failures lower uploadingCount. For example, two
        // pending uploads with one failure leave it at 1, so pictures stay locked. Every other
        // action, including submission, just shows the server message.
        if (action == 14 || action == 15) {
            dismissLoadingDialog();
            ToastUtils.toast("图片上传失败，请重新上传！");
            if (uploadingCount > 0) {
                uploadingCount = uploadingCount - 1;
                if (uploadingCount == 0) {
                    isOperatePicture = true;
                }
            }
        } else {
            ToastUtils.toast(msg);
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int action) {
        //上传驾驶证
        if (action == 14) {
            // Any exception here, such as a failed cast to FileBean or malformed OCR JSON, is
            // handled as a failed upload.
            try {
                FileBean fileBean = (FileBean) response;
                String imageUrl = fileBean.getImageUrl();
                if ("1".equals(fileBean.getSuccess())) {
                    String ocrJson = fileBean.getOcrJson();
                    // ocrBean is shared with the ID-front branch. When this upload carries no OCR
                    // JSON, the driver name and number come from whichever OCR result was parsed
                    // last.
                    if (ocrBean != null) {
                        mOcrDriverName = ocrBean.getName();
                        mOcrDriverNo = ocrBean.getNumber();
                    }
                    if (!StringUtils.isBlankStrict(ocrJson)) {
                        ocrBean = new Gson().fromJson(ocrJson, OcrBean.class);
                        mOcrDriverName = ocrBean.getName();
                        mOcrDriverNo = ocrBean.getNumber();
                        //驾驶证有效期
                        if (StringUtils.isNotBlankStrict(ocrBean.getValidEndDate()) && StringUtils.isBlankStrict(tv_license_validTime.getText().toString().trim())) {
                            drivingLicenseValidTime = ocrBean.getValidEndDate();
                            tv_license_validTime.setText(drivingLicenseValidTime);
                        }

                        //准驾车型
                        if (StringUtils.isNotBlankStrict(ocrBean.getVehicleType()) && StringUtils.isBlankStrict(tv_license_type.getText().toString().trim())) {
                            drivingModel = ocrBean.getVehicleType();
                            tv_license_type.setText(drivingModel);
                        }
                    }
                    // For example, picking three licence images sets both counters to 3. Each
                    // success lowers both, and the third success unlocks pictures and closes the
                    // loading dialog.
                    if (uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    // A slot is only taken on success, and the counter stops at zero.
                    if (imgDrivingLicenceCount > 0) {
                        imgDrivingLicenceCount = imgDrivingLicenceCount - 1;
                    }
                    imageDrivingLicenceList.add(imageUrl);
                    // The adapter is handed the same list object each time, so it redraws from the
                    // updated contents.
                    drivingLicenceAdapter.setData(imageDrivingLicenceList);
                    if (uploadingCountTemp > 0) {
                        uploadingCountTemp = uploadingCountTemp - 1;
                    }
                    if (uploadingCountTemp == 0) {
                        dismissLoadingDialog();
                    }
                    isEnabled();
                } else {
                    // A success flag other than "1" lowers only uploadingCount and closes the
                    // dialog at once, even if other uploads are still pending.
                    ToastUtils.toast("图片上传失败，请重新上传！");
                    if (uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    dismissLoadingDialog();
                }
            } catch (Exception e) {
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if (uploadingCount > 0) {
                    uploadingCount = uploadingCount - 1;
                    if (uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }
            }

        } else if (action == 15) {
            try {
                FileBean fileBean = (FileBean) response;
                String imageUrl = fileBean.getImageUrl();
                // Mirrors the licence branch, but without OCR and without an adapter refresh.
                // isEnabled runs after success and failure alike.
                if ("1".equals(fileBean.getSuccess())) {
                    if (uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    if (imgCertificationCount > 0) {
                        imgCertificationCount = imgCertificationCount - 1;
                    }
                    imgGertificationList.add(imageUrl);

                    if (uploadingCountTemp > 0) {
                        uploadingCountTemp = uploadingCountTemp - 1;
                    }
                    if (uploadingCountTemp == 0) {
                        dismissLoadingDialog();
                    }

                } else {
                    ToastUtils.toast("图片上传失败，请重新上传！");
                    if (uploadingCount > 0) {
                        uploadingCount = uploadingCount - 1;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    dismissLoadingDialog();
                }
                isEnabled();
            } catch (Exception e) {
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if (uploadingCount > 0) {
                    uploadingCount = uploadingCount - 1;
                    if (uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }
            }
        } else if (action == 12) {
            // ID-card answers close the dialog and unlock pictures directly instead of counting
            // down, since each side is a single image.
            dismissLoadingDialog();
            isOperatePicture = true;
            FileBean fileBean = (FileBean) response;
            String ocrJson = fileBean.getOcrJson();
            // ID-front OCR fills the ID number, certificate number and name, but only where the
            // field is blank. The certificate number is given the OCR'd ID number.
            if (!StringUtils.isBlankStrict(ocrJson)) {
                ocrBean = new Gson().fromJson(ocrJson, OcrBean.class);
                mOcrIdentityCard = ocrBean.getNumber();
                mOcrIdentityName = ocrBean.getName();
                if (!Util.checkNull(ocrBean.getNumber()) && StringUtils.isBlankStrict(ed_idcard.getText())) {
                    String num = ocrBean.getNumber();
                    ed_idcard.setText(num);
                }

                if (StringUtils.isBlankStrict(et_certificatenumber.getText())) {
                    String num = ocrBean.getNumber();
                    et_certificatenumber.setText(num);
                }

                if (!Util.checkNull(ocrBean.getName()) && StringUtils.isBlankStrict(et_username.getText())) {
                    et_username.setText(ocrBean.getName());
                }

            }

            // Passes the operate field rather than this action, so the image lands on whichever
            // side was last tapped.
            updateUI(operate, fileBean.getImageUrl());
            isEnabled();
        } else if (action == 13) {
            dismissLoadingDialog();
            isOperatePicture = true;
            FileBean fileBean = (FileBean) response;
            updateUI(operate, fileBean.getImageUrl());
            isEnabled();
        } else if (action == 1000) {
            //添加司机
            AddDriverResponseDtoV1 responseDto = (AddDriverResponseDtoV1) response;
            // If all three statuses are "1", a token is requested. When the three-element status
            // is "1", the licence and identity values of "1" or "2" pick one of three
            // image-failure texts. Any other mix, including a three-element status other than "1",
            // gives the real-name failure text. For example, "1", "2", "1" shows the licence-image
            // failure.
            mAuthThreeStatus = responseDto.getAuthThreeStatus();
            mOcrIdentityStatus = responseDto.getOcrIdentityStatus();
            mOcrDriverLicenseStatus = responseDto.getOcrDriverLicenseStatus();
            //三要素，身份证，驾驶证OCR状态，若均为1 则录入成功，否则录入失败
            if (Util.removeNull(responseDto.getAuthThreeStatus()).equals("1") &&
                    Util.removeNull(responseDto.getOcrDriverLicenseStatus()).equals("1") &&
                    Util.removeNull(responseDto.getOcrIdentityStatus()).equals("1")) {
                //录入成功，获取token进行人脸识别
                getDescribeVerifyToken(ed_idcard.getText().toString(), et_username.getEt_edittext().getText().toString());
            } else if (Util.removeNull(responseDto.getAuthThreeStatus()).equals("1") &&
                    Util.removeNull(responseDto.getOcrDriverLicenseStatus()).equals("1") &&
                    Util.removeNull(responseDto.getOcrIdentityStatus()).equals("2")) {
                //录入失败
                gotoFailActivity("未能正确识别身份证图片", "", "若选择保存，将到列表中申请认证");
            } else if (Util.removeNull(responseDto.getAuthThreeStatus()).equals("1") &&
                    Util.removeNull(responseDto.getOcrDriverLicenseStatus()).equals("2") &&
                    Util.removeNull(responseDto.getOcrIdentityStatus()).equals("1")) {
                //录入失败
                gotoFailActivity("未能正确识别驾驶证图片", "", "若选择保存，将到列表中申请认证");
            } else if (Util.removeNull(responseDto.getAuthThreeStatus()).equals("1") &&
                    Util.removeNull(responseDto.getOcrDriverLicenseStatus()).equals("2") &&
                    Util.removeNull(responseDto.getOcrIdentityStatus()).equals("2")) {
                //录入失败
                gotoFailActivity("未能正确识别身份证图片", "未能正确识别驾驶证图片", "若选择保存，将到列表中申请认证");
            } else {
                //录入失败
                gotoFailActivity("司机实名认证未通过", "", "请检查司机姓名、手机号、身份证号确系本人，系统验证不一致，若选择提交，则需进行人脸识别");
            }
        } else if (action == 4000) {
            //人脸识别token 进行活体检测
            mToken = ((DescribeVerifyToken) response).getDescribeVerifyToken();
            // Called only after mToken is set from this response.
            startApprove();
        } else {
            // Any other action tag shows its message, posts an EventParam and closes this screen.
            ToastUtils.toast(response.getMessage());
            EventBusUtils.post(new EventParam("", ""));
            finish();
        }

    }

    //更新身份证图片
    public void updateUI(int operate, String imageUrl) {
        // Only 12 and 13 change anything. Both sides use the same placeholder drawable.
        switch (operate) {
            case 12:
                driverIdentityCardFrontImage = imageUrl;
                setPictureNew(driverIdentityCardFrontImage, iv_idcard_front, R.mipmap.idcard_front_icon);

                break;
            case 13:
                driverIdentityCardBackImage = imageUrl;
                setPictureNew(driverIdentityCardBackImage, iv_idcard_reverse, R.mipmap.idcard_front_icon);
                break;
            default:
                break;
        }
    }


    public void setPictureNew(String url, ImageView iv, int id) {
        // A blank URL resets the view to the placeholder. Otherwise Glide loads the URL, using the
        // same drawable as the error fallback.
        if (!StringUtils.isBlankStrict(url)) {
            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .error(id)
                    .into(iv);
        } else {
            iv.setImageResource(id);
        }
    }


    @Override
    public void onClickConfirm(ArrayList<TypeItemBean> typeItemBeans, int position, String data, String itemName, String mTitle) {
        // Must match the title passed in initViews. Dialogs with any other title are ignored.
        if (mTitle.equals("准驾类型")) {
            drivingModelList = typeItemBeans;
            tv_license_type.setText(data);
            drivingModel = data;
            isEnabled();
        }
    }

    @Override
    public void onClickCancel(ArrayList<TypeItemBean> typeItemBeans) {
    }

    /**
     * 删除提示
     */
    @Override
    public void deleteLine(int position, int imgType) {
        // Deletion happens only after confirmation. isEnabled then re-checks, since removing the
        // last licence image disables the button.
        SimpleMsgDialog dialog = new SimpleMsgDialog()
                .setMessage("确认删除此单据吗？")
                .setPositive("确定", dialogFragment -> {
                    dialogFragment.dismiss();
                    deletePic(position, imgType);
                    isEnabled();
                })
                .setNegative("取消", null);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 删除图片
     */
    private void deletePic(int position, int imgType) {
        // Stored because addImage later uses imgType as the picker's request code.
        this.imgType = imgType;
        // Nothing is removed while an upload is running.
        if (isOperatePicture) {
            if (imgType == 0) {
                if (imageDrivingLicenceList.size() > 0) {
                    // Gives the slot back, but never past imgCount; for example, 1 remaining
                    // becomes 2.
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
                        imgGertificationList.remove(position);
                    }
                }
            }
        } else {
            ToastUtils.toast("正在上传图片，请稍后操作！");
        }
    }

    /**
     * 拍照
     */
    @Override
    public void cameraPhoto() {
        TAKE_PHOTO_TYPE = 0;
        // The file name is built from the current time, such as "0501143005123.png". It is also
        // saved across recreation so the 122 branch of onActivityResult can open the file.
        localImageName = getNowTime() + ".png";
        IntentActionUtils.takePhoto(this, localImageName);
    }

    /**
     * 相册
     */
    @Override
    public void galleryPhoto() {
        TAKE_PHOTO_TYPE = 2;
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // The subscription is kept so onDestroy can dispose of it. If permission is refused, only
        // a toast is shown.
        disposable = new RxPermissions(this).request(perms).subscribe(granted -> {
            if (granted) {
                addImage();
            } else {
                ToastUtils.toast(ResourceUtils.getString(R.string.permissions_store));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is ignored. Every other code goes to doNext, which acts only on 18.
        if (requestCode == OPEN_SET_REQUEST_CODE) {
        } else {
            doNext(requestCode, permissions, grantResults);
        }
    }

    private void doNext(int requestCode, String[] permission, int[] grantResults) {
        String message;
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant, resumes the source recorded in TAKE_PHOTO_TYPE: 0 reopens the
                // camera, any other value opens the picker.
                if (TAKE_PHOTO_TYPE == 0) cameraPhoto();
                else addImage();
            } else {
                // The text depends only on how many permissions were asked and which came first.
                // Both rationale outcomes choose the same text.
                if (permission.length == 1) {
                    if (permission[0].equals(Manifest.permission.CAMERA)) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            message = "我们需要拍照权限,请在设置中为我们开启!";
                        } else {
                            message = "我们需要拍照权限,请在设置中为我们开启!";
                        }
                    } else {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            message = "我们需要读写数据权限才可以使用拍照功能,请在设置中为我们开启!";
                        } else {
                            message = "我们需要读写数据权限才可以使用拍照功能,请在设置中为我们开启!";
                        }
                    }
                } else {
                    if (permission.length == 2) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            message = "我们需要拍照和读写数据权限,请在设置中为我们开启!";
                        } else {
                            message = "我们需要拍照和读写数据权限,请在设置中为我们开启!";
                        }
                    } else {
                        message = "我们需要拍照和读写数据权限,请在设置中为我们开启!";
                    }
                }

                // The positive button sends the user to the app's settings page to grant the
                // permission there.
                SimpleMsgDialog dialog = new SimpleMsgDialog()
                        .setMessage(message)
                        .setPositive("确定", dialogFragment -> {
                            dialogFragment.dismiss();
                            PermissionHelper.startAppSettings(mAty);
                        })
                        .setNegative("不", null);
                dialog.show(getSupportFragmentManager());
            }
        }
    }

    //获取当前时间
    private String getNowTime() {
        long time = System.currentTimeMillis();
        final Date date = new Date(time);
        // For example, 1 May at 14:30:05.123 gives "0501143005123", since SS prints milliseconds
        // with at least two digits. The year is not included.
        final SimpleDateFormat df = new SimpleDateFormat("MMddHHmmssSS", Locale.getDefault());
        String timeStr = df.format(date);
        return timeStr;
    }


    /**
     * 图片选择适配
     */
    public void addImage() {
        int photoCount = 0;
        // Each ID side allows one image, and every other operate allows up to four.
        switch (operate) {
            case 12:
                photoCount = 1;
                break;
            case 13:
                photoCount = 1;
                break;
            default:
                photoCount = 4;
                break;
        }
        if (photoCount < 1) {
            return;
        }
        Matisse.from(mAty)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true) // 单击屏幕是否显示toolbar和bottomtoolbar
                .spanCount(4)
                .capture(false)
                .captureStrategy(
                        new CaptureStrategy(true, mAty.getPackageName()))
                .maxSelectable(photoCount) // 图片选择的最多数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f) // 缩略图的比例
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .theme(R.style.Matisse_Zhihu) // 主题
                .forResult(imgType); // 设置作为标记的请求码
    }

    /**
     * The whole file is read into the fileStream string of the JSON body. type carries the operate
     * value passed as fileType.
     */
    public JsonObject uploadToJson(String userId, File file, String fileType, String ocrFlag) {
        String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
        String companyType = (String) SharedPreferencesHelper.get("companyType", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount", userAccount);
        jsonObject.addProperty("fileName", file.getName());
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(file.getAbsolutePath()));
        jsonObject.addProperty("type", fileType);
        jsonObject.addProperty("bizType", ocrFlag);//1-身份证OCR，2-驾驶证OCR，空-不做OCR
        return jsonObject;
    }

    public JsonObject uploadToJson(String userId, File file, String fileType) {
        String userAccount = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount", userAccount);
        jsonObject.addProperty("fileName", file.getName());
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(file.getAbsolutePath()));
        jsonObject.addProperty("type", fileType);
        jsonObject.addProperty("bizType", "");//不做OCR
        return jsonObject;
    }

    public void uploadFile(JsonObject jsonObject) {
        // Shows the loading dialog and locks pictures before sending. The request is tagged with
        // the current operate so the answer is dispatched by picture type.
        showDefaultLoadingDialog();
        isOperatePicture = false;
        dataManagementCenter.getData(Api.getFileUpload(jsonObject),
                DataType.net, operate, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == OPEN_SET_REQUEST_CODE) {
            } else if (requestCode == 122) {
                showDefaultLoadingDialog();
                File file = new File(IntentActionUtils.CACHE_DIR_NAME, localImageName);
                String userId = SharedPreferencesHelper.getUserId();
                if (imageOperatePictureList.size() > 0) {
                    imageOperatePictureList.clear();
                }
                imageOperatePictureList.add(file.getAbsolutePath());
                uploadingCount = imageOperatePictureList.size();//当前多少图片
                uploadingCountTemp = uploadingCount;//当前多少图片
                JsonObject jsonObject = null;
                // ID-front uploads always ask for OCR "1". ID-back and certification uploads never
                // ask for OCR.
                if (operate == 12) {
                    jsonObject = uploadToJson(userId, file, "" + operate, "1");
                } else if (operate == 13) {
                    jsonObject = uploadToJson(userId, file, "" + operate);
                } else if (operate == 14) {
                    // Licence OCR (bizType "2") is requested only while imgGertificationList is
                    // empty.
                    if (imgGertificationList.size() == 0) {
                        jsonObject = uploadToJson(userId, file, "" + operate, "2");
                    } else {
                        jsonObject = uploadToJson(userId, file, "" + operate);
                    }
                } else if (operate == 15) {
                    jsonObject = uploadToJson(userId, file, "" + operate);
                }
                uploadFile(jsonObject);
            } else {
                showDefaultLoadingDialog();
                // Picker branch: each chosen file gets its own request with the same operate tag.
                // Both counters are set to the number picked, such as 3 for three images.
                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {
                    if (imageOperatePictureList.size() > 0) {
                        imageOperatePictureList.clear();
                    }
                    imageOperatePictureList = mSelected;
                    uploadingCount = imageOperatePictureList.size();//当前多少图片
                    uploadingCountTemp = uploadingCount;//当前多少图片
                    JsonObject jsonObject = null;
                    String userId = SharedPreferencesHelper.getUserId();
                    for (int i = 0; i < mSelected.size(); i++) {
                        File file = new File(mSelected.get(i));
                        if (operate == 12) {
                            jsonObject = uploadToJson(userId, file, "" + operate, "1");
                        } else if (operate == 13) {
                            jsonObject = uploadToJson(userId, file, "" + operate);
                        } else if (operate == 14) {//驾驶证
                            if (imgGertificationList.size() == 0) {
                                jsonObject = uploadToJson(userId, file, "" + operate, "2");
                            } else {
                                jsonObject = uploadToJson(userId, file, "" + operate);
                            }
                        } else if (operate == 15) {
                            jsonObject = uploadToJson(userId, file, "" + operate);
                        }
                        uploadFile(jsonObject);
                    }
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file name so initViews can restore it if the activity is recreated
        // while the camera is open.
        outState.putString("localImageName", localImageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes of the gallery permission subscription before unregistering from the event bus.
        if (disposable != null) disposable.dispose();
        EventBusUtils.unregister(this);
    }

    public void onEventMainThread(EventParam eventParam) {
        // Any EventParam closes this screen.
        finish();
    }

    public void onEventMainThread(EventDriverState eventDriverState) {
        // Only state 3 closes the screen. Other states are ignored.
        if (eventDriverState.getState() == 3) {
            finish();
        }
    }
}
