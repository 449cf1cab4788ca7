/*
 * Copies five extras of the launching intent (pageType, phone, phoneNum, pushSet and the
 * vipPermission list) into an AccountLogoutRiskActivity's fields of the same names; each extra
 * that is absent leaves its field as it was.
 */
package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.VipPermission

// ARouter locates this class by name: target class name + "$$ARouter$$Autowired"
class `AccountLogoutRiskActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // After this cast the rest of inject works on target as the activity; any other object
        // throws ClassCastException here.
        target as AccountLogoutRiskActivity
        target.pageType = target.intent.getIntExtra("pageType", target.pageType)
        target.phone = target.intent.getStringExtra("phone") ?: target.phone
        target.phoneNum = target.intent.getStringExtra("phoneNum") ?: target.phoneNum
        target.pushSet = target.intent.getParcelableExtra("pushSet") ?: target.pushSet
        target.vipPermission = target.intent.getParcelableArrayListExtra<VipPermission>("vipPermission") ?: target.vipPermission
    }
}
