/*
 * Callback contract for page load start, finish and error events.
 */
package com.zg.basebiz.web;

public interface WebViewLoadListener {
    void onPageStarted(String url);
    void onPageFinished(String url);
    void onReceivedError(int code);
}
