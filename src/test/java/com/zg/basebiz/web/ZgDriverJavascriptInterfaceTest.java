/*
 * Opens the user agreement without logging in and takes the object the WebView registered as
 * zgBridge. It calls that object directly, as page script would, and checks that a visitor reads
 * as logged out with an empty userId and token. It then checks that toast shows its text and that
 * nativeLogin brings up LoginActivity, each after app.pump().
 */
package com.zg.basebiz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.elririx.pangpanggou.run.AppDriver;
import com.elririx.pangpanggou.run.AppTestBase;

import business.com.loginandregister.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class ZgDriverJavascriptInterfaceTest extends AppTestBase {

    @Test
    public void bridgeAnswersAVisitorAsLoggedOutAndOpensTheLogin() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.tap("用户协议");
        WebView webView = (WebView) app.require("webView");
        assertEquals("file:///android_asset/agreement.html", shadowOf(webView).getLastLoadedUrl());
        ZgDriverJavascriptInterface bridge = (ZgDriverJavascriptInterface) shadowOf(webView).getJavascriptInterface("zgBridge");

        assertFalse(bridge.isUserLogin());
        JSONObject user = new JSONObject(bridge.getUserInfo());
        assertEquals("", user.getString("userId"));
        assertEquals("", user.getString("token"));
        bridge.toast("请先登录");
        app.pump();
        assertEquals(List.of("请先登录"), app.newToasts());
        bridge.nativeLogin();
        app.pump();
        assertEquals(LoginActivity.class, app.activity().getClass());
    }
}
