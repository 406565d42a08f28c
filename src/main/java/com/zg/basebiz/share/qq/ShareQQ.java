/*
 * Wraps a Tencent QQ SDK instance to share either a link with a summary and image, or a bitmap
 * written to a temporary JPEG in the app's external files directory. Each share first checks that
 * QQ is installed, then remembers the activity and passes this object as the listener. Completion,
 * error and cancel all run onDestroy, which drops the activity and deletes the temporary file. The
 * host activity must forward its onActivityResult here so the SDK can deliver those callbacks.
 */
package com.zg.basebiz.share.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.utils.FileUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class ShareQQ implements IUiListener {
    private Activity mActivity;
    private Tencent mTencent;
    private ExecutorService mService;
    private File mDesFile;

    public ShareQQ(String appId) {
        mTencent = Tencent.createInstance(appId, PangAPP.getApp().getApplicationContext());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the SDK, which dispatches it to this object's onComplete, onError or
        // onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    public void shareImage(Activity activity, Bitmap bitmap
    ) {
        if (!canShareQQ(activity)) return;
        QQShareEntity entity = new QQShareEntity();
        // The bitmap is saved before the bundle is built, because shareImg reads the path that is
        // set here.
        bitmapToPath(activity, bitmap, entity);
        mActivity = activity;
        mTencent.shareToQQ(activity, entity.shareImg(), this);
    }

    private void bitmapToPath(Activity activity, Bitmap bitmap, QQShareEntity entity) {
        // 将bitmap保存为本地文件，用文件路径分享
        mDesFile = new File(activity.getExternalFilesDir(null), "des.jpg");
        // The file name is fixed, so any earlier des.jpg is removed and each image share
        // overwrites the same file.
        if (mDesFile.exists()) mDesFile.delete();
        // The entity's image path is set only when FileUtils.save reports success.
        if (FileUtils.save(bitmap, mDesFile)) entity.setImageUrl(mDesFile.getPath());
    }

    public boolean canShareQQ(Context context) {
        boolean b = mTencent != null && mTencent.isQQInstalled(context);
        if (!b) ToastUtils.toast("未安装QQ客户端");
        return b;
    }

    public void shareUrl(Activity activity,
                         String title, String shareUrl,
                         String mAbstract, String imageURL) {
        if (!canShareQQ(activity)) return;
        mActivity = activity;
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        // A blank title falls back to the summary, and to the literal "empty title" when both are
        // blank; for example, title "" with summary "Hi" sends the title "Hi".
        params.putString(QQShare.SHARE_TO_QQ_TITLE,
                StringUtils.isBlankStrict(title) ? StringUtils.isBlankStrict(mAbstract) ? "empty title" : mAbstract : title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mAbstract);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageURL);
        mTencent.shareToQQ(activity, params, this);
    }

    @Override
    public void onComplete(Object o) {
        onDestroy();
    }

    @Override
    public void onError(UiError uiError) {
        onDestroy();
    }

    @Override
    public void onCancel() {
        onDestroy();
    }

    @Override
    public void onWarning(int i) {

    }

    /**
     * Runs from each terminal callback, so the activity reference and the temporary image do not
     * outlive the share.
     */
    public void onDestroy() {
        if (mActivity != null) mActivity = null;
        if (mDesFile != null) mDesFile.delete();
        if (mService != null) {
            mService.shutdown();
            mService = null;

        }
    }
}
