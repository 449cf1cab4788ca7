package com.eltarix.module_me.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;

public class MyCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCouponActivity substitute = (MyCouponActivity)target;
    // The path must match the @Autowired name. The field is package-private so this class can set
    // it.
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
