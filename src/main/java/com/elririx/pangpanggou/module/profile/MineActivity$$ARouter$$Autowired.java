/*
 * Fills a MineActivity's userInfoService field with the IUserInfoService implementation looked up
 * through ARouter; the target passed to inject must be a MineActivity, or the cast fails.
 */
package com.elririx.pangpanggou.module.profile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.IUserInfoService;

public class MineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineActivity substitute = (MineActivity)target;
    substitute.userInfoService = ARouter.getInstance().navigation(IUserInfoService.class);
  }
}
