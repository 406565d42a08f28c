// Stand-in for the Tingyun APM SDK's trace unit, the type of the app's _nbs_trace fields (not served by any registry).
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
