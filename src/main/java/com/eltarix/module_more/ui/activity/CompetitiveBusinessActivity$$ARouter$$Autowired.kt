package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CompetitiveBusinessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // 绑定 SerializationService
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws for any other target. A missing "companyName" extra leaves the field
        // null.
        val substitute = target as CompetitiveBusinessActivity

        // 注入属性 companyName
        substitute.companyName = substitute.intent.getStringExtra("companyName")

    }
}
