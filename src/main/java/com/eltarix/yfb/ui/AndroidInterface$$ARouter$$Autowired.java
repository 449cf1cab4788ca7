/*
 * Fills the appService field of an AndroidInterface with the AppService found at the
 * "/module_app/service/AppService" route; ARouter.inject in the AndroidInterface constructor runs
 * it. serializationService is looked up first but not used in this injection.
 */
package com.eltarix.yfb.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;

public class AndroidInterface$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    AndroidInterface substitute = (AndroidInterface)target;
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
