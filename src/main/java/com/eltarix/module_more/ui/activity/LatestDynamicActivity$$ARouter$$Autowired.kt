package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.BusinessSubService

/**
 * Injects the @Autowired fields of LatestDynamicActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `LatestDynamicActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LatestDynamicActivity
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
        substitute.scene = substitute.intent.getStringExtra("scene") ?: substitute.scene
        substitute.isSearch = substitute.intent.getBooleanExtra("isSearch", substitute.isSearch)
        substitute.filterType = substitute.intent.getIntExtra("filterType", substitute.filterType)
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    }
}
