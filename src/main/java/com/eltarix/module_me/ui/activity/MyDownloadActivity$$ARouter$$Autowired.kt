package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

/** Fills MyDownloadActivity's @Autowired fields (hand-written in the form ARouter generates): extras its callers send, services by path. */
class `MyDownloadActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MyDownloadActivity
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
  }
}
