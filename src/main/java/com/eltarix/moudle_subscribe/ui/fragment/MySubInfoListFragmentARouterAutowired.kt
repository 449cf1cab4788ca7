package com.eltarix.moudle_subscribe.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `MySubInfoListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if target is not a MySubInfoListFragment, so this injector only
    // works for that fragment.
    val substitute = target as MySubInfoListFragment
    // Each service is looked up by route path; the nullable casts let a field stay null when no
    // provider answers that path.
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
    substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
  }
}
