// Stand-in for the Tingyun APM SDK's user action hooks (not served by any registry): they do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSActionInstrumentation {

    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }

    public static void onPageSelectedEnter(int position, Object listener) {
    }

    public static void onPageSelectedExit() {
    }

    public static void onKeyDownAction(int keyCode, String name) {
    }
}
