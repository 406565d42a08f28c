/*
 * Holds the title, target URL, summary and image location for a QQ share, and turns them into the
 * parameter Bundle that the QQ SDK's share call reads. shareUrl builds a default link share with
 * all four values. shareImg builds an image-only share that always reads the image as a local file
 * path. setLocalUri changes only shareUrl, choosing which image key it writes.
 */
package com.zg.basebiz.share.qq;

import android.os.Bundle;

import com.tencent.connect.share.QQShare;

public final class QQShareEntity {

    private String mTitle;
    private String mShareUrl;
    private String mImageUrl;

    private boolean isLocalUri;
    private String mAbstract;

    public QQShareEntity() {
    }

    public QQShareEntity(String title, String shareUrl, String mAbstract, String mImageUrl) {
        this.mTitle = title;
        this.mShareUrl = shareUrl;
        this.mAbstract = mAbstract;
        this.mImageUrl = mImageUrl;
    }

    public Bundle shareUrl() {
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, mTitle);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mShareUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, mAbstract);
        // With isLocalUri false (the default), mImageUrl is sent as a remote image URL; call
        // setLocalUri(true) first when the value is a file path on the device.
        bundle.putString(isLocalUri ? QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL : QQShare.SHARE_TO_QQ_IMAGE_URL, mImageUrl);
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        return bundle;
    }

    public Bundle shareImg() {
        Bundle bundle = new Bundle();
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, mImageUrl);
        return bundle;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setLocalUri(boolean localUri) {
        isLocalUri = localUri;
    }
}
