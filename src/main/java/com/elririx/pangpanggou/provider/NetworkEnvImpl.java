package com.elririx.pangpanggou.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zg.common.provider.INetworkEnv;

/**
 * ARouter-registered provider. The base URL is the production host unless the system property
 * "network.baseUrl" names another; isProdEnv always returns true, and init does nothing.
 */
@Route(path = "/app_service/network_env")
public class NetworkEnvImpl implements INetworkEnv {
    @Override
    public String getBaseUrl() {
        return System.getProperty("network.baseUrl", "https://carrier-api.example");
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isProdEnv() {
        return true;
    }
}
