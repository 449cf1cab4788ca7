/*
 * Fills EnterpriseDetailActivity from its intent and looks up AppService by route path. The String
 * and Parcelable fields become null when their extras are absent. The Int and Boolean fields keep
 * their current values.
 */
package com.eltarix.module_more.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.service.AppService

/**
 * 从 Intent 和 ARouter 中注入 EnterpriseDetailActivity 的 @Autowired 字段
 */
class `EnterpriseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EnterpriseDetailActivity


        // Set to null when the extra is absent.
        substitute.companyName =
            substitute.intent.getStringExtra("companyName")

        substitute.winBidcompanyName =
            substitute.intent.getStringExtra("winBidcompanyName")

        // Needs tenderNum to be non-null first; the !! throws NullPointerException otherwise,
        // whether or not the extra is present.
        substitute.tenderNum =
            substitute.intent.getIntExtra("tenderNum", substitute.tenderNum!!)
        // Set to null when the extra is absent, as is scene below.
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)

        substitute.isAttention = substitute.intent.getBooleanExtra("isAttention",substitute.isAttention)

        // Set to null when the intent has no "tenderPercentage".
        substitute.tenderPercentage = substitute.intent.getParcelableExtra<TenderPercentage>("tenderPercentage")

        // A missing extra keeps the current companyType.
        substitute.companyType = substitute.intent.getIntExtra("companyType", substitute.companyType)
        substitute.scene = substitute.intent.getStringExtra("scene")

        // The service is looked up by route path, not taken from the Intent.
        substitute.appService =
            ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?


    }

}
