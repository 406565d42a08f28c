// Stand-in for the Tingyun APM SDK's NBSWebViewClient (not served by any registry): a plain WebViewClient.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
