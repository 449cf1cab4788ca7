/*
 * Copies the extras of the Intent that opened a WebSiteActivity into its @Autowired fields,
 * following ARouter's ISyringe contract. String extras become null when they are absent. Int and
 * boolean extras fall back to the field's current value, so field initialisers act as their
 * defaults.
 */
package com.eltarix.moudle_search.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebSiteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches ARouter's SerializationService into a field, but none of the extras read below pass
    // through it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebSiteActivity substitute = (WebSiteActivity)target;
    substitute.jumpUrl = substitute.getIntent().getStringExtra("jumpUrl");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.showPrivacy = substitute.getIntent().getBooleanExtra("showPrivacy", substitute.showPrivacy);
    substitute.webTitle = substitute.getIntent().getStringExtra("webTitle");
    substitute.useNativeToast = substitute.getIntent().getBooleanExtra("useNativeToast", substitute.useNativeToast);
    substitute.isShowTitleBottomLine = substitute.getIntent().getBooleanExtra("isShowTitleBottomLine", substitute.isShowTitleBottomLine);
  }
}
