package com.zg.basebiz.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.zg.basebiz.bean.ResponseLoginBean;
import com.zg.common.CommonApp;
import com.zg.common.util.StringUtils;

/**
 * The installed version, and whether the server offers a newer one.
 */
public class AppUpgradeManager {

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    /**
     * True when the server offers (or forces) a version other than the installed one.
     */
    public static boolean checkUpdate(ResponseLoginBean bean) {
        boolean offered = StringUtils.parseBoolean(bean.getIsUpdate()) || StringUtils.parseBoolean(bean.getIsForceUpdate());
        return offered && StringUtils.isNotBlankStrict(bean.getNewVersion()) && !bean.getNewVersion().equals(getVersionName());
    }

    /**
     * Keeps the update offer in the preferences, under the keys LoadingActivity uses.
     */
    public static void sbLogic_saveSpData(ResponseLoginBean bean) {
        SharedPreferencesHelper.put("isUpdate", bean.getIsUpdate());
        SharedPreferencesHelper.put("isForceUpdate", bean.getIsForceUpdate());
        SharedPreferencesHelper.put("updateInfo", bean.getUpdateInfo());
        SharedPreferencesHelper.put("newVersion", bean.getNewVersion());
        SharedPreferencesHelper.put("updateUrl", bean.getUpdateUrl());
    }

    private static PackageInfo packageInfo() {
        CommonApp app = CommonApp.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
