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

/**
 * description:路由被拦截时展示拓客弹窗
 */
class ExpandCustomerInterceptorImp(
    val context: Activity,
    val memberContractor: String? = "",
    val noMemberContractor: String? = ""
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
     * Shows the expand-customer dialog for the blocked postcard. It needs both businessService and
     * subService; if either is null, only an error line is printed and no dialog appears.
     */
    override fun onInterrupt(postcard: Postcard?) {
        if (businessService != null && subService != null) {
            businessService?.showExpandCustomer(
                context, appService, postcard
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
