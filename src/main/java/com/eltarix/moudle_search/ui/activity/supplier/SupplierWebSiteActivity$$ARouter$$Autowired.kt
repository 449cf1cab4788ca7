/*
 * Sets up SupplierWebSiteActivity: pageFrom is read as an int intent extra, and the business and
 * app services are resolved by ARouter path.
 */
package com.eltarix.moudle_search.ui.activity.supplier

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService

class `SupplierWebSiteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SupplierWebSiteActivity
        // pageFrom keeps its current value when the extra is absent.
        substitute.pageFrom = substitute.intent.getIntExtra("pageFrom", substitute.pageFrom)
        // Each lookup stores null if no provider is registered at that path.
        substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
