package com.eltarix.moudle_subscribe.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.yfb.bean.SubBeanParam;

public class MySubScribeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MySubScribeActivity substitute = (MySubScribeActivity)target;
    // Null when the intent carries no such extra, which makes initFragment skip its routing.
    substitute.subBeanParam = (SubBeanParam) substitute.getIntent().getSerializableExtra("subBeanParam");
    substitute.businessService = (BusinessService) ARouter.getInstance().build("/business/service/BusinessService").navigation();
    substitute.businessSubService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
