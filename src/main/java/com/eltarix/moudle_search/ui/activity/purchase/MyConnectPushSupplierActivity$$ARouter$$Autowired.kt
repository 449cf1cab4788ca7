/*
 * Reads the purchaseAskId int extra into MyConnectPushSupplierActivity.
 */
package com.eltarix.moudle_search.ui.activity.purchase

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyConnectPushSupplierActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyConnectPushSupplierActivity
        // An absent or non-int extra falls back to the field's current value, so the initialiser
        // acts as the default id.
        substitute.purchaseAskId = substitute.intent.getIntExtra("purchaseAskId", substitute.purchaseAskId)
    }
}
