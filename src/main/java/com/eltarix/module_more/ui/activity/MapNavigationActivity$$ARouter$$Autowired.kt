package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the ARouter @Autowired fields of MapNavigationActivity.
 */
open class `MapNavigationActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The target must be a MapNavigationActivity, or the cast throws. Missing extras leave the
   * fields null.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MapNavigationActivity
    substitute.address = substitute.intent.getStringExtra("address")
    substitute.lngLat = substitute.intent.getStringExtra("lngLat")
  }
}
