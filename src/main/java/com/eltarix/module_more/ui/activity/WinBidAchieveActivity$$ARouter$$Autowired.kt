package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of WinBidAchieveActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `WinBidAchieveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WinBidAchieveActivity
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
    }
}
