/*
 * Fills WebPrivacyActivity's @Autowired fields when ARouter injects it: jumpUrl comes from the
 * launching intent's "jumpUrl" extra, and the two services are looked up by route path.
 */
package com.eltarix.yfb.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

class `WebPrivacyActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws when the target is anything other than a WebPrivacyActivity, null
        // included.
        val substitute = target as WebPrivacyActivity
        substitute.jumpUrl = substitute.getIntent().getStringExtra("jumpUrl")
        // A null lookup result stays null, and the activity calls both services only through ?.
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService")
            .navigation() as AppService?
        substitute.businessSubService = ARouter.getInstance().build("/business/service/SubService")
            .navigation() as BusinessSubService?
    }

    private var serializationService: SerializationService? = null
}
