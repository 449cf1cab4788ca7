package com.eltarix.module_me.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;

public class MemberCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberCenterActivity substitute = (MemberCenterActivity)target;
    // Fills the appService field from the same path named in its @Autowired annotation. Injection
    // leaves the field null when nothing is registered there.
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
