package com.eltarix.yfb.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

class `BindWeixinActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  /**
   * Fills the page's services and extras. The fields are unset until this runs.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BindWeixinActivity
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute.businessSubService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    substitute.login = substitute.intent.getBooleanExtra("login", substitute.login)
    substitute.destinationPageId = substitute.intent.getIntExtra("destinationPageId", substitute.destinationPageId)
    // getStringExtra gives null for a missing key, so ?: keeps the "" default. For example, no
    // areaId extra leaves areaId as "".
    substitute.contentId = substitute.intent.getStringExtra("contentId") ?: substitute.contentId
    substitute.purchaseId = substitute.intent.getStringExtra("purchaseId") ?: substitute.purchaseId
    substitute.areaId = substitute.intent.getStringExtra("areaId") ?: substitute.areaId
    // No fallback here, so a missing extra sets these fields to null.
    substitute.tradeNum = substitute.intent.getStringExtra("tradeNum")
    substitute.rightsType = substitute.intent.getStringExtra("rightsType")
    substitute.from = substitute.intent.getIntExtra("from", substitute.from)
    substitute.isSkipBindWechat = substitute.intent.getBooleanExtra("isSkipBindWechat", substitute.isSkipBindWechat)
    substitute.loginSkippedBind = substitute.intent.getBooleanExtra("loginSkippedBind", substitute.loginSkippedBind)
    substitute.appSharePageId = substitute.intent.getIntExtra("appSharePageId", substitute.appSharePageId)
    substitute.appShareContentId = substitute.intent.getStringExtra("appShareContentId") ?: substitute.appShareContentId
  }
}
