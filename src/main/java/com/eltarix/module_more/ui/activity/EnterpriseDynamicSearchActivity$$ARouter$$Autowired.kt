package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EnterpriseDynamicSearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EnterpriseDynamicSearchActivity
    // The extra keys must match the names the caller put. A missing extra leaves the field null.
    substitute.keyword = substitute.intent.getStringExtra("keyword")
    substitute.companyName = substitute.intent.getStringExtra("companyName")
  }
}
