/*
 * Shows a vehicle's certification state and lets the user apply for certification, choosing an
 * ownership type and, for owned vehicles, uploading one licence image of type 21. The vehicle
 * arrives as the "vehicle" intent extra and setDefaultView turns its status and ownership type
 * into labels, icons and visibility. An image picked in UploadDialogNewActivity comes back as an
 * EventSelectImage event, is uploaded with request code 31, and the answer in apiSuccessResp or
 * showErrorMsg updates authImageUrl and the preview. applyVehice sends the application with
 * request code 36, and a success finishes the activity. onNewIntent resets the screen so one
 * instance can show another vehicle.
 */
package com.tallavia.business.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.bumptech.glide.Glide;
import com.tallavia.business.R;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.car.Vehicle;
import com.zg.basebiz.event.EventCarState;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.ui.UploadDialogNewActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.VehicleUtil;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.TitleBar;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 车辆认证
 */
@NBSInstrumented
public class AuthCarActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private TextView tv_auth_type;
    private LinearLayout ll_audtio;
    private ImageView iv_upload;

    //车辆认证
    private TextView tv_car_no;
    private TextView tv_cat_type;
    private Vehicle mVehicle;
    private TextView tv_ownership_type;

    private RadioGroup rg_ownership;
    private RadioButton rb_ownership_self;
    private RadioButton rb_owner_other;

    private FrameLayout fl_img_upload;
    private ImageView iv_upload_delete;

    private TextView tv_ownership_tag;

    private DataManagementCenter dataManagementCenter;
    /**
     * Current licence image: a local path just after picking, the server URL after a good upload,
     * or empty for none. The upload click, the delete icon and the apply check all depend on
     * whether it is blank.
     */
    private String authImageUrl = "";
    /**
     * Local path of the last picked image, copied into the FileBean when the upload succeeds so
     * the picker and gallery can be given it again.
     */
    private String imgPath = "";
    /**
     * Image type of the upload in flight, read again when the response comes back, because the
     * callbacks only carry the request code.
     */
    private int mImgType;
    /**
     * Successful uploads keyed by image type, each FileBean holding the local file path. A later
     * picker or gallery call looks its type up here to pass that path on as "imgPath".
     */
    private Map<Integer, FileBean> mapfile = new HashMap<>();
    private String userId;

    //当驳回的时候，authenticationStatus: "30", 此时没有上传驾驶证，authImageUrl为空。
    private String authenticationStatus = "";

    //自有车传的是1， 外调车传2.
    private String ownerShipType = "0";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_auth);
        EventBusUtils.register(this);
        ll_audtio = (LinearLayout) findViewById(R.id.ll_audtio);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);
        rg_ownership = findViewById(R.id.rg_ownership);
        rb_ownership_self = findViewById(R.id.rb_ownership_self);
        rb_owner_other = findViewById(R.id.rb_owner_other);

        fl_img_upload = findViewById(R.id.fl_img_upload);
        iv_upload_delete = findViewById(R.id.iv_upload_delete);
        tv_car_no = findViewById(R.id.tv_car_no);
        tv_auth_type = findViewById(R.id.tv_auth_type);
        tv_cat_type = findViewById(R.id.tv_cat_type);
        tv_ownership_type = findViewById(R.id.tv_ownership_type);
        tv_ownership_tag = findViewById(R.id.tv_ownership_tag);
        ll_audtio.setOnClickListener(this);
        iv_upload.setOnClickListener(this);
        iv_upload_delete.setOnClickListener(this);

        // May be null, in which case setDefaultView leaves every view as laid out.
        mVehicle = (Vehicle) getIntent().getSerializableExtra("vehicle");
        initTitleView();
        setDefaultView();
        setRadioGroupListener();

        dataManagementCenter = new DataManagementCenter(this);
    }

    private void initTitleView() {
        if (mTitleBar != null) {
            mTitleBar.setTitle(getResources().getString(R.string.my_carbarn));
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            // Icon-only title action; the click listener set on the returned view does the work,
            // opening the search screen by route.
            TitleBar.Action search = new TitleBar.Action() {
                @Override
                public String getText() {
                    return "";
                }

                @Override
                public int getDrawable() {
                    return R.mipmap.cys_seach_icon;
                }

                @Override
                public void performAction(View view) {

                }
            };
            mTitleBar.addAction(search)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            VdsAgent.onClick(this, v);
                            ElririxRoute navigation = new ElririxRoute<>(null);
                            navigation.startActivity(AuthCarActivity.this, "/car/SearchCarORDriverActivity");
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.ll_audtio) {
            applyVehice();
        } else if (id == R.id.iv_upload) {
            if (StringUtils.isBlankStrict(authImageUrl)) {
                addImage(21);
            } else {
                kanDaTU(authImageUrl, 21);
            }
        } else if (id == R.id.iv_upload_delete) {
            // Deleting clears only the URL and the preview; the mapfile entry stays, so a new
            // picker call for type 21 still gets the earlier local path.
            authImageUrl = "";
            iv_upload.setImageResource(R.mipmap.upload_driver_default);
            iv_upload_delete.setVisibility(View.GONE);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the picker with the same number as image type and certificate type. Its result comes
     * back through EventSelectImage, not through an activity result.
     */
    public void addImage(int type) {

        Intent intent = new Intent(this, UploadDialogNewActivity.class);
        intent.putExtra("imgType", type);
        intent.putExtra("certificateType", type);
        if (mapfile.containsKey(type)) {
            intent.putExtra("imgPath", mapfile.get(type).getFilepath());
        } else {
            intent.putExtra("imgPath", "");
        }
        startActivity(intent);
    }

    //点击图片 查看大图
    public void kanDaTU(String url, int certificateType) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        String imagePath = "";
        if (mapfile.containsKey(certificateType)) {
            imagePath = mapfile.get(certificateType).getFilepath();
        }
        ElririxRoute navigation = new ElririxRoute<>(null);
        HashMap extra = new HashMap<>();
        extra.put("imgType", "19");
        if(certificateType!=-1){
            extra.put("certificateType", certificateType+"");
        }
        extra.put("imgPath",imagePath);
        extra.put("position","0");
        navigation.startActivity(this, "/common/ImageGalleryActivity",extra,list);
    }

    /**
     * Maps the vehicle's status to the status label, its colour and icon, and shows or hides the
     * apply button (ll_audtio) and the delete icon. For example, status "20" gives a grey icon,
     * the text 已申请, a hidden apply button and a hidden delete icon. An unknown status changes none
     * of these.
     */
    private void setDefaultView() {
        if (mVehicle != null) {
            authenticationStatus = mVehicle.getAuthenticationStatus();
            authImageUrl = mVehicle.getDrivingLicenseImage();


            tv_car_no.setText(mVehicle.getVehicleNumber());
            tv_cat_type.setText(VehicleUtil.getVehicleTypeName(mVehicle.getVehicleType()));

            // Fallback icon; it is drawn only when the status is non-blank and not "10", as
            // checked further down.
            Drawable nav_up = getResources().getDrawable(R.mipmap.auth_yellow);

            //已认证             已在车栈端显示车辆认证状态为“已认证”
            if ("40".equals(authenticationStatus)) {
                nav_up = getResources().getDrawable(R.mipmap.auth_yellow);
                tv_auth_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_auth_type, View.VISIBLE);
                tv_auth_type.setText("已认证");
                tv_auth_type.setTextColor(Color.parseColor("#F59F1D"));
                ll_audtio.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_audtio, View.GONE);
                iv_upload_delete.setVisibility(View.GONE);


            }
            //已申请     该车辆已提交认证
            else if ("20".equals(authenticationStatus)) {
                nav_up = getResources().getDrawable(R.mipmap.auth_grey);
                tv_auth_type.setTextColor(Color.parseColor("#A5ACBC"));
                tv_auth_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_auth_type, View.VISIBLE);
                tv_auth_type.setText("已申请");
                ll_audtio.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_audtio, View.GONE);
                iv_upload_delete.setVisibility(View.GONE);


            }
            //已驳回
            else if ("30".equals(authenticationStatus)) {
                // A rejected vehicle starts with no image, so the user has to upload the licence
                // again before applying, as the field comment on authenticationStatus says.
                authImageUrl ="";
                nav_up = getResources().getDrawable(R.mipmap.auth_close);
                tv_auth_type.setTextColor(Color.parseColor("#A5ACBC"));
                tv_auth_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_auth_type, View.VISIBLE);
                tv_auth_type.setText("已驳回");
                ll_audtio.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_audtio, View.VISIBLE);
                if(!StringUtils.isBlankStrict(authImageUrl)){
                    iv_upload_delete.setVisibility(View.VISIBLE);
                }

            }
            //10:待申请
            else if ("10".equals(authenticationStatus)) {
                tv_auth_type.setTextColor(Color.parseColor("#A5ACBC"));
                tv_auth_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_auth_type, View.VISIBLE);
                tv_auth_type.setText("待申请");
                ll_audtio.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_audtio, View.VISIBLE);
                if(!StringUtils.isBlankStrict(authImageUrl)){
                    iv_upload_delete.setVisibility(View.VISIBLE);
                }

            }

            //设置图片
            if (!StringUtils.isBlankStrict(authImageUrl)) {
                setPicture(authImageUrl, iv_upload, iv_upload_delete);

                if("40".equals(authenticationStatus)){
                    iv_upload_delete.setVisibility(View.GONE);
                }


            }
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // its minimum size first. Blank or "10" status shows the text with no icon.
            if(!"10".equals(authenticationStatus)&&!StringUtils.isBlankStrict(authenticationStatus)){
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv_auth_type.setCompoundDrawables(nav_up, null, null, null);
            }else{
                tv_auth_type.setCompoundDrawables(null, null, null, null);
            }
            // A blank ownership type becomes "0", meaning none chosen yet; applyVehice later
            // treats "0" as "1".
            ownerShipType = StringUtils.isBlankStrict(mVehicle.getOwnerShipType()) ? "0" : mVehicle.getOwnerShipType();
            //1 表示自有车
            if ("1".equals(ownerShipType)) {
                tv_ownership_tag.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_ownership_tag, View.VISIBLE);
                tv_ownership_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_ownership_type, View.VISIBLE);
                tv_ownership_type.setText("自有车");
                rb_ownership_self.setChecked(true);
                if("40".equals(authenticationStatus)|| "20".equals(authenticationStatus)){
                    rb_owner_other.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rb_owner_other, View.GONE);
                }

            } else if ("2".equals(ownerShipType)) {
                tv_ownership_tag.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_ownership_tag, View.VISIBLE);
                tv_ownership_type.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_ownership_type, View.VISIBLE);
                tv_ownership_type.setText("外调车");
                // Outside vehicles need no licence image, so the upload area is hidden, and
                // applyVehice sends an empty image for them.
                fl_img_upload.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(fl_img_upload, View.GONE);
                rb_owner_other.setChecked(true);
                if("40".equals(authenticationStatus)|| "20".equals(authenticationStatus)) {
                    rb_ownership_self.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rb_ownership_self, View.GONE);
                    iv_upload_delete.setVisibility(View.GONE);
                }

            } else {
                // No ownership type stored: the tag views are hidden, and for a certified or
                // applied vehicle the whole radio group and its label are hidden too.
                tv_ownership_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_ownership_tag, View.GONE);
                tv_ownership_type.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_ownership_type, View.GONE);
                if("40".equals(authenticationStatus)|| "20".equals(authenticationStatus)) {
                    rg_ownership.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rg_ownership, View.GONE);
                    View ownerTag = findViewById(R.id.tv_owner_tag);
                    ownerTag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ownerTag, View.GONE);
                }

            }
        }
    }

    private void setRadioGroupListener() {
        // Keeps ownerShipType in step with the chosen button and shows the upload area only for
        // the owned choice. clearCheck in onNewIntent reports an id of -1, which matches neither
        // branch and leaves ownerShipType alone.
        rg_ownership.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                VdsAgent.onCheckedChanged(this, radioGroup, checkedId);
                if (checkedId == rb_ownership_self.getId()) {
                    fl_img_upload.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fl_img_upload, View.VISIBLE);
                    ownerShipType = "1";
                } else if (checkedId == rb_owner_other.getId()) {
                    fl_img_upload.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(fl_img_upload, View.GONE);
                    ownerShipType = "2";
                }
            }
        });
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        mVehicle = (Vehicle) intent.getSerializableExtra("vehicle");
        mapfile.clear();
        imgPath = "";
        // An empty URL puts back the default placeholder and hides the delete icon.
        setPicture("", iv_upload, iv_upload_delete);
        rg_ownership.clearCheck();
        rg_ownership.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rg_ownership, View.VISIBLE);
        rb_ownership_self.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rb_ownership_self, View.VISIBLE);
        rb_owner_other.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rb_owner_other, View.VISIBLE);
        View ownerTag = findViewById(R.id.tv_owner_tag);
        ownerTag.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ownerTag, View.VISIBLE);
        fl_img_upload.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(fl_img_upload, View.VISIBLE);
        setDefaultView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the first result is a grant, opens the picker for type 21 exactly as addImage(21)
        // does, passing any earlier local path from mapfile.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(AuthCarActivity.this, UploadDialogNewActivity.class);
            intent.putExtra("imgType", 21);
            intent.putExtra("certificateType", 21);
            if (mapfile.containsKey(21)) {
                intent.putExtra("imgPath", mapfile.get(21).getFilepath());
            } else {
                intent.putExtra("imgPath", "");
            }
            startActivity(intent);
        } else {
            if (permissions.length > 0 && permissions.length == 1) {
                permissions[0].equals("android.permission.CAMERA");
            } else if (permissions.length > 0) {
                int length = permissions.length;
            }
        }
    }

    //图片上传的返回结果
    public void onEventMainThread(EventSelectImage event) {
        Log.i("error", "---" + event.getImageType() + "/" + event.getImagePath());

        if (event.getImageType() == 21) {
            authImageUrl = event.getImagePath();
            mImgType = event.getImageType();
            imgPath = event.getImagePath();
            // The user id read here goes into both the upload body and the later userId field.
            userId = (String) SharedPreferencesHelper.get("userId", "");
            // Every upload from this screen sends file type "1".
            JsonObject map = uploadToJson(userId, event.getImageName(), event.getImagePath(), "1");
            uploadFile(map);
        }

    }

    /**
     * 文件上传接口
     */

    public void uploadFile(JsonObject map) {
        showDefaultLoadingDialog();
        // Request code 31 is how apiSuccessResp and showErrorMsg recognise the answer to this
        // upload.
        dataManagementCenter.getData(Api.getFileUpload(map), DataType.net, 31, true);
    }

    /**
     * Builds the upload body from the user id, the stored account and the file name. fileStream
     * carries the whole file as a string from FileByteToString, so the body grows with the image
     * size.
     */
    public JsonObject uploadToJson(String userId, String fileName, String path, String fileType) {
        String phone = (String) SharedPreferencesHelper.get("useraccount", "");
        JsonObject map = new JsonObject();
        map.addProperty("userId", userId);
        map.addProperty("userAccount", phone);
        map.addProperty("fileName", fileName);
        map.addProperty("fileStream", FileByteToString.getFileString(path));
        map.addProperty("type", fileType);
        return map;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventSelectImage events reaching a destroyed activity; detachView
        // disconnects this view from the data center.
        EventBusUtils.unregister(this);
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(int RequestCode, String errorCode, String errorMsg) {
        dismissLoadingDialog();
        switch (RequestCode) {
            case 31:
                updateUI(mImgType, "");
                ToastUtils.toast("图片上传失败，请重新上传！");
                break;

            case 36:
                ToastUtils.toast(errorMsg);
                break;

            default:

                break;

        }

    }

    @Override
    public void apiSuccessResp(BaseResponse data, int RequestCode) {

        switch (RequestCode) {
            case 36:
                dismissLoadingDialog();
                if ("1".equals(data.getSuccess())) {
                    ToastUtils.toast("操作成功");
                    // On a successful application the caller gets RESULT_OK, and EventCarState(6)
                    // is posted to other subscribers as this screen closes.
                    setResult(RESULT_OK);
                    finish();
                    EventBusUtils.post(new EventCarState(6));
                } else {
                    ToastUtils.toast(data.getMessage());
                }
                break;
            case 31:
                dismissLoadingDialog();
                if ("1".equals(data.getSuccess())) {
                    // The answer for request 31 is used as a FileBean. Its local path is set from
                    // imgPath so a later picker or gallery call can show the same file.
                    FileBean fileBean = (FileBean) data;
                    fileBean.setFilepath(imgPath);
                    mapfile.put(this.mImgType, fileBean);
                    updateUI(this.mImgType, fileBean.getImageUrl());

                } else {
                    updateUI(this.mImgType, "");
                    ToastUtils.toast(data.getMessage());
                }
                break;


        }


    }

    /**
     * 申请认证
     */
    public void applyVehice() {
        if("0".equals(ownerShipType)){
            ownerShipType="1";
        }
        if("1".equals(ownerShipType)&&StringUtils.isBlankStrict(authImageUrl)){
            ToastUtils.toast("请先上传行驶证");
            return;
        }

        if ("2".equals(ownerShipType)) {
            authImageUrl ="";
        }
        showDefaultLoadingDialog();
        // Keys and values are paired by index, so the two arrays must keep the same order and
        // length.
        String[] key = {"userId", "ownerShipType", "vehicleId", "drivingLicenseImage"};
        String[] value = {(String) SharedPreferencesHelper.get("userId", ""), ownerShipType, mVehicle.getUserVehicleId(), authImageUrl};
        dataManagementCenter.getData(Api.vehicleApply(key, value), DataType.net, 36, true);

    }

    /**
     * Only image type 21 has a view on this screen; other types are ignored.
     */
    public void updateUI(int type, String downUrl) {
        if (type == 21) {
            authImageUrl = downUrl;
            setPicture(authImageUrl, iv_upload, iv_upload_delete);
        }
    }

    /**
     * A non-blank URL is loaded by Glide, centre-cropped, with an error placeholder, and shows the
     * delete icon even if the load later fails. A blank URL shows the default placeholder and
     * hides the delete icon.
     */
    public void setPicture(String url, ImageView image, ImageView delet) {
        if (!StringUtils.isBlankStrict(url)) {
            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .error(R.mipmap.img_fail_add)
                    .into(image);
            delet.setVisibility(View.VISIBLE);
        } else {
            delet.setVisibility(View.GONE);
            image.setImageResource(R.mipmap.upload_driver_default);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end call follows it, so the trace
        // covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume and start overrides bracket the super call with the agent's begin
        // and end calls, with no other behaviour.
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
        // Reports the stop to the agent's state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
