package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

class `CompanyMonitorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Fills the routed fields from intent extras and service paths. isPush keeps its current value
     * when the extra is absent. scene becomes null when it is missing.
     */
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as CompanyMonitorActivity
        substitute.pushId = substitute.intent.getStringExtra("pushId")
        substitute.scene = substitute.intent.getStringExtra("scene")
        substitute.isPush = substitute.intent.getBooleanExtra("isPush", substitute.isPush)
        // Each service is looked up by the same path as its @Autowired name. Any of them may come
        // back null.
        substitute.businessService = ARouter.getInstance().build(
            "/business/service/BusinessService"
        ).navigation() as BusinessService?
        substitute.appService = ARouter.getInstance().build(
            "/module_app/service/AppService"
        ).navigation() as AppService?
        substitute.subService = ARouter.getInstance().build(
            "/business/service/SubService"
        ).navigation() as BusinessSubService?
    }
}
