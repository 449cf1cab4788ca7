/*
 * Prepares SearchPurchasePurposeActivity: the two String fields, from and isContractor, come from
 * intent extras, and three services come from the ARouter provider registry by path.
 */
package com.eltarix.moudle_search.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

class `SearchPurchasePurposeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchPurchasePurposeActivity
        // The elvis keeps the field's own value when the extra is missing.
        substitute.from = substitute.intent.getStringExtra("from") ?: substitute.from
        substitute.isContractor = substitute.intent.getStringExtra("isContractor") ?: substitute.isContractor
        // Each service is looked up again on every inject; a path with no registered provider
        // yields null through the nullable cast.
        substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
