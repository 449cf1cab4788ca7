package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.BusinessService

public class `PurchasingAndTradingCenterActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute : PurchasingAndTradingCenterActivity = target as PurchasingAndTradingCenterActivity
    // When the extra is missing, the current field value (0) is kept.
    substitute.from = substitute.intent.getIntExtra("from", substitute.from)
    // getStringExtra gives null when the extra is missing, so keyWord loses its "" default.
    substitute.websiteName = substitute.intent.getStringExtra("websiteName")
    substitute.keyWord = substitute.intent.getStringExtra("keyWord")
    // Looked up by route path. The nullable cast leaves the field null if the service is not
    // found.
    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
  }
}
