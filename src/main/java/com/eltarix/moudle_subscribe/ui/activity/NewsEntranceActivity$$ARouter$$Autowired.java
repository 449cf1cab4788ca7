package com.eltarix.moudle_subscribe.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.NewMsgsFragmentService;

public class NewsEntranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsEntranceActivity substitute = (NewsEntranceActivity)target;
    // Resolves the service by the same path given in @Autowired; the field is package-private so
    // this same-package class can assign it.
    substitute.newMsgsService = (NewMsgsFragmentService) ARouter.getInstance().build("/module_search/service/NewMsgsFragmentService").navigation();
  }
}
