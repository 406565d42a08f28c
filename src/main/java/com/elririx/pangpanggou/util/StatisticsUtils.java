package com.elririx.pangpanggou.util;

import android.app.Application;

/**
 * Start-up of the analytics and APM agents. Their SDKs are stand-ins here (stubs/) that only pass
 * the app's calls through, so there is nothing to configure; Umeng starts through UMManage.
 */
public class StatisticsUtils {

    public static void initGrowingIO(Application application) {
    }

    public static void dataCollection() {
    }

    public static void initTingYun() {
    }
}
