package com.eltarix.moudle_search.ui.activity.purchase

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PurchaseButtJointSuccessActivity$$ARouter$$Autowired` :ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PurchaseButtJointSuccessActivity
        // The field's current value is the default when the extra is absent, so purchaseAskId and
        // showType stay 0 unless passed.
        substitute.purchaseAskId = substitute.intent.getIntExtra("purchaseAskId", substitute.purchaseAskId)
        // A missing extra gives an empty string, so sourceFlag is never null.
        substitute.sourceFlag = substitute.intent.getStringExtra("sourceFlag")?: ""
        substitute.showType = substitute.intent.getIntExtra("showType", substitute.showType)
    }
}
