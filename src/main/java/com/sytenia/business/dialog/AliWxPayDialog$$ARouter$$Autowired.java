/*
 * Fills the routed service fields of an AliWxPayDialog when ARouter.inject is called on it, which
 * the dialog does in onCreate. Each service is looked up by the same path string given in the
 * dialog's @Autowired name.
 */
package com.sytenia.business.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltarix.common_base.service.AppService;
import com.eltarix.common_base.service.BusinessSubService;
import com.eltarix.common_base.service.PurchasePayService;

public class AliWxPayDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched and kept in this injector; the three assignments below
    // do not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AliWxPayDialog substitute = (AliWxPayDialog)target;
    // The cast assumes the path resolves to an AppService; if the route returns another type, this
    // line throws ClassCastException.
    substitute.appService = (AppService) ARouter.getInstance().build("/module_app/service/AppService").navigation();
    substitute.purchasePayService = (PurchasePayService) ARouter.getInstance().build("/business/service/PurchasePayService").navigation();
    substitute.businessSubService = (BusinessSubService) ARouter.getInstance().build("/business/service/SubService").navigation();
  }
}
