// Stand-in for the Tingyun APM SDK's fragment lifecycle hooks (not served by any registry): they do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

/**
 * Every hook here is empty, so no fragment timings are recorded, unlike the APM SDK, which reports
 * them.
 */
public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateEnd(String name) {
    }

    public static void fragmentOnCreateViewBegin(String name, String className, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String name, String className) {
    }

    public static void fragmentStartEnd(String name, String className) {
    }

    public static void fragmentSessionResumeBegin(String name, String className) {
    }

    public static void fragmentSessionResumeEnd(String name, String className) {
    }

    public static void setUserVisibleHint(boolean isVisibleToUser, String name) {
    }

    public void fragmentSessionStarted(String name, String className) {
    }

    public void fragmentSessionPause(String name, boolean isVisible) {
    }
}
