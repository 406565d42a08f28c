package com.zg.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zg.common.RoleType;

/**
 * Description :Interface used by background providers
 */
public interface IUserInfoService extends IProvider {

    /**
     * Returns the login token of the current user; goes with isUserLogin and userLogout.
     */
    String getToken();

    /**
     * @return 判断用户是否登陆
     */
    boolean isUserLogin();

    /**
     * 用户登出
     */
    void userLogout();

    /**
     * 获取用户的userId
     *
     * @return UserId
     */
    String getUserId();

    /**
     * @return 判断当前用户是否是临时用户即游客模式
     */
    boolean isTempUser();

    /**
     * 获取用户的角色类型
     *
     * @return 角色类型
     */
    RoleType getRoleType();
}
