/*
 * Shows a preview of an image whose path comes from the launching intent and lets the user confirm
 * or cancel it. onCreate reads the image type, path, name and certificate type into fields once.
 * On confirm, addImage packs those fields into an EventSelectImage, posts it through EventBusUtils
 * and closes the screen. Cancel only closes it, so nothing is posted.
 */
package com.zg.basebiz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.util.StringUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 图片本地选择或拍照确认页面
 */
@Route(path = "/common/UploadConfirmActivity")
@NBSInstrumented
public class UploadConfirmActivity extends Activity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    private TextView tv_des, tv_destwo, tv_photo, tv_cancel;
    private ImageView iv_imageview;
    private int imgType = 1;
    private String imgPath = "", imgName = "";
    private int certificateType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_confirm_upload);

        iv_imageview = findViewById(R.id.iv_imageview);
        tv_des = findViewById(R.id.tv_des);
        tv_destwo = findViewById(R.id.tv_destwo);
        tv_photo = findViewById(R.id.tv_photo);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_photo.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // Extras arrive as strings and are parsed with a fallback: 0 for the image type here and 1
        // for the certificate type below, passed as the default to StringUtils.parseInt.
        imgType = StringUtils.parseInt(getIntent().getStringExtra("imgType"), 0);
        imgPath = getIntent().getStringExtra("imgPath");
        imgName = getIntent().getStringExtra("imgName");
        certificateType = StringUtils.parseInt(getIntent().getStringExtra("certificateType"), 1);
        // The preview loads only when the path is not the empty string.
        if (!"".equals(imgPath)) {
            Glide.with(this).load(imgPath).into(iv_imageview);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.tv_photo) {
            addImage();
        } else if (i == R.id.tv_cancel) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Passes the stored values on unchanged. The screen finishes right after posting, so whatever
     * subscribes to EventSelectImage handles the image.
     */
    public void addImage() {
        EventSelectImage eventSelectImage = new EventSelectImage();
        eventSelectImage.setImagePath(imgPath);
        eventSelectImage.setImageName(imgName);
        eventSelectImage.setImageType(imgType);
        eventSelectImage.setCertificateType(certificateType);
        EventBusUtils.post(eventSelectImage);;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null) {
                for (int i = 0; i < mSelected.size(); i++) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These overrides add tracing hooks around the super calls and change no behaviour of the
     * screen.
     */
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
