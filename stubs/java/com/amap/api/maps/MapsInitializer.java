// Stand-in for the AMap 3D map SDK's MapsInitializer (the served 8.0.0 lacks the privacy calls): the stand-in
// map collects nothing, so the privacy flags need no keeping.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
