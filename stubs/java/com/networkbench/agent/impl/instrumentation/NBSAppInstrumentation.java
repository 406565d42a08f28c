// Stand-in for the Tingyun APM SDK's activity lifecycle hooks (not served by any registry): they do nothing.
package com.networkbench.agent.impl.instrumentation;

public final class NBSAppInstrumentation {

    private NBSAppInstrumentation() {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityStartEndIns() {
    }

    public static void activityRestartBeginIns(String name) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String name) {
    }

    public static void activityResumeEndIns() {
    }
}
