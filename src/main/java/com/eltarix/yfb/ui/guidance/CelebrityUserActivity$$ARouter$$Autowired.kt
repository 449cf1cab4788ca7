package com.eltarix.yfb.ui.guidance

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

class `CelebrityUserActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    /**
     * The target must be a CelebrityUserActivity, or the cast throws.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CelebrityUserActivity
        // The nullable cast lets a missing provider leave appService null.
        substitute.appService =
            ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?

    }

}
