package com.eltarix.moudle_search.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

/** ARouter 依赖注入生成类 */
class `AiSearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The target must be an AiSearchActivity, or the cast throws ClassCastException. Each service is
   * looked up by its route path and cast to its interface.
   */
  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AiSearchActivity
    substitute.businessSubService =
        (ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService)
    substitute.businessService =
        (ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService)
    substitute.appService =
        (ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService)
  }
}
