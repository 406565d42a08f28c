package com.zg.basebiz;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elririx.RxNet;
import com.zg.common.CommonApp;
import com.zg.common.provider.INetworkEnv;

import java.lang.reflect.Method;

/**
 * The app's Application: starts the router and the network client in the main process.
 */
public class PangAPP extends CommonApp {

    /**
     * The route tables ARouter's processor writes for this app (module "app") and for ARouter's
     * own services.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"
    };

    public static PangAPP getApp() {
        return (PangAPP) CommonApp.getApp();
    }

    @Override
    protected void onInit() {
        super.onInit();
        registerRoutes();
        ARouter.init(this);
        INetworkEnv networkEnv = ARouter.getInstance().navigation(INetworkEnv.class);
        RxNet.init(networkEnv.getBaseUrl());
    }

    /**
     * ARouter finds its tables by scanning the installed dex files; where there are none to scan
     * (the JVM), they are registered here by name before it starts, as its build plugin would do.
     */
    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route tables", e);
        }
    }
}
