package com.eltarix.yfb.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

/**
 * This class copies intent extras and routed services into BindPhoneActivity fields when inject is
 * called.
 */
class `BindPhoneActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // target must be a BindPhoneActivity, or the cast throws ClassCastException.
        val substitute = target as BindPhoneActivity
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
        substitute.isLogin = substitute.intent.getBooleanExtra("login", substitute.isLogin)
        substitute.isSetting = substitute.intent.getBooleanExtra("set", substitute.isSetting)
        substitute.businessSubService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
        substitute.destinationPageId = substitute.intent.getIntExtra("destinationPageId", substitute.destinationPageId)
        substitute.contentId = substitute.intent.getStringExtra("contentId") ?: substitute.contentId
        substitute.purchaseId = substitute.intent.getStringExtra("purchaseId") ?: substitute.purchaseId
        substitute.areaId = substitute.intent.getStringExtra("areaId") ?: substitute.areaId
        // These two have no fallback, so an absent extra leaves them null.
        substitute.tradeNum = substitute.intent.getStringExtra("tradeNum")
        substitute.rightsType = substitute.intent.getStringExtra("rightsType")
        substitute.appSharePageId = substitute.intent.getIntExtra("appSharePageId", substitute.appSharePageId)
        substitute.appShareContentId = substitute.intent.getStringExtra("appShareContentId") ?: substitute.appShareContentId
    }
}
