package com.eltarix.moudle_search.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

class `SearchBusinessListActivity$$ARouter$$Autowired` : ISyringe {
    private  var serializationService: SerializationService?=null
    override fun inject( target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be this activity; any other type throws ClassCastException.
        val substitute = target as SearchBusinessListActivity

        // Each service is looked up by the same path as its @Autowired name. The nullable cast
        // leaves the field null when navigation returns null.
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.businessSubService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.companyName = substitute.intent.getStringExtra("companyName")
    }
}
