/*
 * Copies SystemMsgDetailActivity's route extras into its fields: showType as an Int, and noticeId
 * and dateTime as Strings. Each field keeps its current value when the intent lacks that extra.
 */
package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this class by name: target class name + "$$ARouter$$Autowired"
class `SystemMsgDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast smart-casts target for the lines below and throws ClassCastException for any
        // other type.
        target as SystemMsgDetailActivity
        target.showType = target.intent.getIntExtra("showType", target.showType)
        target.noticeId = target.intent.getStringExtra("noticeId") ?: target.noticeId
        target.dateTime = target.intent.getStringExtra("dateTime") ?: target.dateTime
    }
}
