package com.zg.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Description ：Interface used by background providers
 */
public interface INetworkEnv extends IProvider {

    /**
     * 获取网络请求的baseUrl
     *
     * @return app网络请求的地址
     */
    String getBaseUrl();

    /**
     * 是否为生产环境
     *
     * @return true 为生产环境
     */
    boolean isProdEnv();
}
