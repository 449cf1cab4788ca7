package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

public class `CompanyRiskAccessDetailActivity$$ARouter$$Autowired`: ISyringe{

    private var serializationService: SerializationService? = null

    /**
     * The target must be CompanyRiskAccessDetailActivity, or the cast throws.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as CompanyRiskAccessDetailActivity
        target.companyName = target.intent.getStringExtra("companyName")
        // The field's current value is the default, so a missing extra keeps false.
        target.isAttention = target.intent.getBooleanExtra("isAttention", target.isAttention)
        target.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
