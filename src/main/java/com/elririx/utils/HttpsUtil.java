package com.elririx.utils;

import com.zg.basebiz.utils.AppUpgradeManager;

/**
 * Values the app sends along with its web traffic.
 */
public class HttpsUtil {

    /**
     * The system's agent string followed by the app's own tag and version, e.g.
     * "Dalvik/2.1.0 (Linux; U; Android 10) zgDriver/3.2.0", so pages can tell they run inside the app.
     */
    public static String getUserAgent() {
        String system = System.getProperty("http.agent");
        String app = "zgDriver/" + AppUpgradeManager.getVersionName();
        return system == null || system.isEmpty() ? app : system + " " + app;
    }
}
