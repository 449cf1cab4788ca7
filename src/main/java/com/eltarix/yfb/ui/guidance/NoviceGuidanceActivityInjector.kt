package com.eltarix.yfb.ui.guidance

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService

/**
 * ARouter calls inject with the activity being opened; the cast throws for any other target type.
 */
class `NoviceGuidanceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as NoviceGuidanceActivity

        // Each service is looked up by route path; if a path resolves to nothing, the null cannot
        // be cast and inject throws.
        target.appService= ARouter.getInstance().build("/module_app/service/AppService").navigation() as AppService


        target.businessSubService= ARouter.getInstance().build("/business/service/SubService").navigation() as BusinessSubService


        target.businessService= ARouter.getInstance().build("/business/service/BusinessService").navigation() as BusinessService


        // Int extras fall back to the field's current value, so its initializer survives a missing
        // extra. The non-null String fields keep theirs when the extra is absent or null (the launcher
        // sends a null contentId); tradeNum and rightsType become null.
        target.destinationPageId = target.getIntent().getIntExtra("destinationPageId",target.destinationPageId);


        target.contentId = target.getIntent().getStringExtra("contentId") ?: target.contentId;


        target.purchaseId = target.getIntent().getStringExtra("purchaseId") ?: target.purchaseId;


        target.areaId = target.getIntent().getStringExtra("areaId") ?: target.areaId;


        target.appSharePageId = target.getIntent().getIntExtra("appSharePageId",target.appSharePageId);


        target.appShareContentId = target.getIntent().getStringExtra("appShareContentId") ?: target.appShareContentId;


        target.tradeNum = target.getIntent().getStringExtra("tradeNum");


        target.rightsType = target.getIntent().getStringExtra("rightsType");


    }
}
