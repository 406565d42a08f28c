/*
 * Fills ManageFragment's userInfoService field with the IUserInfoService provider looked up
 * through ARouter when inject is called.
 */
package business.com.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.IUserInfoService;

public class ManageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ManageFragment, or the cast throws.
    ManageFragment substitute = (ManageFragment)target;
    substitute.userInfoService = ARouter.getInstance().navigation(IUserInfoService.class);
  }
}
