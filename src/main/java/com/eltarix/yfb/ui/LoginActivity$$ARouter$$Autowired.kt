package com.eltarix.yfb.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if target is not a LoginActivity.
    val substitute = target as LoginActivity
    // Absent boolean and int extras keep the field's current value.
    substitute.preLogin = substitute.intent.getBooleanExtra("preLogin", substitute.preLogin)
    substitute.destinationPageId = substitute.intent.getIntExtra("destinationPageId", substitute.destinationPageId)
    // String extras are assigned directly; the non-null fields keep their default when the extra is
    // missing or null (the launcher passes null for a plain start).
    substitute.contentId = substitute.intent.getStringExtra("contentId") ?: substitute.contentId
    substitute.purchaseId = substitute.intent.getStringExtra("purchaseId") ?: substitute.purchaseId
    substitute.areaId = substitute.intent.getStringExtra("areaId") ?: substitute.areaId
    substitute.tradeNum = substitute.intent.getStringExtra("tradeNum")
    substitute.rightsType = substitute.intent.getStringExtra("rightsType")
    substitute.isContractor = substitute.intent.getStringExtra("isContractor") ?: substitute.isContractor
    // The nullable cast leaves the field null when navigation returns null.
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
    substitute.clipboardContent = substitute.intent.getStringExtra("clipboardContent")
    substitute.wxPageId = substitute.intent.getIntExtra("wxPageId", substitute.wxPageId)
    substitute.appShareLogId = substitute.intent.getStringExtra("appShareLogId") ?: substitute.appShareLogId
    substitute.uuid = substitute.intent.getStringExtra("uuid") ?: substitute.uuid
    substitute.appSharePageId = substitute.intent.getIntExtra("appSharePageId", substitute.appSharePageId)
    substitute.appShareContentId = substitute.intent.getStringExtra("appShareContentId") ?: substitute.appShareContentId
  }
}
