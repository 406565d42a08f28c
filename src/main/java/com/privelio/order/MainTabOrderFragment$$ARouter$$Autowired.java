/*
 * Fills the fragment's injected service field: inject looks up the IUserInfoService implementation
 * through the ARouter instance and stores it on the target, which must be a MainTabOrderFragment
 * or the cast throws.
 */
package com.privelio.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.IUserInfoService;

public class MainTabOrderFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainTabOrderFragment substitute = (MainTabOrderFragment)target;
    substitute.userInfoService = ARouter.getInstance().navigation(IUserInfoService.class);
  }
}
