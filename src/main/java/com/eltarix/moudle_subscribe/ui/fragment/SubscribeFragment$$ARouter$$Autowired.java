package com.eltarix.moudle_subscribe.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.service.SubscribeService;

public class SubscribeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Resolves each field from the route path in its @Autowired annotation, so the paths must
    // match the provider registrations.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeFragment substitute = (SubscribeFragment)target;
    // A route with no registered provider leaves the field null, which is why the fragment checks
    // services before use.
    substitute.subService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
    substitute.businessService = (BusinessService) ARouter.getInstance().build("/business/service/BusinessService").navigation();
    substitute.subscribeService = (SubscribeService) ARouter.getInstance().build("/module_subscribe/service/SubscribeService").navigation();
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
