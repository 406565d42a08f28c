/*
 * Injects the INetworkEnv provider, looked up through ARouter by its interface type, into an
 * AccountsBillActivity's networkEnv field. The target must be that activity or the cast throws. A
 * SerializationService is also fetched and kept.
 */
package business.com.balancebusiness.activity.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.INetworkEnv;

public class AccountsBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountsBillActivity substitute = (AccountsBillActivity)target;
    substitute.networkEnv = ARouter.getInstance().navigation(com.zg.common.provider.INetworkEnv.class);
  }
}
