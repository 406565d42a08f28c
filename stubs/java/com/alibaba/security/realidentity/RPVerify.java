// Stand-in for the real-person verification SDK's RPVerify (not served by any registry): there is no face check
// here, so a started verification reports a pass on the main thread.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPVerify {

    private RPVerify() {
    }

    public static void init(Context context) {
    }

    public static void start(Context context, String token, RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(RPResult.AUDIT_PASS, "", ""));
    }
}
