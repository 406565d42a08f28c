package com.zg.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * Description :友盟事件上传
 */
public interface IEventProvider extends IProvider {
    /**
     * 上报路由事件
     *
     * @param event new event
     * @param para  new para
     */
    void umRouteEvent(String event, Map<String, String> para);
}
