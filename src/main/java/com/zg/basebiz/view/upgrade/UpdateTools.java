/*
 * Static helpers for the upgrade code: a permission check and a lookup of a string resource by its
 * name.
 */
package com.zg.basebiz.view.upgrade;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.zg.common.CommonApp;

public class UpdateTools {

    private static String TAG = UpdateTools.class.getName();

    /**
     * check storage permission
     */
    public static boolean hasStoragePermission(final Context context, String permssion) {
        // checkCallingOrSelfPermission passes if either the calling process or this app holds the
        // permission.
        boolean hasPermission = (context.checkCallingOrSelfPermission(permssion) == PackageManager.PERMISSION_GRANTED);
        return hasPermission;
    }

    public static String getStringById(String sResId, String sDefault) {
        String sReturn = sDefault;
        int resId;
        try {
            Resources resources = CommonApp.getApp().getResources();
            // getIdentifier returns 0 when the app package has no string with that name, so
            // sDefault is kept.
            resId = resources.getIdentifier(sResId, "string", CommonApp.getApp().getPackageName());
            if (resId > 0) {
                sReturn = resources.getString(resId);
            }
        } catch (Exception x) {
            // Any exception while resolving the resource also falls back to sDefault.
            sReturn = sDefault;
        }
        return sReturn;
    }
}
