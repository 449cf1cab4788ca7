package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

class `ProposedMessageDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        `object` as ProposedMessageDetailActivity
        // The current entryPage is the fallback, so its default survives when the intent lacks the
        // extra.
        `object`.entryPage = `object`.intent.getIntExtra("entryPage", `object`.entryPage)
        // The service is looked up by router path and may be null, so callers must null-check it.
        `object`.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        `object`.freeView = `object`.intent.getStringExtra("freeView")
    }
}
