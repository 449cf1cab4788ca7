package com.eltarix.moudle_search.ui.activity.company

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.VirtualPhoneService

// ARouter finds this injector by its class name, so the name has to stay as it is.
class `CompanyInformationActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService:SerializationService? =null

    /**
     * Runs once per injection: fetches the serialization service, then copies each extra from the
     * target's intent into the matching field.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a CompanyInformationActivity throws ClassCastException here.
        val substitute: CompanyInformationActivity = target as CompanyInformationActivity
        // Absent int and boolean extras fall back to the field's current value, so its initial
        // value is kept.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.newMsg = substitute.intent.getIntExtra("newMsg", substitute.newMsg)
        // getStringExtra returns null when the extra is absent, so enterTime and name become null.
        substitute.enterTime = substitute.intent.getStringExtra("enterTime")
        substitute.qzkh = substitute.intent.getBooleanExtra("qzkh",substitute.qzkh)
        substitute.name = substitute.intent.getStringExtra("name")
        substitute.searchLogFlag =
                substitute.intent.getBooleanExtra("searchLogFlag", substitute.searchLogFlag)
        substitute.isAttention =
                substitute.intent.getBooleanExtra("isAttention",substitute.isAttention)
        // A null route result leaves the field null. A non-null result of another type throws.
        substitute.phoneService = ARouter.getInstance().build("/business/service/VirtualPhoneService").navigation() as VirtualPhoneService?
        substitute.appService= ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService?
    }

}
