package com.elririx.pangpanggou.util;

import android.content.Context;
import android.content.Intent;

import com.elririx.pangpanggou.receiver.PushService;
import com.zg.common.util.NetworkUtil;

/**
 * Push helpers.
 */
public class ExampleUtil {

    /**
     * The app's network state (NetworkUtil); the context is the app itself at the one caller.
     */
    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkAvailable();
    }

    /**
     * Starts the push service that keeps polling for messages.
     */
    public static void startPollingService(Context context) {
        context.startService(new Intent(context, PushService.class));
    }
}
