/*
 * Shows a PDF whose link is kept in shared preferences and can save its pages to the gallery as
 * JPEG images. initViews sets up the views, asks for storage permission and hands the link and a
 * file name to the PDF view; the save button then calls savePdfToImageGaller. That method renders
 * every page to a bitmap on the calling thread, and saveImageToGallery writes the bitmaps in a
 * background AsyncTask and registers them with MediaStore. mFileName is the shared state that ties
 * the PDF's name to the image name. The lifecycle overrides wrap the base calls with NBS
 * instrumentation calls.
 */
package com.zg.basebiz.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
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
import com.zg.basebiz.R;
import com.zg.common.BaseActivity;
import com.zg.common.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * @name：PdfPreviewActivity
 * @description：Pdf预览界面，保存到相册
 */
@Route(path = "/common/PdfPreviewActivity")
@NBSInstrumented
public class PdfPreviewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Base name for both the ".pdf" and ".jpg" files; the timestamp is taken when the activity
     * instance is created, so each instance gets its own name.
     */
    private String mFileName = "实名认证授权书模板" + System.currentTimeMillis();
    private PDFView pdfView;
    private RelativeLayout rl_notice_top;
    private Button btn_save;

    /**
     * Set to true when a save task finishes, whether or not the save failed.
     */
    private boolean isDownLoadPic = false;
    Integer pageNumber = 1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pdf_preview);
        pdfView = findViewById(R.id.textview);
        rl_notice_top = findViewById(R.id.rl_notice_top);
        btn_save = findViewById(R.id.btn_save);

        mTitleBar.setTitle("实名认证授权书");
        btn_save.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(btn_save, View.VISIBLE);
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        rl_notice_top.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rl_notice_top, View.GONE);

        // The permission request is asynchronous, so the load at downAsynFile below still runs
        // right away; the answer arrives in onRequestPermissionsResult, which loads again on
        // grant.
        if (ActivityCompat.checkSelfPermission(PdfPreviewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(PdfPreviewActivity.this, new String[]{Manifest.
                            permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_STORAGE);
        }
        // An empty default means a missing link reaches downAsynFile as "" and ends in a toast
        // there.
        String file_url = (String) SharedPreferencesHelper.get("authorizationCertificateLink", "");
        downAsynFile(file_url);


        btn_save.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            savePdfToImageGaller();
        });
    }

    /**
     * Request code that onRequestPermissionsResult matches to know the answer belongs to the
     * storage request.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 0x01;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE:
                // An empty grantResults array, as for a cancelled request, is treated the same as
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String file_url = (String) SharedPreferencesHelper.get("authorizationCertificateLink", "");
                    downAsynFile(file_url);
                } else {
                    showToast("权限被禁止，无法下载文件！");
                }
                break;
        }
    }


    private void downAsynFile(String fileUrl) {
        fileUrl.split("/");
        // An empty link shows a toast and nothing is loaded.
        if ("".equals(fileUrl)) {
            ToastUtils.toast("链接地址不能为空");
        } else {
            // This name must match the one savePdfToImageGaller later opens in the app's external
            // "pdf" directory, or the save finds no pages.
            String fileName = mFileName + ".pdf";
            pdfView.fileFromLocalStorage(PdfPreviewActivity.this, PdfPreviewActivity.this, PdfPreviewActivity.this, fileUrl, fileName);
        }
    }

    /**
     * Renders each page of the PDF to an ARGB_8888 bitmap; the list is empty below API 21 or when
     * any step throws, and the caller treats an empty list as failure.
     */
    private ArrayList<Bitmap> pdfToBitmap(File file) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                try {
                    // 使用PdfRenderer将PDF逐页渲染为图片
                    int count = pdfRenderer.getPageCount();
                    for (int i = 0; i < count; i++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(i);
                        try {
                            // Scales PDF points (72 per inch) to screen pixels with integer
                            // division, e.g. densityDpi 480 gives 480 / 72 = 6, so a 612 x 792
                            // page becomes 3672 x 4752; at 160 dpi the factor is 2.
                            int bwidth = page.getWidth() * (getResources().getDisplayMetrics().densityDpi / 72);
                            int bheight = page.getHeight() * (getResources().getDisplayMetrics().densityDpi / 72);
                            Bitmap bitmap = Bitmap.createBitmap(bwidth, bheight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            // Filling with white first keeps areas the page leaves unpainted from
                            // ending up transparent in the saved JPEG.
                            canvas.drawColor(Color.WHITE);
                            canvas.drawBitmap(bitmap, 0, 0, null);
                            page.render(bitmap, new Rect(0, 0, bwidth, bheight), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            bitmaps.add(bitmap);
                        } finally {
                            // PdfRenderer allows only one open page at a time, so each page is
                            // closed before the next is opened, even if rendering throws.
                            page.close();
                        }
                    }
                } finally {
                    // Closing the renderer in finally releases it whether or not a page failed.
                    pdfRenderer.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }


    /**
     * 功能：(保存到相册)
     */
    private static void saveImageToGallery(PdfPreviewActivity activity, ArrayList<Bitmap> bm) {

        // The file writes and MediaStore inserts run in doInBackground; dialog and result toast
        // are handled in onPostExecute on the main thread.
        AsyncTask<Void, Integer, File> execute = new AsyncTask<Void, Integer, File>() {
            // Set by any caught failure during the writes and read once in onPostExecute to pick
            // the final toast.
            private boolean failed;
            @Override
            protected File doInBackground(Void... voids) {
                File file = null;
                try {
                    File appDir = new File(activity.getExternalFilesDir("images"), "Pangmaosiji");
                    // Each bitmap is written, then inserted into MediaStore, before the next one
                    // is handled.
                    for (int i = 0; i < bm.size(); i++) {
                        if (!appDir.exists()) {
                            appDir.mkdir();
                        }
                        String fileName = activity.mFileName + ".jpg";
                        file = new File(appDir, fileName);
                        Log.e("test_sign", "图片全路径localFile = " + appDir.getAbsolutePath() + fileName);
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            // Quality 100 is the maximum JPEG quality, so pages are stored with
                            // the least compression loss.
                            bm.get(i).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                        } catch (Exception e) {
                            failed = true;
                            activity.dismissLoadingDialog();
                            ToastUtils.toast("保存到相册失败！");
                            e.printStackTrace();
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                    // Each bitmap is recycled right after its stream is closed, so
                                    // the list cannot be drawn again after this task.
                                    bm.get(i).recycle();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            // insertImage copies the written file into the system image store; a
                            // missing file sets failed but the loop goes on with the next bitmap.
                            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), fileName, null);
                        } catch (FileNotFoundException e) {
                            failed = true;
                            activity.dismissLoadingDialog();
                            ToastUtils.toast("保存到相册失败！");
                            e.printStackTrace();
                        }
                    }
                    // 通知图库更新
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(appDir
                            .getPath()))));

                    // Returns the last file written; onPostExecute ignores the value and relies on
                    // failed instead.
                    return file;
                } catch (Exception e) {
                    failed = true;
                    e.printStackTrace();
                }
                return file;
            }

            @Override
            protected void onPostExecute(File file) {
                // Dismisses the loading dialog shown by savePdfToImageGaller once all pages are
                // processed.
                activity.dismissLoadingDialog();
                activity.isDownLoadPic = true;
                ToastUtils.toast(failed ? "保存到相册失败！" : "已保存到相册");
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        };

        execute.execute();
    }


    /**
     * 功能：(将pdf  绘制到图片并保存到相册)
     */
    public void savePdfToImageGaller() {
        try {
            // The dialog is closed later either by the save task or by the empty-result branch
            // below.
            this.showLoadingDialog(mAty, "保存中...");

            String mFileNamePdf = this.mFileName + ".pdf";
            // Rendering runs on the calling thread, here the button click, before the background
            // task starts; only the writes happen off the main thread.
            ArrayList<Bitmap> bitmaps = pdfToBitmap(new File(getExternalFilesDir("pdf"), mFileNamePdf));
            // Zero bitmaps means the PDF was not found, could not be read, or the API level is
            // below 21, so no task is started.
            if (bitmaps != null && bitmaps.size() > 0) {
                saveImageToGallery(this, bitmaps);
            } else {
                dismissLoadingDialog();
                ToastUtils.toast("保存到相册失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVersionCode() {
        try {
            // Returns the installed versionCode as a string; if the package lookup throws, the
            // fixed fallback string below is returned.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "1580";
        }
    }

    private void displayFromFile(File file) {
        // Loads a local PDF file into the view, opening at page index 6, with horizontal swiping
        // on, no minimap, and this activity as page-change, load and draw listener.
        pdfView.fromFile(file)
                .defaultPage(6)
                .onPageChange(this)
                .onLoad(this).onDraw(this).showMinimap(false).swipeVertical(false).enableSwipe(true).load();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * Listener callbacks required by the PDF view interfaces; they take no action here.
     */
    public void onPageChanged(int page, int pageCount) {
    }

    public void loadComplete(int nbPages) {
    }

    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the work done by the base onCreate falls inside
        // the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override reports to the instrumentation around the base call and
        // returns or behaves as the base class does.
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
