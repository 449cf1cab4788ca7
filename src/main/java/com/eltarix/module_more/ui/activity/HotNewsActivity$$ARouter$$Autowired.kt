/*
 * Fills HotNewsActivity: newsFragmentService by route path, from as an Int extra, and tabId and
 * contentId as String extras.
 */
package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.NewMsgsFragmentService

class `HotNewsActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // After this cast, target is used as HotNewsActivity below; any other type throws
        // ClassCastException.
        target as HotNewsActivity
        // The cast to a nullable type admits null but throws for an object of another type.
        target.newsFragmentService = ARouter.getInstance().build("/module_search/service/NewSFragmentService").navigation() as NewMsgsFragmentService?
        target.from = target.intent.getIntExtra("from", target.from)
        // getStringExtra returns null when the extra is absent, replacing the empty default, hence
        // the isNullOrBlank checks in initData.
        target.tabId = target.intent.getStringExtra("tabId")
        // Set to null when absent, like tabId.
        target.contentId = target.intent.getStringExtra("contentId")
    }
}
