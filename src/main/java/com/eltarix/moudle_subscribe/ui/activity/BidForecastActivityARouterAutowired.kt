package com.eltarix.moudle_subscribe.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

class `BidForecastActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as BidForecastActivity
        // Resolved by route path; the result is null when navigation returns nothing.
        target.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        target.documentId = target.intent.getStringExtra("documentId")
        target.areaId = target.intent.getStringExtra("areaId")
        target.freeView = target.intent.getStringExtra("freeView")
    }
}
