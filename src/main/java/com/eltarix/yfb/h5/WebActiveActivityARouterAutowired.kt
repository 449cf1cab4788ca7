package com.eltarix.yfb.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

/**
 * Fills the ARouter extras and services of [WebActiveActivity].
 */
class `WebActiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target is cast to WebActiveActivity, so injecting any other type throws
     * ClassCastException.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebActiveActivity
        substitute.searchWord = substitute.intent.getStringExtra("searchWord")
        substitute.contentId = substitute.intent.getStringExtra("contentId")
        // Int and Boolean extras fall back to the field's current value, so a missing extra keeps
        // its declared default. A missing String extra sets the field to null.
        substitute.searchType = substitute.intent.getIntExtra("searchType", substitute.searchType)
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
        substitute.payType = substitute.intent.getIntExtra("payType", substitute.payType)
        substitute.appreciation = substitute.intent.getStringExtra("appreciation") ?: substitute.appreciation
        // Services are found by route path. The nullable casts leave the field null when no
        // provider answers that path.
        substitute.appService =
            ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.businessSubService =
            ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?

        substitute.from = substitute.intent.getIntExtra("from", substitute.from)
        substitute.areaId = substitute.intent.getStringExtra("areaId")
        substitute.isContractor = substitute.intent.getStringExtra("isContractor")
        substitute.url = substitute.intent.getStringExtra("url")
        substitute.rightsType = substitute.intent.getStringExtra("rightsType")
        substitute.isRecall = substitute.intent.getBooleanExtra("isRecall", substitute.isRecall ?: false)
        substitute.buyOrUp = substitute.intent.getStringExtra("buyOrUp")
        substitute.pageIndex = substitute.intent.getIntExtra("pageIndex", substitute.pageIndex ?: 0)
        substitute.vipLevel = substitute.intent.getStringExtra("vipLevel")
        substitute.anchor = substitute.intent.getStringExtra("anchor")

        substitute.recommendOrderId = substitute.intent.getStringExtra("recommendOrderId")
        substitute.recommender = substitute.intent.getStringExtra("recommender")
        substitute.recommendMemberId = substitute.intent.getStringExtra("recommendMemberId")
        substitute.popupType = substitute.intent.getIntExtra("popupType", substitute.popupType)
        substitute.tradeNum = substitute.intent.getStringExtra("tradeNum")
    }
}
