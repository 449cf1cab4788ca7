/*
 * Injects NearByFragment with three services found by ARouter path: app, business and business
 * subscription.
 */
package com.eltarix.moudle_search.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

/**
 * ARouter calls inject with the fragment instance. The three lookups do not depend on each other,
 * and each stores null when its path has no provider.
 */
class `NearByFragment$$ARouter$$Autowired` : ISyringe {
  /**
   * Looked up again on every inject through ARouter's navigation by class.
   */
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a non-null NearByFragment. Null throws on the first assignment, and any
    // other type fails the cast.
    val substitute = target as NearByFragment?
    substitute!!.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute!!.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
    substitute!!.businessSubService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
  }
}
