/*
 * Relays a WebView's page start, page finish and error callbacks to one optional
 * WebViewLoadListener, after the parent client's own handling has run.
 */
package com.zg.basebiz.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.zg.common.GoogleSSLClient;

/**
 * webview获取状态监听
 */
public class ZGWebViewClient extends GoogleSSLClient {
    /**
     * Only one listener is held; a later set call replaces it, and null turns forwarding off.
     */
    private WebViewLoadListener loadListener;

    public void setLoadListener(WebViewLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (loadListener != null) {
            loadListener.onPageStarted(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadListener != null) {
            loadListener.onPageFinished(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (loadListener != null) {
            // Only the numeric error code reaches the listener; the request and the error
            // description are dropped.
            loadListener.onReceivedError(error.getErrorCode());
        }
    }
}
