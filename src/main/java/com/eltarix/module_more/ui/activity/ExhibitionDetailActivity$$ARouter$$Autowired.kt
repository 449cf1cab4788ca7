package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

class `ExhibitionDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        val substitute = target as ExhibitionDetailActivity
        // Stays null when the intent has no "id" extra.
        substitute.id = substitute.intent.getStringExtra("id")
        // Defaults to the current field value, so a missing extra keeps 0; a null field falls back
        // to 0.
        substitute.pageFrom = substitute.intent.getIntExtra("pageFrom", substitute.pageFrom?:0)
        substitute.appService = ARouter.getInstance()
            .build("/module_app/service/AppService").navigation() as AppService?
    }
}
