/*
 * Fills the @Autowired fields of AccountsTypeBillActivity through ARouter: inject casts the target
 * to that activity and sets its networkEnv to the INetworkEnv provider that ARouter's navigation
 * finds by interface type.
 */
package business.com.balancebusiness.activity.bill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.INetworkEnv;

public class AccountsTypeBillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountsTypeBillActivity substitute = (AccountsTypeBillActivity)target;
    substitute.networkEnv = ARouter.getInstance().navigation(INetworkEnv.class);
  }
}
