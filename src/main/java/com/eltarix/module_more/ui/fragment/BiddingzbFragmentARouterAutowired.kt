package com.eltarix.module_more.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.BusinessService

class `BiddingzbFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Fills businessService on the given fragment by its route path.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: BiddingzbFragment = target as BiddingzbFragment
    // This is a nullable cast: if the route yields null, the field stays null and company taps do
    // nothing beyond statistics.
    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
  }
}
