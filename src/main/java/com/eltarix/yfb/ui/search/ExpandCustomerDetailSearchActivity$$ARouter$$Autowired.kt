package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills fromType and keyWords from intent extras. Missing extras leave 0 and "".
 */
class `ExpandCustomerDetailSearchActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object type throws ClassCastException.
        val target = `object` as ExpandCustomerDetailSearchActivity
        target.fromType = target.intent.getIntExtra("fromType", target.fromType)
        target.keyWords = target.intent.getStringExtra("keyWords") ?: target.keyWords
    }
}
