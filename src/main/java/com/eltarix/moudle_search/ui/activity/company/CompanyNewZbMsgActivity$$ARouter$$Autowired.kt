package com.eltarix.moudle_search.ui.activity.company

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CompanyNewZbMsgActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CompanyNewZbMsgActivity
    // Extra keys must match the @Autowired field names, and these reads overwrite the "" defaults.
    substitute.enterTime = substitute.intent.getStringExtra("enterTime") ?: substitute.enterTime
    substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName

  }
}
