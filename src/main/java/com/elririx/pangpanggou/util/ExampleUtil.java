package com.elririx.pangpanggou.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elririx.pangpanggou.receiver.PushService;

/**
 * Push helpers.
 */
public class ExampleUtil {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Starts the push service that keeps polling for messages.
     */
    public static void startPollingService(Context context) {
        context.startService(new Intent(context, PushService.class));
    }
}
