/*
 * Injects the @Autowired field of HomeGoodsFragment. inject casts the target to that fragment and
 * sets userInfoService to the IUserInfoService provider that ARouter finds. It also stores
 * ARouter's SerializationService in its own field.
 */
package com.rallezo.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.IUserInfoService;

public class HomeGoodsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeGoodsFragment substitute = (HomeGoodsFragment)target;
    substitute.userInfoService = ARouter.getInstance().navigation(IUserInfoService.class);
  }
}
