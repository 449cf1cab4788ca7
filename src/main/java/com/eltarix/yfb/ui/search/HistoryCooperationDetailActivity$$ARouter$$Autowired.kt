/*
 * Copies three string extras into a HistoryCooperationDetailActivity when ARouter calls inject.
 * Only target.intent is read, so the extras must be on the intent the activity holds at that
 * moment.
 */
package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the two companies and the cooperation type; a missing extra keeps the field's value. */
class `HistoryCooperationDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as HistoryCooperationDetailActivity
        target.companyName = target.intent.getStringExtra("companyName") ?: target.companyName
        target.cooperateCompanyName = target.intent.getStringExtra("cooperateCompanyName") ?: target.cooperateCompanyName
        // An int stored under this key is not picked up, and the field keeps its value.
        target.cooperateType = target.intent.getStringExtra("cooperateType") ?: target.cooperateType
    }
}
