package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreCooperationCompanyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        val substitute = target as MoreCooperationCompanyActivity
        substitute.apply {
            // A missing extra keeps the field's current value, which is 1 unless set earlier. The
            // !! throws if that value is null.
            companyType = intent.getIntExtra("companyType", companyType!!)
            // No default here, so a missing extra leaves companyName null.
            companyName = intent.getStringExtra("companyName")
            type = intent.getIntExtra("type", type!!)
            // A missing string extra keeps the existing value, "" by default.
            mateKeywords = intent.getStringExtra("mateKeywords") ?: mateKeywords
            searchWords = intent.getStringExtra("searchWords") ?: searchWords
            relationMe = intent.getStringExtra("relationMe") ?: relationMe
            isCompetitor = intent.getBooleanExtra("isCompetitor", isCompetitor)
        }
    }
}
