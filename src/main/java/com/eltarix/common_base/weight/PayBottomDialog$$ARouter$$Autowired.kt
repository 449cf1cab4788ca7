/*
 * Fills a PayBottomDialog's appService and businessSubService by looking each service up through
 * ARouter under its route path; inject receives the dialog as a plain object and casts it.
 */
package com.eltarix.common_base.weight

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

class `PayBottomDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =
            `object` as PayBottomDialog
        // The nullable cast passes a null navigation result through as null, but any object of
        // another type fails the cast and throws.
        substitute.appService =
            ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.businessSubService =
            ARouter.getInstance().build("/business/service/SubService")
                .navigation() as BusinessSubService?
    }
}
