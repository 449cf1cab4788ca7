/*
 * Copies TransferOfRightsResultActivity's route extras into its fields: pageType as an Int, and
 * recordId and transferPhone as Strings. A missing extra leaves the field's current value.
 */
package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills TransferOfRightsResultActivity's @Autowired fields (hand-written in the form ARouter generates): extras its callers send, services by path. */
class `TransferOfRightsResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TransferOfRightsResultActivity
    // The current pageType is the default, so an intent without "pageType" changes nothing.
    substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType)
    substitute.recordId = substitute.intent.getStringExtra("recordId") ?: substitute.recordId
    substitute.transferPhone = substitute.intent.getStringExtra("transferPhone") ?: substitute.transferPhone
  }
}
