/*
 * Exposes native app functions to page JavaScript through the zgBridge object: a toast, opening
 * native login, and reading the login state and user identity. User data comes from an
 * ARouter-injected service, which the constructor fills in.
 */
package com.zg.basebiz.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.SimpleRoute;

import org.json.JSONObject;

public class ZgDriverJavascriptInterface {
    @Autowired
    IUserInfoService userInfoService;

    private final Context webAty;

    public ZgDriverJavascriptInterface(Context context) {
        // Injection must run before any bridge call, since isUserLogin and getUserInfo use
        // userInfoService directly.
        ARouter.getInstance().inject(this);
        this.webAty = context;
    }


    /**
     * toast
     */
    @JavascriptInterface
    public void toast(String text) {
        ToastUtils.toast(text);
    }

    /**
     * 原生登录
     */
    @JavascriptInterface
    public void nativeLogin() {
        SimpleRoute.start2Login(webAty);
    }


    /**
     * 判断用户是否已登录
     *
     * @return true or false
     */
    @JavascriptInterface
    public boolean isUserLogin() {
        return userInfoService.isUserLogin();
    }


    /**
     * 返回用户信息
     *
     * @return json string
     */
    @JavascriptInterface
    public String getUserInfo() {
        JSONObject json = new JSONObject();
        try {
            // Org.json's put drops a key whose value is null, and an exception here leaves only
            // the keys already added, e.g. just userId when getToken throws.
            json.put("userId", userInfoService.getUserId());
            json.put("token", userInfoService.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
