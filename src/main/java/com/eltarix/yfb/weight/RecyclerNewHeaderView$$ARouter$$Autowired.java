package com.eltarix.yfb.weight;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.BusinessSubService;

public class RecyclerNewHeaderView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecyclerNewHeaderView substitute = (RecyclerNewHeaderView)target;
    substitute.subService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
  }
}
