/*
 * Fills the three service fields of a BusinessFragment when ARouter injects it. Each service is
 * looked up by its route path and cast to its interface. The casts are nullable, so a null lookup
 * result simply leaves that field null.
 */
package com.eltarix.moudle_subscribe.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `BusinessFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than a BusinessFragment makes this cast throw ClassCastException.
    val substitute = target as BusinessFragment
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
    substitute.businessSubService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
  }
}
