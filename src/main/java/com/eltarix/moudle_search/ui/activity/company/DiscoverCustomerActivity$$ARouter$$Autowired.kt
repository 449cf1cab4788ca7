/*
 * Restores DiscoverCustomerActivity's qzkhInfo from a Serializable intent extra of that name.
 */
package com.eltarix.moudle_search.ui.activity.company

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo

class `DiscoverCustomerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DiscoverCustomerActivity
        // A missing extra keeps the current qzkhInfo; an extra of another Serializable class fails
        // the cast with ClassCastException.
        substitute.qzkhInfo = substitute.intent.getSerializableExtra("qzkhInfo") as CompanyQzkhInfo? ?: substitute.qzkhInfo
    }
}
