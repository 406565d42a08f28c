/*
 * Lets other components report analytics through an ARouter-registered IEventProvider.
 * umRouteEvent sends one Umeng event carrying the fixed route code, and init does nothing.
 */
package business.com.datarepository.um;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.zg.common.CommonApp;
import com.zg.common.provider.IEventProvider;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/datarepository_service/event")
public class ARouteEventImpl implements IEventProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void umRouteEvent(String urlString, Map<String, String> roleAndPhone) {

        //添加组件路由必要参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(UMConstant.UM_BASICCOMPONENT_ROUTE_CODE, UMConstant.UM_BASICCOMPONENT_ROUTE_CODE_VALUE);

        // Both arguments are ignored, so every call sends the same event id and the single route
        // parameter, using the application context from CommonApp.
        MobclickAgent.onEvent(CommonApp.getApp(), UMConstant.UM_BASICCOMPONENT_EVENT, params);
    }
}
