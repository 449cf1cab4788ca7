package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

/**
 * Injects the @Autowired fields of EnterpriseMonitoringActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `EnterpriseMonitoringActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EnterpriseMonitoringActivity
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    }
}
