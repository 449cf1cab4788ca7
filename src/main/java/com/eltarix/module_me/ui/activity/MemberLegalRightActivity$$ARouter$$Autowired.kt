package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

// Generated code. Do not modify!
class `MemberLegalRightActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The field's current value is passed as the default. When the intent carries no "vipLevel"
    // extra, the activity keeps -1.
    val substitute = target as MemberLegalRightActivity
    // The nullable cast means appService stays null if the path resolves to nothing.
    substitute.appService =
        ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute.vipLevel = substitute.intent.getIntExtra("vipLevel", substitute.vipLevel)
  }
}
