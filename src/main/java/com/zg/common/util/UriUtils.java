package com.zg.common.util;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import com.zg.common.CommonApp;

/**
 * can use as
 *      img.setImageURI(UriUtils.resUri(R.drawable.xx));
 */
public class UriUtils {
    public static Uri resUri(@DrawableRes int resId) {
        String resourcePath = ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + CommonApp.getApp().getPackageName()
                + "/" + resId;

        return Uri.parse(resourcePath);
    }

    public static Uri urlUri(String url) {
        // Uri.parse does not validate the string.
        return Uri.parse(url);
    }
}
