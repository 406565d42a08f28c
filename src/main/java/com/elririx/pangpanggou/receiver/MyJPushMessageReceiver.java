/*
 * Retries JPush alias setting after a failed alias operation. A nonzero error code, an active
 * network and one of four listed codes together schedule JPushHelper.setAlias one second later.
 * Any other failure, or one that happens while offline, is dropped without a retry.
 * isNetworkActive is a static helper that reads the app's ConnectivityManager.
 */
package com.elririx.pangpanggou.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.elririx.pangpanggou.PangMaoApp;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(final Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        int entityId = jPushMessage.getErrorCode();
        if (jPushMessage.getErrorCode() != 0) {
            if (!isNetworkActive()) {
                return;
            }
            // 对这些错误码延迟1秒后重新设置别名
            if (entityId == 6002
                    || entityId == 6014
                    || entityId == 6012
                    || entityId == 6022) {
                // The Handler is bound to the looper of the thread running this callback, and the
                // retry is given the application context.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new JPushHelper().setAlias(context.getApplicationContext());
                    }
                }, 1000L);
            }
        }
    }

    public static boolean isNetworkActive() {
        ConnectivityManager manager = (ConnectivityManager) PangMaoApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // Active means a default network exists and reports itself both available and connected.
        return activeNetworkInfo != null
                && activeNetworkInfo.isAvailable()
                && activeNetworkInfo.isConnected();
    }
}
