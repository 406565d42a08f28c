// Stand-in for the AMap 3D map SDK's MapsInitializer (the served 8.0.0 lacks the privacy calls): hands the
// user's privacy consent on to the location SDK, which the map SDK shares it with.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
    }
}
