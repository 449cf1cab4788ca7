package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the four intent string extras into the Autowired fields of the activity.
 */
class `CompetitorForecastDetailListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CompetitorForecastDetailListActivity
        // getStringExtra returns null when an extra is missing, which replaces the empty-string
        // default.
        target.companyName = target.intent.getStringExtra("companyName")
        target.cooperateCompanyName = target.intent.getStringExtra("cooperateCompanyName")
        target.cooperateType = target.intent.getStringExtra("cooperateType")
        target.contentId = target.intent.getStringExtra("contentId")
    }
}
