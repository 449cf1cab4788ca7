/*
 * Copies companyName, type and the listData list into a WinBiddingCountActivity when ARouter calls
 * inject; the activity's current values are the fallbacks.
 */
package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.TenderPercentage

/** Fills companyName, type and the parcelled listData; a missing extra keeps the field's value. */
class `WinBiddingCountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WinBiddingCountActivity
        target.companyName = target.intent.getStringExtra("companyName") ?: target.companyName
        // type is read as a string extra, so an int stored under "type" is not picked up.
        target.type = target.intent.getStringExtra("type") ?: target.type
        // The list arrives as parcelled TenderPercentage items; a missing extra keeps the field's
        // existing list.
        target.listData = target.intent.getParcelableArrayListExtra<TenderPercentage>("listData") ?: target.listData
    }
}
