package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

public class `EnterpriseDynamicActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EnterpriseDynamicActivity
    // Missing int, boolean and non-null string extras leave the field at its declared default,
    // because the current value is passed as the fallback.
    substitute.id = substitute.intent.getIntExtra("id", substitute.id)

    substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName

    substitute.companyType = substitute.intent.getIntExtra("companyType", substitute.companyType)

    substitute.isAttention = substitute.intent.getBooleanExtra("isAttention", substitute.isAttention)

    substitute.scene = substitute.intent.getStringExtra("scene") ?: substitute.scene

    substitute.isSearch = substitute.intent.getBooleanExtra("isSearch", substitute.isSearch)

    substitute.alertType = substitute.intent.getIntExtra("alertType", substitute.alertType)

    substitute.pointType = substitute.intent.getIntExtra("pointType", substitute.pointType)

    substitute.subscribeScope = substitute.intent.getIntExtra("subscribeScope", substitute.subscribeScope)

    // Unlike the other strings, these two have no fallback, so a missing extra leaves them null.
    substitute.memberContractor = substitute.intent.getStringExtra("memberContractor")

    substitute.noMemberContractor = substitute.intent.getStringExtra("noMemberContractor")

    // Services are looked up by route path. If none is found, the cast yields null and the
    // activity's ?. calls on these services do nothing.
    substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?

    substitute.businessService = ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService?

    substitute.subService = ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService?
  }
}
