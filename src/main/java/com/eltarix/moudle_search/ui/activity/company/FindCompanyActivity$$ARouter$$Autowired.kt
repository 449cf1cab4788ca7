package com.eltarix.moudle_search.ui.activity.company

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

class `FindCompanyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as FindCompanyActivity
        // Each service is looked up by the same route path its @Autowired annotation names.
        substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.topCompany = substitute.intent.getStringExtra("topCompany")
    }
}
