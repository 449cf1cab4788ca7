package com.eltarix.moudle_search.ui.activity.purchase

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.service.PurchasePayService

class `PurChaseProjectDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Fills the target's fields from the ARouter provider registry and the launching intent; an
     * extra that is absent keeps the field's current value, except the String extras, which become
     * null.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PurChaseProjectDetailActivity
        // Providers are found by the same paths as the @Autowired names. The nullable cast gives
        // null when no provider answers, and every `?.` call on these services then does nothing.
        substitute.purchasePayService = ARouter.getInstance().build("/business/service/PurchasePayService").navigation() as PurchasePayService?
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.isFromAggregatePage = substitute.intent.getBooleanExtra("isFromAggregatePage", substitute.isFromAggregatePage)
        substitute.channelType = substitute.intent.getIntExtra("channelType", substitute.channelType)
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
        // getStringExtra has no default here, so a missing extra turns the "" initialisers of
        // sourceFlag and isContractor into null.
        substitute.sourceFlag = substitute.intent.getStringExtra("sourceFlag")
        substitute.isContractor = substitute.intent.getStringExtra("isContractor")
        // The `!!` needs isseemore to be non-null before injection; its initialiser sets false.
        substitute.isseemore = substitute.intent.getBooleanExtra("isseemore", substitute.isseemore!!)
        substitute.freeView = substitute.intent.getStringExtra("freeView")
        substitute.entrance = substitute.intent.getIntExtra("entrance", substitute.entrance)
    }
}
