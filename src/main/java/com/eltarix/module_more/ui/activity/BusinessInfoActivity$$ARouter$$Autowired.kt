package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan

class `BusinessInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // 绑定 SerializationService
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException for any other target, so this syringe works only for
        // BusinessInfoActivity.
        val substitute = target as BusinessInfoActivity

        // 注入属性 companyName
        substitute.companyName = substitute.intent.getStringExtra("companyName")

        // 注入属性 isAttention
        substitute.isAttention = substitute.intent.getBooleanExtra("isAttention", substitute.isAttention)

        // Yields null when the extra is absent, which makes initData request the details by
        // companyName.
        substitute.data = substitute.intent.getParcelableExtra<CompanyInfoTianyan>("data")

    }
}
