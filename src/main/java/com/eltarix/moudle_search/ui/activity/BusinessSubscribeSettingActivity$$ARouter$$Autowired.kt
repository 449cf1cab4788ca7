/*
 * Fills BusinessSubscribeSettingActivity's companyName from the launching intent's "companyName"
 * extra, keeping the field's existing value when the extra is absent.
 */
package com.eltarix.moudle_search.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BusinessSubscribeSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null or wrongly typed target throws here.
        val substitute = target as BusinessSubscribeSettingActivity
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
    }
}
