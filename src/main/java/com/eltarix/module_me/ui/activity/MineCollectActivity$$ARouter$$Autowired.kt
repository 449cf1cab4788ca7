package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

class `MineCollectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Throws ClassCastException for anything other than MineCollectActivity.
     */
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as MineCollectActivity
        // Null when no provider is registered at this path.
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
