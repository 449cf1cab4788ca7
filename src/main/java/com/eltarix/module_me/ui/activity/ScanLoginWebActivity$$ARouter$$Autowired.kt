package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// 从Intent注入ScanLoginWebActivity的@Autowired字段
class `ScanLoginWebActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ScanLoginWebActivity
    // A missing "uuid" extra keeps the field's current value instead of putting null into the
    // non-null property.
    substitute.uuid = substitute.intent.getStringExtra("uuid") ?: substitute.uuid
  }
}
