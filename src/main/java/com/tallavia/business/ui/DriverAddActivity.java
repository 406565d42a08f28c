/*
 * Screen for adding, editing or viewing a driver's record: name, phone, ID card number, license
 * expiry date and three photos (ID front, ID back, driving license). The launching intent's bundle
 * picks the mode and may preload an existing DriverItem. Tapping an empty photo slot opens
 * UploadDialogNewActivity, whose chosen file comes back as an EventSelectImage and is uploaded
 * through DataManagementCenter. Network answers arrive in apiSuccessResp or showErrorMsg keyed by
 * request code 31 (upload), 87 (add) or 89 (update), and upload answers may fill blank form fields
 * from OCR results. Submitting runs isAllow before sending parallel name and value arrays, and the
 * EventBus registration made in initViews is undone in onDestroy.
 */
package com.tallavia.business.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallavia.business.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.car.DriverItem;
import com.zg.basebiz.event.EventDriverState;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.ui.UploadDialogNewActivity;
import com.zg.basebiz.utils.AES128;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.DateUtil;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.common.view.timeview.TimeSelector;
import com.zg.router.utils.ElririxRoute;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered under this router path, so other screens open it by path, passing a "bundle" extra
 * with an int "type" and an optional serializable "driverInfo".
 */
@Route(path = "/car/DriverAddActivity")
public class DriverAddActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private MyEditTextChange et_username;
    private MyEditTextChange et_phone, ed_idcard;
    private TextView tv_commite, tv_license_validTime;
    private RelativeLayout rl_idcard, rl_idcard_back, rl_driver_license;
    private LinearLayout ll_license_validTime;
    private ImageView iv_idcard, iv_idcard_back, iv_driver_license;
    private LinearLayout ll_idcard_add, ll_idcard_add_back, ll_driver_license;
    private TextView tv_re_idcard, tv_re_idcardback, tv_re_license;
    /**
     * The three image fields hold the image for each slot: a server URL from a loaded record or a
     * finished upload, a local path while an upload is pending, or blank when the slot is empty.
     * isAllow treats any non-blank value as uploaded.
     */
    private String driverIdentityCardFrontImage = "";
    private String driverIdentityCardBackImage = "";
    private String drivingLicenseImage = "";
    private TimeSelector timeEnd;
    private DataManagementCenter dataManagementCenter;
    /**
     * Keyed by image type (22 ID front, 23 ID back, 21 license), holding the FileBean from the
     * latest successful upload with its local file path attached, so the picker and gallery can be
     * handed the local copy.
     */
    private Map<Integer, FileBean> mapfile = new HashMap<>();
    /**
     * Mode from the launching bundle: 1 edits an existing driver, 2 shows one read-only, and any
     * other value, including the default 0, adds a new driver.
     */
    private int type = 0;
    /**
     * Parsed from the upload response's OCR JSON; only the latest upload's result is kept.
     */
    private OcrBean ocrBean;

    //请求CAMERA权限code
    private static final int REQUEST_CODE_ONE = 100;
    //请求读取存储权限code
    private static final int REQUEST_CODE_TWO = 101;
    //同时请求CAMERA和读取存储权限code
    private static final int REQUEST_CODE_THREE = 102;
    /**
     * These mirror the form fields and are refreshed from the views by isAllow just before a
     * submit, so their earlier values only seed the form.
     */
    String resTime, companyName, driverIdentityCard = "", driverName = "", driverTelephone = "", drivingLicenseValidTime = "";

    /**
     * selectDate is the picker's initial selection in "yyyy-MM-dd HH:mm" form; the two OCR fields
     * carry recognised numbers from uploads into the add and update requests, staying blank if OCR
     * returned nothing.
     */
    String selectDate, driverIdentityCardImageOCR = "", drivingLicenseImageOCR = "", driverId = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.activity_driver_add);
        mTitleBar.setTitle("司机信息");
        // Registration lets onEventMainThread receive the picker's EventSelectImage; onDestroy
        // unregisters to pair with it.
        EventBusUtils.register(this);
        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        et_phone = (MyEditTextChange) findViewById(R.id.et_phone);
        ed_idcard = (MyEditTextChange) findViewById(R.id.ed_idcard);
        ll_license_validTime = (LinearLayout) findViewById(R.id.ll_license_validTime);
        ll_license_validTime.setOnClickListener(this);
        tv_license_validTime = (TextView) findViewById(R.id.tv_license_validTime);
        tv_commite = (TextView) findViewById(R.id.tv_commit);
        tv_commite.setOnClickListener(this);

        rl_idcard = (RelativeLayout) findViewById(R.id.rl_idcard);
        iv_idcard = (ImageView) findViewById(R.id.iv_idcard);
        ll_idcard_add = (LinearLayout) findViewById(R.id.ll_idcard_add);
        tv_re_idcard = (TextView) findViewById(R.id.tv_re_idcard);
        rl_idcard.setOnClickListener(this);
        tv_re_idcard.setOnClickListener(this);

        rl_idcard_back = (RelativeLayout) findViewById(R.id.rl_idcard_back);
        iv_idcard_back = (ImageView) findViewById(R.id.iv_idcard_back);
        ll_idcard_add_back = (LinearLayout) findViewById(R.id.ll_idcard_add_back);
        tv_re_idcardback = (TextView) findViewById(R.id.tv_re_idcardback);
        rl_idcard_back.setOnClickListener(this);
        tv_re_idcardback.setOnClickListener(this);

        rl_driver_license = (RelativeLayout) findViewById(R.id.rl_driver_license);
        iv_driver_license = (ImageView) findViewById(R.id.iv_driver_license);
        ll_driver_license = (LinearLayout) findViewById(R.id.ll_driver_license);
        tv_re_license = (TextView) findViewById(R.id.tv_re_license);
        rl_driver_license.setOnClickListener(this);
        tv_re_license.setOnClickListener(this);

        dataManagementCenter = new DataManagementCenter(this);
        // Seeds selectDate with the current minute, e.g. "2024-03-05 14:07"-style text in that
        // pattern, as the picker's starting point when no expiry date is shown yet.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        selectDate = formatter.format(curDate);
        // Runs last because it writes into the views found above.
        initDataView();
    }

    /**
     * 获取数据
     */
    private void initDataView() {
        // Reads the bundle with no null check, so the launcher must always supply it; "driverInfo"
        // may be absent, leaving a blank form for adding.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        driverItem = (DriverItem) bundle.getSerializable("driverInfo");
        //如果拿到司机信息
        if (driverItem != null) {
            driverId = driverItem.getUserDriverId();
            driverName = driverItem.getDriverName();
            driverTelephone = driverItem.getDriverTelephone();
            driverIdentityCard = driverItem.getDriverIdentityCard();
            drivingLicenseImage = driverItem.getDrivingLicenseImage();
            companyName = driverItem.getCompanyName();
            driverIdentityCardFrontImage = driverItem.getDrivingIdentityCardFrontImage();
            driverIdentityCardBackImage = driverItem.getDrivingIdentityCardBackImage();
            drivingLicenseValidTime = driverItem.getDrivingLicenseValidTime();
            et_username.setText(driverName);
            // The stored phone is AES-encrypted, so it is decrypted for display; the field is then
            // locked so an existing driver's phone number cannot change.
            et_phone.setText(AES128.aesDecrypt(driverTelephone));
            et_phone.getEt_edittext().setEnabled(false);
            et_phone.getEt_edittext().setFocusable(false);
            // Puts the cursor after the trimmed name so the user can keep typing at its end.
            et_username.getEt_edittext().setSelection(et_username.getText().trim().length());
            ed_idcard.setText(driverIdentityCard);
            tv_license_validTime.setText(drivingLicenseValidTime);
            // updateUI both stores each URL and shows its thumbnail or the add prompt, so the
            // three calls also restore the image fields isAllow checks.
            updateUI(22, driverIdentityCardFrontImage);//更新身份证正面照
            updateUI(23, driverIdentityCardBackImage);//更新身份证反面照
            updateUI(21, drivingLicenseImage);//更新驾驶证
            // View-only mode: every input is locked, re-upload labels, the submit button and the
            // date arrow are hidden, so the screen can only display and open images.
            if (2 == type) {   //查看单个司机详情信息
                et_username.getEt_edittext().setFocusable(false);
                et_username.getEt_edittext().setEnabled(false);
                ed_idcard.getEt_edittext().setFocusable(false);
                ed_idcard.getEt_edittext().setEnabled(false);
                tv_re_idcard.setVisibility(View.GONE);//重新上传
                tv_re_idcardback.setVisibility(View.GONE);//重新上传
                tv_re_license.setVisibility(View.GONE);//重新上传
                tv_commite.setVisibility(View.GONE);
                ll_license_validTime.setEnabled(false);
                findViewById(R.id.iv_rrow_right).setVisibility(View.GONE);
                if (type == 2) {
                    // In view mode a slot with no image is hidden entirely instead of offering an
                    // add prompt the user could not use.
                    if (StringUtils.isBlankStrict(driverIdentityCardFrontImage)) {
                        rl_idcard.setVisibility(View.GONE);
                    }
                    if (StringUtils.isBlankStrict(driverIdentityCardBackImage)) {
                        rl_idcard_back.setVisibility(View.GONE);
                    }
                    if (StringUtils.isBlankStrict(drivingLicenseImage)) {
                        rl_driver_license.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private DriverItem driverItem;

    @Override
    public void onClick(View v) {
        // Each photo slot opens the picker when empty and the full-size gallery when it already
        // has an image; the separate re-upload label always opens the picker.
        if (v.getId() == R.id.rl_idcard) {
            if (StringUtils.isBlankStrict(driverIdentityCardFrontImage)) {
                addImage(22);//身份证正面
            } else {
                kanDaTU(driverIdentityCardFrontImage, 22);
            }
        }
        if (v.getId() == R.id.tv_re_idcard) {
            addImage(22);
        }

        if (v.getId() == R.id.rl_idcard_back) {
            if (StringUtils.isBlankStrict(driverIdentityCardBackImage)) {
                addImage(23);//身份证反面
            } else {
                kanDaTU(driverIdentityCardBackImage, 23);
            }
        }
        if (v.getId() == R.id.tv_re_idcardback) {
            addImage(23);
        }

        if (v.getId() == R.id.rl_driver_license) {
            if (StringUtils.isBlankStrict(drivingLicenseImage)) {
                addImage(21);//驾驶证
            } else {
                kanDaTU(drivingLicenseImage, 21);
            }
        }
        if (v.getId() == R.id.tv_re_license) {
            addImage(21);
        }
        // Edit mode (type 1) sends an update; every other mode that shows the button sends an add.
        // View mode hides this button, so it never reaches here.
        if (v.getId() == R.id.tv_commit) {  //提交
            if (type == 1) {
                updateDriverDate();
            } else {
                addDriverData();
            }
        }
        if (v.getId() == R.id.ll_license_validTime) {
            showTimeDialog();
        }
    }

    /**
     * 新增司机数据
     */
    private void addDriverData() {
        // Adds a driver as request 87 after isAllow passes; the value array must stay
        // index-aligned with the name array, since Api.addDriverV1 pairs them by position.
        String userId = SharedPreferencesHelper.getUserId();
        companyName = (String) SharedPreferencesHelper.get("companyName", "");//公司名称
        if (isAllow()) {
            // Each name here lines up with the value at the same index in the array below;
            // inserting or reordering one without the other sends values under the wrong keys.
            String[] param = new String[]{"driverIdentityCard", "driverIdentityCardBackImage",
                    "driverIdentityCardFrontImage", "driverIdentityCardImageOCR",
                    "driverName", "driverTelephone", "drivingLicenseImage",
                    "drivingLicenseImageOCR", "userId",
                    "drivingLicenseValidTime", "drivingLicenseValidTime"};
            String[] value = new String[]{driverIdentityCard, driverIdentityCardBackImage, driverIdentityCardFrontImage,
                    driverIdentityCardImageOCR, driverName, driverTelephone, drivingLicenseImage,
                    drivingLicenseImageOCR, userId, drivingLicenseValidTime, drivingLicenseValidTime};
            dataManagementCenter.getData(Api.addDriverV1(param, value),DataType.net, 87, true);
        }
    }

    /**
     * 修改司机信息
     */
    private void updateDriverDate() {
        // Updates an existing driver as request 89; it is the add payload with driverId, taken
        // from the loaded DriverItem, prepended at index 0 of both arrays.
        String userId = SharedPreferencesHelper.getUserId();
        if (isAllow()) {
            String[] param = new String[]{"driverId", "driverIdentityCard", "driverIdentityCardBackImage",
                    "driverIdentityCardFrontImage", "driverIdentityCardImageOCR",
                    "driverName", "driverTelephone", "drivingLicenseImage",
                    "drivingLicenseImageOCR", "userId",
                    "drivingLicenseValidTime", "drivingLicenseValidTime"};
            String[] value = new String[]{driverId, driverIdentityCard, driverIdentityCardBackImage, driverIdentityCardFrontImage,
                    driverIdentityCardImageOCR, driverName, driverTelephone, drivingLicenseImage,
                    drivingLicenseImageOCR, userId, drivingLicenseValidTime, drivingLicenseValidTime};
            dataManagementCenter.getData(Api.updateDriverV2300(param, value),DataType.net, 89, true);
        }
    }

    /**
     * 选择时间
     */
    private void showTimeDialog() {
        // Opens the date picker for the license expiry; the chosen value is shown as a date only,
        // while selectDate keeps the picker's full "date time" text.
        resTime = (String) SharedPreferencesHelper.get("systemtime", "");
        final Time timeCurrent = new Time("GMT+8");
        timeCurrent.setToNow();

        // When a date is already shown, the picker opens on it at midnight, e.g. "2030-05-01"
        // becomes "2030-05-01 00:00", matching the minute-precision pattern selectDate uses.
        if (!Util.checkNull(tv_license_validTime.getText().toString().trim())) {
            selectDate = tv_license_validTime.getText().toString().trim() + " 00:00";
        }

        timeEnd = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                selectDate = time;
                // The picked time gets ":" plus the current second appended, goes through
                // Util.timeNew7, and only the text before the first space is kept, so the label
                // holds just the date part.
                tv_license_validTime.setText(Util.timeNew7(time + ":" + timeCurrent.second).split(" ")[0]);
            }
        }, DateUtil.getSystemTimeFormat(-20), DateUtil.getSystemTimeFormat(50), selectDate, false);
        timeEnd.setTitle("选择驾驶证有效期");
        timeEnd.show();
    }

    /**
     * Copies the form into the fields sent by add and update, then checks them in a fixed order,
     * toasting the first failure only: name, phone, ID number present, expiry present, ID exactly
     * 18 characters, then the three images. A 17-character ID such as one digit short stops at the
     * length check.
     */
    public boolean isAllow() {
        //判断数据是否为空
        driverIdentityCard = ed_idcard.getText().trim();
        driverName = et_username.getText().trim();
        driverTelephone = et_phone.getText().trim();
        //司机驾驶证有效期
        drivingLicenseValidTime = tv_license_validTime.getText().toString().trim();
        if (TextUtils.isEmpty(driverName)) {
            ToastUtils.toast("请输入司机姓名");
            return false;
        }
        if (TextUtils.isEmpty(driverTelephone)) {
            ToastUtils.toast("请输入司机电话");
            return false;
        }
        if (TextUtils.isEmpty(driverIdentityCard)) {
            ToastUtils.toast("请输入身份证号");
            return false;
        }
        if (StringUtils.isBlankStrict(drivingLicenseValidTime)) {
            ToastUtils.toast("请输入司机驾驶证有效期");
            return false;
        }
        // Only the length is checked, so any 18 characters pass, letters included.
        if (driverIdentityCard.length() != 18) {
            ToastUtils.toast("请输入18位正确的身份证号");
            return false;
        }
        if (StringUtils.isBlankStrict(driverIdentityCardFrontImage)) {
            ToastUtils.toast("请上传身份证正面照");
            return false;
        }
        if (StringUtils.isBlankStrict(driverIdentityCardBackImage)) {
            ToastUtils.toast("请上传身份证反面照");
            return false;
        }
        if (StringUtils.isBlankStrict(drivingLicenseImage)) {
            ToastUtils.toast("请上传驾驶证");
            return false;
        }
        return true;
    }

    /**
     * 查看大图
     *
     * @param imgPath
     * @param imgType
     */
    public void kanDaTU(String imgPath, int imgType) {
        // The gallery gets the stored image (usually a server URL) as its list, plus the local
        // file from mapfile when this session uploaded one for that slot, otherwise an empty path.
        ArrayList<String> ps = new ArrayList<>();
        ps.add(imgPath);
        String path = "";
        if (mapfile.containsKey(imgType)) {
            path = mapfile.get(imgType).getFilepath();
        }
        ElririxRoute elririxRoute = new ElririxRoute(null);
        Map<String, Object> map = new HashMap<>();
        map.put("imgType", "20");
        // Callers here pass 21, 22 or 23, so certificateType is always included.
        if (imgType != -1) {
            map.put("certificateType", imgType + "");
        }
        map.put("imgPath", path);
        map.put("position", "0");
        elririxRoute.startActivity(this, "/common/ImageGalleryActivity", map, ps);
    }

    /**
     * 上传图片
     *
     * @param imgType
     */
    public void addImage(int imgType) {
        // Opens the picker with the slot's image type and, if this session already uploaded one,
        // its local file path; the picked file comes back as an EventSelectImage, not as an
        // activity result.
        Intent intent = new Intent(this, UploadDialogNewActivity.class);
        intent.putExtra("imgType", imgType);
        intent.putExtra("certificateType", imgType);
        if (mapfile.containsKey(imgType)) {
            intent.putExtra("imgPath", mapfile.get(imgType).getFilepath());
        } else {
            intent.putExtra("imgPath", "");
        }
        startActivity(intent);
    }

    /**
     * Handles the picker's result on the main thread: records which slot and local file are
     * pending, stores the local path in that slot's field, then starts the upload. ID front and
     * license use bizType "1" and "2" with type "13" and "14"; the ID back goes through the
     * overload without bizType.
     */
    public void onEventMainThread(EventSelectImage eventSelectImage) {
        Log.i("error", "---" + eventSelectImage.getImageType() + "/" + eventSelectImage.getImagePath());
        switch (eventSelectImage.getImageType()) {
            case 22:   //身份证
                driverIdentityCardFrontImage = eventSelectImage.getImagePath();
                // mImgType and imgPath hold only the latest selection; the upload response handler
                // reads them to decide which slot the answer belongs to.
                mImgType = eventSelectImage.getImageType();
                imgPath = eventSelectImage.getImagePath();
                userId = (String) SharedPreferencesHelper.get("userId", "");
                JsonObject jsonObjectOne = uploadToJson(userId, eventSelectImage.getImageName(), eventSelectImage.getImagePath(), "13", "1");
                uploadFile(jsonObjectOne);
                break;
            case 23:
                mImgType = eventSelectImage.getImageType();
                driverIdentityCardBackImage = eventSelectImage.getImagePath();
                imgPath = eventSelectImage.getImagePath();
                userId = (String) SharedPreferencesHelper.get("userId", "");
                JsonObject jsonObjectTwo = uploadToJson(userId, eventSelectImage.getImageName(), eventSelectImage.getImagePath(), "13");
                uploadFile(jsonObjectTwo);
                break;
            case 21:  //驾驶证
                drivingLicenseImage = eventSelectImage.getImagePath();
                mImgType = eventSelectImage.getImageType();
                imgPath = eventSelectImage.getImagePath();
                userId = (String) SharedPreferencesHelper.get("userId", "");
                JsonObject jsonObjectThree = uploadToJson(userId, eventSelectImage.getImageName(), eventSelectImage.getImagePath(), "14", "2");
                uploadFile(jsonObjectThree);
                break;
        }
    }

    /**
     * Shared between onEventMainThread and the upload callbacks, so they must be set before
     * uploadFile is called.
     */
    private String imgPath = "";
    private String userId = "";
    private int mImgType;

    /**
     * 上传图片另外一个参数
     *
     * @param jsonObject
     */
    public void uploadFile(JsonObject jsonObject) {
        // Request 31's answer always reaches apiSuccessResp or showErrorMsg, and both dismiss this
        // loading dialog.
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.getFileUpload(jsonObject),DataType.net, 31, true);
    }

    /**
     * 上传图片
     *
     * @param userId
     * @param fileName
     * @param filePath
     * @param type
     * @param bizType  “1”：身份证   ”2“：驾驶证
     * @return
     */
    public JsonObject uploadToJson(String userId, String fileName, String filePath, String type, String bizType) {
        // Builds the upload body with the file's content as a string from FileByteToString;
        // bizType is added only when the saved companyType is not "1", and a missing companyType
        // reads as "" and so gets it.
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        String companyType = (String) SharedPreferencesHelper.get("companyType", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount", useraccount);
        jsonObject.addProperty("fileName", fileName);
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(filePath));
        jsonObject.addProperty("type", type);
        if (!companyType.equals("1")) {
            jsonObject.addProperty("bizType", bizType);
        }
        return jsonObject;
    }

    /**
     * 上传图片
     *
     * @param userId
     * @param fileName
     * @param filePath
     * @param type
     * @return
     */
    public JsonObject uploadToJson(String userId, String fileName, String filePath, String type) {
        // Same body as the five-argument version but never carries bizType, whatever the company
        // type.
        String useraccount = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount", useraccount);
        jsonObject.addProperty("fileName", fileName);
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(filePath));
        jsonObject.addProperty("type", type);
        return jsonObject;
    }

    /**
     * 检测是否有读写相机权限
     */
    public boolean verifyStoragePermissions() {
        // Below Android M permissions are granted at install, so it returns true; from M on it
        // returns true only when both camera and storage reads are granted. Otherwise it requests
        // the missing ones, camera and storage with 102, storage only with 101, camera only with
        // 100, and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check camera and read storage permissions
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED && readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // Whichever way the rationale check goes, the same request is made, so the dialog
                // is shown either way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //用户选择了拒绝的权限，这里可以加入文字提示然后引导开启权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_THREE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_THREE);
                }
                return false;
            } else if (cameraPermission == PackageManager.PERMISSION_GRANTED && readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //可直接引导开启权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_TWO);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_TWO);
                }
                return false;
            } else if (cameraPermission != PackageManager.PERMISSION_GRANTED && readStoragePermission == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    //可直接引导开启权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ONE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ONE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String responseCode, String msg) {
        switch (requestCode) {
            // A failed upload empties the slot through updateUI, which also blanks its image
            // field, so isAllow will block submitting until the user uploads again.
            case 31://上传图片失败
                dismissLoadingDialog();
                updateUI(mImgType, "");
                ToastUtils.toast("图片上传失败，请重新上传！");
                break;
            case 87:
                ToastUtils.toast(msg);
                break;
            case 89:
                ToastUtils.toast(msg);
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int requestCode) {
        switch (requestCode) {
            case 31:
                dismissLoadingDialog();
                // On success the response is the FileBean for the upload; it is stored under the
                // pending slot with the local path attached, and the slot then switches from the
                // local path to the returned image URL.
                if ("1".equals(response.getSuccess())) {
                    FileBean fileBean = (FileBean) response;
                    fileBean.setFilepath(imgPath);
                    mapfile.put(mImgType, fileBean);
                    String ocrJson = fileBean.getOcrJson();
                    // OCR results only fill fields the user left blank, so typed values are never
                    // overwritten; the recognised numbers are still kept for the request's OCR
                    // fields.
                    if (!StringUtils.isBlankStrict(ocrJson)) {
                        Gson gson = new Gson();
                        ocrBean = gson.fromJson(ocrJson, OcrBean.class);
                        if (mImgType == 22) {
                            //获取身份证号识别结果
                            if (!Util.checkNull(ocrBean.getNumber())) {
                                driverIdentityCardImageOCR = ocrBean.getNumber();
                                if (StringUtils.isBlankStrict(ed_idcard.getText())) {
                                    driverIdentityCard = ocrBean.getNumber();
                                    ed_idcard.setText(driverIdentityCard);
                                }
                            }
                            if (!Util.checkNull(ocrBean.getName())) {
                                if (StringUtils.isBlankStrict(et_username.getText())) {
                                    et_username.setText(ocrBean.getName());
                                }
                            }
                        }
                        if (mImgType == 21) {
                            //获取驾驶证识别结果
                            if (!Util.checkNull(ocrBean.getNumber())) {
                                drivingLicenseImageOCR = ocrBean.getNumber();
                            }
                            if (!Util.checkNull(ocrBean.getValidEndDate())) {
                                if (StringUtils.isBlankStrict(tv_license_validTime.getText().toString().trim())) {
                                    drivingLicenseValidTime = ocrBean.getValidEndDate();
                                    tv_license_validTime.setText(drivingLicenseValidTime);
                                }
                            }
                        }
                    }
                    // Replaces the local path set in onEventMainThread with the server URL, which
                    // is what add and update then send.
                    updateUI(mImgType, fileBean.getImageUrl());
                } else {
                    // A server-side failure empties the slot the same way a network failure does,
                    // then shows the server's message.
                    updateUI(mImgType, "");
                    ToastUtils.toast(response.getMessage());
                }
                break;
            case 87:
                ToastUtils.toast("新增成功");
                // Posts a driver-state event before closing so other listeners can react to the
                // change.
                EventBusUtils.post(new EventDriverState(3));
                finish();
                break;
            case 89:
                ToastUtils.toast("修改成功");
                EventBusUtils.post(new EventDriverState(2));
                finish();
                break;
        }
    }

    /**
     * Sets the image field for the given slot and refreshes its view; unknown types are ignored.
     * Passing "" marks the slot empty for isAllow.
     */
    public void updateUI(int imgType, String imgPath) {
        switch (imgType) {
            case 22:
                driverIdentityCardFrontImage = imgPath;
                setPicture(driverIdentityCardFrontImage, iv_idcard, tv_re_idcard, ll_idcard_add);
                break;
            case 23:
                driverIdentityCardBackImage = imgPath;
                setPicture(driverIdentityCardBackImage, iv_idcard_back, tv_re_idcardback, ll_idcard_add_back);
                break;
            case 21:
                drivingLicenseImage = imgPath;
                setPicture(drivingLicenseImage, iv_driver_license, tv_re_license, ll_driver_license);
                break;
        }
    }

    public void setPicture(String dirverImageFile, ImageView iv_idcard, TextView tv_re_idcard, LinearLayout ll_add_idcard) {
        // A non-blank image loads center-cropped, with a failure placeholder, and shows the
        // re-upload label; a blank one only brings back the add prompt and leaves the ImageView's
        // current drawable in place.
        if (!StringUtils.isBlankStrict(dirverImageFile)) {
            RequestOptions mRequestOptionsCar = new RequestOptions().centerCrop().error(R.mipmap.img_fail_add);
            Glide.with(this).load(dirverImageFile).apply(mRequestOptionsCar).into(iv_idcard);
            tv_re_idcard.setVisibility(View.VISIBLE);
            ll_add_idcard.setVisibility(View.GONE);
        } else {
            tv_re_idcard.setVisibility(View.GONE);
            ll_add_idcard.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initData(Bundle arg0) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no EventSelectImage is delivered to a destroyed
        // screen.
        EventBusUtils.unregister(this);
    }
}
