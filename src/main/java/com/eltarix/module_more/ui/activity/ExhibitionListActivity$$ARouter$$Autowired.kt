package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `ExhibitionListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExhibitionListActivity
        // The field is null when the intent carries no "keyword" extra.
        substitute.keyword = substitute.intent.getStringExtra("keyword")
    }
}
