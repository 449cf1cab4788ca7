/*
 * Copies the keyword and companyName extras into a WinBiddingCountSearchActivity when ARouter
 * calls inject.
 */
package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills keyword and companyName; a missing extra keeps the field's value. */
class `WinBiddingCountSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WinBiddingCountSearchActivity
        // Each field falls back only when getStringExtra returns null, so an empty string extra
        // still overwrites it.
        target.keyword = target.intent.getStringExtra("keyword") ?: target.keyword
        target.companyName = target.intent.getStringExtra("companyName") ?: target.companyName
    }
}
