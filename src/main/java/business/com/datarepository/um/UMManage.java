/*
 * Wraps Umeng setup and event reporting. UMConfigureInit must run first, because umEvent drops
 * every event until it has.
 */
package business.com.datarepository.um;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zg.common.CommonApp;

import java.util.Map;

public class UMManage {
    /**
     * Set only by UMConfigureInit and never cleared.
     */
    private static boolean hasInit;

    public static void UMConfigureInit(String channel, int devType) {
        hasInit = true;
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(CommonApp.getApp(), UMConstant.UMMENG_KEY, channel, devType, null);
    }

    public static void umEvent(Context ctx, String eventId, Map<String,String> data) {

      if(hasInit) {
          // A null ctx falls back to CommonApp's application, and any context that is not an
          // Application is replaced by its application context.
          if (ctx == null) {
              ctx = CommonApp.getApp();
          }else {
              if(!(ctx instanceof Application)){
                  ctx = ctx.getApplicationContext();
              }
          }
          MobclickAgent.onEvent(ctx, eventId, data);
      }
    }
}
