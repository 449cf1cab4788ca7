package com.eltarix.moudle_search.ui.activity.supplier;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;

public class MySupplierActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySupplierActivity substitute = (MySupplierActivity)target;
    // The cast assumes the service registered on this path implements BusinessService.
    substitute.businessService = (com.eltarix.common_base.service.BusinessService) ARouter.getInstance().build("/business/service/BusinessService").navigation();
    substitute.appService = (com.eltarix.common_base.service.AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
