package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills TransferOfRightsActivity's @Autowired fields (hand-written in the form ARouter generates): extras its callers send, services by path. */
class `TransferOfRightsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TransferOfRightsActivity
    // SetActivity, its only caller, sends the object as a Parcelable extra.
    substitute.transferPermission = substitute.intent.getParcelableExtra("transferPermission") ?: substitute.transferPermission
  }
}
