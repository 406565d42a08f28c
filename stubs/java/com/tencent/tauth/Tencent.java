// Stand-in for the QQ open SDK's Tencent entry point (not served by any registry): there is no QQ client here,
// so a share is recorded and reported complete to the IUiListener on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Tencent {
    private final List<Bundle> shares = new ArrayList<>();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** The stand-in plays the QQ client, so it is always there. */
    public boolean isQQInstalled(Context context) {
        return true;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        synchronized (shares) {
            shares.add(new Bundle(params));
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
        }
    }

    /** The shares made through this instance, oldest first. */
    public List<Bundle> getShares() {
        synchronized (shares) {
            return new ArrayList<>(shares);
        }
    }

    /** Shares complete without a result activity, so there is never a result to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
