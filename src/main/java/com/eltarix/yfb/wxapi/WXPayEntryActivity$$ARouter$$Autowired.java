package com.eltarix.yfb.wxapi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;

public class WXPayEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXPayEntryActivity substitute = (WXPayEntryActivity)target;
    substitute.appService = (AppService)ARouter.getInstance().build("/module_app/service/AppService").navigation();
    substitute.subService = (BusinessSubService)ARouter.getInstance().build("/business/service/SubService").navigation();
  }
}
