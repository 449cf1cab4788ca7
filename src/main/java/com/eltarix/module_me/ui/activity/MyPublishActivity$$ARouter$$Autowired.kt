/*
 * Reads the curPage int extra of the launching intent into a MyPublishActivity's curPage field.
 */
package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this class by name: target class name + "$$ARouter$$Autowired"
class `MyPublishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as MyPublishActivity
        // The field's current value is the default, so without a curPage extra the page the
        // activity already set stays in place.
        target.curPage = target.intent.getIntExtra("curPage", target.curPage)
    }
}
