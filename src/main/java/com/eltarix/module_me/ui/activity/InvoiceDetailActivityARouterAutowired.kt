package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the "orderId" and "billType" string extras into the activity. A missing extra leaves the
 * field null. The target must be an InvoiceDetailActivity, or the cast throws.
 */
class `InvoiceDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as InvoiceDetailActivity
        substitute.orderId = substitute.intent.getStringExtra("orderId")
        substitute.billType = substitute.intent.getStringExtra("billType")

    }
}
