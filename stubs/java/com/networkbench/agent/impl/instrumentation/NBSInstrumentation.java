// Stand-in for the Tingyun APM SDK's URLConnection wrapper (not served by any registry): returns the connection as is.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public final class NBSInstrumentation {

    private NBSInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
