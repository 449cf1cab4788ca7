package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [PendingClueSubMemberActivity] from its launching intent.
 */
class `PendingClueSubMemberActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: PendingClueSubMemberActivity = target as PendingClueSubMemberActivity
    // An absent extra leaves the field at its declared default of 0, so the first tab is shown.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position)
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from)
  }
}
