/*
 * Fills HotNewsCollectActivity's @Autowired field: inject casts the target to that activity and
 * sets newsFragmentService from the ARouter route "/module_search/service/NewSFragmentService".
 */
package com.eltarix.moudle_search.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.NewMsgsFragmentService

// ARouter finds this class by the name of the target class plus "$$ARouter$$Autowired"
open class `HotNewsCollectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        var substitute = target as HotNewsCollectActivity
        substitute.newsFragmentService = ARouter.getInstance().build("/module_search/service/NewSFragmentService").navigation() as NewMsgsFragmentService?
    }
}
