package com.zg.basebiz.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.zg.basebiz.share.wx.WxShareEntity;

public class ShareUtil {

    /**
     * 微信分享的sdk封装方法
     * @param context
     * @param url
     * @param title
     * @param imageUrl
     */
    public static void onWeiXinShare(Activity context, String title,final String url, String description , final String
            imageUrl) {
        SocialHelper.getInstance().shareWxUrl(context,new WxShareEntity(url,title,imageUrl,description));
    }

    /**
     * 朋友圈分享 的sdk封装方法
     * @param context
     * @param url
     * @param title
     * @param imageUrl
     */
    public static void onCircleWeinxinShare(Activity context, String title,final String url, String description , final String
            imageUrl) {
        WxShareEntity entity = new WxShareEntity(url,title,imageUrl,description);
        entity.setCircle(true);
        SocialHelper.getInstance().shareWxUrl(context,entity);
    }
    /**
     * QQ好友分享 的sdk封装方法
     * @param context
     * @param url
     * @param title
     * @param imageUrl
     */
    public static void onQQShared(Activity context, String title,final String url, String description , final String
            imageUrl) {
        SocialHelper.getInstance().shareQQUrl(context,url,title,imageUrl,description);
    }
    //-----------------图片分享-----------------
    /**
     * 检测是否安装QQ
     * @param context
     * @return
     */
    public static boolean canShareQQ(Context context) {
        return SocialHelper.getInstance().canShareQQ(context);
    }

    /**
     * 检测是否安装微信
     * @return
     */
    public static boolean canShareWx() {
        return SocialHelper.getInstance().canShareWx();
    }
    /**
     * 微信好友分享
     * @param context
     * @param bitmap
     */
    public static void onWeiXinShare(Activity context, Bitmap bitmap) {
        WxShareEntity entity = new WxShareEntity();
        SocialHelper.getInstance().shareWxImage(context,bitmap,entity);
    }

    /**
     * 朋友圈分享 的sdk封装方法
     * @param context
     * @param bitmap
     */
    public static void onCircleWeinxinShare(Activity context, Bitmap bitmap) {
        WxShareEntity entity = new WxShareEntity();
        entity.setCircle(true);
        SocialHelper.getInstance().shareWxImage(context,bitmap,entity);
    }
    /**
     * QQ好友分享 的sdk封装方法
     * @param context
     * @param bitmap
     */
    public static void onQQShared(Activity context,Bitmap bitmap) {
        SocialHelper.getInstance().shareQQImage(context,bitmap);
    }
   //-----------------纯文本分享--------------------------
    /**
     * 纯文本分享，转交微信纯文本分享
     * @param context
     * @param text
     */
    public static void onQQSharedText(Activity context,String text) {
        SocialHelper.getInstance().shareWxText(context,text);
    }
}
