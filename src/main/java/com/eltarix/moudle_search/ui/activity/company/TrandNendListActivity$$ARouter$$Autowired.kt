/*
 * Sets TrandNendListActivity's companyName from the "companyName" intent extra.
 */
package com.eltarix.moudle_search.ui.activity.company

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TrandNendListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or is not this activity.
        val substitute = target as TrandNendListActivity
        // getStringExtra returns null when the key is absent, and the elvis then keeps the field's
        // earlier value.
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
    }
}
