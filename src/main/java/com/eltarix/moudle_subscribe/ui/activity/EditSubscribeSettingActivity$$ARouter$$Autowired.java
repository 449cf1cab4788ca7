package com.eltarix.moudle_subscribe.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.BusinessSubService;

public class EditSubscribeSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditSubscribeSettingActivity substitute = (EditSubscribeSettingActivity)target;
    // Resolves the service by the same path named in @Autowired and assigns it straight to the
    // activity's field.
    substitute.subService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
  }
}
