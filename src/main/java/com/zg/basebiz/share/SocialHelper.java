/*
 * Lazily built singleton that owns one ShareWx and one ShareQQ helper, created from the app ids
 * held in its Builder. Each share call first runs onDestroy on both helpers and then passes the
 * request to the helper for that platform, while availability checks go straight to the helpers.
 * The host must forward onActivityResult so the QQ helper receives its result; the Wx helper is
 * not passed results here.
 */
package com.zg.basebiz.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zg.basebiz.share.qq.ShareQQ;
import com.zg.basebiz.share.wx.ShareWx;
import com.zg.basebiz.share.wx.WxShareEntity;

/**
 * Description: 　社会化分享组件实现类，对外提供的是单例方式
 */
public class SocialHelper {
    /**
     * Kept only to supply the app ids when the helpers are constructed.
     */
    private Builder mBuilder;
    private static SocialHelper mInstance;
    //微信
    private ShareWx mWxHelper;
    //QQ
    private ShareQQ mQqhelper;
    private SocialHelper(Builder builder) {
        mBuilder = builder;
        mWxHelper = new ShareWx(mBuilder.mWxAppId);
        mQqhelper = new ShareQQ(mBuilder.mQqAppId);
    }
    /**
     * Built on the first call; the second null check inside the class lock stops two threads that
     * both saw null from each building an instance.
     */
    public static SocialHelper getInstance() {
        if (mInstance == null) {
            synchronized (SocialHelper.class) {
                if (mInstance == null) {
                    mInstance = new SocialHelper(new Builder()
                        .qqAppId("YOUR_QQ_APP_ID")
                        .wxAppId("YOUR_WX_APP_ID"));
                }
            }
        }
        return mInstance;
    }

    public boolean canShareQQ(Context context) {
        return mQqhelper.canShareQQ(context);
    }
    public boolean canShareWx() {
        return mWxHelper.canShareWx();
    }

    /**
     * 微信分享纯文本，当前只释放资源
     *
     * @param activity
     * @param content
     */
    public void shareWxText(Activity activity, String content) {
        onDestroy();
    }
    /**
     * 微信 url 分享
     *
     * @param activity
     * @param entity
     */
    public void shareWxUrl(Activity activity, WxShareEntity entity) {
        // Releases any state left on both helpers by an earlier share before this one starts.
        onDestroy();
        mWxHelper.shareUrl(activity,entity);
    }
    /**
     * 微信image分享
     *
     * @param activity
     * @param entity
     */
    public void shareWxImage(Activity activity, Bitmap bitmap, WxShareEntity entity) {
        onDestroy();
        mWxHelper.shareImage(activity, bitmap, entity);
    }

    /**
     * QQ URL分享
     *
     * @param activity
     * @param url
     */
    public void shareQQUrl(Activity activity, String url, String title, String imgUrl, String content) {
        onDestroy();
        mQqhelper.shareUrl(activity,url,title,imgUrl,content);
    }

    /**
     * qq image 分享
     *
     * @param activity
     * @param bitmap
     */
    public void shareQQImage(Activity activity, Bitmap bitmap) {
        onDestroy();
        mQqhelper.shareImage(activity,bitmap);
    }

    /**
     * 回传事件
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(mQqhelper!=null){
            mQqhelper.onActivityResult(requestCode,resultCode,data);
        }
    }
    public void onDestroy() {
        if (mQqhelper != null) {
            mQqhelper.onDestroy();
        }

        if (mWxHelper != null) {
            mWxHelper.onDestroy();
        }
    }
    /**
     * Each setter returns the same builder, so both ids can be set in one chain before the
     * constructor reads them.
     */
    public static final class Builder {

        private String mWxAppId;
        private String mQqAppId;

        public Builder qqAppId(String appId) {
            mQqAppId = appId;
            return this;
        }

        public Builder wxAppId(String appId) {
            mWxAppId = appId;
            return this;
        }

    }

}
