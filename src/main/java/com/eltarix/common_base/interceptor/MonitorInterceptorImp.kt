package com.eltarix.common_base.interceptor

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import kotlin.jvm.JvmField

class MonitorInterceptorImp(
    val context: Activity,
    val type: String,
    val memberContractor: String?,
    val noMemberContractor: String?,
    val alertType: Int?
) : NavigationCallback {
    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    /**
     * Injection runs in init so the service fields are set before any navigation callback can
     * arrive. A field stays null when its route lookup returns null.
     */
    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * There is no null check with logging here. If businessService is null, the upgrade dialog is
     * skipped without any message. subService is not needed, and pointType is always 4.
     */
    override fun onInterrupt(postcard: Postcard?) {
        context?.let {
            businessService?.showUpgradeMember(
                it, appService, memberContractor = memberContractor,
                noMemberContractor = noMemberContractor, alertType = alertType, pointType = 4, postcard = postcard
            )
        }
    }

    override fun onArrival(postcard: Postcard?) {
    }

    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }
}
