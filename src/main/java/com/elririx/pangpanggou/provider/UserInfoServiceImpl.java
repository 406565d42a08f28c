/*
 * Answers user-session queries for other modules through an ARouter-registered IUserInfoService.
 * User id and token come from stored preferences, while login state and role come from
 * UserInfoManager. Logging out tears down JPush for the whole app and then opens the login route.
 * Temporary-user status is worked out from three stored preference strings, and init does nothing.
 */
package com.elririx.pangpanggou.provider;

import android.content.Context;

import business.com.datarepository.sphelper.SharedPreferencesHelper;
import business.com.usercenter.utils.UserInfoManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.basebiz.PangAPP;
import com.zg.basebiz.utils.Util;
import com.zg.common.CommonApp;
import com.zg.common.RoleType;
import com.zg.common.provider.IUserInfoService;
import com.zg.common.util.XSPUtils;
import com.zg.router.utils.SimpleRoute;

@Route(path = "/app_service/logout_func")
public class UserInfoServiceImpl implements IUserInfoService {

    @Override
    public String getUserId() {
        return SharedPreferencesHelper.getUserId();
    }

    @Override
    public String getToken() {
        return XSPUtils.getInstance().getString("sp_login_token_key");
    }

    @Override
    public boolean isUserLogin() {
        return UserInfoManager.getInstance().isLogin();
    }

    @Override
    public void userLogout() {
        CommonApp commonApp = PangAPP.getApp();
        // The alias is deleted with the registration id's hash as the sequence number, the same
        // value JPushHelper.setAlias passes when setting it.
        JPushInterface.setAliasAndTags(commonApp, "", null, null);
        JPushInterface.stopPush(commonApp);
        JPushInterface.onKillProcess(commonApp);
        JPushInterface.deleteAlias(commonApp, JPushInterface.getRegistrationID(commonApp).hashCode());
        SimpleRoute.start2Login(commonApp);
    }

    @Override
    public RoleType getRoleType() {
        return UserInfoManager.getInstance().getRoleType();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isTempUser() {
        final String userRoleType = (String) SharedPreferencesHelper.get("userRoleType", "");
        final String userDriverId = (String) SharedPreferencesHelper.get("userDriverId", "");
        final String driverAuthStatus = (String) SharedPreferencesHelper.get("driverAuthStatus", "");
        // Only roles "4" and "6" can be temporary, and then only when Util.checkNull flags the
        // stored driver id or the auth status is "0". For example, role "4", driver id "12" and
        // status "1" gives false.
        boolean b = userRoleType.equals("4") || userRoleType.equals("6");
        if (!b) {
            return false;
        }
        return Util.checkNull(userDriverId) || "0".equals(driverAuthStatus);
    }
}
