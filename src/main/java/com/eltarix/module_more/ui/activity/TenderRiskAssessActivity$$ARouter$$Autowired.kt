package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService

class `TenderRiskAssessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val target = `object` as TenderRiskAssessActivity
		// Services are looked up by ARouter path and cast as nullable, so a path that resolves to
		// nothing leaves the field null.
		target.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
		target.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        target.companyName = target.getIntent().getStringExtra("companyName")
        target.pageFrom = target.getIntent().getIntExtra("pageFrom", target.pageFrom!!)
    }
}
