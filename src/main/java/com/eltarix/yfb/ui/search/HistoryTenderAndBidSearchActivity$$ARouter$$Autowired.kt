/*
 * Injects a HistoryTenderAndBidSearchActivity for ARouter: three services are looked up by their
 * paths on every call, then companyName and type come from the intent. A null type with no extra
 * becomes 0, so type is set on return.
 */
package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

/** Fills companyName and type from the extras (a missing extra keeps the field's value), and the services by their paths. */
class `HistoryTenderAndBidSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as HistoryTenderAndBidSearchActivity
        // A null navigation result is stored as null; an object of another type makes the cast
        // throw.
        target.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        target.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        target.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        target.companyName = target.intent.getStringExtra("companyName") ?: target.companyName
        target.type = target.intent.getIntExtra("type", target.type ?: 0)
    }
}
