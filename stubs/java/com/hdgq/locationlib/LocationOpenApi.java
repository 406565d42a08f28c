// Stand-in for the freight location reporting SDK's LocationOpenApi (not served by any registry): there is no
// reporting service here, so auth succeeds and sent notes are accepted, each on the main thread.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LocationOpenApi {

    private LocationOpenApi() {
    }

    public static void init(Application application) {
    }

    public static void auth(Context context, String packageName, String appKey, String appSecret,
                            String environment, OnResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new ArrayList<>()));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        List<ShippingNoteInfo> sent = new ArrayList<>(Arrays.asList(shippingNoteInfos));
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(sent));
    }
}
