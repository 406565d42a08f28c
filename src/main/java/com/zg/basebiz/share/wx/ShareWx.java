/*
 * Shares web links to WeChat through the WeChat open SDK, either to a chat session or to Moments
 * (timeline). The constructor creates the API with the app id and registers it, and every share
 * first checks that WeChat is installed. shareUrl decodes the app icon on a fresh single-thread
 * executor and sends a request built by WxShareEntity. shareWeb builds and sends its request on
 * the calling thread. Helper methods decode, scale, download and encode bitmaps for thumbnails.
 */
package com.zg.basebiz.share.wx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.R;
import com.zg.common.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@NBSInstrumented
public class ShareWx {
    private IWXAPI mWXAPI;
    private ExecutorService mService;
    private File mDesFile;
    private Activity mActivity;

    public ShareWx(String appId) {
        // Uses the application context from PangAPP, so the API object is not tied to any
        // activity's lifetime.
        mWXAPI = WXAPIFactory.createWXAPI(PangAPP.getApp(), appId, true);
        mWXAPI.registerApp(appId);
    }

    public boolean canShareWx() {
        boolean b = mWXAPI != null && mWXAPI.isWXAppInstalled();
        if (!b) ToastUtils.toast("未安装微信客户端");
        return b;
    }

    public void shareImage(Activity activity, Bitmap bitmap, WxShareEntity entity) {
        if (!canShareWx()) return;
        mActivity = activity;
        iniService();
    }

    /**
     * The first decode reads only the bounds and loads no pixels. The second decodes the pixels
     * downsampled by inSampleSize; for example, 2 halves each side, which leaves a quarter of the
     * pixels. Any failure is logged and null is returned.
     */
    private Bitmap compressBitmap(String url, int inSampleSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeFile(url, options);
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            return NBSBitmapFactoryInstrumentation.decodeFile(url, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public void shareUrl(Activity activity, WxShareEntity shareEntity) {
        if (!canShareWx()) return;
        mActivity = activity;
        iniService();
        // Decoding the icon and calling sendReq both run on the executor thread. The entity
        // recycles the bitmap once it has set the thumbnail.
        mService.submit(() -> {
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.mipmap.ic_app);
            mWXAPI.sendReq(shareEntity.shareUrl(bitmap));
        });
    }

    /**
     * shutdown lets tasks already queued on the old executor finish, but that executor accepts no
     * new ones; each share then gets a new single thread.
     */
    private void iniService() {
        if (mService != null) {
            mService.shutdown();
            mService = null;
        }
        mService = Executors.newSingleThreadExecutor();
    }

    /**
     * Clears the activity, stops the executor from taking new tasks, and deletes the temporary
     * file if one was set.
     */
    public void onDestroy() {
        if (mActivity != null) mActivity = null;
        if (mService != null) {
            mService.shutdown();
            mService = null;

        }
        if (mDesFile != null) mDesFile.delete();
    }

    public void shareWeb(Context context, String url, String title, String des, boolean isFriend) {
        if (!canShareWx()) return;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        Bitmap thumb = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_app);
        // thumbData holds the PNG bytes of the app icon; PNG is lossless, so the quality value of
        // 100 has no effect.
        msg.thumbData = bmpToByteArray(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // isFriend true sends to a chat session and false posts to Moments, the reverse sense of
        // WxShareEntity's isCircle flag.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mWXAPI.sendReq(req);
    }

    /**
     * Downloads and decodes an image on a new thread, but join blocks the caller until that thread
     * ends. It returns null on a malformed URL, an IOException, undecodable data or an interrupt.
     * The one-element array lets the inner thread hand back its result.
     */
    public Bitmap returnBitMap(String url) {
        final Bitmap[] bitmap = new Bitmap[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (myFileUrl == null) return;
                try {
                    HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation
                            .openConnection(myFileUrl.openConnection());
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap[0] = NBSBitmapFactoryInstrumentation.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can see it; the result may still be null.
            Thread.currentThread().interrupt();
        }
        return bitmap[0];
    }
    /**
     * 缩放图片
     * @param bm 原图
     * @param newWidth 目标宽度
     * @param newHeight 目标高度
     * @return 缩放后的图片
     */
    public static Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Each scale factor is target size over source size for its axis; for example, 200x100
        // scaled to 100x100 gives 0.5 and 1.0. The whole source is used, and true turns on
        // filtering.
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height,
                matrix, true);
        return bitmap;
    }
    private byte[] bmpToByteArray(final Bitmap bmp) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond time; otherwise the type is put in front, as
        // "webpage" followed by the current millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();

    }
}
