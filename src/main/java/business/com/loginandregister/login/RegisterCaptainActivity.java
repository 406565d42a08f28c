/*
 * Runs the identity step of captain registration: the user enters a name and ID card number and
 * supplies front and back photos of the ID card. Tapping an image opens UploadDialogNewActivity,
 * which posts an EventSelectImage back through the event bus, and onEventMainThread uploads the
 * picked file right away. Upload results arrive in apiSuccessResp or showErrorMsg under request id
 * 31; they record the file, apply OCR text, redraw the image and call enable. The mImgType and
 * imgPath fields link each upload response to the pick that started it. When isReg is "1", the
 * form is prefilled from the user profile and submitted with the request id 15 call; otherwise the
 * collected values are forwarded to RegisterAddBankActivity.
 */
package business.com.loginandregister.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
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
import com.zg.basebiz.api.Api;
import com.zg.basebiz.api.UserInfoRequest;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.bean.OcrBean;
import com.zg.basebiz.bean.ResponseUserInforBean;
import com.zg.basebiz.bean.UserDto;
import com.zg.basebiz.bean.my.UpCertificateBean;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.ui.UploadDialogNewActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.Util;
import com.zg.basebiz.utils.uiutil.TelCall;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.MyEditTextChange;
import com.zg.common.view.TitleBar;
import com.elririx.utils.MD5;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/login/RegisterCaptainActivity")
@NBSInstrumented
public class RegisterCaptainActivity extends BaseActivity implements TextWatcher, IBaseView, View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private MyEditTextChange ed_idcard;
    private MyEditTextChange et_username;
    private TextView tv_next;
    /**
     * Default support number; addTitleView replaces it with the stored "customerphone" value when
     * that value is not empty.
     */
    private String cus_tel = "400-123-4567";
    /**
     * Each side starts as the local path of the picked file, becomes the server image URL after a
     * successful upload, and is reset to "" when an upload fails; enable treats "" as a missing
     * photo.
     */
    private String identityCardFrontImage = "";
    private String identityCardBackImage  = "";

    /**
     * Keyed by image type (22 front, 23 back) and filled only by successful uploads; addImage
     * reads the stored local path so the picker can show the previous photo.
     */
    private Map<Integer, FileBean> mapfile = new HashMap<>();
    private String identityCard = "";
    private String userName     = "";
    /**
     * Stays "0" unless isReg is "1"; in that case it is read from the intent and is null if the
     * extra is absent.
     */
    private String pageType     = "0";
    private String companyName  = "";
    private String companyId;

    private String verifyCode;
    private String password;
    private String account;
    /**
     * "1" selects the resubmission path (profile prefill and direct certificate submit); any other
     * value, including null, selects the forward-to-bank path.
     */
    private String isReg;

    private DataManagementCenter dataManagementCenter;
    private ImageView iv_idcard_front;
    private ImageView iv_camera_front;
    private ImageView iv_idcard_reverse;
    private ImageView iv_camera_reverse;
    /**
     * Hold only the most recent pick, so a response is credited to whichever side was picked last.
     */
    private int mImgType = 0;
    private String imgPath = "";
    private String userId  = "";
    private OcrBean ocrBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_captain_idcard);
        // Registration is required to receive EventSelectImage from the picker; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
        addTitleView();
        ed_idcard = (MyEditTextChange) findViewById(R.id.ed_idcard);
        et_username = (MyEditTextChange) findViewById(R.id.et_username);
        tv_next = (TextView) findViewById(R.id.tv_next);

        iv_idcard_front = (ImageView) findViewById(R.id.iv_idcard_front);
        iv_camera_front = (ImageView) findViewById(R.id.iv_camera_front);

        iv_idcard_reverse = (ImageView) findViewById(R.id.iv_idcard_reverse);
        iv_camera_reverse = (ImageView) findViewById(R.id.iv_camera_reverse);

        dataManagementCenter = new DataManagementCenter(this);
        // Both fields share this activity as watcher, so an edit in either one re-runs enable.
        ed_idcard.getEt_edittext().addTextChangedListener(this);
        et_username.getEt_edittext().addTextChangedListener(this);
        tv_next.setOnClickListener(this);
        iv_idcard_front.setOnClickListener(this);
        iv_idcard_reverse.setOnClickListener(this);
        iv_camera_front.setOnClickListener(this);
        iv_camera_reverse.setOnClickListener(this);
        // Starts disabled because no photos exist yet; enable is the only other place that changes
        // it.
        tv_next.setEnabled(false);
        password = getIntent().getStringExtra("password");
        verifyCode = getIntent().getStringExtra("verifyCode");
        userName = getIntent().getStringExtra("userName");
        isReg = getIntent().getStringExtra("isReg");
        account = getIntent().getStringExtra("account");
        // In resubmission mode the account comes from stored preferences instead of the intent,
        // and getMyInfor loads the profile to prefill the form.
        if ("1".equals(isReg)) {
            account = (String) SharedPreferencesHelper.get("useraccount", "");
            companyId = getIntent().getStringExtra("companyId");
            companyName = getIntent().getStringExtra("companyName");
            pageType = getIntent().getStringExtra("pageType");
            getMyInfor();
        }
        if(!Util.checkNull(userName)){
            et_username.setText(userName);
            // Moves the caret to the end of the prefilled name.
            et_username.getEt_edittext().setSelection(et_username.getText().length());
        }
    }

    private void addTitleView(){
        String phoneTel = (String) SharedPreferencesHelper.get("customerphone", "");
        if(!"".equals(phoneTel) ){
            cus_tel = phoneTel;
        }
        // The title bar is inherited and may be null, in which case no title or phone action is
        // added.
        if (mTitleBar != null) {
            mTitleBar.setTitle("上传资质");
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
            mTitleBar.addAction(new TitleBar.Action() {
                @Override
                public int getDrawable() {
                    return R.mipmap.img_service_phone;
                }

                @Override
                public String getText() {
                    return "";
                }

                // Left empty; the tap is handled by the click listener set on the object that
                // addAction returns.
                @Override
                public void performAction(View view) {

                }
            }).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // Uses cus_tel as resolved above, so the stored number wins over the default.
                    new TelCall(RegisterCaptainActivity.this, cus_tel, "", 0).showTelDialog(getSupportFragmentManager());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

    /**
     * 上传图片
     * @param result
     */
    public void onEventMainThread(EventSelectImage result) {

        Log.i("error","---"+result.getImageType()+"/"+result.getImagePath());
        // Only types 22 (front) and 23 (back) are handled; any other type is ignored.
        switch (result.getImageType()){
            case 22:
                // Setting the local path now makes the front count as present for enable while the
                // upload is still running.
                identityCardFrontImage = result.getImagePath();
                mImgType = result.getImageType();
                imgPath = result.getImagePath();
                userId = (String) SharedPreferencesHelper.get("userId","");

                // The flag is true when both name and ID are non-blank; the upload then has no
                // bizType. If either field is blank, bizType "1" is added. Example: name typed, ID
                // empty gives false, so the body carries bizType "1".
                boolean isEmpty = !Util.checkNull(et_username.getText().trim()) && !Util.checkNull(ed_idcard.getText().trim());
                String bizType = "13";
                if (isEmpty) {
                    uploadFile(uploadToJson(userId, result.getImageName(), result.getImagePath(), "13"));
                } else {
                    bizType = "1";
                    uploadFile(uploadToJson(userId, result.getImageName(), result.getImagePath(), "13", bizType));
                }
                break;
            case 23:
                mImgType = result.getImageType();
                identityCardBackImage = result.getImagePath();
                imgPath = result.getImagePath();
                userId = (String) SharedPreferencesHelper.get("userId","");
                // The back image is uploaded with type "13" and never carries a bizType.
                uploadFile(uploadToJson(userId, result.getImageName(), result.getImagePath(),"13"));
                break;
        }

    }

    /**
     * 上传图片
     * @param userId
     * @param imageName
     * @param imagePath
     * @param type
     * @param bizType
     * @return
     */
    public JsonObject uploadToJson(String userId,String imageName,String imagePath,String type,String bizType){

        // Builds the upload body; fileStream holds the file contents converted to a string by
        // FileByteToString, and userAccount comes from the account field.
        JsonObject object = new JsonObject();
        object.addProperty("userId",userId);
        object.addProperty("userAccount",account);
        object.addProperty("fileName",imageName);
        object.addProperty("fileStream", FileByteToString.getFileString(imagePath));
        object.addProperty("type",type);
        object.addProperty("bizType",bizType);
        return object;
    }
    /**
     * 上传图片
     * @param userId
     * @param imageName
     * @param imagePath
     * @param type
     * @return
     */
    public JsonObject uploadToJson(String userId,String imageName,String imagePath,String type){

        // Same body as the five-argument form but without bizType.
        JsonObject object = new JsonObject();
        object.addProperty("userId",userId);
        object.addProperty("userAccount",account);
        object.addProperty("fileName",imageName);
        object.addProperty("fileStream", FileByteToString.getFileString(imagePath));
        object.addProperty("type",type);
        return object;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change in either field, so the button state follows the input as the
        // user types.
        enable();
    }

    /**
     * 判断按钮是否可以点击
     */
    private void enable() {
        // All four inputs must be non-empty after trimming; a name of only spaces trims to "" and
        // disables the button. Photos are checked by string length only, so a local path whose
        // upload has not finished still counts.
        if (et_username.getText().trim().length() > 0 && identityCardFrontImage.length() > 0 && identityCardBackImage.length() > 0 && ed_idcard.getText().trim().length() > 0) {
            tv_next.setEnabled(true);
            tv_next.setBackgroundResource(R.drawable.bg_withdrawer_enable);
        } else {
            tv_next.setEnabled(false);
            tv_next.setBackgroundResource(R.drawable.bg_withdrawer_unable);
        }
    }

    /**
     * 上传图片api
     * @param jsonObject
     */
    public void uploadFile(JsonObject jsonObject){

        // Dismissed by the id 31 branch of either apiSuccessResp or showErrorMsg.
        showDefaultLoadingDialog();
        // Request id 31 routes the result to the upload branches of apiSuccessResp and
        // showErrorMsg.
        dataManagementCenter.getData(Api.getFileUpload(jsonObject), DataType.net, 31, true);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // The card image and its camera icon both open the picker for the same side.
        if (id == R.id.iv_idcard_front || id == R.id.iv_camera_front) {
            addImage(22);
        }
        if (id == R.id.iv_camera_reverse || id == R.id.iv_idcard_reverse) {
            addImage(23);
        }
        if (id == R.id.tv_next) {
            // Checks run in order: blank name, ID shorter than 18 characters, then the name length
            // test. Each early return calls onClickEventExit so it pairs with the enter call
            // above.
            if (Util.checkNull(et_username.getText().trim())) {
                ToastUtils.toast("请输入姓名");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Only the length is checked; an 18-character value passes whatever its contents, and
            // so does a longer one.
            if (ed_idcard.getText().trim().length() < 18) {
                ToastUtils.toast("请输入正确的身份证号");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The trimmed name must pass StringUtils.lengthLimi with the arguments 16 and 2.
            if (!StringUtils.lengthLimi(et_username.getText().trim(), 16, 2)) {
                ToastUtils.toast(getString(R.string.nikename_error));
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            identityCard = ed_idcard.getText().trim();
            userName = et_username.getText().trim();

            // In resubmission mode the certificate is submitted here with certificateType 1, using
            // the stored userId.
            if("1".equals(isReg)){
                userId = (String) SharedPreferencesHelper.get("userId","");
                uploadCertificate(upCertNoCodeToJson(userId, userName, companyName, 1, pageType, identityCardFrontImage, identityCardBackImage, identityCard));
            }
            else {
                // Forwards the login credentials and the current image values; after successful
                // uploads these are server URLs.
                Intent it = new Intent(RegisterCaptainActivity.this,RegisterAddBankActivity.class);
                it.putExtra("identityCard",identityCard);
                it.putExtra("userName",userName);
                it.putExtra("password",password);
                it.putExtra("verifyCode",verifyCode);
                it.putExtra("account",account);
                it.putExtra("isReg",isReg);
                it.putExtra("identityCardFrontImage",identityCardFrontImage);
                it.putExtra("identityCardBackImage",identityCardBackImage);
                startActivity(it);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 获取个人信息
     */
    public void getMyInfor(){
        // Skips the request when no userId is stored; the call receives this activity as its view.
        if (StringUtils.isNotBlankStrict((String) SharedPreferencesHelper.get("userId", ""))) {
            UserInfoRequest.getInstance().getMyInfo(this);
        }
    }

    /**
     * 审卡
     * @param userId
     * @param userName
     * @param companyName
     * @param certificateType
     * @param pageType
     * @param identityCardFrontImage
     * @param identityCardBackImage
     * @param identityCard
     * @return
     */
    public JsonObject upCertNoCodeToJson(String userId, String userName, String companyName, int certificateType, String pageType, String identityCardFrontImage, String identityCardBackImage, String identityCard) {
        // One timestamp is used for both the signed map and the JSON body, so the sign matches the
        // fields sent.
        String eventTime = String.valueOf(System.currentTimeMillis());
        // The sign is computed from this map alone, so a field added only to the JSON body is not
        // covered by it.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("appId", "APP_ID_PLACEHOLDER");
        map.put("eventTime", eventTime);
        map.put("userName", userName);
        map.put("companyName", companyName);
        map.put("certificateType", certificateType + "");
        map.put("pageType", pageType);
        map.put("roleType", "2");
        // companyId comes from the intent and may be null; Gson's addProperty stores a null string
        // as JSON null.
        map.put("companyId", companyId);
        map.put("identityCard", identityCard);
        map.put("identityCardFrontImage", identityCardFrontImage);
        map.put("identityCardBackImage", identityCardBackImage);
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        object.addProperty("appId", "APP_ID_PLACEHOLDER");
        object.addProperty("eventTime", eventTime);
        object.addProperty("userName", userName);
        object.addProperty("companyName", companyName);
        object.addProperty("companyId", companyId);
        object.addProperty("certificateType", certificateType + "");
        object.addProperty("pageType", pageType);
        object.addProperty("roleType", "2");
        object.addProperty("identityCard", identityCard);
        object.addProperty("identityCardFrontImage", identityCardFrontImage);
        object.addProperty("identityCardBackImage", identityCardBackImage);
        // The sign is added last and is not part of the map it is computed from.
        object.addProperty("sign", MD5.getSign(map));
        return object;
    }

    /**
     * 审核
     *
     * @param object
     */
    public void uploadCertificate(JsonObject object) {
        showDefaultLoadingDialog();
        // Request id 15 routes the result to the certificate branches of apiSuccessResp and
        // showErrorMsg.
        dataManagementCenter.getData(Api.updateCret(object), DataType.net, 15, true);
    }

    public void addImage(int imgType) {
        Intent intent = new Intent(this,UploadDialogNewActivity.class);
        // The picker receives the side code both as imgType and as certificateType.
        intent.putExtra("imgType",imgType);
        intent.putExtra("certificateType",imgType);
        // Present only after a successful upload of this side; otherwise the picker gets "" and
        // shows no previous photo.
        if(mapfile.containsKey(imgType)){
            intent.putExtra("imgPath", mapfile.get(imgType).getFilepath());
        }else{
            intent.putExtra("imgPath", "");
        }
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(int api, String errCode, String err) {

        // Id 15 shows the server error text. Id 31 clears the image for the last picked side,
        // which shows the placeholder again and disables the button through enable.
        switch (api) {
            case 15:
                dismissLoadingDialog();
                ToastUtils.toast(err);
                break;
            case 31:
                dismissLoadingDialog();
                updateUI(mImgType, "");
                enable();
                ToastUtils.toast("图片上传失败，请重新上传！");
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse response, int api) {
        switch (api){
            case 31:
                dismissLoadingDialog();
                // A success value of "1" means the upload was accepted; any other value clears the
                // image and shows the server message.
                if ("1".equals(response.getSuccess())) {
                    FileBean bean = (FileBean) response;
                    // The local path is kept so addImage can pass it back to the picker later.
                    bean.setFilepath(imgPath);
                    mapfile.put(mImgType, bean);
                    String ocrJson = bean.getOcrJson();
                    // OCR is applied only to the front photo and fills only blank fields. Example:
                    // ID empty and name typed means only the ID is filled from OCR.
                    if (!StringUtils.isBlankStrict(ocrJson)) {
                        ocrBean = (OcrBean) NBSGsonInstrumentation.fromJson(new Gson(), ocrJson, OcrBean.class);
                        if(mImgType == 22){
                            if(!Util.checkNull(ocrBean.getNumber()) && StringUtils.isBlankStrict(ed_idcard.getText()) ){
                                identityCard = ocrBean.getNumber();
                                ed_idcard.setText(identityCard);
                            }

                            if(!Util.checkNull(ocrBean.getName()) && StringUtils.isBlankStrict(et_username.getText()) ){
                                userName = ocrBean.getName();
                                et_username.setText(userName);
                                et_username.getEt_edittext().setSelection(et_username.getText().length());
                            }
                        }
                    }

                    // Replaces the local path with the server URL that is later sent on submit or
                    // forwarded.
                    updateUI(mImgType, bean.getImageUrl());
                } else {
                    updateUI(mImgType, "");
                    ToastUtils.toast(response.getMessage());
                }
                enable();
                break;
            case 15:
                dismissLoadingDialog();
                // This local variable shadows the field. It prefers the companyId returned in
                // userBaseDto and falls back to the one from the intent.
                String companyId = ((UpCertificateBean) response).getUserBaseDto() != null ? ((UpCertificateBean) response).getUserBaseDto().getCompanyId() : this.companyId;

                //放入缓存
                SharedPreferencesHelper.put("username", userName);
                SharedPreferencesHelper.put("companyName", companyName);
                SharedPreferencesHelper.put("companyId", companyId);
                SharedPreferencesHelper.put("userRoleType", "2");
                // The stored pageType is set to "6" whatever pageType this screen received.
                SharedPreferencesHelper.put("pageType", "6");
                // Clearing the task leaves the success screen as the only activity, so Back cannot
                // return to this form.
                Intent intent = new Intent(RegisterCaptainActivity.this, RegisterCaptainSuccessActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("userName", userName);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                intent.putExtra("roleType", "2");
                startActivity(intent);
                finish();
                break;
            case 1:
                // Fills the form from the profile; a photo is replaced only when its URL is
                // non-blank, and enable then updates the button.
                ResponseUserInforBean responseUserInforBean = (ResponseUserInforBean) response;
                if (responseUserInforBean != null) {
                    UserDto userDto = responseUserInforBean.getUserDto();
                    if (userDto != null) {
                        et_username.setText(userDto.getUserName());
                        ed_idcard.setText(userDto.getUserIdentityCard());
                        if (!StringUtils.isBlankStrict(userDto.getIdentityCardFrontImageUrl())) {
                            identityCardFrontImage = userDto.getIdentityCardFrontImageUrl();
                            updateUI(22, userDto.getIdentityCardFrontImageUrl());
                        }
                        if (!StringUtils.isBlankStrict(userDto.getIdentityCardBackImageUrl())) {
                            identityCardBackImage = userDto.getIdentityCardBackImageUrl();
                            updateUI(23, userDto.getIdentityCardBackImageUrl());
                        }
                        enable();
                    }
                }
                break;
        }
    }
    /**
     * Stores the URL in the field for that side and redraws it; types other than 22 and 23 do
     * nothing.
     */
    public void updateUI(int imgType,String url){
        switch (imgType) {
            case 22:
                identityCardFrontImage = url;
                setPicture(identityCardFrontImage, iv_idcard_front, iv_camera_front, R.mipmap.idcard_front);
                break;
            case 23:
                identityCardBackImage = url;
                setPicture(identityCardBackImage, iv_idcard_reverse, iv_camera_reverse, R.mipmap.idcard_reverse);
                break;
        }
    }

    /**
     * A non-blank URL is loaded by Glide with centre crop, falls back to iconId on error, and
     * hides the camera overlay. A blank URL shows iconId and shows the overlay again.
     */
    public void setPicture(String url, ImageView iv_show, ImageView iv_default, int iconId){
        if(!StringUtils.isBlankStrict(url)){
            Glide.with(RegisterCaptainActivity.this).load(url).centerCrop().error(iconId).into(iv_show);
            iv_default.setVisibility(View.GONE);
        }
        else {
            iv_show.setImageResource(iconId);
            iv_default.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so a destroyed activity no longer receives
        // image events.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing calls wrap each lifecycle callback here and in the overrides below; they sit
        // around the super calls and leave their behaviour unchanged.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
