/*
 * Reads drawables, colors and strings through the application that CommonApp.getApp() returns, so
 * callers need no Context of their own.
 */
package com.zg.common.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zg.common.CommonApp;

/**
 * 资源读取工具
 */
public class ResourceUtils {

    public static Drawable getDrawable(@DrawableRes int id) {
        CommonApp app = CommonApp.getApp();
        try {
            // Tries ContextCompat first; if that throws, it retries through ResourcesCompat with
            // the application's theme.
            return ContextCompat.getDrawable(app, id);
        } catch (Exception e) {
            return ResourcesCompat.getDrawable(app.getResources(), id, app.getTheme());
        }
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        // Resolves the color resource ID into a packed ARGB int through the application context.
        return ContextCompat.getColor(CommonApp.getApp(), id);
    }

    public static String getString(@StringRes int id) {
        return CommonApp.getApp().getString(id);
    }
}
