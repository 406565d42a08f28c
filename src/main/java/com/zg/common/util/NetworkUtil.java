/*
 * Reports whether the active network is connected, using the application context's connectivity
 * service; a missing service or no active network counts as unavailable.
 */
package com.zg.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zg.common.CommonApp;

public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) CommonApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
