/*
 * Prepares a WebView for the app's pages and shows page alerts natively. webViewInit registers the
 * zgBridge JavaScript object, then sets scripting, storage, file access, zoom and layout options.
 * alert is meant to be called from a chrome client's alert hook and shows the message in a dialog.
 */
package com.zg.basebiz.web;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.zg.common.CommonApp;
import com.zg.common.dialog.biz.SimpleMsgDialog;
import com.zg.common.util.ActivityUtils;
import com.elririx.utils.HttpsUtil;

public class WebViewUtils {

    public static void webViewInit(WebView webView) {
        if (webView == null) {
            throw new IllegalArgumentException("webView实例为空，一切都是徒劳");
        }

        //JS对象
        webView.addJavascriptInterface(new ZgDriverJavascriptInterface(webView.getContext()), "zgBridge");

        WebSettings webSettings = webView.getSettings();
        // By this point the bridge is already registered, so a null settings object skips only the
        // option steps below.
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        // Fixes page text at 100% so the system font-size setting does not rescale web content.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //ua
        webSettings.setUserAgentString(HttpsUtil.getUserAgent());

        //配置
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCachePath(CommonApp.getApp().getCacheDir().getAbsolutePath());
        //允许webview对文件的操作
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);

        // 不保存密码
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setLoadWithOverviewMode(true);
        //设置WebView不显示放大缩小的按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //混合内容按兼容模式处理，不加载http脚本
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //允许调试网页
        WebView.setWebContentsDebuggingEnabled(true);

    }


    //重写alert
    public static boolean alert(WebView view, String message, JsResult result) {
        // Settling the JsResult at once releases the page's script, which stays blocked until the
        // result is answered.
        if(result != null)
            result.confirm();

        try {
            Activity activity = ActivityUtils.getActivityByView(view);
            // A dialog appears only when the view's activity is a FragmentActivity; other hosts
            // get no visible alert, and any exception during lookup or show is printed and
            // swallowed.
            if (activity instanceof FragmentActivity) {
                new SimpleMsgDialog()
                        .setMessage(message == null ? "alert" : message)
                        .setPositive("确定", fragment -> fragment.dismiss())
                        .show(((FragmentActivity) activity).getSupportFragmentManager());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(result != null)
            result.cancel();

        // Returning true tells the WebView the alert was handled, so its default dialog is not
        // shown.
        return true;
    }


}
