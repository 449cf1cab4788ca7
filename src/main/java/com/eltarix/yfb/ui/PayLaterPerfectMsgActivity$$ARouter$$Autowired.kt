package com.eltarix.yfb.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayLaterPerfectMsgActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as PayLaterPerfectMsgActivity
        // The extra keys must match the ones the caller puts; a missing key yields null.
        substitute.company = substitute.intent.getStringExtra("company")
        substitute.name = substitute.intent.getStringExtra("name")
        substitute.phone = substitute.intent.getStringExtra("phone")
    }
}
