package com.eltarix.yfb.ui.subscription

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

// Injects intent extras and routed services into EditSubscribeKeywordsActivity; ARouter finds this class by name
class `EditSubscribeKeywordsActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Assigned on every inject call but never read in this class.
     */
    private var serializationService: SerializationService? = null


    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast fails for null or any object other than EditSubscribeKeywordsActivity, before
        // any field is set.
        val substitute = o as EditSubscribeKeywordsActivity
        // A missing extra keeps the field's current value, so defaults set in the activity
        // survive.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        // Null when the extra is absent; an extra of another type throws on the cast.
        substitute.subscribeKeywordGroup =
            substitute.intent.getSerializableExtra("subscribeKeywordGroup") as SubscribeKeywordGroup?
        substitute.appService =
            ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.from = substitute.intent.getIntExtra("from", substitute.from)

        // The nullable casts store a null navigation result instead of throwing.
        substitute.businessService =
            ARouter.getInstance().build("/business/service/BusinessService")
                .navigation() as BusinessService?
        substitute.subService =
            ARouter.getInstance().build("/business/service/SubService")
                .navigation() as BusinessSubService?
    }
}
