package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

// ARouter locates this class by name: target class name + "$$ARouter$$Autowired"
class `MsgNotificationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as MsgNotificationActivity
        // The service is found by the path its @Autowired name gives.
        target.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
