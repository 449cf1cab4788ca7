package com.eltarix.moudle_subscribe.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubSettingAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Copies the "type", "area" and "title" extras into the fields. A missing extra sets its field
   * to null, replacing pageType's default value.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubSettingAreaActivity substituteTarget = (SubSettingAreaActivity)target;
    substituteTarget.pageType = substituteTarget.getIntent().getStringExtra("type");
    substituteTarget.selectedArea = substituteTarget.getIntent().getStringExtra("area");
    substituteTarget.title = substituteTarget.getIntent().getStringExtra("title");
  }
}
