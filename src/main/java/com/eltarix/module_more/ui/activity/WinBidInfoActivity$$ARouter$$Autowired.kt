package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of WinBidInfoActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `WinBidInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WinBidInfoActivity
        substitute.isAttention = substitute.intent.getBooleanExtra("isAttention", substitute.isAttention)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
        substitute.areaId = substitute.intent.getStringExtra("areaId") ?: substitute.areaId
        substitute.areaName = substitute.intent.getStringExtra("areaName") ?: substitute.areaName
        substitute.scene = substitute.intent.getStringExtra("scene") ?: substitute.scene
        substitute.fromWinBidPage = substitute.intent.getBooleanExtra("fromWinBidPage", substitute.fromWinBidPage)
    }
}
