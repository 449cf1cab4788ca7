package com.eltarix.module_me.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;

public class BusinessMemberFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessMemberFragment substitute = (BusinessMemberFragment)target;
    // Path must match the name in the field's @Autowired annotation. The navigated result is cast
    // to AppService.
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
