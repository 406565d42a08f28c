/*
 * Shows a prompt for uploading one document image of a numbered type, then hands off to image
 * picking and confirmation. The launching intent supplies imgType, imgPath and certificateType.
 * initViews either shows the existing image at imgPath, which can be tapped to open a gallery, or
 * a type-specific sample image; updateUI then sets the prompt text. Tapping the photo button,
 * limited to one accepted tap per second, opens a single-image Matisse picker whose request code
 * is imgType. When the picker returns a path, the activity routes to the confirm screen with the
 * type, certificate type, path and file name, then finishes itself.
 */
package com.zg.basebiz.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.R;
import com.zg.common.BaseActivity;
import com.zg.router.utils.ElririxRoute;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class UploadDialogActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private TextView tv_photo, tv_cancel, tv_notice, tv_des, tv_destwo;

    /**
     * imgType selects both the prompt text and the sample image (1 to 15), and it doubles as the
     * picker's request code.
     */
    private int imgType = 1;
    private String imgPath = "";
    private int certificateType = 1;
    private ImageView iv_imageview;
    /**
     * Time in milliseconds of the last accepted photo click; it starts at 0, so the first click
     * always passes.
     */
    private long lastClickTime = 0;

    /**
     * tv_des changes only when a path is present; otherwise the layout's text stays. tv_destwo
     * gets one prompt for each type from 1 to 15, and any other type, such as the 0 default for a
     * missing extra, leaves it unchanged.
     */
    public void updateUI(int imgType, String imgPath) {
        if (!"".equals(imgPath)) {
            tv_des.setText("可以覆盖上传，注意拍摄清晰");
        }
        switch (imgType) {
            case 1:
                tv_destwo.setText("请上传营业执照");
                break;
            case 2:
                tv_destwo.setText("请上传组织机构代码证");
                break;
            case 3:
                tv_destwo.setText("请上传税务登记证");
                break;
            case 4:
                tv_destwo.setText("请上传道路运输许可证");
                break;
            case 5:
                tv_destwo.setText("请上传货物照片");
                break;
            case 6:
                tv_destwo.setText("请上传出库单");
                break;
            case 7:
                tv_destwo.setText("请上传缴费凭证");
                break;
            case 8:
                tv_destwo.setText("请上传签收单");
                break;
            case 9:
                tv_destwo.setText("请上传机动车驾驶证");
                break;
            case 10:
                tv_destwo.setText("请上传实名认证授权书");
                break;
            case 11:
                tv_destwo.setText("请上传开户证明");
                break;
            case 12:
                tv_destwo.setText("请上传车辆运输证");
                break;
            case 13:
                tv_destwo.setText("请上传一般纳税人证明");
                break;
            case 14:
                tv_destwo.setText("请上传开票资料");
                break;
            case 15:
                tv_destwo.setText("请上传特殊说明");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the inherited title bar, binds the views and reads the extras, then chooses between
     * showing an existing image and showing a sample.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.layout_dialog_upload);
        mTitleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTitleBar, View.GONE);

        iv_imageview = findViewById(R.id.iv_imageview);
        tv_notice = findViewById(R.id.tv_notice);
        tv_des = findViewById(R.id.tv_des);
        tv_destwo = findViewById(R.id.tv_destwo);

        tv_photo = findViewById(R.id.tv_photo);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_photo.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // Unlike the confirm screen, these values are read as int extras. A missing imgType gives
        // 0, which falls to the final else below and shows the default sample drawable.
        imgType = getIntent().getIntExtra("imgType", 0);
        imgPath = getIntent().getStringExtra("imgPath");
        certificateType = getIntent().getIntExtra("certificateType", 1);

        // For an existing image, the preview is center-cropped, and tapping it opens the gallery
        // at position 0 with a one-item list holding imgPath.
        if (!"".equals(imgPath)) {
            Glide.with(this)
                    .load(imgPath)
                    .centerCrop()
                    .error(R.drawable.account_bank_zm)
                    .into(iv_imageview);
            iv_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    ArrayList<String> stringArrayList = new ArrayList<String>();
                    stringArrayList.add(imgPath);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("position", "0");
                    new ElririxRoute(null).
                            startActivity(UploadDialogActivity.this, "/common/ImageGalleryActivity",
                                    hashMap, stringArrayList);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // Type 15 shows the notice text in place of the image view; every other type hides the
            // notice and shows the sample.
            if (15 == imgType) {
                tv_notice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tv_notice, View.VISIBLE);
                iv_imageview.setVisibility(View.GONE);
            } else {
                tv_notice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_notice, View.GONE);
                iv_imageview.setVisibility(View.VISIBLE);
            }
            // Picks a sample drawable by type. Type 1 and types 5 to 8 have no case of their own
            // and share the final default. For type 15 the image view is already hidden, so only
            // the notice text changes.
            if (11 == imgType) {
                iv_imageview.setImageResource(R.drawable.account_bank_zm);
            } else if (10 == imgType) {
                iv_imageview.setImageResource(R.drawable.iv_shouquan_moban);
            } else if (9 == imgType) {
                iv_imageview.setImageResource(R.drawable.iv_jiashizheng);
            } else if (2 == imgType) {
                iv_imageview.setImageResource(R.drawable.iv_zuzijigoudaima);
            } else if (3 == imgType) {
                iv_imageview.setImageResource(R.drawable.iv_suiwudengji);
            } else if (4 == imgType) {
                iv_imageview.setImageResource(R.drawable.iv_daoluyunshushuke);
            } else if (12 == imgType) {
                iv_imageview.setImageResource(R.drawable.iv_road_ysz);
            } else if (13 == imgType) {
                iv_imageview.setImageResource(R.drawable.iv_taxpayer);
            }else if(14 == imgType){
                iv_imageview.setImageResource(R.drawable.iv_accounts);
            } else if (15 == imgType) {
                tv_notice.setText("如有特殊说明可上传");
            }  else {
                iv_imageview.setImageResource(R.drawable.iv_road_xuke);
            }
        }

        tv_des = findViewById(R.id.tv_des);
        tv_destwo = findViewById(R.id.tv_destwo);
        // Runs after the image setup, so it can replace tv_des text when a path exists.
        updateUI(imgType, imgPath);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_photo) {
            //快速点击
            long clickTime = Calendar.getInstance().getTimeInMillis();
            // Accepts a click only if more than 1000 ms have passed since the last accepted one.
            // With lastClickTime at 5000, a click at 5600 is dropped (a gap of 600), while one at
            // 6100 passes (a gap of 1100) and becomes the new mark. Dropped clicks do not move the
            // mark.
            if (clickTime - lastClickTime > 1000) {
                lastClickTime = clickTime;
                addImage();
            }
        } else if (id == R.id.tv_cancel) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Opens the picker for images only, with one selectable item, portrait orientation and no
     * camera capture. The request code is imgType, which onActivityResult forwards as requestCode
     * to the confirm screen.
     */
    public void addImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, getPackageName()))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(imgType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode; a cancelled picker or an empty path list leaves
        // this screen open. Only the first path is used.
        switch (resultCode) {
            case RESULT_OK:
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths != null && paths.size() > 0) {
                    String imageLocalPath = paths.get(0);
                    new ElririxRoute(null).
                            startActivity(
                                    UploadDialogActivity.this,
                                    "/common/UploadConfirmActivity",
                                    new HashMap<String, String>() {{
                                        // The numeric fields are turned into strings with + "" so
                                        // that every map value is a String.
                                        put("imgType", imgType + "");
                                        put("certificateType", certificateType + "");
                                        put("imgPath", imageLocalPath);
                                        // The file name is the text after the last slash:
                                        // "/storage/a/b.jpg" gives "b.jpg". A path with no slash
                                        // has lastIndexOf -1, so substring(0) returns the whole
                                        // path.
                                        put("imgName", imageLocalPath.substring(imageLocalPath.lastIndexOf("/") + 1));
                                    }}, requestCode);
                    // Finishing right after the launch means that going back from the confirm
                    // screen does not show this screen again.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and each lifecycle override below only wrap the base call in tracing hooks.
     */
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
