package com.eltarix.yfb.ui.subscription

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

// Injects intent extras and routed services into SubscriptionCenterActivity; ARouter finds this class by name
class `SubscriptionCenterActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    /**
     * Assigned on every inject call but never read in this class.
     */
    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast fails for null or any object other than SubscriptionCenterActivity.
        val substitute = o as SubscriptionCenterActivity
        substitute.appService =
            ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.from = substitute.intent.getIntExtra("from", substitute.from)
        substitute.companyType =
            substitute.intent.getIntExtra("companyType", substitute.companyType)
        // The nullable casts store a null navigation result instead of throwing.
        substitute.businessService =
            ARouter.getInstance().build("/business/service/BusinessService")
                .navigation() as BusinessService?
        substitute.subService =
            ARouter.getInstance().build("/business/service/SubService")
                .navigation() as BusinessSubService?
    }
}
