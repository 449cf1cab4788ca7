package com.eltarix.moudle_search.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.BusinessSubService

/**
 * Injects a ProvinceTenderMsgStatisticsActivity: its subscription service comes from the ARouter
 * path "/business/service/SubService", and areaId and areaName come from intent extras of the same
 * names.
 */
class `ProvinceTenderMsgStatisticsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProvinceTenderMsgStatisticsActivity
        // The nullable cast leaves subService null when no provider answers that path.
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.areaId = substitute.intent.getStringExtra("areaId") ?: substitute.areaId
        // A missing extra keeps the value the field held before injection.
        substitute.areaName = substitute.intent.getStringExtra("areaName") ?: substitute.areaName
    }
}
