/*
 * Fills the routed fields of an AISuggestActivity when ARouter injects it. The business sub
 * service is looked up by its route path, and subBeanParam, position and contendId are read from
 * the launching intent. A missing subBeanParam or contendId extra keeps that field's current
 * value.
 */
package com.eltarix.moudle_subscribe.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.yfb.bean.SubBeanParam

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `AISuggestActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AISuggestActivity
    substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    substitute.subBeanParam = substitute.intent.getSerializableExtra("subBeanParam") as SubBeanParam? ?: substitute.subBeanParam
    // A missing extra keeps the current position, or sets 0 when position was null.
    substitute.position = substitute.intent.getIntExtra("position", substitute.position ?: 0)
    substitute.contendId = substitute.intent.getStringExtra("contendId") ?: substitute.contendId
  }
}
