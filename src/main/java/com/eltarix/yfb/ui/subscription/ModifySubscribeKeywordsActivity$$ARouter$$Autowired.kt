/*
 * Copies the type, companyType and from int extras into a ModifySubscribeKeywordsActivity when
 * ARouter calls inject; each defaults to the field's current value.
 */
package com.eltarix.yfb.ui.subscription

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `ModifySubscribeKeywordsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * The parameter is a non-null Any, so a null argument from Java fails the parameter check before
   * the cast.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ModifySubscribeKeywordsActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    substitute.companyType = substitute.intent.getIntExtra("companyType", substitute.companyType)
    substitute.from = substitute.intent.getIntExtra("from", substitute.from)
  }
}
