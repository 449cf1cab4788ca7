package com.eltarix.common_base.interceptor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZbDetailNavigationCallbackImpl$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZbDetailNavigationCallbackImpl substitute = (ZbDetailNavigationCallbackImpl)target;
    substitute.businessService = (com.eltarix.common_base.service.BusinessService) ARouter.getInstance().build("/business/service/BusinessService").navigation();
    substitute.businessSubService = (com.eltarix.common_base.service.BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
    substitute.appService = (com.eltarix.common_base.service.AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
