/*
 * Copies launch extras into an ExpandCustomerHistoryListActivity when ARouter calls inject; any
 * other object makes the cast throw. Strings go through ?:, so a missing extra, or one stored as
 * another type, leaves the field unchanged.
 */
package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the history list's company, type, keywords, relation and area; a missing extra keeps the field's value. */
class `ExpandCustomerHistoryListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ExpandCustomerHistoryListActivity
        // companyType becomes 1 when both the extra and the field are absent.
        target.companyType = target.intent.getIntExtra("companyType", target.companyType ?: 1)
        target.companyName = target.intent.getStringExtra("companyName") ?: target.companyName
        target.searchWords = target.intent.getStringExtra("searchWords") ?: target.searchWords
        target.relationMe = target.intent.getStringExtra("relationMe") ?: target.relationMe
        target.subAreaId = target.intent.getStringExtra("subAreaId") ?: target.subAreaId
    }
}
