package com.eltarix.moudle_subscribe.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

// ARouter locates this injector by its class name
class `ContractOpportunityActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  /**
   * Each field is read from the intent extra of the same name. appService is looked up by its
   * route path, not by an extra.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ContractOpportunityActivity
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?

    substitute.industryType3 = substitute.intent.getStringExtra("industryType3")
    substitute.documentId = substitute.intent.getStringExtra("documentId")
    substitute.areaId = substitute.intent.getStringExtra("areaId")
    substitute.freeView = substitute.intent.getStringExtra("freeView")
  }
}
