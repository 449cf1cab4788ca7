package com.eltarix.yfb.ui.pay

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

class `ProposedProjectMemberActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  /**
   * Resolves both services by path and reads the three string extras; a missing extra leaves its
   * field null. The casts are non-null, so a null navigation result makes inject throw.
   */
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ProposedProjectMemberActivity
    // Field autowired
    substitute.subService =
        ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService
    // Field autowired
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService
    // Field autowired
    substitute.areaId = substitute.intent.getStringExtra("areaId")
    // Field autowired
    substitute.isContractor = substitute.intent.getStringExtra("isContractor")
    // Field autowired
    substitute.diffPath = substitute.intent.getStringExtra("diffPath")
  }
}
