/*
 * Fills AddMonitorEnterpriseActivity's id, subscribeScope and type from Int extras and companyName
 * from a String extra. Each field keeps its current value when the intent lacks that extra.
 */
package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddMonitorEnterpriseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The parameter name is backquoted because object is a Kotlin keyword.
     */
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target.
        val target = `object` as AddMonitorEnterpriseActivity
        target.id = target.getIntent().getIntExtra("id", target.id)
        target.subscribeScope = target.getIntent().getIntExtra("subscribeScope", target.subscribeScope)
        target.type = target.getIntent().getIntExtra("type", target.type)
        // A missing extra keeps the declared "" (the field is non-null).
        target.companyName = target.getIntent().getStringExtra("companyName") ?: target.companyName
    }
}
