package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * InvoiceDetailsActivity类的自动注入数据
 */
class `InvoiceDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Override
    override fun inject(target: Any?){
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not an InvoiceDetailsActivity.
        val substitute = target as InvoiceDetailsActivity

        // getStringExtra returns null when the extra is absent, so the field keeps its default.
        substitute.payLogId = substitute.intent.getStringExtra("payLogId") ?: substitute.payLogId

        // A missing extra falls back to the current field value.
        substitute.cstatus = substitute.intent.getIntExtra("cstatus", substitute.cstatus)
    }
}
