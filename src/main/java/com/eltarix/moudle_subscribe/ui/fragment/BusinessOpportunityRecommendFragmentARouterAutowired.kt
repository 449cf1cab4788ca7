package com.eltarix.moudle_subscribe.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `BusinessOpportunityRecommendFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Order matters only in that each field is assigned independently; a missing provider leaves
   * that field null rather than failing.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if ARouter passes any other target type.
    val substitute = target as BusinessOpportunityRecommendFragment
    // navigation() returns null when no provider is registered at the path, and the nullable cast
    // lets that null through.
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
    substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
  }
}
