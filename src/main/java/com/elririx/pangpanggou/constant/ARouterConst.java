package com.elririx.pangpanggou.constant;

/**
 * ARouter 常量
 */
public interface ARouterConst {

    /**
     * 获取用户信息服务
     */
    String SERVICE_USER_INFO = "/app_service/user_info";

    /**
     * 切换环境服务
     */
    String SERVICE_NETWORK_ENV = "/app_service/network_env";

    /**
     * 退出登录服务
     */
    String SERVICE_LOGOUT_FUNC = "/app_service/logout_func";

}
