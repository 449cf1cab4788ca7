package com.eltarix.module_me.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService

/**
 * Injects the @Autowired fields of PerfectPersonalInformationActivity.
 */
class `PerfectPersonalInformationActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws ClassCastException if the target is not this activity.
        val substitute = target as PerfectPersonalInformationActivity
        // Each field is null when the intent lacks that extra.
        substitute.name = substitute.getIntent().getStringExtra("name")
        substitute.phone = substitute.getIntent().getStringExtra("phone")
        // Looks up the service by route path; the cast lets the result be null.
        substitute.appService = ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?

    }
}
