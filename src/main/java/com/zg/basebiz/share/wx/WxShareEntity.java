/*
 * Holds link content for a WeChat share and builds the SDK request. shareUrl wraps a web page with
 * its title and description, and shareImg wraps an image file path. Both set an optional thumbnail
 * from the given bitmap. Both pick the scene from isCircle: timeline when it is true, chat session
 * otherwise.
 */
package com.zg.basebiz.share.wx;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public final class WxShareEntity {

    private String mTitle;
    private String mShareUrl;
    private String mImageUrl;

    private String mAbstract;
    private boolean isCircle;

    public WxShareEntity() {
    }

    public WxShareEntity(String title, String shareUrl, String mAbstract, String mImageUrl) {
        this.mTitle = title;
        this.mShareUrl = shareUrl;
        this.mAbstract = mAbstract;
        this.mImageUrl = mImageUrl;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public SendMessageToWX.Req shareUrl(Bitmap bitmap) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = mShareUrl;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = mTitle;
        message.description = mAbstract;
        if (bitmap != null) {
            message.setThumbImage(bitmap);
            // The bitmap is recycled right after it becomes the thumbnail, so callers must not
            // draw it after passing it in.
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current millisecond time, so two requests built in the same
        // millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    public SendMessageToWX.Req shareImg(Bitmap bitmap, String imgPath) {
        WXImageObject object = new WXImageObject();
        object.imagePath = imgPath;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = object;
        if (bitmap != null) {
            message.setThumbImage(bitmap);
            bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
}
