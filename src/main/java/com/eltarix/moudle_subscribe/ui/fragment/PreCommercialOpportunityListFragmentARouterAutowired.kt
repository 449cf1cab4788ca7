package com.eltarix.moudle_subscribe.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

class `PreCommercialOpportunityListFragment$$ARouter$$Autowired`:ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * target must be a PreCommercialOpportunityListFragment, or the cast throws
     * ClassCastException. Services are looked up by ARouter path. The nullable casts let a lookup
     * that returns null leave that field null.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PreCommercialOpportunityListFragment
        //应用服务
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        //业务具体服务
        substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    }
}
