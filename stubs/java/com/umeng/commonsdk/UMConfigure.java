// Stand-in for the Umeng SDK's UMConfigure (the served jar's bytecode does not verify on a JVM): nothing to set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
