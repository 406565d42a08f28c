/*
 * Static shortcuts for common jumps: plain route launches with an optional Bundle, the login page,
 * the personal center, the shared fragment container page, the in-app web page and an external
 * browser. start and start2Login fall back to the application context when given null and then add
 * FLAG_ACTIVITY_NEW_TASK, because starting an Activity from a non-Activity context needs a new
 * task. The other helpers delegate to a fresh ElririxRoute with a null payload, which also reports
 * the jump. openUrlWithBrowser falls back to go2WebActivity when no app can handle the URL.
 */
package com.zg.router.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.CommonApp;
import com.zg.common.util.DeviceInfoUtils;
import com.zg.common.util.LogUtils;
import com.zg.common.util.SingleClickListener;
import com.zg.common.util.StringUtils;

import java.util.HashMap;

public class SimpleRoute {
    /**
     * One static listener that any view can reuse to open the personal center from the clicked
     * view's context.
     */
    public static SingleClickListener jump2ProfileDetail = new SingleClickListener() {
        @Override
        public void onSingleClick(View view) {
            SimpleRoute.go2Profile(view);
        }
    };

    /**
     * 直接跳转
     */
    public static void start(Context context, String routePath) {
        // A null bundle means the page is started with no extras.
        start(context, routePath, null);
    }

    /**
     * 跳转
     *
     * @param context   容器context
     * @param routePath 目标
     * @param bundle    数据bundle
     */
    public static void start(Context context, String routePath, Bundle bundle) {
        // A null context becomes the application, which then takes the FLAG_ACTIVITY_NEW_TASK
        // branch below.
        if (context == null) {
            context = CommonApp.getApp();
        }

        Postcard pc = ARouter.getInstance().build(routePath);

        // 跳转容器判断：application为全局，需要增加栈信息标识，否则报错
        if (context instanceof Application) {
            pc.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            // Bundle entries become the page's extras directly, unlike start2Login, which nests
            // the whole bundle under KEY_DATA.
            pc.with(bundle);
        }
        pc.navigation(context);
    }

    public static void start2Login(Context context) {
        start2Login(context, null);
    }

    /**
     * 跳转登录页
     *
     * @param context 容器context
     * @param bundle  数据bundle
     */
    public static void start2Login(Context context, Bundle bundle) {
        if (context == null) {
            context = CommonApp.getApp();
        }

        Postcard pc = ARouter.getInstance().build(RouteConstant.Me_LoginActivity);

        // 跳转容器判断：application为全局，需要增加栈信息标识，否则报错
        if (context instanceof Application) {
            pc.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (bundle != null) {
            // The caller's bundle travels as one nested extra under KEY_DATA rather than as
            // top-level extras.
            pc.withBundle(IntentKeyConst.KEY_DATA, bundle);
        }
        pc.navigation(context);
    }

    /**
     * 个人中心头像页
     */
    public static void go2Profile(View view) {
        // Uses the two-argument overload, so the top activity's keyboard is hidden and the jump is
        // reported, with no flags.
        new ElririxRoute<>(null).startActivity(view.getContext(), RouteConstant.Me_MyActivity);
    }

    /**
     * 跳转带fragment容器的activity
     *
     * @param tag          fragment标类型
     * @param isFullScreen 是否全屏
     */
    public static void startFragmentAty(Context context, String tag, boolean isFullScreen) {
        // Both values go as string extras: the tag under FRAGMENT_PAGE_ROUTER and the flag as the
        // text "true" or "false" under full_screen.
        HashMap<String, String> params = new HashMap<>();
        params.put(IntentKeyConst.FRAGMENT_PAGE_ROUTER, tag);
        params.put("full_screen", String.valueOf(isFullScreen));

        // The Context-and-HashMap overload reports the event and navigates without flags.
        ElririxRoute route = new ElririxRoute<>(null);
        route.startActivity(context, RouteConstant.ZG_BASE_FRAGMENT_CONTENT, params);
    }

    public static void startFragmentAty(Context context, String tag, String title) {
        HashMap<String, String> params = new HashMap<>();
        params.put(IntentKeyConst.FRAGMENT_PAGE_ROUTER, tag);
        // A null title is sent as a null page_title extra.
        params.put("page_title", title);

        ElririxRoute route = new ElririxRoute<>(null);
        route.startActivity(context, RouteConstant.ZG_BASE_FRAGMENT_CONTENT, params);
    }


    /**
     * 跳转webview页面
     *
     * @param title   标题
     * @param pageUrl 链接url
     */
    public static void go2WebActivity(Context context, String pageUrl, String title) {
        // A blank URL returns without navigating or reporting anything.
        if (StringUtils.isBlankStrict(pageUrl)) {
            return;
        }
        ElririxRoute route = new ElririxRoute<>(null);
        HashMap<String, String> params = new HashMap<>();
        params.put("noticeContentUrl", pageUrl);
        params.put("noticeTitle", title);
        route.startActivity(context, RouteConstant.Me_ZG_Web_View_Activity, params);
    }

    public static void go2WebActivity(Context context, String pageUrl) {
        // No title, so noticeTitle is sent as null.
        go2WebActivity(context, pageUrl, null);
    }

    public static void go2AgreementPage(Context context) {
        // Loads a page bundled in the app's assets through the in-app web page.
        go2WebActivity(context, "file:///android_asset/agreement.html", "用户协议");
    }

    public static void go2PrivacyPolicy(Context context) {
        // The title is used only if no browser resolves and the in-app web page is opened instead.
        openUrlWithBrowser(context, "https://docs.qq.com/doc/DT1p1cVhYdGlBcGVK", DeviceInfoUtils.getAppName() + "隐私政策");
    }

    private static void openUrlWithBrowser(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // resolveActivity returns null when no activity handles ACTION_VIEW for this URI, which
        // sends the URL to the in-app page instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtils.d("PrivacyPolicy = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            // The chooser asks the user which app should open the link.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            go2WebActivity(context, url, title);
        }
    }

}
