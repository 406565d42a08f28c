/*
 * Fills the activity's `userInfoService` field by looking up `IUserInfoService` through ARouter's
 * navigation. `inject` first fetches a `SerializationService` into its own field, then casts the
 * target to `AboutPMActivity` and assigns the looked-up service.
 */
package business.com.usercenter.ui.activity.about;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zg.common.provider.IUserInfoService;

public class AboutPMActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes `inject` receives an `AboutPMActivity` and throws `ClassCastException` for
    // any other target.
    AboutPMActivity substitute = (AboutPMActivity)target;
    substitute.userInfoService = ARouter.getInstance().navigation(IUserInfoService.class);
  }
}
