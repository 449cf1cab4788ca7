package com.eltarix.moudle_search.ui.activity.supplier;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;

public class SupplierListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierListFragment substitute = (SupplierListFragment)target;
    substitute.businessService = (BusinessService)ARouter.getInstance().build("/business/service/BusinessService").navigation();
    substitute.appService = (AppService)ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
