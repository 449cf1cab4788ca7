package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

class `VipGiftActivity$$ARouter$$Autowired` :ISyringe{
    private var serializationService : SerializationService? = null;

    /**
     * Fills appService from the ARouter path. It stays null if nothing is registered there, and
     * then the pay button does nothing.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VipGiftActivity
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
