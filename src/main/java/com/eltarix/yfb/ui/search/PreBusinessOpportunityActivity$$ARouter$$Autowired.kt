package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

/**
 * Fills the activity's fields from ARouter service paths and launch-intent extras. Each extra key
 * must match the key the caller put on the intent.
 */
class `PreBusinessOpportunityActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException if the target is any other type.
        val substitute = target as PreBusinessOpportunityActivity
        // The nullable cast means a null navigation result leaves the field null instead of
        // throwing.
        substitute.businessService =  ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?
        substitute.provinceId = substitute.intent.getStringExtra("provinceId")
        substitute.purchaseId = substitute.intent.getStringExtra("purchaseId")
        substitute.appService =  ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.subService =  ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.searchWord = substitute.intent.getStringExtra("searchWord")
        // A missing Int or Boolean extra falls back to the field's current value, so the
        // activity's default is kept.
        substitute.searchType = substitute.intent.getIntExtra("searchType", substitute.searchType)
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
        substitute.itemType = substitute.intent.getIntExtra("itemType", substitute.itemType)
        substitute.directSearchKeyword = substitute.intent.getStringExtra("directSearchKeyword")
        substitute.searchKey = substitute.intent.getStringExtra("searchKey")
        substitute.isBrandPayLog = substitute.intent.getBooleanExtra("isBrandPayLog", substitute.isBrandPayLog)
        substitute.searchLogId = substitute.intent.getStringExtra("searchLogId")
        substitute.informationType = substitute.intent.getStringExtra("informationType")
        substitute.entryPage = substitute.intent.getIntExtra("entryPage", substitute.entryPage)
        substitute.diffPath = substitute.intent.getStringExtra("diffPath")
        substitute.winBidFrom = substitute.intent.getIntExtra("winBidFrom", substitute.winBidFrom)
        substitute.freeView = substitute.intent.getStringExtra("freeView")
        substitute.isScrollRecommendView = substitute.intent.getBooleanExtra("isScrollRecommendView", substitute.isScrollRecommendView)
        substitute.typeValue = substitute.intent.getIntExtra("typeValue", substitute.typeValue)
    }
}
