/*
 * Reads screen size, system bar heights and the app name from the application returned by
 * CommonApp.getApp(). It keeps no state, and the private constructor throws so the class cannot be
 * instantiated. All sizes are in pixels.
 */
package com.zg.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.zg.common.CommonApp;
import com.zg.common.library.R;

/**
 * 说明：设备信息工具类
 */
public class DeviceInfoUtils {
    private DeviceInfoUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        Resources resources = CommonApp.getApp().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        Resources resources = CommonApp.getApp().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 不涉及任何复杂计算，Resource会对数据做cache，多次使用无需缓存
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // Below API 19 the height is reported as 0. Otherwise the platform's status_bar_height
        // dimension is looked up by name.
        if (Build.VERSION.SDK_INT >= 19) {
            CommonApp application = CommonApp.getApp();
            result = application.getResources().getDimensionPixelSize(
                    application.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        }
        return result;
    }

    /**
     * 虚拟键盘高度
     * <p>
     * 不涉及任何复杂计算，Resource会对数据做cache，多次使用无需缓存
     *
     * @return 返回0表示无虚拟键盘
     */
    public static int getNavBarHeight() {
        Resources resources = CommonApp.getApp().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // A resource id of 0 means the platform defines no such dimension, so 0 is returned.
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取应用程序名称
     */
    public static synchronized String getAppName() {
        CommonApp context = CommonApp.getApp();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is the resource id of the application label. If reading it fails, the
            // library's app_name string is used instead.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return context.getString(R.string.app_name);
        }
    }
}
