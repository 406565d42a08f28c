/*
 * Loads a driver's authentication record and fills a form with name, ID number, phone, licence
 * validity date, vehicle class, the two ID-card photos, licence photos and certification photos.
 * The form is sent back either as an update or as an audit submission. Every network call goes
 * through DataManagementCenter with an integer request code, and every reply comes back to
 * apiSuccessResp, which branches on that code. Photo uploads reuse the field operate both to pick
 * the upload parameters and as the request code, so operate must be set before a photo dialog
 * opens and must stay the same until the reply arrives. The server's authentication status decides
 * which fields and buttons stay editable, and isEnabled recomputes the submit button after each
 * change that feeds it.
 */
package business.com.usercenter.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.R;
import business.com.usercenter.adapter.CarportGridViewUploadBillsAdapter;
import business.com.usercenter.interfaces.OnPhotoClickListener;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.BillDto;
import com.zg.basebiz.bean.DescribeVerifyToken;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.SubmitAuditBean;
import com.zg.basebiz.bean.car.DriverDetailInfo;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.bean.car.VehicleAuthenticationBean;
import com.zg.basebiz.dialog.PhotoDialogFragment;
import com.zg.basebiz.dialog.TypeDialogFragment;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.view.MyGridView;
import com.zg.common.LazyFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.DateUtil;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.ResourceUtils;
import com.zg.common.util.SingleClickListener;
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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the listener for the vehicle-class dialog, the photo-source dialog and the
 * licence grid's delete callback, so those components call back into the methods of this class.
 */
@SuppressLint("CheckResult")
@NBSInstrumented
public class DriverInfoFragment extends LazyFragment implements IBaseView, TypeDialogFragment.OnClickConfirmListener, CarportGridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClickTakePhotoListener {
    private static final String TAG = "PhotoDialogFragment";
    private static final int TAKE_PHOTO = 22;               // 拍照获取图片
    private static final int PHOTO_REQUEST_GALLERY = 2;      // 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;
    private static final int UPDATE_FXID = 4;
    private static final int UPDATE_NICK = 5;
    private RelativeLayout rl_license_validTime;
    private RelativeLayout rl_license_type;
    private RelativeLayout rl_idcard_front;
    private ImageView iv_idcard_front, iv_idcard_reverse;
    private TextView tv_license_validTime, tv_license_type;
    private MyGridView gv_driving_licence;
    private MyEditTextChange et_username, ed_idcard, ed_phone;
    private MyEditTextChange et_certificatenumber;
    private TextView btn, tv_commit, btn_cancle;
    private GridView gv_certification;
    private TypeDialogFragment licenseTypeDialogFragement;
    private TypeDialogFragment driverTypeDialogFragement;

    private OnPhotoClickListener onPhotoClickListener;
    private String drivingModel;
    private ArrayList<TypeItemBean> drivingModelList = new ArrayList<>();
    private String localPhotosPath = "/weituomihan/mihanimages/";
    private String localImageName;
    private int TAKE_PHOTO_TYPE = 0;  //0 : 相机 1：小视频  2：相册
    private boolean isDontAskagain = true;
    /**
     * Used as the request code for the image picker in addImage. commonOperate copies it from the
     * licence adapter, and deletePic overwrites it with the type of the image being removed.
     */
    private int imgType = 0;
    /**
     * Upper limit on licence photos. It is the picker's maximum for non-ID uploads, the number
     * shown in the too-many toast, and the ceiling when deletePic gives a slot back.
     */
    private int imgCount = 4;
    /**
     * Free licence-photo slots. It starts at 4, drops by one per successful licence upload without
     * going below 0, and rises by one per deletion without going above imgCount.
     */
    private int imgDrivingLicenceCount = 4;
    private int imgCertificationCount = 4;
    /**
     * Licence photo URLs in display order. Element 0 is sent as licenseImage and the rest are
     * joined by getLicenseBackImages. submitAudit, updateDriver and gotoFailActivity read element
     * 0, so they need at least one entry; isEnabled keeps the submit button off until there is
     * one.
     */
    private ArrayList<String> imageDrivingLicenceList = new ArrayList<>();
    private ArrayList<String> imgGertificationList = new ArrayList<>();
    private ArrayList<BillDto> imageBillList = new ArrayList<>();
    /**
     * False while uploads are in flight. uploadFile sets it false; it returns to true when
     * uploadingCount reaches 0 or when an ID-card reply arrives. commonOperate and deletePic
     * refuse to act while it is false.
     */
    private boolean isOperatePicture = true;
    private List<String> imageOperatePictureList = new ArrayList<>();
    /**
     * Number of uploads still waiting for a reply, used to release isOperatePicture. Both success
     * and failure replies decrement it.
     */
    private int uploadingCount = 0;
    /**
     * Parallel counter used only to close the loading dialog after the last successful upload.
     * Failure paths close the dialog directly without decrementing it.
     */
    private int uploadingCountTemp = 0;
    private DataManagementCenter dataManagementCenter;
    private Disposable disposable;
    private String orderStatus = "";
    private String vehicleNumber = "";
    /**
     * Current photo operation: 12 for the ID front, 13 for the ID back, 14 for licence photos.
     * Code 15 is also handled and adds to the certification list. uploadFile passes this value as
     * the request code, so the upload reply is routed by it.
     */
    private int operate = 12;
    /**
     * URLs of the two ID-card images. isEnabled treats each one as present only when it is longer
     * than one character.
     */
    private String driverIdentityCardFrontImage = "";
    private String driverIdentityCardBackImage = "";
    private String drivingLicenseImage = "";
    private String driverIdentityCard = "";
    private String driverName = "";
    private String mobilePhone = "";
    private String userDriverId = "";
    /**
     * Licence number read by OCR, sent as licenseCard by updateDriver. It stays empty if OCR never
     * returned a number.
     */
    private String drivingLicenseImageOCR = "";
    /**
     * Validity date sent to the server. It is filled from the server record, from OCR when the
     * field is blank, or from the time picker.
     */
    private String drivingLicenseValidTime = "";
    private String certificateNumber = "";
    private boolean isEnabled = false;
    private boolean closeShow = true;
    private CarportGridViewUploadBillsAdapter drivingLicenceAdapter;
    /**
     * Last parsed OCR result. Licence replies and ID-front replies both overwrite it.
     */
    private OcrBean ocrBean;
    String resTime;
    private TimeSelector timeEnd;
    /**
     * Start value for the time picker, in the yyyy-MM-dd HH:mm pattern. It is replaced by the date
     * already shown or by the last pick.
     */
    String selectDate;
    /**
     * The three status fields below are copied from the submit reply and forwarded to the failure
     * screen.
     */
    private String mAuthThreeStatus = "";                             // 三方认证验证状态 0待验证 1通过 2不通过 3超过有效期且不能继续验证（5次第3方异常）
    private String mOcrIdentityStatus = "";                           // 0待验证 1通过 2不通过 3超过有效期且不能继续验证
    public String mOcrDriverLicenseStatus = "";                       // 0待验证 1通过 2不通过 3超过有效期且不能继续验证
    public String mUserDriverId = "";

    /**
     * Set from the record reply in initBottomBtn and again from the submit reply. The success and
     * failure screens receive it.
     */
    public String mAuthenticationStatus = "";     // 10:未提交,20:待审核,30:认证失败,40:认证成功
    /**
     * OCR name and number from the latest licence or ID-front upload. updateDriver and submitAudit
     * send them alongside the values the user typed.
     */
    public String mOcrDriverName = "";
    public String mOcrDriverNo = "";
    public String mOcrIdentityCard = "";
    public String mOcrIdentityName = "";
    /**
     * Filled by the 4000 reply and read by startApprove. It stays empty until that reply arrives.
     */
    private String mToken = "";                           // 获取认证所需的token
    /**
     * Set for statuses 10 and 30, where only the name and ID number become read-only.
     */
    private boolean mIsNoEdit = false;
    /**
     * Set for statuses 20 and 40. In that case no photo or dialog click handlers are registered
     * and the text fields are locked.
     */
    private boolean mIsNoAllEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_driverinfo;
    }

    @Override
    protected void initViews() {
        // Default picker start value: the current time in the same pattern the picker uses.
        // showTimeDialog replaces it when the field already holds a date.
        selectDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        initDrivingModelList();
        btn = (TextView) findViewById(R.id.btn);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        btn_cancle = (TextView) findViewById(R.id.btn_cancle);
        // The cancel button starts enabled; initBottomBtn later decides whether it is visible at
        // all.
        btn_cancle.setBackgroundResource(R.drawable.bg_withdrawer_enable);
        btn_cancle.setEnabled(true);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the withdrawal request under code 7. Its reply falls to the final branch
                // of apiSuccessResp, which shows the message and closes the activity.
                cancelDriverAuth();
            }
        });
        // Submit refuses to run without a validity date. The other required fields are enforced by
        // isEnabled, which disables this view until they are filled.
        tv_commit.setOnClickListener((SingleClickListener) v -> {
            if (tv_license_validTime.getText().toString().trim().length() == 0) {
                ToastUtils.toast("请选择驾驶证有效期");
                return;
            }
            submitAudit();
        });
        rl_license_validTime = (RelativeLayout) findViewById(R.id.rl_license_validTime);
        tv_license_validTime = (TextView) findViewById(R.id.tv_license_validTime);
        rl_license_type = (RelativeLayout) findViewById(R.id.rl_license_type);
        tv_license_type = (TextView) findViewById(R.id.tv_license_type);
        rl_idcard_front = (RelativeLayout) findViewById(R.id.rl_idcard_front);
        iv_idcard_front = (ImageView) findViewById(R.id.iv_idcard_front);
        iv_idcard_reverse = (ImageView) findViewById(R.id.iv_idcard_reverse);
        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        // Each change to the name text re-runs isEnabled.
        et_username.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_idcard = (MyEditTextChange) findViewById(R.id.ed_idcard);
        ed_phone = (MyEditTextChange) findViewById(R.id.ed_phone);
        et_certificatenumber = (MyEditTextChange) findViewById(R.id.et_certificatenumber);
        // Edits to the certificate number also re-run isEnabled.
        et_certificatenumber.getEt_edittext().addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The save button checks only two things: the name has no digits, and the ID number is
        // exactly 18 characters. If both pass, it calls updateDriver with the loading dialog
        // shown. For example, a 17-character ID is rejected with a toast.
        btn.setOnClickListener(v -> {
            if (StringUtils.hasDigit(et_username.getText())) {
                ToastUtils.toast("司机姓名填写不规范");
                return;
            }
            if (ed_idcard.getEt_edittext().getText().toString().trim().length() != 18) {
                ToastUtils.toast("司机身份证填写不规范");
                return;
            }

            updateDriver(true);
        });
    }

    /**
     * Attaches the ID-card tap handlers only when editing is allowed. onInitializeData calls it
     * after mIsNoAllEdit is known, so the flag has to be set before this runs.
     */
    private void initIdCardClick() {
        if (!mIsNoAllEdit) {
            rl_idcard_front.setOnClickListener((View v) -> {
                // operate must be set here, before the dialog opens, because the later camera or
                // gallery result and the upload reply both read it.
                operate = 12;
                PhotoDialogFragment.newInstance()
                        .setOnTakePhotoListener(this)
                        .show(getChildFragmentManager(), "PhotoDialogFragment");
            });
            // Only a tap on the back image itself, not on a surrounding row, starts the back-side
            // upload.
            iv_idcard_reverse.setOnClickListener((View v) -> {
                operate = 13;
                PhotoDialogFragment.newInstance()
                        .setOnTakePhotoListener(this)
                        .show(getChildFragmentManager(), "PhotoDialogFragment");
            });
        }
    }

    /**
     * Like initIdCardClick, this is skipped entirely for locked records, so the rows then have no
     * click listener.
     */
    private void initLicenseClick() {           // 本次操作需要用户操作 点击弹窗
        if (!mIsNoAllEdit) {
            rl_license_validTime.setOnClickListener(new View.OnClickListener() {          //  驾驶证有效期
                @Override
                public void onClick(View v) {
                    showTimeDialog();
                }
            });
            rl_license_type.setOnClickListener(new View.OnClickListener() {              //  准驾类型
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap from the fixed A1 to C2 list. Its choice
                    // comes back through onClickConfirm.
                    licenseTypeDialogFragement = TypeDialogFragment.newInStance("准驾类型", drivingModelList);
                    licenseTypeDialogFragement.setOnClickListener(DriverInfoFragment.this);
                    licenseTypeDialogFragement.show(getActivity().getSupportFragmentManager(), "");
                }
            });
        }
    }

    /**
     * Opens a date picker that starts at the date already shown, or at the current time when the
     * field is empty.
     */
    private void showTimeDialog() {
        resTime = (String) SharedPreferencesHelper.get("systemtime", "");
        // Only the seconds of this GMT+8 time are used; they are appended to the picked value
        // before formatting.
        final Time timeCurrent = new Time("GMT+8");      //设置时区
        timeCurrent.setToNow();   //获取的系统时间
        if (!Util.checkNull(tv_license_validTime.getText().toString().trim())) {
            // The field holds only a date, so a midnight time is appended to match the yyyy-MM-dd
            // HH:mm shape of the picker's start value.
            selectDate = tv_license_validTime.getText().toString().trim() + " 00:00";   //  有则查询当前的值
        }
        timeEnd = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                selectDate = time;
                drivingLicenseValidTime = time;
                // Stores the raw picked value in drivingLicenseValidTime. The field shows only the
                // text before the first space of the formatted result.
                tv_license_validTime.setText(Util.timeNew7(time + ":" + timeCurrent.second).split(" ")[0]);
                isEnabled();    // 选择驾驶证时间  启用底部提交按钮
            }
        }, DateUtil.getSystemTimeFormat(-20), DateUtil.getSystemTimeFormat(50), selectDate, false);
        timeEnd.setTitle("选择驾驶证有效期");    //  设置标题
        timeEnd.show();
    }

    /**
     * Turns the submit button on only when all of these are present: the name, the ID number, at
     * least one licence photo, both ID-card URLs (each longer than one character), the validity
     * date and the vehicle class. Otherwise it turns the button off. For example, a record with
     * everything filled but no back ID image leaves the button disabled. The outcome is also
     * stored in the isEnabled field.
     */
    public void isEnabled() {
        if ((et_username.getEt_edittext().getText().toString().trim().length() > 0) &&
                imageDrivingLicenceList.size() > 0 &&                                                   // 姓名 身份证全张 准驾类型 驾驶证有效期有值  启用
                ed_idcard.getEt_edittext().getText().toString().trim().length() > 0 &&
                (driverIdentityCardFrontImage.length() > 1) &&
                (driverIdentityCardBackImage.length() > 1) &&
                drivingLicenseValidTime.length() > 0 &&
                drivingModel.length() > 0
        ) {
            tv_commit.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            tv_commit.setEnabled(true);
            isEnabled = true;
        } else {
            tv_commit.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            tv_commit.setEnabled(false);
            isEnabled = false;
        }
    }

    /**
     * Builds the fixed vehicle-class choices. Each item uses the same code for id and name, and
     * onClickConfirm keeps the id.
     */
    private void initDrivingModelList() {                  //  准驾类型 下方选择
        drivingModelList = new ArrayList<>();
        drivingModelList.add(new TypeItemBean("A1", "A1"));
        drivingModelList.add(new TypeItemBean("A2", "A2"));
        drivingModelList.add(new TypeItemBean("B1", "B1"));
        drivingModelList.add(new TypeItemBean("B2", "B2"));
        drivingModelList.add(new TypeItemBean("C1", "C1"));
        drivingModelList.add(new TypeItemBean("C2", "C2"));
    }

    /**
     * Shared step for every licence-grid tap. It marks the next upload as a licence photo, ignores
     * rapid double taps and shows a toast while uploads are running.
     */
    private void commonOperate() {
        // Set before the double-click check, so even an ignored tap switches the pending upload
        // type to licence photos.
        operate = 14;
        if (Tools.isFastDoubleClick()) {
            return;
        }
        if (isOperatePicture)
            imgType = drivingLicenceAdapter.getImgType();
        else {
            ToastUtils.toast("正在上传图片，请稍后操作!");
            return;
        }
    }

    /**
     * Binds the licence grid to imageDrivingLicenceList with four slots. Click and delete handlers
     * are attached only when the record is not fully locked; otherwise the delete icons are
     * hidden.
     */
    private void drivinglicenceHandle() {
        gv_driving_licence = (MyGridView) findViewById(R.id.fgv_driving_licence);
        drivingLicenceAdapter = new CarportGridViewUploadBillsAdapter(getContext(), imageDrivingLicenceList, imgDrivingLicenceCount, 0);
        drivingLicenceAdapter.setCloseShow(true);
        gv_driving_licence.setAdapter(drivingLicenceAdapter);
        if (!mIsNoAllEdit) {
            // Only editable records receive delete callbacks through deleteLine.
            drivingLicenceAdapter.setDeleteCallBack(this);
            drivingLicenceAdapter.setOnItemClickListener(new CarportGridViewUploadBillsAdapter.onItemCickListener() {
                @Override
                public void setFullClick(int position) {
                    commonOperate();
                    ElririxRoute baseRouterUtil = new ElririxRoute(null);
                    HashMap<String, String> typeMap = new HashMap<>();
                    // A full-size tap opens the gallery at the tapped index unchanged.
                    typeMap.put("position", position + "");
                    typeMap.put("imgType", "20");
                    typeMap.put("certificateType", "20");
                    baseRouterUtil.startActivity(getActivity(), "/common/ImageGalleryActivity", typeMap, imageDrivingLicenceList);
                }

                @Override
                public void setAddItemClick(int position) {
                    commonOperate();
                    // Opens the photo-source dialog; the chosen source comes back through
                    // cameraPhoto or galleryPhoto.
                    PhotoDialogFragment.newInstance(26)
                                                  .setOnTakePhotoListener(DriverInfoFragment.this)
                                                  .show(getActivity().getSupportFragmentManager(), "PhotoDialogFragment");
                }

                @Override
                public void setNoneClick(int position) {
                    commonOperate();
                    ToastUtils.toast("最多只能上传" + imgCount + "张驾驶证!");
                }

                @Override
                public void setonCommonClick(int position) {
                    commonOperate();
                    ElririxRoute baseRouterUtil = new ElririxRoute(null);
                    HashMap<String, String> typeMap = new HashMap<>();
                    // Common-item taps pass the position minus one. For example, a tap on grid
                    // cell 2 opens gallery image 1.
                    typeMap.put("position", ((position - 1) + ""));
                    typeMap.put("imgType", "20");
                    typeMap.put("certificateType", "20");
                    baseRouterUtil.startActivity(getActivity(), "/common/ImageGalleryActivity", typeMap, imageDrivingLicenceList);
                }
            });
        } else {
            drivingLicenceAdapter.setCloseShow(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file name across recreation. initData restores it, so onActivityResult
        // can still rebuild the photo path.
        outState.putString("localImageName", localImageName);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            localImageName = savedInstanceState.getString("localImageName");
        }
        // Created with this fragment as its IBaseView before the first request is issued.
        dataManagementCenter = new DataManagementCenter(this);
        // Requests the record under code 2000; its reply drives the form setup in apiSuccessResp.
        getDriverInfo();         //  获取信息
    }

    @Override
    public void showErrorMsg(int errorCode, String errorType, String errorMessage) {
        // Only these three codes raise a toast; any other error code is silent.
        if (errorCode == 1000 || errorCode == 5000 || errorCode == 7) {
            ToastUtils.toast(errorMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result except request code 100 is treated as a photo: 122 as a camera shot,
        // anything else as a Matisse gallery pick.
        if (resultCode == Activity.RESULT_OK && requestCode != 100) {
            JsonObject uploadJson = null;
            // 图片的处理
            if (requestCode == 122) {      // 拍照返回
                showDefaultLoadingDialog();
                // Rebuilds the shot's path from localImageName, which takePhotos set before
                // launching the camera.
                File tempFile = new File(IntentActionUtils.CACHE_DIR_NAME, localImageName);
                String userId = SharedPreferencesHelper.getUserId();
                if (imageOperatePictureList.size() > 0) {
                    imageOperatePictureList.clear();
                }
                imageOperatePictureList.add(tempFile.getAbsolutePath());
                // A camera shot is a single upload, so both counters start at 1.
                uploadingCount = imageOperatePictureList.size();
                uploadingCountTemp = uploadingCount;
                // ID-front and licence uploads pass a bizType of 1 or 2. ID-back and code 15 use
                // the overload with an empty bizType.
                if (operate == 12) {
                    uploadJson = uploadToJson(userId, tempFile, operate + "", "1");
                } else if (operate == 13) {
                    uploadJson = uploadToJson(userId, tempFile, operate + "");
                } else if (operate == 14) {
                    uploadJson = uploadToJson(userId, tempFile, operate + "", "2");
                } else if (operate == 15) {
                    uploadJson = uploadToJson(userId, tempFile, operate + "");
                }
                uploadFile(uploadJson);
            } else {
                showDefaultLoadingDialog();
                // Matisse returns the selected file paths; each one is uploaded as its own request
                // below.
                List<String> imagePathList = Matisse.obtainPathResult(data);
                if (imagePathList != null && imagePathList.size() > 0) {
                    if (imageOperatePictureList.size() > 0) {
                        imageOperatePictureList.clear();
                    }
                    // The list now refers to the picker's result. Both counters start at the
                    // number of picks; for example, 3 picks means three replies must arrive before
                    // the grid unlocks and the dialog closes.
                    imageOperatePictureList = imagePathList;
                    uploadingCount = imageOperatePictureList.size();
                    uploadingCountTemp = uploadingCount;
                    String userId = SharedPreferencesHelper.getUserId();
                    for (int i = 0; i < imagePathList.size(); i++) {
                        File tempFile = new File(imagePathList.get(i));
                        if (operate == 12) {
                            uploadJson = uploadToJson(userId, tempFile, operate + "", "1");
                        } else if (operate == 13) {
                            uploadJson = uploadToJson(userId, tempFile, operate + "");
                        } else if (operate == 14) {
                            uploadJson = uploadToJson(userId, tempFile, operate + "", "2");
                        } else if (operate == 15) {
                            uploadJson = uploadToJson(userId, tempFile, operate + "");
                        }
                        uploadFile(uploadJson);
                    }
                }
            }
        }
    }

    @SuppressLint({"NewApi", "StringFormatMatches"})
    @Override
    public void apiSuccessResp(BaseResponse base, int requestCode) {
        // Licence photo reply. On success it applies OCR if present, counts the upload down,
        // appends the URL to the grid, and closes the loading dialog once uploadingCountTemp
        // reaches zero.
        if (requestCode == 14) {
            try {
                FileBean bean = (FileBean) base;
                String picUrl = bean.getImageUrl();
                if ("1".equals(bean.getSuccess())) {
                    String ocrMessage = bean.getOcrJson();
                    // OCR fills the validity date and vehicle class only when their fields are
                    // blank, so a value already chosen is kept. The OCR name and number are always
                    // overwritten, and the licence number only when OCR returned one.
                    if (!StringUtils.isBlankStrict(ocrMessage)) {//OCR
                        Gson gson = new Gson();
                        ocrBean = gson.fromJson(ocrMessage, OcrBean.class);
                        mOcrDriverName = ocrBean.getName();
                        mOcrDriverNo = ocrBean.getNumber();
                        if (!Util.checkNull(ocrBean.getNumber())) {
                            drivingLicenseImageOCR = ocrBean.getNumber();
                        }
                        if (!Util.checkNull(ocrBean.getValidEndDate())) {         //  驾驶证有效期   先没有就填  再有也没变
                            if (StringUtils.isBlankStrict(tv_license_validTime.getText().toString().trim())) {
                                drivingLicenseValidTime = ocrBean.getValidEndDate();
                                tv_license_validTime.setText(drivingLicenseValidTime);
                            }
                        }
                        if (!Util.checkNull(ocrBean.getVehicleType())) {          //  准驾类型   先没有就填  再有也没变
                            if (StringUtils.isBlankStrict(tv_license_type.getText().toString().trim())) {
                                drivingModel = ocrBean.getVehicleType();
                                tv_license_type.setText(drivingModel);
                            }
                        }
                    }
                    // Example: with three picks, uploadingCount goes 3, 2, 1, 0, and only the last
                    // reply re-enables picture operations.
                    if (uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0)
                            isOperatePicture = true;
                    }
                    if (imgDrivingLicenceCount > 0)
                        imgDrivingLicenceCount--;
                    // The new URL goes to the end of the list, so the first upload into an empty
                    // grid becomes the licenseImage sent to the server.
                    imageDrivingLicenceList.add(picUrl);
                    drivingLicenceAdapter.setData(imageDrivingLicenceList);
                    if (uploadingCountTemp > 0)
                        uploadingCountTemp--;
                    if (uploadingCountTemp == 0)
                        dismissLoadingDialog();                // 图片全部上传完成后关闭加载框
                    isEnabled();
                } else {
                    ToastUtils.toast("图片上传失败，请重新上传！");
                    if (uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0)
                            isOperatePicture = true;
                    }
                    dismissLoadingDialog();                // 图片上传失败提示
                }
            } catch (Exception e) {
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if (uploadingCount > 0) {
                    uploadingCount--;
                    if (uploadingCount == 0)
                        isOperatePicture = true;
                }
            }
        } else if (requestCode == 15) {
            try {
                FileBean bean = (FileBean) base;
                String picUrl = bean.getImageUrl();
                if ("1".equals(bean.getSuccess())) {
                    if (uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0)
                            isOperatePicture = true;
                    }
                    if (imgCertificationCount > 0)
                        imgCertificationCount--;
                    imgGertificationList.add(picUrl);
                    if (uploadingCountTemp > 0)
                        uploadingCountTemp--;
                    if (uploadingCountTemp == 0)
                        dismissLoadingDialog();
                } else {
                    ToastUtils.toast("图片上传失败，请重新上传！");
                    if (uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0)
                            isOperatePicture = true;
                    }
                    dismissLoadingDialog();
                }
                isEnabled();
            } catch (Exception e) {
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if (uploadingCount > 0) {
                    uploadingCount--;
                    if (uploadingCount == 0)
                        isOperatePicture = true;
                }
            }
        } else if (requestCode == 12) {
            dismissLoadingDialog();
            isOperatePicture = true;
            FileBean bean = (FileBean) base;
            String ocrMessage = bean.getOcrJson();
            if (!StringUtils.isBlankStrict(ocrMessage)) {   // 身份证OCR识别 自动填充
                Gson gson = new Gson();
                ocrBean = gson.fromJson(ocrMessage, OcrBean.class);
                mOcrIdentityCard = ocrBean.getNumber();
                mOcrIdentityName = ocrBean.getName();
                if (!Util.checkNull(ocrBean.getNumber())) {     // 身份证
                    // The ID field and the certificate-number field both receive the same OCR
                    // number when they are blank.
                    if (StringUtils.isBlankStrict(ed_idcard.getText())) {           // 先没有就带  再有也没变
                        driverIdentityCard = ocrBean.getNumber();
                        ed_idcard.setText(driverIdentityCard);
                    }
                    if (StringUtils.isBlankStrict(et_certificatenumber.getText())) {    // 先没有就带  再有也没变
                        driverIdentityCard = ocrBean.getNumber();
                        et_certificatenumber.setText(driverIdentityCard);
                    }
                }
                if (!Util.checkNull(ocrBean.getName())) {    // OCR识别到的司机姓名填充
                    if (StringUtils.isBlankStrict(et_username.getText())) {     // 先没有就带 再有也没变
                        et_username.setText(ocrBean.getName());
                    }
                }
            }
            // updateUI stores the URL in the front or back slot chosen by operate and shows it.
            updateUI(operate, bean.getImageUrl());
            isEnabled();
        } else if (requestCode == 13) {
            dismissLoadingDialog();
            isOperatePicture = true;
            FileBean bean = (FileBean) base;
            updateUI(operate, bean.getImageUrl());
            isEnabled();
        } else if (requestCode == 2000) {
            DriverDetailInfo driverDetailInfo = (DriverDetailInfo) base;
            onInitializeData(driverDetailInfo);                      // 初始化
            getDescribeVerifyToken(driverDetailInfo.getIdentityCard(), driverDetailInfo.getName());         //将身份证和姓名进行获取token
            initBottomBtn(driverDetailInfo);
            commiteDriverAuth(driverDetailInfo);
        } else if (requestCode == 1000) {                 // 底部提交
            SubmitAuditBean driverDetailInfo = (SubmitAuditBean) base;        // 司机认证验证信息
            mAuthThreeStatus = driverDetailInfo.getAuthThreeStatus();
            mOcrIdentityStatus = driverDetailInfo.getOcrIdentityStatus();
            mOcrDriverLicenseStatus = driverDetailInfo.getOcrDriverLicenseStatus();
            mAuthenticationStatus = driverDetailInfo.getAuthenticationStatus();
            if ("1".equals(driverDetailInfo.getAuthThreeStatus())
                    && "1".equals(driverDetailInfo.getOcrDriverLicenseStatus())
                    && "1".equals(driverDetailInfo.getOcrIdentityStatus())) {
                gotoSuccessActivity(mAuthenticationStatus);
            } else if (driverDetailInfo.getAuthThreeStatus() != null && driverDetailInfo.getAuthThreeStatus().equals("2") && driverDetailInfo.getFaceRecognitionStatus() != null && !driverDetailInfo.getFaceRecognitionStatus().equals("1")) {
                gotoFailActivity("司机实名认证未通过", "", "请检查司机姓名、手机号、身份证号确系本人，系统验证不一致，若选择提交，则需进行人脸识别");
            } else if ("2".equals(Util.removeNull(mOcrIdentityStatus)) && "1".equals(Util.removeNull(mOcrDriverLicenseStatus))) {
                gotoFailActivity("未能正确识别身份证图片", "", "若选择保存，请到【我的】中申请认证");
            } else if ("2".equals(Util.removeNull(mOcrIdentityStatus)) && "2".equals(Util.removeNull(mOcrDriverLicenseStatus))) {
                gotoFailActivity("未能正确识别身份证图片", "未能正确识别驾驶证图片", "若选择保存，请到【我的】中申请认证");
            } else if ("1".equals(Util.removeNull(mOcrIdentityStatus)) && "2".equals(Util.removeNull(mOcrDriverLicenseStatus))) {
                gotoFailActivity("未能正确识别驾驶证图片", "", "若选择保存，请到【我的】中申请认证");
            } else if (!"1".equals(driverDetailInfo.getFaceRecognitionStatus()) && !"1".equals(driverDetailInfo.getAuthThreeStatus())) {
                gotoFailActivity("司机实名认证未通过", "", "请检查司机姓名、手机号、身份证号确系本人，系统验证不一致，若选择提交，则需进行人脸识别");
            }
        } else if (requestCode == 5000) {                       //  修改
            ToastUtils.toast(base.getMessage());
            getActivity().finish();
        } else if (requestCode == 3000) {
            gotoSuccessActivity(mAuthenticationStatus);
        } else if (requestCode == 4000) {
            mToken = ((DescribeVerifyToken) base).getDescribeVerifyToken();
        } else {
            ToastUtils.toast(base.getMessage());
            getActivity().finish();
        }
    }

    /**
     * Status 10 or 30 shows submit and hides withdraw, 20 shows only withdraw, and 40 hides both.
     * Any other value leaves the layout's visibility unchanged.
     */
    private void initBottomBtn(DriverDetailInfo driverDetailInfo) {               // 是否保存
        // This also overwrites mAuthenticationStatus, which the success page receives later.
        mAuthenticationStatus = driverDetailInfo.getAuthenticationStatus();
        switch (mAuthenticationStatus) {
            case "10":  // 未认证
            case "30":
                tv_commit.setVisibility(View.VISIBLE);
                btn_cancle.setVisibility(View.GONE);  // 隐藏灰色按钮
                break;
            case "20":
                tv_commit.setVisibility(View.GONE);
                btn_cancle.setVisibility(View.VISIBLE);
                break;
            case "40":
                tv_commit.setVisibility(View.GONE);
                btn_cancle.setVisibility(View.GONE);  // 隐藏灰色按钮
                break;
        }
    }

    public void setOnPhotoClickListener(OnPhotoClickListener photoClickListener) {
        onPhotoClickListener = photoClickListener;
    }

    /**
     * Keeps the item id as the vehicle class and shows it in the field.
     */
    @Override
    public void onClickConfirm(ArrayList<TypeItemBean> data, int pos, String id, String name, String selectName) {
        drivingModel = id;                         // 驾驶证准驾类型
        tv_license_type.setText(drivingModel);
    }

    @Override
    public void onClickCancel(ArrayList<TypeItemBean> typeList) {

    }

    /**
     * 删除图片请求
     *
     * @param position
     * @param imgType
     */
    @Override
    public void deleteLine(int position, int imgType) {
        // Asks for confirmation first; the deletion and the submit-button recheck happen only on
        // the positive button.
        new SimpleMsgDialog()
                .setMessage("确认删除此单据吗？")
                .setPositive("确定", baseBindingDialogFragment -> {
                    baseBindingDialogFragment.dismiss();
                    deletePic(position, imgType);
                    isEnabled();
                })
                .setNegative("取消", null)
                .show(getChildFragmentManager());
    }

    /**
     * Removes a photo from the list chosen by imgType: 0 is the licence grid, which is refreshed,
     * and 1 is the certification list. The freed slot is returned to the matching counter, capped
     * at imgCount. While uploads are in flight it only shows a toast.
     */
    private void deletePic(int position, int imgType) {
        this.imgType = imgType;
        if (isOperatePicture) {
            if (imgType == 0) {
                if (imageDrivingLicenceList.size() > 0) {
                    if (imgDrivingLicenceCount < imgCount && imgDrivingLicenceCount >= 0) {
                        imgDrivingLicenceCount++;
                    }
                    if (imageDrivingLicenceList.size() >= position) {
                        imageDrivingLicenceList.remove(position);
                        drivingLicenceAdapter.setData(imageDrivingLicenceList);
                    }
                }
            } else if (imgType == 1) {
                if (imgGertificationList.size() > 0) {
                    if (imgCertificationCount < imgCount && imgCertificationCount >= 0) {
                        imgCertificationCount++;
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
        TAKE_PHOTO_TYPE = 0;                          //  去拍照
        takePhotos();
    }

    /**
     * 相册
     */
    @Override
    public void galleryPhoto() {
        // Requests both storage permissions each time and opens the picker only if they are
        // granted. The subscription is kept so onDestroyView can dispose of it.
        TAKE_PHOTO_TYPE = 2;
        disposable = new RxPermissions(DriverInfoFragment.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) { // always true pre-M
                        addImage();
                    } else {
                        ToastUtils.toast(ResourceUtils.getString(R.string.permissions_store));                  //  获取权限
                    }
                });
    }

    /**
     * Builds the camera file name from the current month, day, hour, minute and second plus the
     * milliseconds, padded to at least two digits. For example, 5 ms formats as 05 and 123 ms as
     * 123, so names can differ in length.
     */
    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmssSS");
        return (format.format(date));
    }

    ///获取到存储权限后打开图片选择
    public void addImage() {
        // ID-card operations allow one picture and everything else up to imgCount. The early
        // return covers a limit below one.
        int imgCountTemp = 0;
        if (operate == 12 || operate == 13) {                     //  表示身份证
            imgCountTemp = 1;
        } else {
            imgCountTemp = imgCount;
        }
        if (imgCountTemp < 1)                                        //  判断可选图片数量
            return;

        Matisse.from(this)
               .choose(MimeType.ofImage(), false)       //图片类型
               .countable(false)                               //true:选中后显示数字;false:选中后显示对号
               .spanCount(3)                                 //每行显示个数
               .autoHideToolbarOnSingleTap(true)             //是否在选中一项后隐藏Toolbar
               .spanCount(4)
               .capture(false)                               //是否开启第一项为拍摄图片
               //针对7.0以上，外部路径
               .captureStrategy(new CaptureStrategy(true, getActivity().getPackageName()))
               .maxSelectable(imgCountTemp)                     //图片选择的最多数量
               .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
               .thumbnailScale(0.85f)
               .imageEngine(new GlideEngine())                   //Glide加载方式
               .theme(business.com.loginandregister.R.style.Matisse_Zhihu)                     //主题
               .forResult(imgType);                              //返回码
    }

    private void takePhotos() {
        // The name is remembered so onActivityResult, and a recreated fragment, can find the shot.
        localImageName = getNowTime() + ".png";
        IntentActionUtils.takePhoto(DriverInfoFragment.this, localImageName);
    }

    private void cancelDriverAuth() {                        //     7
        // Both ids are read from shared preferences rather than from the loaded record.
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        String[] paramKeyArray = new String[]{"userId", "userDriverId"};
        String[] paramValueArray = new String[]{userId, userDriverId};
        Observable<BaseResponse> map = Api.cancelDriverAuth(paramKeyArray, paramValueArray);
        dataManagementCenter.getData(map, DataType.net, 7, true);
    }

    /**
     * Starts face verification with the current value of mToken; the finish callback takes no
     * action for any result.
     */
    private void startApprove() {
        RPVerify.start(getActivity(), mToken, new RPEventListener() {
            @Override
            public void onFinish(RPResult audit, String code, String message) {
                if (audit == RPResult.AUDIT_PASS || audit == RPResult.AUDIT_FAIL || audit == RPResult.AUDIT_NOT) {
                    // 认证结果在此不做处理
                }
            }
        });
    }

    /**
     * Its reply, code 4000, stores the token for startApprove.
     */
    private void getDescribeVerifyToken(String identityCard, String name) {   // 4000   将身份证和姓名放入获取token
        String[] paramKeyArray = new String[]{"idCardNo", "name"};
        String[] paramValueArray = new String[]{identityCard, name};
        Observable<DescribeVerifyToken> map = Api.getDescribeVerifyToken(paramKeyArray, paramValueArray);
        dataManagementCenter.getData(map, DataType.net, 4000, true);
    }

    /**
     * Face verification starts when the status is not 40 and the face recognition status is not 2.
     * Otherwise the record is re-saved without a loading dialog, and that save's reply closes the
     * activity.
     */
    private void commiteDriverAuth(DriverDetailInfo driverDetailInfo) {
        if (!driverDetailInfo.getAuthenticationStatus().equals("40")
                && !driverDetailInfo.getFaceRecognitionStatus().equals("2")) {
            startApprove();
        } else {
            updateDriver(false);
        }
    }

    /**
     * Saves the form under code 5000. Keys and values are matched by position, so adding a field
     * means inserting into both arrays at the same index. licenseImage is element 0 of the licence
     * list, licenseBackImage is the remaining ones joined with commas, and isConfirm is always Y.
     */
    private void updateDriver(boolean isShowDialog) {         //  图片 ocr  5000
        String userName = (String) SharedPreferencesHelper.get("username", "");
        String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        String[] paramKeyArray = new String[]{"operateUserName", "userDriverId", "certificateImg", "certificateNumber",
                                              "identityCard", "identityCardImage", "identityCardBackImage", "licenseImage",
                                              "licenseCard", "licenseBackImage", "mobilePhone", "name",
                                              "licenseValidTime", "carModel", "isConfirm", "ocrDriverNo",
                                              "ocrIdentityCard", "ocrIdentityName"};
        String[] paramValueArray = new String[]{userName, userDriverId, getCertificateImgs(), et_certificatenumber.getEt_edittext().getText().toString().trim(),                // 提交的时候图片有3张
                                                ed_idcard.getText().trim(),                                    //  驾驶证一张 身份证2张...
                                                driverIdentityCardFrontImage, driverIdentityCardBackImage, imageDrivingLicenceList.get(0), drivingLicenseImageOCR,
                                                getLicenseBackImages(), mobilePhone, et_username.getEt_edittext().getText().toString().trim(), drivingLicenseValidTime,
                                                drivingModel, "Y", mOcrDriverNo, mOcrIdentityCard,
                                                mOcrIdentityName};
        Observable<VehicleAuthenticationBean> map = Api.updateDriver(paramKeyArray, paramValueArray);
        dataManagementCenter.getData(map, DataType.net, 5000, isShowDialog);
    }

    /**
     * Sends the form for audit under code 1000; as in updateDriver, the two arrays pair by index.
     * The phone number is read from the field here rather than from the stored mobilePhone.
     */
    private void submitAudit() {          // 底部提交    1000
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String[] paramKeyArray = new String[]{"carModel", "certificateNumber",
                                              "identityCard", "identityCardBackImage", "identityCardImage", "licenseBackImage",
                                              "licenseImage", "licenseValidTime", "mobilePhone", "ocrDriverNo",
                                              "ocrIdentityCard", "name", "userId"};
        String[] paramValueArray = new String[]{drivingModel, et_certificatenumber.getEt_edittext().getText().toString().trim(),                // 提交的时候图片有3张
                                                ed_idcard.getText().toString().trim(),                                    //  驾驶证一张 身份证2张
                                                driverIdentityCardBackImage, driverIdentityCardFrontImage, getLicenseBackImages(), imageDrivingLicenceList.get(0),
                                                drivingLicenseValidTime, ed_phone.getEt_edittext().getText().toString().trim(), mOcrDriverNo, mOcrIdentityCard,
                                                et_username.getEt_edittext().getText().toString().trim(), userId};
        Observable<SubmitAuditBean> map = Api.submitAudit(paramKeyArray, paramValueArray);
        dataManagementCenter.getData(map, DataType.net, 1000, true);
    }

    /**
     * Joins certification URLs with commas and no trailing separator. For example, [a, b] gives
     * a,b and an empty list gives an empty string.
     */
    private String getCertificateImgs() {   // 遍历从业资格证图片
        String imgsUrls = "";
        for (int i = 0; i < imgGertificationList.size(); i++) {
            if (TextUtils.isEmpty(imgsUrls)) {
                imgsUrls = imgGertificationList.get(i);
            } else {
                imgsUrls = imgsUrls + "," + imgGertificationList.get(i);
            }
        }
        return imgsUrls;
    }

    /**
     * Skips element 0, which is sent separately as licenseImage. For example, [a, b, c] gives b,c
     * and a one-photo list gives an empty string.
     */
    private String getLicenseBackImages() {    // 遍历第一张之后的驾驶证图片
        String imgsUrls = "";
        for (int i = 1; i < imageDrivingLicenceList.size(); i++) {
            if (TextUtils.isEmpty(imgsUrls)) {
                imgsUrls = imageDrivingLicenceList.get(i);
            } else {
                imgsUrls = imgsUrls + "," + imageDrivingLicenceList.get(i);
            }
        }
        return imgsUrls;
    }

    private void getDriverInfo() {                            //    2000
        String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        String[] paramKeyArray = new String[]{"userDriverId"};
        String[] paramValueArray = new String[]{userDriverId};
        Observable<DriverDetailInfo> map = Api.getDriverDetailInfo(paramKeyArray, paramValueArray);
        dataManagementCenter.getData(map, DataType.net, 2000, true);
    }

    /**
     * Only 12 and 13 change anything; other values are ignored.
     */
    public void updateUI(int operate, String imgFrontUrl) {
        switch (operate) {
            case 12:               //  身份证   正面
                driverIdentityCardFrontImage = imgFrontUrl;
                setPictureNew(driverIdentityCardFrontImage, iv_idcard_front, R.mipmap.idcard_front_icon);
                break;
            case 13:              //  身份证   反面
                driverIdentityCardBackImage = imgFrontUrl;
                setPictureNew(driverIdentityCardBackImage, iv_idcard_reverse, R.mipmap.idcard_front_icon);
                break;
        }
    }

    /**
     * Loads the URL with Glide, center-cropped, falling back to the given drawable on error. A
     * blank URL shows the drawable directly.
     */
    public void setPictureNew(String value, ImageView imageView, int resourceId) {
        if (!StringUtils.isBlankStrict(value)) {
            Glide.with(this)
                 .load(value)
                 .centerCrop()
                 .error(resourceId)
                 .into(imageView);

        } else {
            imageView.setImageResource(resourceId);
        }
    }

    /**
     * Applies the server record in order: sets the edit flags from the status, registers click
     * handlers and the licence grid, fills the fields, adds extra locks for status 20, then loads
     * existing images. The flags must be set before the init calls, which read mIsNoAllEdit.
     */
    private void onInitializeData(DriverDetailInfo driverDetailInfo) {
        if (driverDetailInfo == null) return;
        try {
            // A missing status stops here, before any handler or the licence grid is set up.
            if (driverDetailInfo.getAuthenticationStatus() == null) return;    // 认证状态
            // 10 and 30 lock only the name and ID number, 20 and 40 lock every field, and any
            // other status unlocks both.
            if ("10".equals(driverDetailInfo.getAuthenticationStatus()) || "30".equals(driverDetailInfo.getAuthenticationStatus())) {
                mIsNoEdit = true;
            } else if ("20".equals(driverDetailInfo.getAuthenticationStatus()) || "40".equals(driverDetailInfo.getAuthenticationStatus())) {
                mIsNoAllEdit = true;
            } else {
                mIsNoEdit = false;
                mIsNoAllEdit = false;
            }
            initIdCardClick();
            initLicenseClick();
            drivinglicenceHandle();       //  驾驶证图片

            ed_phone.setText(driverDetailInfo.getMobilePhone());         //  手机号
            mobilePhone = driverDetailInfo.getMobilePhone();
            // The phone number is never editable on this screen.
            ed_phone.getEt_edittext().setEnabled(false);
            ed_phone.getEt_edittext().setFocusable(false);
            et_username.setText(driverDetailInfo.getName());                     // 司机姓名
            ed_idcard.setText(driverDetailInfo.getIdentityCard());                // 司机身份证

            tv_license_validTime.setText(driverDetailInfo.getLicenseValidDate());      // 驾驶证有效期
            drivingLicenseValidTime = driverDetailInfo.getLicenseValidDate();

            tv_license_type.setText(driverDetailInfo.getCarModel());        //准驾类型
            drivingModel = driverDetailInfo.getCarModel();

            et_certificatenumber.setText(driverDetailInfo.getCertificateNumber());         //  从业资格证号

            // A full lock greys out the date, vehicle class and certificate fields. Otherwise only
            // the date and class are re-enabled, and the certificate field keeps the state it
            // already had.
            if (mIsNoAllEdit) {
                tv_license_validTime.setEnabled(false);
                tv_license_validTime.setFocusable(false);
                tv_license_validTime.setTextColor(Color.LTGRAY);

                tv_license_type.setEnabled(false);
                tv_license_type.setFocusable(false);
                tv_license_type.setTextColor(Color.LTGRAY);

                et_certificatenumber.getEt_edittext().setEnabled(false);
                et_certificatenumber.getEt_edittext().setFocusable(false);
                et_certificatenumber.getEt_edittext().setTextColor(Color.LTGRAY);
            } else {
                tv_license_validTime.setEnabled(true);
                tv_license_validTime.setFocusable(true);

                tv_license_type.setEnabled(true);
                tv_license_type.setFocusable(true);
            }

            if (mIsNoEdit || mIsNoAllEdit) {
                et_username.getEt_edittext().setEnabled(false);           //  姓名
                et_username.getEt_edittext().setFocusable(false);
                et_username.getEt_edittext().setTextColor(Color.LTGRAY);

                ed_idcard.getEt_edittext().setEnabled(false);            //  身份证号
                ed_idcard.getEt_edittext().setFocusable(false);
                ed_idcard.getEt_edittext().setTextColor(Color.LTGRAY);
            } else {
                et_username.getEt_edittext().setEnabled(true);           //  姓名
                et_username.getEt_edittext().setFocusable(true);

                ed_idcard.getEt_edittext().setEnabled(true);            //  身份证号
                ed_idcard.getEt_edittext().setFocusable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status 20 also locks the phone field, removes the rows' clickability, hides the delete
        // icons and the save button, and disables the ID-card images.
        if ("20".equals(driverDetailInfo.getAuthenticationStatus())) {    // 审核中的数据处理   禁用所有的带点击的功能    单独处理
            ed_phone.getEt_edittext().setEnabled(false);            //  电话号码
            ed_phone.getEt_edittext().setFocusable(false);
            ed_phone.getEt_edittext().setTextColor(Color.LTGRAY);

            et_username.getEt_edittext().setEnabled(false);           //  姓名
            et_username.getEt_edittext().setFocusable(false);
            et_username.getEt_edittext().setTextColor(Color.LTGRAY);

            ed_idcard.getEt_edittext().setEnabled(false);            //  身份证号
            ed_idcard.getEt_edittext().setFocusable(false);
            ed_idcard.getEt_edittext().setTextColor(Color.LTGRAY);

            et_certificatenumber.getEt_edittext().setEnabled(false);            //  资格证号
            et_certificatenumber.getEt_edittext().setFocusable(false);
            et_certificatenumber.getEt_edittext().setTextColor(Color.LTGRAY);

            tv_license_validTime.setTextColor(Color.LTGRAY);                          //  有效期
            tv_license_type.setTextColor(Color.LTGRAY);               // 准驾类型
            rl_license_validTime.setFocusable(false);
            rl_license_validTime.setClickable(false);
            rl_license_type.setFocusable(false);
            rl_license_type.setClickable(false);

            drivingLicenceAdapter.setCloseShow(false);            //  删除图标
            drivingLicenceAdapter.notifyDataSetChanged();

            btn.setVisibility(View.GONE);

            rl_idcard_front.setClickable(false);
            rl_idcard_front.setFocusable(false);
            iv_idcard_reverse.setClickable(false);
            iv_idcard_reverse.setFocusable(false);
        }
        // Existing images are loaded after the locks; an empty string counts as absent.
        if (driverDetailInfo.getIdentityCardImage() != null && !"".equals(driverDetailInfo.getIdentityCardImage())) {   //  身份证正面
            driverIdentityCardFrontImage = driverDetailInfo.getIdentityCardImage();
            setPictureNew(driverIdentityCardFrontImage, iv_idcard_front, R.mipmap.idcard_front_icon);
        }
        if (driverDetailInfo.getIdentityCardBackImage() != null && !"".equals(driverDetailInfo.getIdentityCardBackImage())) {    //  身份证反面
            driverIdentityCardBackImage = driverDetailInfo.getIdentityCardBackImage();
            setPictureNew(driverIdentityCardBackImage, iv_idcard_reverse, R.mipmap.idcard_front_icon);
        }
        if (driverDetailInfo.getLicenseImage() != null && !"".equals(driverDetailInfo.getLicenseImage())) {
            imageDrivingLicenceList.add(driverDetailInfo.getLicenseImage());    //  第一张驾驶证
        }
        // Back licence images arrive comma-separated and are appended after the first image,
        // giving the same order getLicenseBackImages produced. For example, front a with back b,c
        // gives [a, b, c].
        if (!TextUtils.isEmpty(driverDetailInfo.getLicenseBackImage())) {           //  其它的驾驶证照
            String[] licenseStr = driverDetailInfo.getLicenseBackImage().split(",");
            Collections.addAll(imageDrivingLicenceList, licenseStr);
        }
        if (imageDrivingLicenceList.size() > 0) {
            drivingLicenceAdapter.setData(imageDrivingLicenceList);
        }

        // Certification images are split the same way; no view on this screen shows them.
        if (!TextUtils.isEmpty(driverDetailInfo.getCertificateImg())) {                    //  从业资格证照
            String[] licenseStr = driverDetailInfo.getCertificateImg().split(",");
            Collections.addAll(imgGertificationList, licenseStr);
        }
        // Rechecks the submit button once all loaded values are in place.
        isEnabled();
    }

    /**
     * Opens the failure screen with the whole form and the three message lines. It reads element 0
     * of the licence list, so at least one licence photo is needed here too.
     */
    private void gotoFailActivity(String state, String stateBelow, String detailInfo) {
        ElririxRoute baseRouterUtil = new ElririxRoute(null);
        HashMap<String, String> typeMap = new HashMap<>();
        String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        typeMap.put("certificateImg", getCertificateImgs());
        typeMap.put("certificateNumber", et_certificatenumber.getEt_edittext().getText().toString().trim());
        typeMap.put("identityCard", ed_idcard.getText().toString().trim());
        typeMap.put("identityCardImage", driverIdentityCardFrontImage);
        typeMap.put("identityCardBackImage", driverIdentityCardBackImage);
        typeMap.put("licenseImage", imageDrivingLicenceList.get(0));
        typeMap.put("licenseBackImage", getLicenseBackImages());
        typeMap.put("mobilePhone", mobilePhone);
        typeMap.put("name", et_username.getEt_edittext().getText().toString().trim());
        typeMap.put("licenseValidTime", drivingLicenseValidTime);
        typeMap.put("carModel", drivingModel);

        typeMap.put("state", state);
        typeMap.put("state_below", stateBelow);
        typeMap.put("detail_info", detailInfo);
        typeMap.put("authThreeStatus", mAuthThreeStatus);
        typeMap.put("authenticationStatus", mAuthenticationStatus);
        typeMap.put("ocrIdentityStatus", mOcrIdentityStatus);
        typeMap.put("ocrDriverLicenseStatus", mOcrDriverLicenseStatus);

        typeMap.put("userDriverId", userDriverId);
        baseRouterUtil.startActivity(getActivity(), "/car/ApplicationFailActivity", typeMap);
    }

    /**
     * Opens the success screen with the given status and closes this activity.
     */
    private void gotoSuccessActivity(String authenticationStatus) {
        ElririxRoute baseRouterUtil = new ElririxRoute(null);
        HashMap<String, String> typeMap = new HashMap<>();
        typeMap.put("authenticationStatus", authenticationStatus);
        baseRouterUtil.startActivity(getActivity(), "/car/ApplicationSuccessActivity", typeMap);
        getActivity().finish();
    }

    /**
     * Builds the upload body: the file's absolute path as fileName and its content from
     * FileByteToString as fileStream. type carries operate and bizType carries the caller's value.
     */
    public JsonObject uploadToJson(String userId, File f, String type, String driverType) {    //  证件类型 1驾驶证 2资格证
        String userName = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("userAccount", userName);
        json.addProperty("fileName", f.getAbsolutePath());
        json.addProperty("fileStream", FileByteToString.getFileString(f.getAbsolutePath()));
        json.addProperty("type", type);                                             //  业务操作行为
        json.addProperty("bizType", driverType);                                    //  业务类型 1：驾驶证  2：资格证
        return json;
    }

    /**
     * Same body, but with an empty bizType and only the file's name, not its full path, as
     * fileName.
     */
    public JsonObject uploadToJson(String userId, File f, String type) {
        String userName = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("userAccount", userName);
        json.addProperty("fileName", f.getName());
        json.addProperty("fileStream", FileByteToString.getFileString(f.getAbsolutePath()));
        json.addProperty("type", type);          //  动作行为
        json.addProperty("bizType", "");         //  业务类型
        return json;
    }

    /**
     * Locks photo operations and sends the upload with operate as the request code, so the reply
     * branch in apiSuccessResp depends on operate at this moment.
     */
    public void uploadFile(JsonObject jsonObject) {
        showDefaultLoadingDialog();
        isOperatePicture = false;
        Observable<FileBean> mapCovert = Api.getFileUpload(jsonObject);          //  上传证件照
        dataManagementCenter.getData(mapCovert, DataType.net, operate, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes of the permission subscription so its callback cannot call addImage after the
        // view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
