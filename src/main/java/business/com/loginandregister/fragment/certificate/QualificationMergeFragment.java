/*
 * Lets the user fill several certificate and identity-card image slots, uploading each chosen
 * picture and reporting the resulting value. When a slot is tapped while empty, addImage opens
 * UploadDialogNewActivity. The picked file then arrives as an EventSelectImage, uploadToJson
 * encodes it, and uploadFile sends it as request 31. apiSuccessResp or showErrorMsg then calls
 * updateUI, which redraws the slot, notifies the ImageCallBack and posts an EventImageMerge.
 * EventImageNormal instead fills slots directly without uploading, and the arguments read in
 * setDefaultInfo decide which slots are visible.
 */
package business.com.loginandregister.fragment.certificate;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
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

public class QualificationMergeFragment extends BaseFragment implements View.OnClickListener, IBaseView {
    private ImageView iv_business_license_merge;

    private TextView tv_merge_notice;

    private LinearLayout ll_merge_notice;

    private ImageView iv_road_certificate;

    private LinearLayout ll_sqmb;

    private ImageView iv_author_certificate;

    private ImageView iv_business_license_merge_delete;

    private ImageView iv_road_certificate_delete;

    private ImageView iv_author_certificate_delete;

    private LinearLayout ll_qualifcation_merge_all;

    private LinearLayout ll_qualifcation_other;

    private LinearLayout ll_road_other;

    private ImageView iv_road_other;

    private ImageView iv_road_other_delete;

    private View vw_tag;

    private ImageView iv_author_other;

    private ImageView iv_author_other_delete;

    private RelativeLayout rl_road_certificate;

    private RelativeLayout rl_idcard;

    private ImageView iv_identityCardFrontImage;

    private ImageView iv_identityCardFrontImage_delete;

    private ImageView iv_identityCardBackImage;


    private ImageView iv_identityCardBackImage_delete;

    private DataManagementCenter dataManagementCenter;


    /**
     * Current value of each slot: the local path while an upload runs, the returned URL
     * afterwards, or an empty string when empty. Empty makes a slot tap open the picker instead of
     * the viewer.
     */
    private String business_license_mergeImage = "";
    private String road_mergeImage = "";
    private String author_mergeImage = "";
    private String identityCardFront_mergeImage = "";
    private String identityCardBack_mergeImage = "";

    /**
     * Successful upload responses keyed by image type (16, 17, 18, 22, 23), each carrying the
     * local source path set in apiSuccessResp. Slots filled through EventImageNormal have no entry
     * here.
     */
    private Map<Integer, FileBean> mapfile = new HashMap<>();
    /**
     * Type of the upload in flight; the response handlers use it to pick the slot, so it must stay
     * unchanged until request 31 answers.
     */
    private int mImgType = 0;
    private String imgPath = "";
    private String account = "";
    /**
     * Overwritten from the arguments in setDefaultInfo, and becomes null when that key is absent.
     */
    private String pageType = "0";
    private String certificateType = "";
    private ImageCallBack imageCallBack = null;
    /**
     * Number dialed by callPhone and shown in the notice text; setDefaultInfo replaces it when
     * roleType is "5".
     */
    private String mServicePhone = "13800000000";
    private static final int REQUEST_CODE_ONE = 100;
    private static final int REQUEST_CODE_TWO = 101;
    private static final int REQUEST_CODE_THREE = 102;

    private final int REQUEST_IMAGE_PERMISSION = 103;

    @Override
    public void showErrorMsg(int type, String returnCode, String msg) {
        // Type 31 is the request code given in uploadFile. A failed upload empties the slot of
        // mImgType through updateUI, hiding its delete icon and passing an empty string to the
        // listener.
        switch (type) {
            case 31:
                dismissLoadingDialog();
                updateUI(mImgType, "");
                ToastUtils.toast("图片上传失败，请重新上传！");
                break;
        }
    }

    @Override
    public void apiSuccessResp(BaseResponse bean, int type) {
        switch (type) {
            case 31:
                dismissLoadingDialog();
                // Only a success flag of "1" counts, and the response is then treated as a
                // FileBean whose image URL becomes the slot's value. Any other flag empties the
                // slot and shows the server message.
                if ("1".equals(bean.getSuccess())) {
                    FileBean fb = (FileBean) bean;
                    // Keeps the local source path so addImage and kanDaTU can pass it on when this
                    // type is opened again.
                    fb.setFilepath(imgPath);

                    mapfile.put(mImgType, fb);
                    updateUI(mImgType, fb.getImageUrl());
                } else {
                    updateUI(mImgType, "");
                    ToastUtils.toast(bean.getMessage());

                }
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qualification_merge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy; both onEventMainThread methods receive events
        // only in between.
        EventBusUtils.register(this);
        iv_business_license_merge = (ImageView) findViewById(R.id.iv_business_license_merge);
        tv_merge_notice = (TextView) findViewById(R.id.tv_merge_notice);
        ll_merge_notice = (LinearLayout) findViewById(R.id.ll_merge_notice);
        iv_road_certificate = (ImageView) findViewById(R.id.iv_road_certificate);
        ll_sqmb = (LinearLayout) findViewById(R.id.ll_sqmb);
        iv_author_certificate = (ImageView) findViewById(R.id.iv_author_certificate);

        iv_business_license_merge_delete = (ImageView) findViewById(R.id.iv_business_license_merge_delete);
        iv_road_certificate_delete = (ImageView) findViewById(R.id.iv_road_certificate_delete);
        iv_author_certificate_delete = (ImageView) findViewById(R.id.iv_author_certificate_delete);

        ll_qualifcation_merge_all = (LinearLayout) findViewById(R.id.ll_qualifcation_merge_all);
        ll_qualifcation_other = (LinearLayout) findViewById(R.id.ll_qualifcation_other);
        ll_road_other = (LinearLayout) findViewById(R.id.ll_road_other);
        iv_road_other = (ImageView) findViewById(R.id.iv_road_other);
        iv_road_other_delete = (ImageView) findViewById(R.id.iv_road_other_delete);
        vw_tag = (View) findViewById(R.id.vw_tag);
        iv_author_other = (ImageView) findViewById(R.id.iv_author_other);
        iv_author_other_delete = (ImageView) findViewById(R.id.iv_author_other_delete);
        rl_road_certificate = (RelativeLayout) findViewById(R.id.rl_road_certificate);
        rl_idcard = (RelativeLayout) findViewById(R.id.rl_idcard);
        iv_identityCardFrontImage = (ImageView) findViewById(R.id.iv_identityCardFrontImage);
        iv_identityCardFrontImage_delete = (ImageView) findViewById(R.id.iv_identityCardFrontImage_delete);
        iv_identityCardBackImage = (ImageView) findViewById(R.id.iv_identityCardBackImage);
        iv_identityCardBackImage_delete = (ImageView) findViewById(R.id.iv_identityCardBackImage_delete);



        iv_identityCardBackImage.setOnClickListener(this);
        iv_identityCardBackImage_delete.setOnClickListener(this);

        iv_identityCardFrontImage.setOnClickListener(this);
        iv_identityCardFrontImage_delete.setOnClickListener(this);
        iv_road_other.setOnClickListener(this);
        iv_road_other_delete.setOnClickListener(this);
        iv_author_other.setOnClickListener(this);
        iv_author_other_delete.setOnClickListener(this);
        iv_business_license_merge.setOnClickListener(this);
        iv_road_certificate.setOnClickListener(this);
        iv_author_certificate.setOnClickListener(this);

        ll_sqmb.setOnClickListener(this);
        iv_business_license_merge_delete.setOnClickListener(this);
        iv_road_certificate_delete.setOnClickListener(this);
        iv_author_certificate_delete.setOnClickListener(this);
        ll_merge_notice.setOnClickListener(this);
        // Runs after every view is bound, because it changes their visibility.
        setDefaultInfo();

        // Created last; uploadFile dereferences it, so no upload may be sent before initViews
        // finishes.
        dataManagementCenter = new DataManagementCenter(this);
    }

    private void setDefaultInfo() {
        Bundle extras = getArguments();
        // With no arguments, getString yields null for account, pageType and roleType. Every
        // equals check below is then false, so the default layout is used: merged slots visible,
        // ID card hidden, road slot kept.
        if (extras == null) extras = new Bundle();
        account_type = extras.getInt("account_type");
        account = extras.getString("account");
        pageType = extras.getString("pageType");
        String roleType = extras.getString("roleType");
        // roleType "5" hides the road slot and switches the service number.
        if ("5".equals(roleType)) {
            rl_road_certificate.setVisibility(View.GONE);
            mServicePhone = "400 000 0000";
        }
        // ID card slots stay visible only for roleType "1" with pageType "0", "1" or "7". The "7"
        // case is re-enabled further down after this block hides it.
        if ("0".equals(pageType) || "1".equals(pageType)) {
            if ("1".equals(roleType)) {
                rl_idcard.setVisibility(View.VISIBLE);
            } else {
                rl_idcard.setVisibility(View.GONE);
            }
        } else {
            rl_idcard.setVisibility(View.GONE);
        }
        // pageType "5" and "7" replace the merged slot group with the "other" group; "5" also
        // shows the road slot and divider, "7" hides them. Any other value, null included, shows
        // the merged group.
        if ("5".equals(pageType)) {
            ll_qualifcation_merge_all.setVisibility(View.GONE);
            ll_qualifcation_other.setVisibility(View.VISIBLE);
            ll_road_other.setVisibility(View.VISIBLE);
            vw_tag.setVisibility(View.VISIBLE);
        } else if ("7".equals(pageType)) {
            if ("1".equals(roleType)) {
                rl_idcard.setVisibility(View.VISIBLE);
            }
            ll_qualifcation_merge_all.setVisibility(View.GONE);
            ll_qualifcation_other.setVisibility(View.VISIBLE);
            ll_road_other.setVisibility(View.GONE);
            vw_tag.setVisibility(View.GONE);
        } else {
            ll_qualifcation_merge_all.setVisibility(View.VISIBLE);
            ll_qualifcation_other.setVisibility(View.GONE);
        }

        String tip1 = "点击下方下载授权书模板，或致电";
        String tip2 = "协助上传";
        // Spaces become hyphens only in the displayed text; callPhone dials mServicePhone
        // unchanged.
        String tel = mServicePhone.replace(" ", "-");
        String temp = tip1 + tel + tip2;
        tv_merge_notice.setOnClickListener(v -> {
            callPhone();
        });
        tv_merge_notice.setText(temp);
        tv_merge_notice.setMovementMethod(LinkMovementMethod.getInstance());

        tv_merge_notice.setOnClickListener(v -> {
            callPhone();
        });

    }
    private int account_type;

    // Image types 16/17/18/22/23 are uploaded as certificate types 1/4/10/12/12; any other type as -1
    public void onEventMainThread(EventSelectImage event) {
        // A blank path returns here without changing mImgType or any slot field.
        imgPath = event.getImagePath();
        if (StringUtils.isBlankStrict(imgPath)) {
            return;
        }
        // Set before the request so the response updates this slot. The slot field briefly holds
        // the local path and is replaced by the URL or an empty string when request 31 answers.
        mImgType = event.getImageType();
        if (event.getImageType() == 16) {
            if (event.getImageType() == 16) {
                business_license_mergeImage = event.getImagePath();
            }
            uploadFile(uploadToJson(SharedPreferencesHelper.getUserId(), event.getImageName(), event.getImagePath(), "1"));
        } else if (event.getImageType() == 17) {
            if (event.getImageType() == 17) {
                road_mergeImage = event.getImagePath();
            }
            uploadFile(uploadToJson(SharedPreferencesHelper.getUserId(), event.getImageName(), event.getImagePath(), "4"));
        } else if (event.getImageType() == 18) {
            if (event.getImageType() == 18) {
                author_mergeImage = event.getImagePath();
            }
            uploadFile(uploadToJson(SharedPreferencesHelper.getUserId(), event.getImageName(), event.getImagePath(), "10"));
        } else if (event.getImageType() == 22) {
            if (event.getImageType() == 22) {
                identityCardFront_mergeImage = event.getImagePath();
            }
            uploadFile(uploadToJson(SharedPreferencesHelper.getUserId(), event.getImageName(), event.getImagePath(), "12"));
        }
        else if (event.getImageType() == 23) {
            if (event.getImageType() == 23) {
                identityCardBack_mergeImage = event.getImagePath();
            }
            uploadFile(uploadToJson(SharedPreferencesHelper.getUserId(), event.getImageName(), event.getImagePath(), "12"));
        } else {
            // Unknown types are still uploaded, but updateUI ignores them, so no slot changes.
            uploadFile(uploadToJson(SharedPreferencesHelper.getUserId(), event.getImageName(), event.getImagePath(), "-1"));
        }
    }


    public void callPhone() {
        IntentActionUtils.callPhone(mServicePhone);
    }

    public void uploadFile(JsonObject json) {
        // The loading dialog is dismissed by apiSuccessResp or showErrorMsg once request 31
        // answers.
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.getFileUpload(json), DataType.net, 31, true);
    }

    public void updateUI(int imgType, String filepath) {
        // Every type handled here stores the value, redraws its slot, calls the listener and posts
        // an EventImageMerge with the same type. For example, updateUI(22, "") empties the ID
        // front slot and posts EventImageMerge(22, ""). Any type other than 16, 17, 18, 22 or 23
        // changes nothing.
        if (imgType == 16) {
            business_license_mergeImage = filepath;
            setPicture(business_license_mergeImage, iv_business_license_merge, iv_business_license_merge_delete);
            imageCallBack.licenseMergeImage(business_license_mergeImage);
            EventBusUtils.post(new EventImageMerge(16, business_license_mergeImage));
        } else if (imgType == 17) {
            road_mergeImage = filepath;
            // With pageType "5", road images go to the "other"
            // slot shown by setDefaultInfo.
            if ("5".equals(pageType)) {
                setPicture(road_mergeImage, iv_road_other, iv_road_other_delete);
            } else {
                setPicture(road_mergeImage, iv_road_certificate, iv_road_certificate_delete);
            }
            imageCallBack.roadMergeImage(road_mergeImage);
            EventBusUtils.post(new EventImageMerge(17, road_mergeImage));
        } else if (imgType == 18) {
            author_mergeImage = filepath;
            // Authorization images use the "other" slot for both pageType "5" and "7", matching
            // the group setDefaultInfo shows for them.
            if ("5".equals(pageType) || "7".equals(pageType)) {
                setPicture(author_mergeImage, iv_author_other, iv_author_other_delete);
            } else {
                setPicture(author_mergeImage, iv_author_certificate, iv_author_certificate_delete);
            }
            imageCallBack.authorizationMergeImage(author_mergeImage);
            EventBusUtils.post(new EventImageMerge(18, author_mergeImage));
        } else if (imgType == 22) {
            identityCardFront_mergeImage = filepath;
            setPicture(identityCardFront_mergeImage, iv_identityCardFrontImage, iv_identityCardFrontImage_delete);
            imageCallBack.identityCardFrontMergeImage(identityCardFront_mergeImage);
            EventBusUtils.post(new EventImageMerge(22, identityCardFront_mergeImage));
        }
        else if (imgType == 23) {
            identityCardBack_mergeImage = filepath;
            setPicture(identityCardBack_mergeImage, iv_identityCardBackImage, iv_identityCardBackImage_delete);
            imageCallBack.identityCardBackMergeImage(identityCardBack_mergeImage);
            EventBusUtils.post(new EventImageMerge(23, identityCardBack_mergeImage));
        }


    }

    public void onEventMainThread(EventImageNormal event) {
        // Uses the upload type codes 1, 4 and 10 plus 24 and 25, not the picker codes 16 to 23. It
        // fills slots without uploading or posting EventImageMerge and ignores blank values and
        // other codes.
        String imageUrl = event.getImagePath();
        if (StringUtils.isBlankStrict(imageUrl)) {
            return;
        }
        Log.i("error", "---" + event.getImageType() + "/" + imageUrl);
        switch (event.getImageType()) {
            case 1:
                business_license_mergeImage = imageUrl;
                setPicture(business_license_mergeImage, iv_business_license_merge, iv_business_license_merge_delete);
                imageCallBack.licenseMergeImage(business_license_mergeImage);
                break;
            // Type 4 always draws into the standard road slot, whatever pageType is.
            case 4:
                road_mergeImage = imageUrl;
                setPicture(road_mergeImage, iv_road_certificate, iv_road_certificate_delete);
                imageCallBack.roadMergeImage(road_mergeImage);
                break;
            case 10:
                author_mergeImage = imageUrl;
                setPicture(author_mergeImage, iv_author_certificate, iv_author_certificate_delete);
                imageCallBack.authorizationMergeImage(author_mergeImage);
                break;
            case 24:
                identityCardFront_mergeImage = imageUrl;
                setPicture(identityCardFront_mergeImage, iv_identityCardFrontImage, iv_identityCardFrontImage_delete);
                imageCallBack.identityCardFrontMergeImage(identityCardFront_mergeImage);
                break;
            case 25:
                identityCardBack_mergeImage = imageUrl;
                setPicture(identityCardBack_mergeImage, iv_identityCardBackImage, iv_identityCardBackImage_delete);
                imageCallBack.identityCardBackMergeImage(identityCardBack_mergeImage);
                break;
        }

    }

    public void setPicture(String imageUrl, ImageView imageView, ImageView imageView_delete) {
        // A non-blank value is loaded by Glide with center crop, falls back to the failure image
        // if loading fails, and shows the delete icon. A blank value restores the add placeholder
        // and hides the delete icon.
        if (!StringUtils.isBlankStrict(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .centerCrop()
                    .error(R.mipmap.img_fail_add).into(imageView);
            imageView_delete.setVisibility(View.VISIBLE);
        } else {
            imageView_delete.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.img_default_add);

        }
    }

    public JsonObject uploadToJson(String userId, String fileName, String fileStram, String type) {
        // Builds the upload body from the user id, the account taken from the arguments, the file
        // name, the file at fileStram read into a string by FileByteToString, and the type code.
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("userAccount", account);
        json.addProperty("fileName", fileName);
        json.addProperty("fileStream", FileByteToString.getFileString(fileStram));
        json.addProperty("type", type);
        return json;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // dataManagementCenter is created in initViews, so this check covers destruction before
        // the views were set up.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    /**
     * Must be set before any slot changes, because updateUI, the delete handlers and
     * EventImageNormal call the listener without checking it.
     */
    public void setImageCallBackListener(ImageCallBack listener) {
        this.imageCallBack = listener;
    }

    /**
     * Receives each slot's current value, or an empty string when that slot is cleared.
     */
    public interface ImageCallBack {
        void licenseMergeImage(String imageUrl);

        void roadMergeImage(String imageUrl);

        void authorizationMergeImage(String imageUrl);

        void identityCardFrontMergeImage(String imageUrl);
        void identityCardBackMergeImage(String imageUrl);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Image slots open the picker when empty and the gallery viewer otherwise. The type passed
        // is the one onEventMainThread and updateUI use for that slot.
        if (id == R.id.iv_business_license_merge) {
            if (StringUtils.isBlankStrict(business_license_mergeImage)) {
                addImage(16);
            } else {
                kanDaTU(business_license_mergeImage, 16);
            }
        } else if (id == R.id.iv_author_certificate) {
            if (StringUtils.isBlankStrict(author_mergeImage)) {
                addImage(18);
            } else {
                kanDaTU(author_mergeImage, 18);
            }
        } else if (id == R.id.iv_road_certificate) {
            if (StringUtils.isBlankStrict(road_mergeImage)) {
                addImage(17);
            } else {
                kanDaTU(road_mergeImage, 17);
            }
        } else if (id == R.id.iv_business_license_merge_delete) {
            // Clears the value, informs the listener, restores the placeholder and posts an empty
            // EventImageMerge; the mapfile entry for the type is left in place.
            business_license_mergeImage = "";
            imageCallBack.licenseMergeImage("");
            iv_business_license_merge.setImageResource(R.mipmap.img_default_add);
            iv_business_license_merge_delete.setVisibility(View.GONE);
            EventBusUtils.post(new EventImageMerge(16, ""));
        } else if (id == R.id.iv_road_certificate_delete) {
            road_mergeImage = "";
            imageCallBack.roadMergeImage("");
            iv_road_certificate.setImageResource(R.mipmap.img_default_add);
            iv_road_certificate_delete.setVisibility(View.GONE);
            EventBusUtils.post(new EventImageMerge(17, ""));
        } else if (id == R.id.iv_author_certificate_delete) {
            author_mergeImage = "";
            imageCallBack.authorizationMergeImage("");
            iv_author_certificate.setImageResource(R.mipmap.img_default_add);
            iv_author_certificate_delete.setVisibility(View.GONE);
            EventBusUtils.post(new EventImageMerge(18, ""));
        } else if (id == R.id.iv_road_other) {
            if (StringUtils.isBlankStrict(road_mergeImage)) {
                addImage(17);
            } else {
                kanDaTU(road_mergeImage, 17);
            }
        } else if (id == R.id.iv_road_other_delete) {
            road_mergeImage = "";
            imageCallBack.roadMergeImage("");
            iv_road_other.setImageResource(R.mipmap.img_default_add);
            iv_road_other_delete.setVisibility(View.GONE);
        } else if (id == R.id.iv_author_other) {
            if (StringUtils.isBlankStrict(author_mergeImage)) {
                addImage(18);
            } else {
                kanDaTU(author_mergeImage, 18);
            }
        } else if (id == R.id.iv_author_other_delete) {
            author_mergeImage = "";
            imageCallBack.authorizationMergeImage("");
            iv_author_other.setImageResource(R.mipmap.img_default_add);
            iv_author_other_delete.setVisibility(View.GONE);
        } else if (id == R.id.iv_identityCardFrontImage) {
            if (StringUtils.isBlankStrict(identityCardFront_mergeImage)) {
                addImage(22);
            } else {
                kanDaTU(identityCardFront_mergeImage, 22);
            }
        } else if (id == R.id.iv_identityCardFrontImage_delete) {
            identityCardFront_mergeImage = "";
            imageCallBack.identityCardFrontMergeImage("");
            iv_identityCardFrontImage.setImageResource(R.mipmap.img_default_add);
            iv_identityCardFrontImage_delete.setVisibility(View.GONE);
            EventBusUtils.post(new EventImageMerge(22, ""));
        } else if (id == R.id.iv_identityCardBackImage) {

            if (StringUtils.isBlankStrict(identityCardBack_mergeImage)) {
                addImage(23);
            } else {
                kanDaTU(identityCardBack_mergeImage, 23);
            }
        } else if (id == R.id.iv_identityCardBackImage_delete) {
            identityCardBack_mergeImage = "";
            imageCallBack.identityCardBackMergeImage("");
            iv_identityCardBackImage.setImageResource(R.mipmap.img_default_add);
            iv_identityCardBackImage_delete.setVisibility(View.GONE);
            EventBusUtils.post(new EventImageMerge(23, ""));
        } else if (id == R.id.ll_sqmb) {
            // The template preview opens only when write-storage permission is already held;
            // otherwise this tap only requests it with code 103.
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (PermissionHelper.checkPermission(getActivity(), perms)) {
                new ElririxRoute<>(null).startActivity(getActivity(), "/common/PdfPreviewActivity");
            } else {
                EasyPermissions.requestPermissions(getActivity(), getResources().getString(R.string.permissions_store), REQUEST_IMAGE_PERMISSION, perms);
            }
        } else if (id == R.id.ll_merge_notice) {
            callPhone();
        }
    }


    public void kanDaTU(String imgPath, int certType) {
        // Opens the gallery on a single image at position 0 with imgType always "20".
        // certificateType is added for any type except -1, and imgPath is the local file of a past
        // upload of that type, or empty when none is recorded.
        ArrayList<String> listurl = new ArrayList<>();
        listurl.add(imgPath);
        String imgFilePath = mapfile.containsKey(certType) ? mapfile.get(certType).getFilepath() : "";
        {
            HashMap<String, String> mapStr = new HashMap<>();
            mapStr.put("imgType", "20");
            if (certType != -1) {
                mapStr.put("certificateType", certType + "");
            }
            mapStr.put("imgPath", imgFilePath);
            mapStr.put("position", "0");
            new ElririxRoute<>(null).startActivity(getActivity(), "/common/ImageGalleryActivity", mapStr, listurl);
        }
    }

    public void addImage(int type) {
        // Passes the slot type as both imgType and certificateType, plus the local path of the
        // previous upload of that type or an empty string.
        Intent intent1 = new Intent(mBaseActivity, UploadDialogNewActivity.class);
        intent1.putExtra("imgType", type);
        intent1.putExtra("certificateType", type);
        if (mapfile.containsKey(type)) {
            intent1.putExtra("imgPath", mapfile.get(type).getFilepath());
        } else {
            intent1.putExtra("imgPath", "");
        }
        startActivity(intent1);
    }

}
