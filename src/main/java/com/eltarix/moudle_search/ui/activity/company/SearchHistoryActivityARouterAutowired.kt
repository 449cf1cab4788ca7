package com.eltarix.moudle_search.ui.activity.company

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

// ARouter finds this injector by its class name
class `SearchHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Each field is filled by ARouter path lookup, so the paths must match the registered routes.
     * A result of another type throws ClassCastException, and a null result is stored as null. A
     * null target throws at the first assignment.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchHistoryActivity?
        substitute!!.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    }
}
