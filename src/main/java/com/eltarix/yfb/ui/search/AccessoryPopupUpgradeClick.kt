package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class AccessoryPopupUpgradeClick(private val type: Int,
                                 private val activity: PreBusinessOpportunityActivity,
                                 private val noMemberPayPath: String?) : (View) -> Unit {

    override fun invoke(p1: View) {
        // The event text is the preview label when type is 2 and the download label otherwise. The
        // pay page then opens.
        BuryingPointUtil.save(3000108210, "{\"text\":\"${if (type == 2) "附件预览" else "附件下载"}\"}")
        activity.goMemberPay(true, "isBuyPackage", noMemberPayPath, ptype = "5")
    }
}
