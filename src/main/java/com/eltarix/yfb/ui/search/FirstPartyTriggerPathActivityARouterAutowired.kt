package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.service.VirtualPhoneService

class `FirstPartyTriggerPathActivity$$ARouter$$Autowired` : ISyringe {
    private var s: SerializationService? = null
    override fun inject(`object`: Any?) {
        s = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = `object` as FirstPartyTriggerPathActivity
        // A missing string extra leaves the field null.
        t.companyName =
            t.intent.getStringExtra("companyName")
        // Without the extra, the field keeps its current value, false.
        t.isAttention =
            t.intent.getBooleanExtra("isAttention", t.isAttention)
        t.noticeType = t.intent.getStringExtra("noticeType")
        t.type = t.intent.getStringExtra("type")
        t.contentid = t.intent.getStringExtra("contentid")
        // Each service is looked up by the same path given in its @Autowired annotation.
        t.phoneService = ARouter.getInstance().build("/business/service/VirtualPhoneService")
                .navigation() as VirtualPhoneService?
        t.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        t.businessService = ARouter.getInstance().build("/business/service/BusinessService")
                .navigation() as BusinessService?
        t.subService = ARouter.getInstance().build("/business/service/SubService")
                .navigation() as BusinessSubService?
    }
}
