package com.eltarix.moudle_search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a MainActivity.
    MainActivity substitute = (MainActivity)target;
    // path stays null when the Intent has no "path" extra.
    substitute.path = substitute.getIntent().getStringExtra("path");
  }
}
