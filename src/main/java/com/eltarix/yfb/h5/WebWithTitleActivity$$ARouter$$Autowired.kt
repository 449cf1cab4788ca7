/*
 * Fills WebWithTitleActivity's @Autowired fields from its launch intent when ARouter injects it,
 * after fetching the SerializationService. Each field is read under the extra key of its own name.
 * A string field keeps its current value when the extra is absent, and the Boolean and Int fields
 * use their current value, or false or 0 if that is null, as the default.
 */
package com.eltarix.yfb.h5

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the intent extras the callers send into the @Autowired fields of WebWithTitleActivity;
 * an absent extra leaves the field's value.
 */
class `WebWithTitleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for a target of any other type.
        val substitute = target as WebWithTitleActivity
        val intent = substitute.intent
        substitute.pageTitle = intent.getStringExtra("pageTitle") ?: substitute.pageTitle
        substitute.jumpUrl = intent.getStringExtra("jumpUrl") ?: substitute.jumpUrl
        substitute.isShare = intent.getBooleanExtra("isShare", substitute.isShare ?: false)
        substitute.fileSize = intent.getStringExtra("fileSize") ?: substitute.fileSize
        substitute.fileStyle = intent.getIntExtra("fileStyle", substitute.fileStyle ?: 0)
        substitute.fileId = intent.getStringExtra("fileId") ?: substitute.fileId
        substitute.from = intent.getIntExtra("from", substitute.from ?: 0)
    }
}
