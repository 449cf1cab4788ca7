package com.eltarix.module_me.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;

public class PersonalMemberFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // serializationService is fetched on every call to inject.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalMemberFragment substitute = (PersonalMemberFragment)target;
    // appService comes from the ARouter path named in @Autowired. The target must be a
    // PersonalMemberFragment or the cast throws.
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
  }
}
