package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.BusinessService

class `PurchaseAndTradingSearchResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PurchaseAndTradingSearchResultActivity
    // from keeps its current value when the extra is missing.
    substitute.from = substitute.intent.getIntExtra("from", substitute.from)
    // A missing extra sets websiteName and keyWord to null, replacing keyWord's "" default.
    substitute.websiteName = substitute.intent.getStringExtra("websiteName")
    substitute.keyWord = substitute.intent.getStringExtra("keyWord")
    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
  }
}
