// Stand-in for the Umeng analytics SDK's MobclickAgent (the served jar's bytecode does not verify on a JVM): reports nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> data) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
