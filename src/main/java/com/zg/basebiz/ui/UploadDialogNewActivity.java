/*
 * Shows a picture-source dialog for one certificate image, with a prompt and sample picture chosen
 * by the "imgType" extra, and passes the chosen image on. The take-photo and pick-picture buttons
 * start a capture or gallery pick through IntentActionUtils and keep the returned Disposable so
 * that onDestroy can release it. onActivityResult then does one of two things: it routes a
 * captured photo to "/common/UploadConfirmNewActivity" and finishes once that screen returns OK,
 * or it posts an EventSelectImage for a picked image and finishes at once. localPhotoName is saved
 * and restored across recreation because the capture result is found again by that name.
 */
package com.zg.basebiz.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.FileUtils;
import com.zg.common.BaseActivity;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.SingleClickListener;
import com.zg.router.utils.ElririxRoute;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class UploadDialogNewActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * Holds only the latest Disposable from openCamera or openGallery; each new tap replaces it,
     * and onDestroy disposes whichever one is stored then.
     */
    private Disposable disposable;
    /**
     * Shared by the two background layouts and the cancel button, so a tap outside the card or on
     * cancel closes the dialog without sending anything.
     */
    private final View.OnClickListener finishClick = view -> {
        VdsAgent.lambdaOnClick(view);
        finish();
    };
    private ImageView iv_imageview;
    /**
     * Overwritten in initData from the "imgType" extra (default 0 there, not this 1), and copied
     * into every route param and event this screen sends.
     */
    private int imgType = 1;
    /**
     * Read from the "certificateType" extra, default 1; it is never used for display, only passed
     * along with the chosen image.
     */
    private int certificateType = 1;
    private FrameLayout fl_photo;
    private LinearLayout ll_id_card;
    private ImageView iv_id_card;
    /**
     * Name chosen by openCamera and used again when result 122 arrives; it stays empty until a
     * photo is taken.
     */
    private String localPhotoName = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.layout_dialog_upload_new);
        mTitleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);
        iv_imageview = findViewById(R.id.iv_imageview);
        fl_photo = findViewById(R.id.fl_photo);
        ll_id_card = findViewById(R.id.ll_idcard);
        iv_id_card = findViewById(R.id.iv_idcard);

        findViewById(R.id.rl_qualification).setOnClickListener(finishClick);
        findViewById(R.id.pop_layout).setOnClickListener(finishClick);
        findViewById(R.id.picture_selector_cancel_btn).setOnClickListener(finishClick);

        // The cast gives each lambda the SingleClickListener type instead of a plain
        // View.OnClickListener.
        findViewById(R.id.picture_selector_take_photo_btn).setOnClickListener((SingleClickListener) v -> openCamera());
        findViewById(R.id.picture_selector_pick_picture_btn).setOnClickListener((SingleClickListener) v -> openGallery());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reading the extras before initPopupPicWindow means both it and getDefaultImage see the
        // final imgType.
        imgType = getIntent().getIntExtra("imgType", 0);
        certificateType = getIntent().getIntExtra("certificateType", 1);
        initPopupPicWindow(imgType);
    }

    /**
     * Sets the prompt text and, for ID-card types, swaps the photo frame for the ID-card layout
     * with a front or back sample. Types 4 and 17 share one prompt, as do 22/24 (front) and 23/25
     * (back). Any type not listed, such as the default 0, gets the generic prompt.
     */
    private void initPopupPicWindow(int type) {
        String content = "请上传道路运输许可证";
        if (type == 1) {
            content = "请上传营业执照";
        } else if (type == 2) {
            content = "请上传组织机构代码证";
        } else if (type == 3) {
            content = "请上传税务登记证附附件";
        } else if (type == 4 || type == 17) {
            content = "请上传道路运输许可证";
        } else if (type == 14) { // 开票资料
            content = "请上传开票资料";
        } else if (type == 13) {
            content = "请上传一般纳税人证明";
        } else if (type == 15) {
            content = "请上传特殊说明";
        } else if (type == 16) {
            content = "请上传营业执照附件";
        } else if (type == 18) {
            content = "请上传实名认证授权书";
        } else if (type == 21) {
            content = "请上传行驶证";
        } else if (type == 22 || type == 24) {
            // Only the ID-card branches change visibility; every other type keeps the layout's
            // default frames.
            fl_photo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fl_photo, View.GONE);
            ll_id_card.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_id_card, View.VISIBLE);
            iv_id_card.setImageResource(R.mipmap.idcar_front_sample);
            content = "请上传身份证正面图片";
        } else if (type == 23 || type == 25) {
            fl_photo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fl_photo, View.GONE);
            ll_id_card.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_id_card, View.VISIBLE);
            iv_id_card.setImageResource(R.mipmap.idcard_back_sample);
            content = "请上传身份证背面图片";
        } else {
            content = "请上传图片";
        }

        // Only type 21 moves the sample down, by a 50-pixel top margin; the cast assumes
        // iv_imageview's parent is a FrameLayout.
        if (type == 21) {
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) iv_imageview.getLayoutParams(); //取控件当前的布局参数
            linearParams.setMargins(0, 50, 0, 0);
            iv_imageview.setLayoutParams(linearParams);
        }
        // The sample comes from the imgType field, not the type argument; initData passes the
        // field itself, so the two agree.
        iv_imageview.setImageResource(getDefaultImage());
        TextView tv_notice = findViewById(R.id.tv_notice);
        tv_notice.setText(content);
    }

    /**
     * Maps imgType to a sample drawable, and unlisted values fall back to iv_road_xuke. For
     * example, imgType 23 returns idcard_bg, while 13 and 0 both return iv_road_xuke.
     */
    public int getDefaultImage() {
        int imageRes = R.drawable.iv_road_xuke;
        if (1 == imgType) {
            imageRes = R.drawable.iv_road_xuke;
        } else if (2 == imgType) {
            imageRes = R.drawable.iv_zuzijigoudaima;
        } else if (3 == imgType) {
            imageRes = R.drawable.tax_certificate;
        } else if (4 == imgType) {
            imageRes = R.drawable.iv_daoluyunshushuke;
        } else if (10 == imgType) {
            imageRes = R.drawable.iv_shouquan_moban;
        } else if (16 == imgType) {
            imageRes = R.drawable.iv_road_xuke;
        } else if (17 == imgType) {
            imageRes = R.drawable.iv_daoluyunshushuke;
        } else if (18 == imgType) {
            imageRes = R.drawable.iv_shouquan_moban;
        } else if (21 == imgType) {
            imageRes = R.mipmap.vehicle_license_img;
        } else if (22 == imgType ||
                24 == imgType ||
                23 == imgType ||
                25 == imgType) {
            imageRes = R.drawable.idcard_bg;
        }
        return imageRes;
    }

    private void openCamera() {
        // Prefixing the current time in milliseconds gives each capture a new name, so a second
        // photo does not reuse the first one's file name.
        localPhotoName = System.currentTimeMillis() + "workupload.jpg";
        disposable = IntentActionUtils.takePhoto(this, localPhotoName, true);
    }

    private void openGallery() {
        disposable = IntentActionUtils.getSingleGallery(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results match no branch and leave the dialog open.
        if (resultCode == Activity.RESULT_OK) {
            // Rebuilds the captured file from the cache directory and localPhotoName, then sends
            // the type, certificate type, path and name as string params to the confirm screen
            // with request code 123.
            if (requestCode == 122) {
                File file = new File(IntentActionUtils.CACHE_DIR_NAME, localPhotoName);
                ElririxRoute elririxRoute = new ElririxRoute<>(null);
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("imgType", imgType + "");
                paramMap.put("certificateType", certificateType + "");
                paramMap.put("imgPath", file.getAbsolutePath());
                paramMap.put("imgName", file.getName());
                elririxRoute.startActivity(UploadDialogNewActivity.this, "/common/UploadConfirmNewActivity", paramMap, 123);
            } else if (requestCode == 123) {
                finish();
            } else if (requestCode == 125) {
                // Only the first path is used; a null or empty list posts nothing and leaves the
                // dialog open.
                List<String> imagePaths = Matisse.obtainPathResult(data);
                if (imagePaths != null && imagePaths.size() > 0) {
                    File file = new File(imagePaths.get(0));
                    EventSelectImage uploadEvent = new EventSelectImage();
                    uploadEvent.setImagePath(file.getAbsolutePath());
                    uploadEvent.setImageName(file.getName());
                    uploadEvent.setImageType(imgType);
                    uploadEvent.setCertificateType(certificateType);
                    EventBusUtils.post(uploadEvent);
                    finish();
                }
            } else if (requestCode == 124) {
                // Resolves the returned content Uri to a File; the dialog closes even when no file
                // can be resolved, in which case nothing is posted.
                Uri uri = data.getData();
                File file = FileUtils.contentUri2File(this, uri);
                if (file != null) {
                    EventSelectImage uploadEvent = new EventSelectImage();
                    uploadEvent.setImagePath(file.getAbsolutePath());
                    uploadEvent.setImageName(file.getName());
                    uploadEvent.setImageType(imgType);
                    uploadEvent.setCertificateType(certificateType);
                    EventBusUtils.post(uploadEvent);
                }
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across recreation, such as when the system destroys this activity while the camera
        // is in front, so that result 122 can still find the photo.
        outState.putString("localPhotoName", localPhotoName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until one of the two picture buttons has been tapped.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed after it; the saved name is restored
        // only after super.onCreate has returned.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
        // savedInstanceState is null on a first launch, so the name stays empty then.
        if (savedInstanceState != null) {
            localPhotoName = savedInstanceState.getString("localPhotoName", "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and leaves all handling to the base class.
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
