package com.eltarix.module_me.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.PurchasePayService;

public class MyAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Resolves each service by the same path as its @Autowired name; a path with no provider
    // leaves the field null, so callers check it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAccountActivity substitute = (MyAccountActivity)target;
    substitute.purchasePayService = (PurchasePayService) ARouter.getInstance().build("/business/service/PurchasePayService").navigation();
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
