package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills TransferOfRightsRiskActivity's @Autowired fields (hand-written in the form ARouter generates): extras its callers send, services by path. */
class `TransferOfRightsRiskActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TransferOfRightsRiskActivity
    substitute.transferPhone = substitute.intent.getStringExtra("transferPhone") ?: substitute.transferPhone
  }
}
