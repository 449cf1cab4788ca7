package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies intent extras into the activity's fields. A field keeps its current value when its extra
 * is absent, so the defaults declared on the activity still apply.
 */
class `ExpandCustomerDetailActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any object that is not an ExpandCustomerDetailActivity.
        val target = `object` as ExpandCustomerDetailActivity
        target.companyType = target.intent.getIntExtra("companyType", target.companyType ?: 1)
        target.companyName = target.intent.getStringExtra("companyName") ?: target.companyName
        target.contentId = target.intent.getStringExtra("contentId") ?: target.contentId
        target.purchaseId = target.intent.getStringExtra("purchaseId") ?: target.purchaseId
        target.currentKeyWords = target.intent.getStringExtra("currentKeyWords") ?: target.currentKeyWords
        target.isAttention = target.intent.getBooleanExtra("isAttention", target.isAttention)
        target.subAreaId = target.intent.getStringExtra("subAreaId") ?: target.subAreaId
    }
}
