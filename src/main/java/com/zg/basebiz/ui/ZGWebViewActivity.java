/*
 * Shows a web page in a titled WebView and is reachable by the route "/common/WebViewActivity".
 * initViews reads the URL and an optional title from the "noticeContentUrl" and "noticeTitle"
 * extras. initData then sets up the WebView, loads the URL and installs a ZGWebViewClient and a
 * chrome client. The chrome client drives the progress bar, hands JavaScript alerts to
 * WebViewUtils.alert, and sets the page title only when no title was passed in. The back key steps
 * back through WebView history before it leaves the screen.
 */
package com.zg.basebiz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.zg.basebiz.R;
import com.zg.basebiz.web.WebViewUtils;
import com.zg.basebiz.web.ZGWebViewClient;
import com.zg.common.BaseActivity;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.StringUtils;

@Route(path = "/common/WebViewActivity")
@NBSInstrumented
public class ZGWebViewActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    private WebView webView;
    private ProgressBar pg1;
    /**
     * Replaced in initViews by the extra, which is null if the caller left it out.
     */
    private String webContentUrl = "";
    /**
     * A non-blank value fixes the title bar; a blank or missing one lets page titles replace the
     * app-name fallback.
     */
    private String webInitTitle;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView);
        pg1 = findViewById(R.id.progressBar1);
        Intent intent = getIntent();
        webContentUrl = intent.getStringExtra("noticeContentUrl");
        webInitTitle = intent.getStringExtra("noticeTitle");
        mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        // A blank or missing title shows the app name until a page reports a usable title.
        if (StringUtils.isBlankStrict(webInitTitle)) {
            mTitleBar.setTitle(DeviceInfoUtils.getAppName());
        } else {
            mTitleBar.setTitle(webInitTitle);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // WebViewUtils configures the WebView before the first loadUrl.
        WebViewUtils.webViewInit(webView);
        webView.loadUrl(webContentUrl);
        VdsAgent.loadUrl(webView, webContentUrl);
        ZGWebViewClient webViewClient = new ZGWebViewClient();
        NBSWebLoadInstrument.setWebViewClient(webView, webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                // At 100 the bar hides; any lower value shows it at that value, so 40 draws a bar
                // that is 40 filled.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(pg1, View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(pg1, View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return WebViewUtils.alert(view, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title supplied by the caller always wins, so titles reported by pages are
                // ignored.
                if (StringUtils.isNotBlankStrict(webInitTitle)) {
                    return;
                }
                String webViewUrl = "";
                if (view != null) {
                    webViewUrl = view.getUrl();
                }
                // getUrl can return null, for example before anything has loaded, so it is set to
                // empty for the contains check.
                if (webViewUrl == null) {
                    webViewUrl = "";
                }
                // Titles that appear inside the URL are skipped, which covers pages that report
                // their address as the title; a title of "a.html" for a URL ending in /a.html
                // leaves the bar unchanged.
                if (!StringUtils.isBlankStrict(title) && !webViewUrl.contains(title) && mTitleBar != null) {
                    mTitleBar.setTitle(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        VdsAgent.setWebChromeClient(webView, webChromeClient);
    }

    //设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {  //表示按返回键
            // 时的操作
            if (webView.canGoBack()) {
                webView.goBack();   //后退
                return true;    //已处理
            }
        }
        // With no history to go back to, or for any other key, handling falls to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }


    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Instrumentation brackets the super call, in the same way as the other lifecycle
        // overrides below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
