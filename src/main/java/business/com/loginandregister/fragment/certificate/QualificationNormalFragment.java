/*
 * Shows upload slots for qualification document images (business license, organization code, tax,
 * road transport, authorization letter and both sides of an ID card), uploads each chosen image
 * and reports the results. Tapping an empty slot calls addImage, which opens the upload dialog for
 * that image type. The chosen file comes back as an EventSelectImage on EventBus and is sent
 * through uploadImage, uploadToJson and uploadFile to DataManagementCenter with request code 31.
 * apiSuccessResp or showErrorMsg then call updateUI, which sets the slot's view, notifies the
 * ImageCallBack and, for some types, posts EventImageNormal. mImgType and imgPath track one upload
 * at a time, and setDefaultInfo must run after the views are found, because it chooses which
 * sections are visible from the fragment arguments.
 */
package business.com.loginandregister.fragment.certificate;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.loginandregister.R;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.FileBean;
import com.zg.basebiz.event.EventImageMerge;
import com.zg.basebiz.event.EventImageNormal;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.ui.UploadDialogNewActivity;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileByteToString;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.common.BaseFragment;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 常规资质
 * */
public class QualificationNormalFragment extends BaseFragment implements View.OnClickListener, IBaseView {

    /**
     * Each slot pairs an image view with a delete view, and setPicture shows the delete view only
     * while the slot holds a non-blank path.
     */
    private ImageView iv_business_license, iv_tax_certificate, iv_road_certificate,
            iv_author_certificate, iv_business_license_delete, iv_organization_code_delete, iv_organization_code,
            iv_tax_certificate_delete, iv_road_certificate_delete, iv_author_delete, iv_identityCardFrontImage, iv_identityCardFrontImage_delete,iv_identityCardBackImage,iv_identityCardBackImage_delete;
    private DataManagementCenter dataManagementCenter;
    /**
     * Keyed by selection type (1, 2, 3, 4, 10, 24, 25), it holds the FileBean of the last
     * successful upload with its local file path set, so addImage and kanDaTU can pass that path
     * back to the dialog or gallery.
     */
    private Map<Integer, FileBean> mapfile = new HashMap<>();
    /**
     * Local path of the upload in flight; apiSuccessResp copies it into the FileBean, so a second
     * upload started before the first returns overwrites it.
     */
    private String imgPath = "";
    /**
     * Selection type of the upload in flight, not the server upload type; both result callbacks
     * route the result to this slot through updateUI.
     */
    private int mImgType = 0;

    /**
     * 省级物流、个人认证界面使用的道路运输证和授权书控件
     */
    private ImageView iv_road_other,iv_author_other, iv_road_other_delete,iv_author_other_delete;


    /**
     * Each image field holds the server URL after an upload, or a local path from a merge event,
     * and "" when empty; the click handlers use blankness to choose between adding an image and
     * viewing it.
     */
    private String organizationCodeCertificateImage = "";//组织机构代码证

    private String business_licenseImage = "";//营业执照
    private String tax_certificateImg = "";//税务证书
    private String road_Image = "";//道路运输证
    private String author_Image = "";//授权委托书
    private String identityCardFrontImage = "";//身份证正面
    private String identityCardBackImage = "";//身份证反面

    /**
     * Read from the arguments and sent as userAccount with every upload.
     */
    private String account = "";

    private LinearLayout ll_sqmb;
    private RelativeLayout rl_idcard;
    /**
     * Read from the arguments; "5" and "7" swap the normal section for the other section, and they
     * also decide which road and authorization views updateUI fills.
     */
    private String pageType = "0";//认证类型，5 是省级物流，7 个人认证

    public String userId;
    /**
     * Read from the arguments in setDefaultInfo, and it decides the notice text and whether the
     * notice row dials the service phone.
     */
    private int account_type;//人员状态 0为正常状态，1为驳回状态
    private String certificateType = "";
    /**
     * ll_qualification_normal and ll_qualifcation_other are the two alternative layouts;
     * ll_road_other is the road slot inside the other layout.
     */
    private LinearLayout ll_qualification_normal, ll_qualifcation_other, ll_road_other;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_qualification_normal;
    }

    @Override
    public void showErrorMsg(int requestType, String errorMsg, String publicKey) {
        // Request code 31 is the one uploadFile passes, so only upload failures are handled here;
        // the failed slot is reset to empty before the toast shows.
        switch (requestType) {
            case 31:
                dismissLoadingDialog();
                updateUI(mImgType, "");
                ToastUtils.toast("图片上传失败，请重新上传！");
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse baseResponse, int requestType) {
        switch (requestType) {
            case 31:
                dismissLoadingDialog();
                // Success is the string "1"; the cast below requires the upload request to produce
                // a FileBean response.
                if ("1".equals(baseResponse.getSuccess())) {
                    FileBean fileBean = (FileBean) baseResponse;
                    // Keeps the local path so reopening the dialog or the gallery for this slot
                    // can show the original file.
                    fileBean.setFilepath(imgPath);
                    mapfile.put(mImgType, fileBean);
                    // The slot and the callback get the server image URL, not the local path.
                    updateUI(mImgType, fileBean.getImageUrl());
                } else {
                    // On a reported failure the slot is cleared, which also undoes the local path
                    // stored when the image was selected.
                    updateUI(mImgType, "");
                    ToastUtils.toast(baseResponse.getMessage());
                }

                break;
        }
    }

    /**
     * Receives each slot's current value after it changes, including "" when the slot is cleared
     * or an upload fails.
     */
    public interface ImageCallBack {
        void organizationCodeImage(String imgPath);

        void licenseImage(String imgPath);

        void taxImage(String imgPath);

        void roadImage(String imgPath);

        void authorizationImage(String imgPath);

        void identityCardFrontImage(String imgPath);
        void identityCardBackImage(String imgPath);
    }

    /**
     * Stays null until setImageCallBackListener runs; updateUI, the merge handler and the delete
     * clicks call it with no null check, so the listener must be set before any of them runs.
     */
    private ImageCallBack imageCallBack = null;

    public void setImageCallBackListener(ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    @Override
    protected void initViews() {
        // Registration lets both onEventMainThread handlers receive image events; onDestroy
        // unregisters.
        EventBusUtils.register(this);
        iv_organization_code = (ImageView) findViewById(R.id.iv_organization_code);
        iv_business_license = (ImageView) findViewById(R.id.iv_business_license);
        iv_tax_certificate = (ImageView) findViewById(R.id.iv_tax_certificate);
        iv_road_certificate = (ImageView) findViewById(R.id.iv_road_certificate);
        iv_author_certificate = (ImageView) findViewById(R.id.iv_author_certificate);
        tv_normal_notice = (TextView) findViewById(R.id.tv_normal_notice);
        ll_normal_notice = (LinearLayout) findViewById(R.id.ll_normal_notice);
        ll_sqmb = (LinearLayout) findViewById(R.id.ll_sqmb);
        rl_idcard = (RelativeLayout) findViewById(R.id.rl_idcard);

        iv_business_license_delete = (ImageView) findViewById(R.id.iv_business_license_delete);
        iv_organization_code_delete = (ImageView) findViewById(R.id.iv_organization_code_delete);
        iv_tax_certificate_delete = (ImageView) findViewById(R.id.iv_tax_certificate_delete);
        iv_road_certificate_delete = (ImageView) findViewById(R.id.iv_road_certificate_delete);
        iv_author_delete = (ImageView) findViewById(R.id.iv_author_delete);

        ll_qualification_normal = (LinearLayout) findViewById(R.id.ll_qualification_normal);
        ll_qualifcation_other = (LinearLayout) findViewById(R.id.ll_qualifcation_other);
        ll_road_other = (LinearLayout) findViewById(R.id.ll_road_other);
        iv_road_other = (ImageView) findViewById(R.id.iv_road_other);
        iv_road_other_delete = (ImageView) findViewById(R.id.iv_road_other_delete);

        vw_tag = findViewById(R.id.vw_tag);

        iv_author_other = (ImageView) findViewById(R.id.iv_author_other);
        iv_author_other_delete = (ImageView) findViewById(R.id.iv_author_other_delete);
        rl_road_certificate = (RelativeLayout) findViewById(R.id.rl_road_certificate);

        iv_identityCardFrontImage = (ImageView) findViewById(R.id.iv_identityCardFrontImage);
        iv_identityCardFrontImage_delete = (ImageView) findViewById(R.id.iv_identityCardFrontImage_delete);
        iv_identityCardBackImage = (ImageView) findViewById(R.id.iv_identityCardBackImage);
        iv_identityCardBackImage_delete = (ImageView) findViewById(R.id.iv_identityCardBackImage_delete);



        iv_identityCardFrontImage.setOnClickListener(this);
        iv_identityCardFrontImage_delete.setOnClickListener(this);
        iv_identityCardBackImage.setOnClickListener(this);
        iv_identityCardBackImage_delete.setOnClickListener(this);


        iv_road_other.setOnClickListener(this);
        iv_road_other_delete.setOnClickListener(this);
        iv_author_other.setOnClickListener(this);
        iv_author_other_delete.setOnClickListener(this);


        iv_organization_code.setOnClickListener(this);
        iv_business_license.setOnClickListener(this);
        iv_tax_certificate.setOnClickListener(this);
        iv_road_certificate.setOnClickListener(this);
        iv_author_certificate.setOnClickListener(this);
        ll_sqmb.setOnClickListener(this);


        iv_business_license_delete.setOnClickListener(this);
        iv_organization_code_delete.setOnClickListener(this);
        iv_tax_certificate_delete.setOnClickListener(this);
        iv_road_certificate_delete.setOnClickListener(this);
        iv_author_delete.setOnClickListener(this);

        // Must come after the findViewById calls, because it changes the visibility and listeners
        // of views found above.
        setDefaultInfo();
        // Built with this fragment as its IBaseView, so upload results come back through
        // apiSuccessResp and showErrorMsg.
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Default service number, replaced when roleType is "5"; callPhone dials it and the notice
     * text shows it.
     */
    private String mSevicePhone = "13800000000";
    private View vw_tag;
    private TextView tv_normal_notice;
    private LinearLayout ll_normal_notice;
    private RelativeLayout rl_road_certificate;
    private String mRoleType = "1";

    /**
     * Requires arguments holding account_type, account, pageType and roleType; a missing roleType
     * leaves mRoleType null, and the equals call below then throws.
     */
    private void setDefaultInfo() {
        Bundle bundle = getArguments();
        account_type = bundle.getInt("account_type");// 0 首次进入  1 上传失败进入
        account = bundle.getString("account");
        pageType = bundle.getString("pageType");
        mRoleType = bundle.getString("roleType");
        // Role "5" hides the regular road certificate slot and uses the other service number.
        if (mRoleType.equals("5")) {
            rl_road_certificate.setVisibility(View.GONE);
            mSevicePhone = "400 000 0000";
        }

        // Spaces become hyphens only for display; for example "400 000 0000" shows as
        // "400-000-0000", while callPhone still dials the stored string.
        String normalNoticeStr = "点击下方下载授权书模板，或致电" + mSevicePhone.replace(" ", "-") + "协助上传";
        tv_normal_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
        // Only a first entry (0) shows the phone notice and makes its row clickable; 1 shows the
        // re-upload message, and any other value leaves the layout's text as it is.
        if (account_type == 0) {//首次进入
            tv_normal_notice.setText(normalNoticeStr);
            ll_normal_notice.setOnClickListener(this);
            tv_normal_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone();
                }
            });
        } else if (account_type == 1) {//上传失败进入
            tv_normal_notice.setText("您的企业信息上传有误，请重新上传。");
        }

        // On page types "0" and "1" the ID card row is shown only for role "1".
        if ("0".equals(pageType) || "1".equals(pageType)) {
            if (mRoleType.equals("1")) {
               rl_idcard.setVisibility(View.VISIBLE);
            } else {
                rl_idcard.setVisibility(View.GONE);
            }
        }
        // Page "5" uses the other layout with its road slot and tag view; "7" uses the other
        // layout without them; every other page type shows the normal layout.
        if ("5".equals(pageType)) {//省级物流
            ll_qualification_normal.setVisibility(View.GONE);
            ll_qualifcation_other.setVisibility(View.VISIBLE);
            ll_road_other.setVisibility(View.VISIBLE);
            vw_tag.setVisibility(View.VISIBLE);
        } else if ("7".equals(pageType)) {//个人认证
            // For page "7" the row is only ever made visible here, so other roles keep whatever
            // visibility the layout or the earlier branch gave it.
            if (mRoleType.equals("1")) {
             rl_idcard.setVisibility(View.VISIBLE);
            }
            ll_qualification_normal.setVisibility(View.GONE);
            ll_qualifcation_other.setVisibility(View.VISIBLE);
            ll_road_other.setVisibility(View.GONE);
            vw_tag.setVisibility(View.GONE);
        } else {
            ll_qualification_normal.setVisibility(View.VISIBLE);
            ll_qualifcation_other.setVisibility(View.GONE);
        }
    }

    public void callPhone() {
        // The number comes from mSevicePhone, which setDefaultInfo sets to one of two non-blank
        // values, so the toast shows only if the field is changed elsewhere.
        if (!StringUtils.isBlankStrict(mSevicePhone)) {
            IntentActionUtils.callPhone(mSevicePhone);
        } else {
            ToastUtils.toast("电话号码不能为空");
        }
    }

    /**
     * Receives the image picked in the upload dialog; a blank path is ignored, and otherwise the
     * path is stored in its field and uploaded.
     */
    public void onEventMainThread(EventSelectImage event) {
        String imagePath = event.getImagePath();
        if (StringUtils.isBlankStrict(imagePath)) {
            return;
        }
        Log.i("error", "---" + event.getImageType() + "/" + imagePath);
        switch (event.getImageType()) {
            case 1:
                // The field is set before the upload returns, so the slot counts as filled in the
                // meantime; on failure updateUI resets it to "".
                business_licenseImage = imagePath;
                uploadImage(event, 1);
                break;
            case 2:
                organizationCodeCertificateImage = imagePath;
                uploadImage(event, 2);
                break;
            case 3:
                tax_certificateImg = imagePath;
                uploadImage(event, 3);
                break;
            case 4:
                road_Image = imagePath;
                // Road and authorization images are uploaded with their own selection types, 4 and
                // 10.
                uploadImage(event, event.getImageType());
                break;
            case 10:
                author_Image = imagePath;
                uploadImage(event, event.getImageType());
                break;
            case 24:
                // Since mImgType keeps 24 or 25, the response still reaches the correct side; for
                // example a back-side pick sends type "12" but calls updateUI(25, url).
                identityCardFrontImage = imagePath;
                // 身份证正反面都按上传类型 12 提交
                uploadImage(event, 12);
                break;
            case 25:
                identityCardBackImage = imagePath;
                uploadImage(event, 12);
                break;
            default:
                break;
        }
    }

    /**
     * mImgType takes the event's type, not the type argument, so the server upload type and the
     * slot type can differ, as they do for ID cards.
     */
    public void uploadImage(EventSelectImage event, int type) {
        mImgType = event.getImageType();
        imgPath = event.getImagePath();
        // userId is re-read from shared preferences on each upload and defaults to "".
        userId = (String) SharedPreferencesHelper.get("userId", "");
        JsonObject jsonObject = uploadToJson(userId, event.getImageName(), event.getImagePath(), "" + type);
        uploadFile(jsonObject);
    }

    /**
     * Builds the upload body: user id, account from the arguments, file name, the file content
     * from FileByteToString.getFileString, and the upload type as a string.
     */
    public JsonObject uploadToJson(String userId, String imageName, String imagePath, String type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("userAccount", account);
        jsonObject.addProperty("fileName", imageName);
        jsonObject.addProperty("fileStream", FileByteToString.getFileString(imagePath));
        jsonObject.addProperty("type", type);
        return jsonObject;
    }

    public void uploadFile(JsonObject jsonObject) {
        // The loading dialog is dismissed by both result callbacks for request 31.
        showDefaultLoadingDialog();
        // Request code 31 is what apiSuccessResp and showErrorMsg switch on.
        dataManagementCenter.getData(Api.getFileUpload(jsonObject), DataType.net, 31, true);
    }

    /**
     * Keys are selection types. Each case stores the path, draws it and tells the callback; an
     * empty path puts the placeholder back and hides delete. Cases 1, 4, 10, 24 and 25 also post
     * EventImageNormal; cases 2 and 3 do not.
     */
    public void updateUI(int key, String imagePath) {
        switch (key) {
            case 1://营业执照
                business_licenseImage = imagePath;
                setPicture(business_licenseImage, iv_business_license, iv_business_license_delete);
                imageCallBack.licenseImage(business_licenseImage);
                EventBusUtils.post(new EventImageNormal(1, business_licenseImage));
                break;
            case 2://组织机构代码证
                organizationCodeCertificateImage = imagePath;
                setPicture(organizationCodeCertificateImage, iv_organization_code, iv_organization_code_delete);
                imageCallBack.organizationCodeImage(organizationCodeCertificateImage);
                break;
            case 3://税务证书
                tax_certificateImg = imagePath;
                setPicture(tax_certificateImg, iv_tax_certificate, iv_tax_certificate_delete);
                imageCallBack.taxImage(tax_certificateImg);
                break;
            case 4://道路运输证
                road_Image = imagePath;
                // Road images go to the other layout's slot only on page "5", matching the section
                // setDefaultInfo shows.
                if ("5".equals(pageType)) {
                    setPicture(road_Image, iv_road_other, iv_road_other_delete);
                } else {
                    setPicture(road_Image, iv_road_certificate, iv_road_certificate_delete);
                }
                imageCallBack.roadImage(road_Image);
                EventBusUtils.post(new EventImageNormal(4, road_Image));
                break;
            case 10://授权委托书
                author_Image = imagePath;
                // Authorization images use the other layout's slot on pages "5" and "7", since
                // both show that section.
                if ("5".equals(pageType) || "7".equals(pageType)) {
                    setPicture(author_Image, iv_author_other, iv_author_other_delete);
                } else {
                    setPicture(author_Image, iv_author_certificate, iv_author_delete);
                }
                imageCallBack.authorizationImage(author_Image);
                EventBusUtils.post(new EventImageNormal(10, author_Image));
                break;
            case 24:
                identityCardFrontImage = imagePath;
                setPicture(identityCardFrontImage, iv_identityCardFrontImage, iv_identityCardFrontImage_delete);
                imageCallBack.identityCardFrontImage(identityCardFrontImage);
                EventBusUtils.post(new EventImageNormal(24, identityCardFrontImage));
                break;
            case 25:
                identityCardBackImage = imagePath;
                setPicture(identityCardBackImage, iv_identityCardBackImage, iv_identityCardBackImage_delete);
                imageCallBack.identityCardBackImage(identityCardBackImage);
                EventBusUtils.post(new EventImageNormal(25, identityCardBackImage));
                break;
            default:
                break;
        }
    }

    //EventBus 获取拍照图片结果
    public void onEventMainThread(EventImageMerge event) {
        // Receives a finished photo under its own type codes: 16 license, 17 road, 18
        // authorization, 22 ID front, 23 ID back. The path is shown directly with no upload, no
        // mapfile entry and no EventImageNormal post.
        String imagePath = event.getImagePath();
        if (StringUtils.isBlankStrict(imagePath)) {
            return;
        }
        Log.i("error", "---" + event.getImageType() + "/" + imagePath);
        switch (event.getImageType()) {
            case 16://营业执照
                business_licenseImage = imagePath;
                setPicture(business_licenseImage, iv_business_license, iv_business_license_delete);
                imageCallBack.licenseImage(business_licenseImage);
                break;
            case 17://道路运输证
                road_Image = imagePath;
                // The same page-type rule as updateUI decides which road view is drawn.
                if ("5".equals(pageType)) {
                    setPicture(road_Image, iv_road_other, iv_road_other_delete);
                } else {
                    setPicture(road_Image, iv_road_certificate, iv_road_certificate_delete);
                }
                imageCallBack.roadImage(road_Image);
                break;
            case 18://授权委托书
                author_Image = imagePath;
                if ("5".equals(pageType) || "7".equals(pageType)) {
                    setPicture(author_Image, iv_author_other, iv_author_other_delete);
                } else {
                    setPicture(author_Image, iv_author_certificate, iv_author_delete);
                }
                imageCallBack.authorizationImage(author_Image);
                break;
            case 22:
                identityCardFrontImage = imagePath;
                setPicture(identityCardFrontImage, iv_identityCardFrontImage, iv_identityCardFrontImage_delete);
                imageCallBack.identityCardFrontImage(identityCardFrontImage);
                break;
            case 23:
                identityCardBackImage = imagePath;
                setPicture(identityCardBackImage, iv_identityCardBackImage, iv_identityCardBackImage_delete);
                imageCallBack.identityCardBackImage(identityCardBackImage);
                break;
            default:
                break;
        }
    }

    /**
     * A non-blank path is loaded by Glide, tied to this fragment, cropped to fill the view, with a
     * failure image on load errors, and delete is shown; a blank path restores the add placeholder
     * and hides delete.
     */
    public void setPicture(String filepath, ImageView iv, ImageView delete) {
        if (!StringUtils.isBlankStrict(filepath)) {
            Glide.with(QualificationNormalFragment.this)
                    .load(filepath)
                    .centerCrop() //让图片铺满ImageView
                    .error(R.mipmap.img_fail_add)
                    .into(iv);
            delete.setVisibility(View.VISIBLE);
        } else {
            iv.setImageResource(R.mipmap.img_default_add);
            delete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing the registration in initViews.
        EventBusUtils.unregister(this);
        // The data center is created in initViews, so this check covers a destroy that happens
        // before the views are set up.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    //查看大图
    public void kanDaTU(String path, int tag) {
        // Opens the gallery on the single shown image and passes the slot's local upload path from
        // mapfile, or "" when the slot has no successful upload, for example after a merge event.
        ArrayList<String> kandatuList = new ArrayList<>();
        kandatuList.add(path);

        String tempPath = "";
        if (mapfile.containsKey(tag)) {
            FileBean bean = mapfile.get(tag);
            tempPath = bean.getFilepath();
        }
        ElririxRoute<FileBean> elririxRoute = new ElririxRoute<>(null);
        Map<String, String> map = new HashMap<>();
        map.put("imgType", "20");
        // Every caller in this fragment passes a real slot type, so certificateType is always
        // added here.
        if (tag != -1) {
            map.put("certificateType", tag + "");
        }
        map.put("imgPath", tempPath);
        map.put("position", "0");
        elririxRoute.startActivity(getActivity(), "/common/ImageGalleryActivity", map, kandatuList);
    }

    /**
     * Request code for the storage permission asked for before the template preview opens.
     */
    private final int REQUEST_IMAGE_PERMISSION = 103;

    @Override
    public void onClick(View v) {
        // Any click first needs verifyStoragePermissions to return true; otherwise the click does
        // nothing.
        if (!PermissionHelper.verifyStoragePermissions(mBaseActivity)) {
            return;
        }

        int id = v.getId();
        // Each image slot follows the same rule: blank opens the upload dialog for its type, and
        // non-blank opens the viewer with that type as tag.
        if (id == R.id.iv_organization_code) {
            if (StringUtils.isBlankStrict(organizationCodeCertificateImage)) {
                addImage(2);
            } else {
                kanDaTU(organizationCodeCertificateImage, 2);
            }
        } else if (id == R.id.iv_business_license) {
            if (StringUtils.isBlankStrict(business_licenseImage)) {
                addImage(1);
            } else {
                kanDaTU(business_licenseImage, 1);
            }
        } else if (id == R.id.iv_tax_certificate) {
            if (StringUtils.isBlankStrict(tax_certificateImg)) {
                addImage(3);
            } else {
                kanDaTU(tax_certificateImg, 3);
            }
        } else if (id == R.id.iv_road_certificate) {
            if (StringUtils.isBlankStrict(road_Image)) {
                addImage(4);
            } else {
                kanDaTU(road_Image, 4);
            }
        } else if (id == R.id.iv_author_certificate) {
            if (StringUtils.isBlankStrict(author_Image)) {
                addImage(10);
            } else {
                kanDaTU(author_Image, 10);
            }
        } else if (id == R.id.iv_business_license_delete) {
            business_licenseImage = "";
            imageCallBack.licenseImage("");
            iv_business_license_delete.setVisibility(View.GONE);
            iv_business_license.setImageResource(R.mipmap.img_default_add);
            EventBusUtils.post(new EventImageNormal(1, ""));
        } else if (id == R.id.iv_organization_code_delete) {
            organizationCodeCertificateImage = "";
            imageCallBack.organizationCodeImage("");
            iv_organization_code_delete.setVisibility(View.GONE);
            iv_organization_code.setImageResource(R.mipmap.img_default_add);
        } else if (id == R.id.iv_tax_certificate_delete) {
            tax_certificateImg = "";
            imageCallBack.taxImage("");
            iv_tax_certificate_delete.setVisibility(View.GONE);
            iv_tax_certificate.setImageResource(R.mipmap.img_default_add);
        } else if (id == R.id.iv_road_certificate_delete) {
            road_Image = "";
            imageCallBack.roadImage("");
            iv_road_certificate_delete.setVisibility(View.GONE);
            iv_road_certificate.setImageResource(R.mipmap.img_default_add);
            EventBusUtils.post(new EventImageNormal(4, ""));
        } else if (id == R.id.iv_author_delete) {
            author_Image = "";
            imageCallBack.authorizationImage("");
            iv_author_delete.setVisibility(View.GONE);
            iv_author_certificate.setImageResource(R.mipmap.img_default_add);
            EventBusUtils.post(new EventImageNormal(10, ""));
        } else if (id == R.id.iv_road_other) {//道路运输
            if (StringUtils.isBlankStrict(road_Image)) {
                addImage(4);
            } else {
                kanDaTU(road_Image, 4);
            }
        } else if (id == R.id.iv_road_other_delete) {
            road_Image = "";
            imageCallBack.roadImage("");
            iv_road_other_delete.setVisibility(View.GONE);
            iv_road_other.setImageResource(R.mipmap.img_default_add);
        } else if (id == R.id.iv_author_other) {//授权书
            if (StringUtils.isBlankStrict(author_Image)) {
                addImage(10);
            } else {
                kanDaTU(author_Image, 10);
            }
        } else if (id == R.id.iv_author_other_delete) {
            author_Image = "";
            imageCallBack.authorizationImage("");
            iv_author_other_delete.setVisibility(View.GONE);
            iv_author_other.setImageResource(R.mipmap.img_default_add);
        } else if (id == R.id.iv_identityCardFrontImage) {
            if (StringUtils.isBlankStrict(identityCardFrontImage)) {
                addImage(24);
            } else {
                kanDaTU(identityCardFrontImage, 24);
            }
        } else if (id == R.id.iv_identityCardFrontImage_delete) {
            identityCardFrontImage = "";
            imageCallBack.identityCardFrontImage("");
            iv_identityCardFrontImage_delete.setVisibility(View.GONE);
            iv_identityCardFrontImage.setImageResource(R.mipmap.img_default_add);
            EventBusUtils.post(new EventImageNormal(24, ""));
        } else if (id == R.id.iv_identityCardBackImage) {
            if (StringUtils.isBlankStrict(identityCardBackImage)) {
                addImage(25);
            } else {
                kanDaTU(identityCardBackImage, 25);
            }
        } else if (id == R.id.iv_identityCardBackImage_delete) {
            identityCardBackImage = "";
            imageCallBack.identityCardBackImage("");
            iv_identityCardBackImage_delete.setVisibility(View.GONE);
            iv_identityCardBackImage.setImageResource(R.mipmap.img_default_add);
            EventBusUtils.post(new EventImageNormal(25, ""));
        } else if (id == R.id.ll_sqmb) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (PermissionHelper.checkPermission(getActivity(), perms)) {
                new ElririxRoute<>(null).startActivity(getActivity(), "/common/PdfPreviewActivity");
            } else {
                EasyPermissions.requestPermissions(getActivity(), getResources().getString(R.string.permissions_store), REQUEST_IMAGE_PERMISSION, perms);
            }
        } else if (id == R.id.ll_normal_notice) {
            // The row's listener is only set on a first entry, and this check keeps the dial
            // limited to account_type 0.
            if (account_type != 0) return;
            callPhone();
        }
    }

    /**
     * The selection type goes out as both imgType and certificateType; imgPath is the last
     * uploaded local path for that type, or "" when none exists.
     */
    public void addImage(int imgTyp) {
        Intent intentUpload = new Intent(mBaseActivity, UploadDialogNewActivity.class);
        intentUpload.putExtra("imgType", imgTyp);
        intentUpload.putExtra("certificateType", imgTyp);
        if (mapfile.containsKey(imgTyp)) {
            intentUpload.putExtra("imgPath", mapfile.get(imgTyp).getFilepath());
        } else {
            intentUpload.putExtra("imgPath", "");
        }
        startActivity(intentUpload);
    }
}
