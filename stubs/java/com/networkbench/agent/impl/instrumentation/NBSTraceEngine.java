// Stand-in for the Tingyun APM SDK's NBSTraceEngine (not served by any registry): no APM service here, hooks do nothing.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {

    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
