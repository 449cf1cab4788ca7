package com.eltarix.moudle_search.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

   class `SearchFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be a SearchFragment. Each service is resolved by path and is null when none
    // is registered.
    val substitute = target as SearchFragment
          substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
          substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
      }
}
