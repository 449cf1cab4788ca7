package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of CompanyTenderActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `CompanyTenderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CompanyTenderActivity
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.tenderNum = substitute.intent.getIntExtra("tenderNum", substitute.tenderNum ?: 0)
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
        substitute.isAttention = substitute.intent.getBooleanExtra("isAttention", substitute.isAttention)
        substitute.scene = substitute.intent.getStringExtra("scene") ?: substitute.scene
    }
}
