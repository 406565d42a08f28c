/*
 * Shows a chosen image full-size and lets the user confirm or cancel it. The image details arrive
 * as string extras, either when the activity is created or in a new intent, and each arrival
 * overwrites the stored fields and reloads the preview. Confirming packs the stored fields into an
 * EventSelectImage, posts it through EventBusUtils, sets RESULT_OK and finishes. The image data
 * therefore reaches whoever receives the event, not the launcher's result intent. Cancel just
 * finishes.
 */
package com.zg.basebiz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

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
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.R;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.common.util.StringUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

@NBSInstrumented
@Route(path = "/common/UploadConfirmNewActivity")
public class UploadConfirmNewActivity extends Activity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    private ImageView iv_imageview;

    /**
     * These defaults hold only until loadImage runs in onCreate; from then on the fields reflect
     * the latest intent, including its fallback values of 0 and 1.
     */
    private int imgType = 1;
    private String imgPath = "";
    private String imgName = "";
    private int certificateType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_confirm_upload_new);
        iv_imageview = findViewById(R.id.iv_imageview);
        ImageView iv_confirm = findViewById(R.id.iv_confirm_photo);
        ImageView iv_cancel = findViewById(R.id.iv_cancel);
        iv_confirm.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        // The views must be bound before this call, because loadImage draws into iv_imageview.
        loadImage(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest request, so later reads do not see
        // the first intent's extras.
        setIntent(intent);
        loadImage(intent);
    }

    /**
     * All four values are read as strings and the numeric ones are parsed, so a missing or
     * unparsable imgType becomes 0 and certificateType becomes 1. The preview loads only when
     * imgPath is not the empty string, and Glide is given the application object rather than this
     * activity.
     */
    public void loadImage(Intent intent){
        imgType = StringUtils.parseInt(intent.getStringExtra("imgType"), 0);
        imgPath = intent.getStringExtra("imgPath");
        imgName = intent.getStringExtra("imgName");
        certificateType = StringUtils.parseInt(intent.getStringExtra("certificateType"), 1);
        if(!"".equals(imgPath)){
            Glide.with(PangAPP.getApp())
                    .load(imgPath)
                    .placeholder(R.drawable.icon_default)
                    .error(R.drawable.icon_error)
                    .into(iv_imageview);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on view id. Confirm publishes the image; cancel closes without setting a result,
     * which the platform reports to a for-result caller as RESULT_CANCELED.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_confirm_photo) {
            addImage();
        } else if (id == R.id.iv_cancel) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sends whatever the fields hold at click time, so if onNewIntent replaced them, the newest
     * image is sent. The event is posted before setResult and finish, and the result carries no
     * data intent, so a for-result caller only learns that the user confirmed.
     */
    public void addImage() {
        EventSelectImage event = new EventSelectImage();

        event.setImagePath(imgPath);
        event.setImageName(imgName);
        event.setImageType(imgType);

        event.setCertificateType(certificateType);

        EventBusUtils.post(event);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths != null) {
                    for (int i = 0; i < paths.size(); i++) {
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * This and each lifecycle override below wrap the platform call in tracing hooks and add no
     * other behavior.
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
