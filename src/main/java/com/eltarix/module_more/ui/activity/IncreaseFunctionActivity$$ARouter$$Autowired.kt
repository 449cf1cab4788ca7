package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

/**
 * Injects the @Autowired fields of IncreaseFunctionActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `IncreaseFunctionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IncreaseFunctionActivity
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.url = substitute.intent.getStringExtra("url") ?: substitute.url
        substitute.isComputeLook = substitute.intent.getBooleanExtra("isComputeLook", substitute.isComputeLook)
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
    }
}
