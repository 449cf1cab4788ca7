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

class HistoryTenderBidInterceptorImp(
    val context: Activity,
    val type: Int = 0, val isContractor: String? = ""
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
     * Passes the blocked postcard to checkHistoryTenderBid with type and isContractor, which
     * default to 0 and an empty string. This runs only when businessService and subService are
     * both non-null; otherwise an error line is printed.
     */
    override fun onInterrupt(postcard: Postcard?) {
        if (businessService != null && subService != null) {
            businessService?.checkHistoryTenderBid(
                context,
                appService, subService, type, isContractor, postcard
            )
        } else {
            System.err.println("onInterruptError")
        }
    }

    override fun onArrival(postcard: Postcard?) {
    }

    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }
}
