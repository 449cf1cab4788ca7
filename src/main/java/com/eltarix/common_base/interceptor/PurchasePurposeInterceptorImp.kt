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

class PurchasePurposeInterceptorImp(
    val context: Activity,
    val memberContractor: String? = "",
    val noMemberContractor: String? = "",
    val alertType: Int? = 0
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

    override fun onInterrupt(postcard: Postcard?) {
        // Both businessService and subService must be present, because subService is handed on to
        // the dialog. Otherwise only an error line is printed.
        if (businessService != null && context != null && subService != null) {
            // The extras key is the all-lowercase "contentid". contentId stays null when the
            // postcard or its extras are missing or lack that key, and the dialog is still shown.
            var contentId: String? = null
            postcard?.extras?.let {
                contentId = it.getString("contentid")
            }
            context?.let {
                // pointType is always 4 here.
                businessService?.showPurchasePurposeUpgradeMember(
                    it, appService, subService, relationId = contentId,
                    memberContractor = memberContractor, noMemberContractor = noMemberContractor,
                    alertType = alertType, pointType = 4, postcard = postcard
                )
            }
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
