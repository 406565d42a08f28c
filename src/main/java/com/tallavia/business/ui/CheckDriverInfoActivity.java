/*
 * Shows a driver's stored details and lets the user swap ID card images and driving-licence
 * photos, then posts the record back. initData requests the details under tag 2000, and
 * onInitializeData fills the fields and image lists from them. A camera or gallery image goes
 * through onActivityResult, uploadToJson and uploadFile, and the shared operate field picks both
 * the upload type and the tag the reply comes back under. apiSuccessResp branches on that tag: it
 * fills blank fields from any OCR result and puts the stored image URLs into place. updateDriver
 * posts under tag 1000, and the three statuses it gets back choose the success or the failure
 * screen.
 */
package com.tallavia.business.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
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
import com.bumptech.glide.Glide;
import com.tallavia.business.R;
import com.tallavia.business.adapter.CarportGridViewUploadBillsAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.BillDto;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.car.DriverDetailInfo;
import com.zg.basebiz.bean.car.TypeItemBean;
import com.zg.basebiz.bean.car.VehicleAuthenticationBean;
import com.zg.basebiz.dialog.PhotoDialogFragment;
import com.zg.basebiz.dialog.TypeDialogFragment;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.DateUtil;
import com.zg.common.util.IntentActionUtils;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@Route(path = "/car/CheckDriverInfoActivity")
@NBSInstrumented
public class CheckDriverInfoActivity extends BaseActivity implements IBaseView, TypeDialogFragment.OnClickConfirmListener, CarportGridViewUploadBillsAdapter.DeleteCallBackQianShou, PhotoDialogFragment.OnClickTakePhotoListener {
    /**
     * Used as the fragment-manager tag when the photo-source dialog is shown.
     */
    private static final String TAG = "PhotoDialogFragment";
    public NBSTraceUnit _nbs_trace;
    GridView gv_certification, gv_driving_licence;

    ArrayList<TypeItemBean> drivingModelList = new ArrayList<>();
    private TimeSelector timeEnd;

    private String drivingModel;
    private TypeDialogFragment licenseTypeDialogFragement;
    private TypeDialogFragment driverTypeDialogFragement;
    /**
     * A request code handled apart from the others. A permission result with this code only checks
     * the grants, and an activity result with it is skipped before any upload is read.
     */
    private static final int OPEN_SET_REQUEST_CODE = 100;
    private RelativeLayout rl_license_validTime, rl_license_type;
    private TextView tv_license_validTime, tv_license_type;
    private RelativeLayout rl_idcard_front;
    private ImageView iv_idcard_front, iv_idcard_reverse;
    private TextView btn;
    private MyEditTextChange ed_idcard, ed_phone, et_certificatenumber, et_username;

    String resTime, selectDate;
    private static final int TAKE_PHOTO = 22;
    private String localImageName;
    // 拍照标识参数
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int PHOTO_REQUEST_CUT = 3;
    private static final int UPDATE_FXID = 4;
    private static final int UPDATE_NICK = 5;
    private DataManagementCenter dataManagementCenter;
    /**
     * Records which permission-gated action was asked for: 0 for the camera, 2 for the gallery.
     * doNext reads it after permission is granted to resume that same action.
     */
    private int TAKE_PHOTO_TYPE = 0;
    /**
     * Stores the last shouldShowRequestPermissionRationale answer from doNext. In the code shown
     * it does not change whether the settings dialog appears.
     */
    private boolean isDontAskagain = true;
    /**
     * Comes from the adapter on each grid click and is used as the Matisse request code. In
     * deletePic it chooses which list to edit: 0 for the licence photos, 1 for the qualification
     * certificate images.
     */
    private int imgType = 0;
    /**
     * imgCount is the upper limit, and the other two count the slots still free. Uploads lower a
     * free count down to 0 at the lowest, and deletions raise it back up to imgCount at the most.
     */
    private int imgCount = 4, imgDrivingLicenceCount = 4, imgCertificationCount = 4;

    /**
     * Index 0 holds the main licence image, and the remaining entries are the extra images.
     * updateDriver and gotoFailActivity send this list in two parts.
     */
    private ArrayList<String> imageDrivingLicenceList = new ArrayList<>();
    private ArrayList<String> imgGertificationList = new ArrayList<>();
    private TextView title_idcard, title_licence;
    private ArrayList<BillDto> imageBillList = new ArrayList<>();
    CarportGridViewUploadBillsAdapter drivingLicenceAdapter;
    /**
     * False from the moment uploadFile starts until every pending upload reply has come back.
     * While it is false, deletions are refused.
     */
    private boolean isOperatePicture = true;
    private List<String> imageOperatePictureList = new ArrayList<>();
    /**
     * uploadingCount goes down on both success and failure and reopens isOperatePicture when it
     * reaches 0. uploadingCountTemp goes down only on success and closes the loading dialog when
     * it reaches 0. Example: 3 picked images set both to 3, and three successes bring both to 0.
     */
    private int uploadingCount = 0, uploadingCountTemp = 0;
    /**
     * Picks the upload kind and also serves as the response tag. 12 and 13 update the front and
     * back ID images in updateUI, 14 adds to the licence list, and 15 adds to the certificate
     * list. commonOperate switches it to 14.
     */
    private int operate = 12;
    /**
     * Both ID image URLs start as empty strings. isEnabled treats anything of one character or
     * less as missing.
     */
    private String driverIdentityCardFrontImage = "";
    private String driverIdentityCardBackImage = "";
    private String driverIdentityCard = "";
    private String mobilePhone = "";
    private String userDriverId = "";
    /**
     * Filled from the number field of the OCR result on a licence upload. No other shown code
     * reads it.
     */
    private String drivingLicenseImageOCR = "";
    private String drivingLicenseValidTime = "";
    private boolean isEnabled = false;
    private OcrBean ocrBean;
    /**
     * Stays null until the tag-2000 reply arrives. The OCR name check under tag 12 calls its
     * getName, so it relies on that reply having come first.
     */
    private DriverDetailInfo detailInfo = null;
    private String mAuthThreeStatus = "";
    private String mOcrIdentityStatus = "";
    public String mOcrDriverLicenseStatus = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_driverinfo);
        // Gets back the camera file name saved in onSaveInstanceState, so a capture result that
        // arrives after the activity is recreated can still find its file.
        if (savedInstanceState != null) {
            localImageName = savedInstanceState.getString("localImageName");
        }
        mTitleBar.setTitle("司机信息");
        // selectDate starts as the current time in the same "yyyy-MM-dd HH:mm" form the time
        // picker takes as its first selection.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long t = System.currentTimeMillis();
        Date date = new Date(t);
        selectDate = sdf.format(date);
        initDrivingModelList();
        // The licence grid is built before the other views are looked up. Its adapter is bound to
        // imageDrivingLicenceList, which later code changes and hands back through setData.
        drivinglicenceHandle();
        btn = (TextView) findViewById(R.id.btn);
        btn.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn, View.GONE);
        rl_license_validTime = (RelativeLayout) findViewById(R.id.rl_license_validTime);
        tv_license_validTime = (TextView) findViewById(R.id.tv_license_validTime);
        rl_license_type = (RelativeLayout) findViewById(R.id.rl_license_type);
        tv_license_type = (TextView) findViewById(R.id.tv_license_type);

        rl_idcard_front = (RelativeLayout) findViewById(R.id.rl_idcard_front);
        iv_idcard_front = (ImageView) findViewById(R.id.iv_idcard_front);
        iv_idcard_reverse = (ImageView) findViewById(R.id.iv_idcard_reverse);

        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        ed_idcard = (MyEditTextChange) findViewById(R.id.ed_idcard);
        ed_phone = (MyEditTextChange) findViewById(R.id.ed_phone);
        et_certificatenumber = (MyEditTextChange) findViewById(R.id.et_certificatenumber);
        title_licence = (TextView) findViewById(R.id.title_licence);
        title_idcard = (TextView) findViewById(R.id.title_idcard);

        title_licence.setText("驾驶证");
        title_idcard.setText("身份证");

        // Every text field is read-only from the start. onInitializeData only fills them, and it
        // greys them out too when the record's status is "20".
        ed_phone.getEt_edittext().setEnabled(false);
        ed_phone.getEt_edittext().setFocusable(false);
        et_username.getEt_edittext().setEnabled(false);
        et_username.getEt_edittext().setFocusable(false);
        et_certificatenumber.getEt_edittext().setEnabled(false);
        et_certificatenumber.getEt_edittext().setFocusable(false);
        ed_idcard.getEt_edittext().setEnabled(false);
        ed_idcard.getEt_edittext().setFocusable(false);

    }

    /**
     * Opens the success screen with the server's authenticationStatus and closes this activity, so
     * the user cannot go back to it.
     */
    private void gotoSuccessActivity(String authenticationStatus) {
        ElririxRoute elririxRoute = new ElririxRoute<>(null);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("authenticationStatus", authenticationStatus);
        elririxRoute.startActivity(mAty, "/car/ApplicationSuccessActivity", map);
        finish();
    }

    /**
     * Changes operate to 14 before the double-click check, so even a click that gets dropped
     * switches the next upload to licence mode. It returns nothing to its caller, so the click
     * handlers carry on after it either way. Only the toast reflects an upload that is in
     * progress.
     */
    private void commonOperate() {
        operate = 14;
        if (Tools.isFastDoubleClick()) {
            return;
        }

        if (isOperatePicture) {
            imgType = drivingLicenceAdapter.getImgType();
        } else {
            ToastUtils.toast("正在上传图片，请稍后操作!");
        }
    }

    private void drivinglicenceHandle() {
        gv_driving_licence = (GridView) getView(R.id.gv_driving_licence);
        // The adapter is given the list itself and the free-slot count imgDrivingLicenceCount,
        // which starts at 4. Its last argument matches the imgType value 0 that deletePic uses for
        // this list.
        drivingLicenceAdapter = new CarportGridViewUploadBillsAdapter(CheckDriverInfoActivity.this, imageDrivingLicenceList, imgDrivingLicenceCount, 0);
        gv_driving_licence.setAdapter(drivingLicenceAdapter);
        drivingLicenceAdapter.setDeleteCallBack(CheckDriverInfoActivity.this);
        // Hides the delete badges, so deleteLine is reached only if the adapter shows them some
        // other way.
        drivingLicenceAdapter.setCloseShow(false);
        drivingLicenceAdapter.setOnItemClickListener(new CarportGridViewUploadBillsAdapter.onItemCickListener() {
            @Override
            public void setFullClick(int position) {
                commonOperate();
                ElririxRoute elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("position", String.valueOf(position));
                map.put("imgType", "20");
                map.put("certificateType", "20");
                // The whole licence list goes to the gallery screen together with the start
                // position and the type code "20".
                elririxRoute.startActivity(mAty, "/common/ImageGalleryActivity", map, imageDrivingLicenceList);
            }


            @Override
            public void setAddItemClick(int position) {
                commonOperate();
                // Opens the photo-source dialog. Its camera or gallery choice comes back through
                // cameraPhoto or galleryPhoto.
                PhotoDialogFragment.newInstance(26)
                        .setOnTakePhotoListener(CheckDriverInfoActivity.this).show(getSupportFragmentManager(), TAG);
            }

            @Override
            public void setNoneClick(int imgtype) {
                commonOperate();
                ToastUtils.toast("最多只能上传" + imgCount + "张驾驶证!");
            }

            @Override
            public void setonCommonClick(int position) {
                commonOperate();
                ElririxRoute elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> map = new HashMap<String, String>();
                // The index is shifted by one. For example, adapter position 3 opens the gallery
                // at index 2.
                map.put("position", String.valueOf(position - 1));
                map.put("imgType", "20");
                map.put("certificateType", "20");
                elririxRoute.startActivity(mAty, "/common/ImageGalleryActivity", map, imageDrivingLicenceList);
            }
        });
    }

    /**
     * Builds six licence classes whose display name and value are the same string. onClickConfirm
     * can later replace this list with the one the dialog returns.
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
        resTime = (String) (SharedPreferencesHelper.get("systemtime", ""));
        // The time is taken once, when the dialog opens. The handler appends its seconds field to
        // the picked time, so each pick uses that same second.
        Time timeCurrent = new Time("GMT+8");
        timeCurrent.setToNow();
        // When a valid-until date is already shown, the picker opens on it at midnight. Otherwise
        // it opens on the last selectDate.
        if (!Util.checkNull(tv_license_validTime.getText().toString().trim())) {
            selectDate = tv_license_validTime.getText().toString().trim() + " 00:00";
        }
        timeEnd = new TimeSelector(mAty, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                selectDate = time;
                drivingLicenseValidTime = time;
                // The picked "yyyy-MM-dd HH:mm" string gets ":" and the seconds added and goes
                // through Util.timeNew7. Only the part before the first space goes into the field.
                String timer = Util.timeNew7(time + ":" + timeCurrent.second);
                String[] ss = timer.split(" ");
                tv_license_validTime.setText(ss[0]);
                isEnabled();
            }
        }, DateUtil.getSystemTimeFormat(-20), DateUtil.getSystemTimeFormat(50), selectDate, false);
        timeEnd.setTitle("选择驾驶证有效期");
        timeEnd.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataManagementCenter = new DataManagementCenter(this);
        userDriverId = getIntent().getStringExtra("userDriverId");
        getDriverInfo();
    }

    /**
     * Sends the stored "userId" preference as carrierContractId, together with the driver id from
     * the launching intent. The reply arrives under tag 2000.
     */
    private void getDriverInfo() {
        String carrierContractId = (String) SharedPreferencesHelper.get("userId", "");
        String[] key = new String[]{"carrierContractId", "userDriverId"};
        String[] value = new String[]{carrierContractId, userDriverId};
        dataManagementCenter.getData(Api.getDriverDetailInfo(key, value), DataType.net, 2000, true);
    }

    /**
     * Enables the button only when these all hold: a name, at least one licence image, an ID
     * number, front and back ID images of more than one character, a valid-until date and a
     * licence class. Otherwise it disables the button. The isEnabled field mirrors the result.
     */
    private void isEnabled() {
        if (et_username.getEt_edittext().getText().toString().trim().length() > 0
                && imageDrivingLicenceList.size() > 0
                && ed_idcard.getEt_edittext().getText().toString().trim().length() > 0
                && driverIdentityCardFrontImage.length() > 1
                && driverIdentityCardBackImage.length() > 1
                && drivingLicenseValidTime.length() > 0
                && drivingModel.length() > 0
        ) {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_enable);
            btn.setEnabled(true);
            isEnabled = true;
        } else {
            btn.setBackgroundResource(R.drawable.bg_withdrawer_unable);
            btn.setEnabled(false);
            isEnabled = false;
        }
    }



    private void updateDriver() {
        String userId = (String) SharedPreferencesHelper.get("userId", "");
        String realName = (String) (SharedPreferencesHelper.get("username", ""));
        // Keys and values are matched by index. Adding, removing or reordering one array without
        // the other sends a value under the wrong key.
        String[] keys = new String[]{
                "operateUserName",
                "userDriverId",
                "certificateImg", //从业资格证照片(多个逗号隔开)
                "certificateNumber",//--从业资格证号
                "identityCard",// 身份证号
                "identityCardImage",// 身份证正面图片
                "identityCardBackImage",//身份证反面图片
                "licenseImage",// 驾驶证第一张图片
                "licenseBackImage",// 驾驶证其余图片(多个逗号隔开)
                "mobilePhone",
                "name",
                "licenseValidTime",
                "carModel",
                "isConfirm"
        };
        String[] values = new String[]{
                realName,
                userDriverId,
                getCertificateImgs(),//从业资格证照片(多个逗号隔开)
                et_certificatenumber.getEt_edittext().getText().toString().trim(),//--从业资格证号
                ed_idcard.getText().toString().trim(),// 身份证号
                driverIdentityCardFrontImage,// 身份证正面图片
                driverIdentityCardBackImage,//身份证反面图片
                imageDrivingLicenceList.get(0),// 驾驶证第一张图片
                getLicenseBackImages(),// 驾驶证其余图片(多个逗号隔开)
                mobilePhone,
                et_username.getEt_edittext().getText().toString().trim(),
                drivingLicenseValidTime,
                drivingModel,
                "N"
        };
        // The reply comes under tag 1000 as a VehicleAuthenticationBean, and apiSuccessResp uses
        // its statuses to choose the next screen.
        dataManagementCenter.getData(Api.updateDriver(keys, values), DataType.net, 1000, true);
    }

    /**
     * Joins every licence image after the first with commas. For example, [a, b, c] gives "b,c",
     * and a list of one or no images gives "".
     */
    private String getLicenseBackImages() {
        String drivingLicenseNumber = "";
        for (int i = 1; i < imageDrivingLicenceList.size(); i++) {
            if (TextUtils.isEmpty(drivingLicenseNumber)) {
                drivingLicenseNumber = imageDrivingLicenceList.get(i);
            } else {
                drivingLicenseNumber = drivingLicenseNumber + "," + imageDrivingLicenceList.get(i);
            }
        }
        return drivingLicenseNumber;
    }

    /**
     * Joins all certificate images with commas. For example, [x, y] gives "x,y", and an empty list
     * gives "".
     */
    private String getCertificateImgs() {
        String certificateImg = "";
        for (int i = 0; i < imgGertificationList.size(); i++) {
            if (TextUtils.isEmpty(certificateImg)) {
                certificateImg = imgGertificationList.get(i);
            } else {
                certificateImg = certificateImg + "," + imgGertificationList.get(i);
            }
        }
        return certificateImg;
    }

    @Override
    public void showErrorMsg(int what, String err, String errMsg) {
        // Only licence and certificate upload failures (tags 14 and 15) close the loading dialog
        // and count down the pending uploads. For any other tag the only action is a toast of
        // errMsg.
        if (what == 14 || what == 15) {
            dismissLoadingDialog();
            ToastUtils.toast("图片上传失败，请重新上传！");
            if (uploadingCount > 0) {
                uploadingCount--;
                if (uploadingCount == 0) {
                    isOperatePicture = true;
                }
            }
        } else {
            ToastUtils.toast(errMsg);
        }
    }


    @Override
    public void apiSuccessResp(BaseResponse baseModel, int what) {
        // Licence upload. The reply is cast to FileBean, and a success flag of "1" means the image
        // URL can be used. Any exception, such as a failed cast or bad OCR JSON, takes the catch
        // path, which counts as a failed upload.
        if (what == 14) {
            try {
                FileBean fileResp = (FileBean) baseModel;
                String downUrl = fileResp.getImageUrl();
                if ("1".equals(fileResp.getSuccess())) {
                    String ocrJson = fileResp.getOcrJson();
                    if (!StringUtils.isBlankStrict(ocrJson)) {
                        Gson gson = new Gson();
                        // OCR values fill the valid-until date and the licence class only when
                        // their fields are blank, so anything already entered or loaded is kept.
                        ocrBean = (OcrBean) NBSGsonInstrumentation.fromJson(gson, ocrJson, OcrBean.class);
                        if (!Util.checkNull(ocrBean.getNumber())) {
                            drivingLicenseImageOCR = ocrBean.getNumber();
                        }
                        if (!Util.checkNull(ocrBean.getValidEndDate())) {
                            if (StringUtils.isBlankStrict(tv_license_validTime.getText().toString().trim())) {
                                drivingLicenseValidTime = ocrBean.getValidEndDate();
                                tv_license_validTime.setText(drivingLicenseValidTime);
                            }
                        }
                        if (!Util.checkNull(ocrBean.getVehicleType())) {
                            if (StringUtils.isBlankStrict(tv_license_type.getText().toString().trim())) {
                                drivingModel = ocrBean.getVehicleType();
                                tv_license_type.setText(drivingModel);
                            }
                        }
                    }
                    // The pending count goes down before the URL is added. The last reply of a
                    // batch reopens picture operations even if more success handling is still to
                    // come.
                    if (uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    // One free licence slot is used up, with 0 as the floor, and the new URL goes
                    // to the end of the list, after any images already there.
                    if (imgDrivingLicenceCount > 0) imgDrivingLicenceCount--;
                    imageDrivingLicenceList.add(downUrl);
                    drivingLicenceAdapter.setData(imageDrivingLicenceList);

                    // The loading dialog closes only when no successful reply is still pending. A
                    // failure closes it at once.
                    if (uploadingCountTemp > 0) uploadingCountTemp--;

                    if (uploadingCountTemp == 0) {
                        dismissLoadingDialog();
                    }
                    isEnabled();
                } else {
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
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if (uploadingCount > 0) {
                    uploadingCount--;
                    if (uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }
            }
        } else if (what == 15) {
            // Certificate upload. This works like the licence branch, but it reads no OCR data and
            // gives the adapter nothing, because no grid shows this list.
            try {
                FileBean fileResp = (FileBean) baseModel;
                String downUrl = fileResp.getImageUrl();
                if ("1".equals(fileResp.getSuccess())) {
                    if (uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    if (imgCertificationCount > 0) imgCertificationCount--;
                    imgGertificationList.add(downUrl);
                    if (uploadingCountTemp > 0) uploadingCountTemp--;
                    if (uploadingCountTemp == 0) {
                        dismissLoadingDialog();
                    }
                } else {
                    ToastUtils.toast("图片上传失败，请重新上传！");
                    if (uploadingCount > 0) {
                        uploadingCount--;
                        if (uploadingCount == 0) {
                            isOperatePicture = true;
                        }
                    }
                    dismissLoadingDialog();
                }
                // Re-checked after a success or a handled failure, but not when an exception is
                // thrown.
                isEnabled();
            } catch (Exception e) {
                dismissLoadingDialog();
                ToastUtils.toast("图片上传失败，请重新上传！");
                if (uploadingCount > 0) {
                    uploadingCount--;
                    if (uploadingCount == 0) {
                        isOperatePicture = true;
                    }
                }
            }
        } else if (what == 12) {
            // ID card front image. The loading dialog closes and picture operations reopen
            // straight away, without looking at the pending counters.
            dismissLoadingDialog();
            isOperatePicture = true;
            FileBean filebean = (FileBean) baseModel;
            String ocrJson = filebean.getOcrJson();
            if (!StringUtils.isBlankStrict(ocrJson)) {
                Gson gson = new Gson();
                ocrBean = (OcrBean) NBSGsonInstrumentation.fromJson(gson, ocrJson, OcrBean.class);
                if (!Util.checkNull(ocrBean.getNumber())) {
                    // The OCR number fills both the ID number field and the certificate number
                    // field, but only where each field is still blank.
                    if (StringUtils.isBlankStrict(ed_idcard.getText())) {
                        driverIdentityCard = ocrBean.getNumber();
                        ed_idcard.setText(driverIdentityCard);
                    }
                    if (StringUtils.isBlankStrict(et_certificatenumber.getText())) {
                        driverIdentityCard = ocrBean.getNumber();
                        et_certificatenumber.setText(driverIdentityCard);
                    }
                }
                if (!Util.checkNull(ocrBean.getName())) {
                    // The OCR name is used only when both the loaded record and the field have no
                    // name. This dereferences detailInfo.
                    if (StringUtils.isBlankStrict(detailInfo.getName()) && StringUtils.isBlankStrict(et_username.getText())) {
                        et_username.setText(ocrBean.getName());
                    }
                }
            }

            // operate still holds the kind chosen when the upload started, so updateUI puts the
            // URL into the front or back slot.
            updateUI(operate, filebean.getImageUrl());
            isEnabled();
        } else if (what == 13) {
            dismissLoadingDialog();
            isOperatePicture = true;
            FileBean filebean = (FileBean) baseModel;
            updateUI(operate, filebean.getImageUrl());
            isEnabled();
        } else if (what == 2000) {
            detailInfo = (DriverDetailInfo) baseModel;
            onInitializeData();
        } else if (what == 1000) {
            VehicleAuthenticationBean vehicleAuthenticationBean = (VehicleAuthenticationBean) baseModel;
            mAuthThreeStatus = vehicleAuthenticationBean.getAuthThreeStatus();
            mOcrIdentityStatus = vehicleAuthenticationBean.getOcrIdentityStatus();
            mOcrDriverLicenseStatus = vehicleAuthenticationBean.getOcrDriverLicenseStatus();
            // Every status goes through Util.removeNull before it is compared. All three "1" leads
            // to success. With authThreeStatus "1", a "2" in the identity OCR status, the licence
            // OCR status or both picks the matching message. Every other mix falls to the
            // real-name failure message.
            if (Util.removeNull(vehicleAuthenticationBean.getAuthThreeStatus()).equals("1") && Util.removeNull(vehicleAuthenticationBean.getOcrDriverLicenseStatus()).equals("1") && Util.removeNull(vehicleAuthenticationBean.getOcrIdentityStatus()).equals("1")) {
                gotoSuccessActivity(vehicleAuthenticationBean.getAuthenticationStatus());
            } else if (Util.removeNull(vehicleAuthenticationBean.getAuthThreeStatus()).equals("1") && Util.removeNull(vehicleAuthenticationBean.getOcrDriverLicenseStatus()).equals("1") && Util.removeNull(vehicleAuthenticationBean.getOcrIdentityStatus()).equals("2")) {
                gotoFailActivity("未能正确识别身份证图片", "", "若选择保存，将到列表中申请认证");
            } else if (Util.removeNull(vehicleAuthenticationBean.getAuthThreeStatus()).equals("1") && Util.removeNull(vehicleAuthenticationBean.getOcrDriverLicenseStatus()).equals("2") && Util.removeNull(vehicleAuthenticationBean.getOcrIdentityStatus()).equals("1")) {
                gotoFailActivity("未能正确识别驾驶证图片", "", "若选择保存，将到列表中申请认证");
            } else if (Util.removeNull(vehicleAuthenticationBean.getAuthThreeStatus()).equals("1") && Util.removeNull(vehicleAuthenticationBean.getOcrDriverLicenseStatus()).equals("2") && Util.removeNull(vehicleAuthenticationBean.getOcrIdentityStatus()).equals("2")) {
                gotoFailActivity("未能正确识别身份证图片", "未能正确识别驾驶证图片", "若选择保存，将到列表中申请认证");
            } else {
                gotoFailActivity("司机实名认证未通过", "", "请检查司机姓名、手机号、身份证号确系本人，系统验证不一致，若选择提交，则需进行人脸识别");
            }
        }else{
            ToastUtils.toast(baseModel.getMessage());
            finish();
        }
    }

    /**
     * Inside this method, detailInfo means the message parameter, which hides the DriverDetailInfo
     * field of the same name.
     */
    private void gotoFailActivity(String state, String state_below, String detailInfo) {
        ElririxRoute elririxRoute = new ElririxRoute<>(null);
        HashMap<String, String> map = new HashMap<String, String>();
        // Sends the same values updateDriver posts, plus the three status messages and the three
        // raw statuses, so the next screen can resubmit without this one. This activity is not
        // finished here.
        map.put("certificateImg", getCertificateImgs());//从业资格证照片(多个逗号隔开)
        map.put("certificateNumber", et_certificatenumber.getEt_edittext().getText().toString().trim());//--从业资格证号
        map.put("identityCard", ed_idcard.getText().toString().trim());// 身份证号
        map.put("identityCardImage", driverIdentityCardFrontImage);// 身份证正面图片
        map.put("identityCardBackImage", driverIdentityCardBackImage);//身份证反面图片
        // Needs at least one licence image, just as updateDriver does.
        map.put("licenseImage", imageDrivingLicenceList.get(0));// 驾驶证第一张图片
        map.put("licenseBackImage", getLicenseBackImages());// 驾驶证其余图片(多个逗号隔开)
        map.put("mobilePhone", mobilePhone);
        map.put("name", et_username.getEt_edittext().getText().toString().trim());
        map.put("licenseValidTime", drivingLicenseValidTime);
        map.put("carModel", drivingModel);
        map.put("state", state);
        map.put("state_below", state_below);
        map.put("detail_info", detailInfo);
        map.put("authThreeStatus", mAuthThreeStatus);
        map.put("ocrIdentityStatus", mOcrIdentityStatus);
        map.put("ocrDriverLicenseStatus", mOcrDriverLicenseStatus);
        map.put("userDriverId", userDriverId);
        map.put("isConfirm", "N");
        elririxRoute.startActivity(mAty, "/car/ApplicationFailActivity", map);
    }

    private void onInitializeData() {
        // Does nothing if the details reply was empty. In that case the fields and image lists
        // keep their current values.
        if (detailInfo != null) {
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

            // A status of "20" locks every field, greys it out, makes the selector rows
            // unclickable and hides the button.
            if ("20".equals(detailInfo.getAuthenticationStatus())) {
                ed_phone.getEt_edittext().setEnabled(false);
                ed_phone.getEt_edittext().setFocusable(false);
                ed_phone.getEt_edittext().setTextColor(Color.LTGRAY);
                et_username.getEt_edittext().setEnabled(false);
                et_username.getEt_edittext().setFocusable(false);
                et_username.getEt_edittext().setTextColor(Color.LTGRAY);
                ed_idcard.getEt_edittext().setEnabled(false);
                ed_idcard.getEt_edittext().setFocusable(false);
                ed_idcard.getEt_edittext().setTextColor(Color.LTGRAY);
                et_certificatenumber.getEt_edittext().setEnabled(false);
                et_certificatenumber.getEt_edittext().setFocusable(false);
                et_certificatenumber.getEt_edittext().setTextColor(Color.LTGRAY);
                tv_license_validTime.setTextColor(Color.LTGRAY);
                tv_license_type.setTextColor(Color.LTGRAY);
                rl_license_validTime.setFocusable(false);
                rl_license_validTime.setClickable(false);
                rl_license_type.setFocusable(false);
                rl_license_type.setClickable(false);
                drivingLicenceAdapter.setCloseShow(false);// 是否允许删除
                drivingLicenceAdapter.notifyDataSetChanged();
                btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(btn, View.GONE);
                rl_idcard_front.setClickable(false);
                rl_idcard_front.setFocusable(false);
                iv_idcard_reverse.setClickable(false);
                iv_idcard_reverse.setFocusable(false);
            }


            // An ID image is only stored and loaded when the server sends one. Otherwise the
            // empty-string default stays, and isEnabled sees it as missing.
            if (!TextUtils.isEmpty(detailInfo.getIdentityCardImage())) {
                driverIdentityCardFrontImage = detailInfo.getIdentityCardImage();
                setPictureNew(driverIdentityCardFrontImage, iv_idcard_front, R.mipmap.idcard_front_icon);
            }
            if (!TextUtils.isEmpty(detailInfo.getIdentityCardBackImage())) {
                driverIdentityCardBackImage = detailInfo.getIdentityCardBackImage();
                setPictureNew(driverIdentityCardBackImage, iv_idcard_reverse, R.mipmap.idcard_front_icon);
            }

            // Rebuilds the order that updateDriver splits up. For example, licenseImage "u1" with
            // licenseBackImage "u2,u3" gives [u1, u2, u3].
            if (!TextUtils.isEmpty(detailInfo.getLicenseImage())) {
                imageDrivingLicenceList.add(detailInfo.getLicenseImage());
            }

            // The values are appended to what the list already holds.
            if (!TextUtils.isEmpty(detailInfo.getLicenseBackImage())) {
                String[] licenseBackImageList = detailInfo.getLicenseBackImage().split(",");
                for (int i = 0; i < licenseBackImageList.length; i++) {
                    imageDrivingLicenceList.add(licenseBackImageList[i]);
                }
            }

            if (imageDrivingLicenceList.size() > 0) {
                drivingLicenceAdapter.setData(imageDrivingLicenceList);
            }

            if (!TextUtils.isEmpty(detailInfo.getCertificateImg())) {
                String[] imgGertificationList1 = detailInfo.getCertificateImg().split(",");
                for (int i = 0; i < imgGertificationList1.length; i++) {
                    imgGertificationList.add(imgGertificationList1[i]);
                }
            }
            if (imgGertificationList.size() > 0) {
            }

            // Runs last, after every field and list that feeds the check has been filled.
            isEnabled();
        }
    }

    /**
     * Only 12 (front) and 13 (back) take effect, and any other operate is ignored. The URL is
     * stored before it is displayed, so the check reads it even if loading the image fails.
     */
    public void updateUI(int operate, String imageUrl) {
        if (operate == 12) {
            driverIdentityCardFrontImage = imageUrl;
            setPictureNew(driverIdentityCardFrontImage, iv_idcard_front, R.mipmap.idcard_front_icon);
        } else if (operate == 13) {
            driverIdentityCardBackImage = imageUrl;
            setPictureNew(driverIdentityCardBackImage, iv_idcard_reverse, R.mipmap.idcard_front_icon);
        }
    }

    /**
     * A blank URL shows the placeholder straight away. Otherwise Glide loads the image
     * center-cropped and falls back to the same placeholder on error.
     */
    public void setPictureNew(String uril, ImageView imageview, int resid) {
        if (StringUtils.isBlankStrict(uril)) {
            imageview.setImageResource(resid);
        } else {
            Glide.with(this).load(uril)
                    .centerCrop()
                    .error(resid)
                    .into(imageview);
        }
    }


    @Override
    public void onClickConfirm(ArrayList<TypeItemBean> typeList, int position, String typeValue, String typeName, String title) {
        if (title.equals("准驾类型")) {
            drivingModelList = typeList;
            tv_license_type.setText(typeValue);
            drivingModel = typeValue;
            isEnabled();
        }
    }

    @Override
    public void deleteLine(int position, int imgType) {
        new SimpleMsgDialog()
                .setMessage("确认删除此单据吗？")
                .setPositive("确定", fragment -> {
                    fragment.dismiss();
                    deletePic(position, imgType);
                    isEnabled();
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    private void deletePic(int position, int imgType) {
        // The type is stored in the field as well, so the next Matisse request code follows the
        // last deletion.
        this.imgType = imgType;
        if (isOperatePicture) {
            if (imgType == 0) {
                if (imageDrivingLicenceList.size() > 0) {
                    // A free slot is given back only while the count is between 0 and imgCount.
                    // Example: 2 free slots become 3, and 4 stays at 4.
                    if (imgDrivingLicenceCount < imgCount && imgDrivingLicenceCount >= 0) {
                        imgDrivingLicenceCount += 1;
                    }
                    // The removal runs when position is no greater than the list size. The licence
                    // adapter then gets the changed list back.
                    if (imageDrivingLicenceList.size() >= position) {
                        imageDrivingLicenceList.remove(position);
                        drivingLicenceAdapter.setData(imageDrivingLicenceList);
                    }
                }
            } else if (imgType == 1) {
                // The certificate list has no grid, so after a removal nothing needs refreshing.
                if (imgGertificationList.size() > 0) {
                    if (imgCertificationCount < imgCount && imgCertificationCount >= 0) {
                        imgCertificationCount += 1;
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




    @Override
    public void cameraPhoto() {
        // Set before the check so that, if permission has to be asked for, doNext returns to the
        // camera path.
        TAKE_PHOTO_TYPE = 0;
        if (PermissionHelper.checkingPermission(CheckDriverInfoActivity.this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
            takePhotos();
        } else {
            PermissionHelper.requestPermissions(CheckDriverInfoActivity.this);
        }
    }

    @Override
    public void galleryPhoto() {
        TAKE_PHOTO_TYPE = 2;
        if (PermissionHelper.checkingPermission(CheckDriverInfoActivity.this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
            addImage();
        } else {
            PermissionHelper.requestPermissions(CheckDriverInfoActivity.this);
        }
    }

    /**
     * 描述：当从请求权限的Activity或Fragment调用ActivityCompat时
     * 实现onRequestPermissionsResult（）方法。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For OPEN_SET_REQUEST_CODE the loop only returns early on the first denied permission.
        // Every other code goes to doNext.
        if (requestCode == OPEN_SET_REQUEST_CODE) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
            }
        } else {
            doNext(requestCode, permissions, grantResults);
        }
    }

    //权限申请结果的后续处理
    private void doNext(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 18 is handled, and any other code passes without effect. A grant
        // resumes the step stored in TAKE_PHOTO_TYPE, and a first denied entry leads to the
        // settings dialog.
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (TAKE_PHOTO_TYPE == 0) {
                    // This calls cameraPhoto again instead of takePhotos, so the permission check
                    // runs once more before the camera opens.
                    cameraPhoto();
                } else {
                    addImage();
                }
            } else {
                String content = "";
                // When one permission was denied, the message names it: the camera, or anything
                // else as storage. When two were denied, it asks for both.
                if (permissions.length > 0 && permissions.length == 1) {
                    if (permissions[0].equals("android.permission.CAMERA")) {
                        isDontAskagain = ActivityCompat.shouldShowRequestPermissionRationale(CheckDriverInfoActivity.this, "android.permission.CAMERA");
                        content = "我们需要拍照权限,请在设置中为我们开启!";
                    } else {
                        isDontAskagain = ActivityCompat.shouldShowRequestPermissionRationale(CheckDriverInfoActivity.this, "android.permission.READ_EXTERNAL_STORAGE");
                        content = "我们需要读写数据权限才可以使用拍照功能,请在设置中为我们开启!";
                    }
                } else {
                    if (permissions.length > 0 && permissions.length == 2) {
                        isDontAskagain = ActivityCompat.shouldShowRequestPermissionRationale(CheckDriverInfoActivity.this, "android.permission.CAMERA");
                    }
                    content = "我们需要拍照和读写数据权限,请在设置中为我们开启!";
                }
                // The dialog opens whatever isDontAskagain holds. Confirming opens the app's
                // system settings page, and the negative button only closes it.
                new SimpleMsgDialog()
                        .setMessage(content)
                        .setPositive("确定", fragment -> {
                            fragment.dismiss();
                            PermissionHelper.startAppSettings(mAty);
                        })
                        .setNegative("不", null)
                        .show(getSupportFragmentManager());
            }
        }
    }

    private String getNowTime() {
        // Month, day, hour, minute, second and milliseconds give a new name each time, so a new
        // capture does not reuse the name of the file before it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmssSS");
        long before = System.currentTimeMillis();
        Date beforeD = new Date(before);
        return simpleDateFormat.format(beforeD);
    }


    private void takePhotos() {
        // The name is kept in a field because the result path rebuilds the file from the cache
        // directory with it. onSaveInstanceState keeps it across recreation.
        localImageName = getNowTime() + ".png";
        IntentActionUtils.takePhoto(this, localImageName);
    }

    public void addImage() {
        int count = 0;// 可选择的最大数
        int finalPhotoCount = 0;
        // ID card uploads (12 or 13) allow one image. Any other mode allows imgCount, which is 4,
        // whatever number of slots are free.
        if (operate == 12 || operate == 13) {
            finalPhotoCount = 1;
            count = finalPhotoCount;
        } else {
            count = imgCount;
            finalPhotoCount = count;
        }
        if (finalPhotoCount < 1) {
            return;
        }
        // The picker is limited to images and returns under request code imgType. onActivityResult
        // handles any code other than 122 and OPEN_SET_REQUEST_CODE as a gallery result.
        Matisse.from(mAty)
                .choose(MimeType.ofImage(), false)// 图片类型
                .countable(false)//数字
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)//单击时隐藏
                .spanCount(4)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, mAty.getPackageName()))
                .maxSelectable(count)//设置可选图片最大个数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(imgType);
    }

    /**
     * Builds the upload body from the user id, the stored account, the file name, the file content
     * as a string from FileByteToString, the kind code and bizType.
     */
    public JsonObject uploadToJson(String userId, File file, String categoryType, String type) {
        String account = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", userId);
        bean.addProperty("userAccount", account);
        bean.addProperty("fileName", file.getName());
        bean.addProperty("fileStream", (FileByteToString.getFileString(file.getAbsolutePath())));
        bean.addProperty("type", categoryType);
        bean.addProperty("bizType", type);
        return bean;
    }

    /**
     * The same as the four-argument form, but with an empty bizType. Tags 13 and 15 use it.
     */
    public JsonObject uploadToJson(String userId, File file, String categoryType) {
        String account = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", userId);
        bean.addProperty("userAccount", account);
        bean.addProperty("fileName", file.getName());
        bean.addProperty("fileStream", (FileByteToString.getFileString(file.getAbsolutePath())));
        bean.addProperty("type", categoryType);
        bean.addProperty("bizType", "");
        return bean;
    }

    public void uploadFile(JsonObject bean) {
        showDefaultLoadingDialog();
        // Picture operations are closed here. Only an upload reply, or an error for tags 14 or 15,
        // opens them again.
        isOperatePicture = false;
        // operate is used as the response tag, so apiSuccessResp handles the reply under the same
        // kind that picked the request body.
        dataManagementCenter.getData(Api.getFileUpload(bean), DataType.net, operate, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results for OPEN_SET_REQUEST_CODE, and any result other than RESULT_OK, start no
            // upload.
            if (requestCode != OPEN_SET_REQUEST_CODE) {
                // 122 为拍照返回，其余为相册选择返回
                if (requestCode == 122) {
                    showDefaultLoadingDialog();
                    // Rebuilds the file of the camera capture from localImageName, which was set
                    // in takePhotos or restored from saved state.
                    File fileUrl = new File(IntentActionUtils.CACHE_DIR_NAME, localImageName);
                    JsonObject bean = null;
                    String userId = SharedPreferencesHelper.getUserId();
                    if (imageOperatePictureList.size() > 0) {
                        imageOperatePictureList.clear();
                    }
                    imageOperatePictureList.add(fileUrl.getAbsolutePath());
                    // One camera image sets both counters to 1 before the upload starts.
                    uploadingCount = imageOperatePictureList.size();
                    uploadingCountTemp = uploadingCount;
                    // bizType is "1" for the ID front and "2" for the licence. 13 and 15 use the
                    // empty form. For any other operate, bean stays null.
                    if (operate == 12) {
                        bean = uploadToJson(userId, fileUrl, "" + operate, "1");
                    } else if (operate == 13) {
                        bean = uploadToJson(userId, fileUrl, "" + operate);
                    } else if (operate == 14) {
                        bean = uploadToJson(userId, fileUrl, "" + operate, "2");
                    } else if (operate == 15) {
                        bean = uploadToJson(userId, fileUrl, "" + operate);
                    }
                    uploadFile(bean);
                } else {
                    showDefaultLoadingDialog();
                    // Matisse gives the chosen file paths. When none come back, the loading dialog
                    // that was just opened is not closed here.
                    List<String> pathList = Matisse.obtainPathResult(data);// 获取到图片的url
                    if (pathList != null && pathList.size() > 0) {
                        if (imageOperatePictureList.size() > 0) {
                            imageOperatePictureList.clear();
                        }
                        // The field is replaced by the returned list. Both counters are set to the
                        // number of images chosen, so every reply counts down the same batch.
                        imageOperatePictureList = pathList;
                        uploadingCount = imageOperatePictureList.size();
                        uploadingCountTemp = uploadingCount;
                        String userId = SharedPreferencesHelper.getUserId();
                        JsonObject bean = null;
                        for (int i = 0; i < pathList.size(); i++) {
                            File fileUrl = new File(pathList.get(i));
                            if (operate == 12) {
                                bean = uploadToJson(userId, fileUrl, "" + operate, "1");
                            } else if (operate == 13) {
                                bean = uploadToJson(userId, fileUrl, "" + operate);
                            } else if (operate == 14) {
                                bean = uploadToJson(userId, fileUrl, "" + operate, "2");
                            } else if (operate == 15) {
                                bean = uploadToJson(userId, fileUrl, "" + operate);
                            }
                            // Each file gets its own request under the same tag. Example: three
                            // picked licence images send three tag-14 uploads, and each reply adds
                            // one URL.
                            uploadFile(bean);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClickCancel(ArrayList<TypeItemBean> typeList) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera file name, so that a result delivered to a recreated activity
        // can still find its file.
        outState.putString("localImageName", localImageName);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the whole creation is measured. The end marker
        // is recorded once it has finished.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before the normal handling, whose result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start are wrapped the same way, with instrumentation markers before
        // and after the super call.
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
        // The stop is reported to the state monitor before the super call. No end marker follows
        // it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
