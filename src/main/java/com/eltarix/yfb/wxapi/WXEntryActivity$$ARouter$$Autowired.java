package com.eltarix.yfb.wxapi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;

public class WXEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXEntryActivity substitute = (WXEntryActivity)target;
    substitute.subService = (BusinessSubService)ARouter.getInstance().build("/business/service/SubService").navigation();
    substitute.appService = (AppService)ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
