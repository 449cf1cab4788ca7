package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.service.AppService

/**
 * Injects the @Autowired fields of EnterpriseRelationActivity: each extra under its field name, a field keeping its declared value
 * when the intent lacks the extra; services looked up by their ARouter path.
 */
class `EnterpriseRelationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EnterpriseRelationActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.isAttention = substitute.intent.getBooleanExtra("isAttention", substitute.isAttention)
        substitute.companyName = substitute.intent.getStringExtra("companyName") ?: substitute.companyName
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
        // The caller puts the company as a Parcelable (withParcelable), which is read back here.
        substitute.data = substitute.intent.getParcelableExtra<CompanyInfoTianyan>("data") ?: substitute.data
        substitute.scene = substitute.intent.getStringExtra("scene") ?: substitute.scene
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }
}
