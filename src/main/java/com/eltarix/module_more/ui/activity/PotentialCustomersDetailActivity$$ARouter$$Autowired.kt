package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

/**
 * Injects the @Autowired fields of PotentialCustomersDetailActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `PotentialCustomersDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PotentialCustomersDetailActivity
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
        substitute.isAttention = substitute.intent.getBooleanExtra("isAttention", substitute.isAttention)
        substitute.scene = substitute.intent.getStringExtra("scene") ?: substitute.scene
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
