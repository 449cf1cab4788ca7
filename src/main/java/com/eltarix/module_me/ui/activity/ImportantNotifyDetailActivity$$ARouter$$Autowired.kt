package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this class by name: target class name + "$$ARouter$$Autowired"
class `ImportantNotifyDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is a different activity.
        target as ImportantNotifyDetailActivity
        // A missing extra keeps the default empty noticeId.
        target.noticeId = target.intent.getStringExtra("noticeId")
            ?: target.noticeId
    }
}
