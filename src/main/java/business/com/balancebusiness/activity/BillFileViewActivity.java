/*
 * Shows an invoice-list PDF whose location comes from the "pdf_url" extra, titled with the
 * "applyCode" extra. initViews binds the viewer, asks for storage-write permission if it is
 * missing, starts loading through downAsynFile, sets up a closable notice banner and hides the
 * save button. If the permission is then granted, the result callback runs downAsynFile again for
 * the same URL. The PDF viewer callbacks are implemented empty.
 */
package business.com.balancebusiness.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import business.com.balancebusiness.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.utils.AnimationUtil;
import com.zg.common.BaseActivity;
import com.zg.common.util.ToastUtils;

/**
 * 查看发票清单
 * **/
@Route(path = "/accountModule/BillFileViewActivity")
@NBSInstrumented
public class BillFileViewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener, View.OnClickListener {


    /**
     * Request code matched in onRequestPermissionsResult to recognise this storage request.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public NBSTraceUnit _nbs_trace;
    private Button btn_save;
    private RelativeLayout rl_notice_top;
    private ImageView iv_close_notice;
    private TextView tv_notice_top;
    private PDFView pdfView;
    /**
     * Both are read from the intent in initViews; a missing pdf_url gives null, which downAsynFile
     * rejects with a message.
     */
    private String pdfUrl = "";
    private String applyCode = "";
    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pdf_preview);
        pdfView = this.findViewById(R.id.textview);
        // This title is replaced in setNoticeView by one prefixed with applyCode.
        mTitleBar.setTitle("发票清单");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        btn_save = this.findViewById(R.id.btn_save);

        pdfUrl = getIntent().getStringExtra("pdf_url");

        applyCode = getIntent().getStringExtra("applyCode");
        // Loading starts right away whatever the permission state; the request only triggers a
        // second load once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
        downAsynFile(pdfUrl);
        setNoticeView();
        // The save button is hidden, so this screen offers viewing only.
        btn_save.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(btn_save, View.GONE);
    }

    private void setNoticeView() {
        rl_notice_top = findViewById(R.id.rl_notice_top);
        iv_close_notice = findViewById(R.id.iv_close_notice);
        tv_notice_top = findViewById(R.id.tv_notice_top);
        tv_notice_top.setText("发票清单请至示例货运网站 www.invoice-portal.example 下载");
        iv_close_notice.setOnClickListener(this);
        if(mTitleBar!=null){
            mTitleBar.setTitle(applyCode+"发票清单");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //获得权限后重新下载
                downAsynFile(pdfUrl);
            } else {
                showToast("权限被禁止，无法下载文件！");
            }
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    /**
     * These viewer callbacks are required by the implemented interfaces but do nothing here.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // Only the banner's close icon is handled; it hides the banner through AnimationUtil.
        if(v.getId() == R.id.iv_close_notice){
            AnimationUtil.dismissAnimation(this,rl_notice_top);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void downAsynFile(String url) {
        // A null or empty url is rejected with a message.
        if (url == null || "".equals(url)) {
            ToastUtils.toast("链接地址不能为空");
            return;
        }
        // Each load uses a new name built from the current time in milliseconds, so repeated
        // loads, such as the retry after permission is granted, do not share a name.
        String fileName = "invoice" + System.currentTimeMillis() + ".pdf";
        // Any exception from the viewer is reported to the user with a message.
        try {
            pdfView.enableSwipe(true);
            // The activity is passed three times to fill the listener parameters it implements.
            pdfView.fileFromLocalStorage(this, this, this, url, fileName);
        } catch (Exception e) {
            ToastUtils.toast("文件加载失败，请稍后重试");
        }
    }

    /**
     * Each lifecycle override only brackets its super call with tracing calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
