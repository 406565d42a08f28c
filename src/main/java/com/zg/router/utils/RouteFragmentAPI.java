/*
 * Lazily created singleton that looks up fragments by route path, so callers get Fragment
 * instances without a compile-time dependency on the modules that define them. Each getter builds
 * a Postcard through getARouterInstance and casts the result of navigation() to Fragment.
 */
package com.zg.router.utils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class RouteFragmentAPI {

    private static RouteFragmentAPI routeAPI;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static RouteFragmentAPI getRouteAPI() {
        if (routeAPI == null) {
            routeAPI = new RouteFragmentAPI();
        }
        return routeAPI;
    }

    public Fragment getHomeGoodsFragment() {
        // 通过路由映射获取组件，不强依赖实现
        return (Fragment) getARouterInstance(RouteConstant.Main_HomeGoodsFragment).navigation();
    }

    public Fragment getMyFragment() {
        return (Fragment) getARouterInstance(RouteConstant.Main_MyFragment).navigation();
    }

    public Fragment getCarRouteFragment() {
        return (Fragment) getARouterInstance(RouteConstant.Main_CarRouteFragment).navigation();
    }

    public Fragment getMessageCenterFragment() {
        return (Fragment) getARouterInstance(RouteConstant.MAIN_MESSAGE_CENTER_FRAGMENT).navigation();
    }

    public Fragment getWTOrderFragment() {
        return (Fragment) getARouterInstance(RouteConstant.Main_WTOrderFragment).navigation();
    }

    /**
     * Builds a new Postcard on each call.
     */
    public Postcard getARouterInstance(String path) {
        return ARouter.getInstance().build(path);
    }

}
