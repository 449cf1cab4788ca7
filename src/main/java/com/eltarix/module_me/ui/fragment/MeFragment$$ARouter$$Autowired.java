package com.eltarix.module_me.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;

/**
 * Fills MeFragment's autowired fields from ARouter routes.
 */
public class MeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeFragment substitute = (MeFragment)target;
    // Casts target to MeFragment and sets appService from the AppService route; a different target
    // type throws.
    substitute.appService = (com.eltarix.common_base.service.AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
