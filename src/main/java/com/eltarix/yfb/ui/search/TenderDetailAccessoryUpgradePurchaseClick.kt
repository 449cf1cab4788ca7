package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class TenderDetailAccessoryUpgradePurchaseClick(
    private val type: Int,
    private val activity: TenderDetailActivity,
    private val noMemberPayPath: String?
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The text uses the same preview/download split as the show event. The purchase path call
        // matches the other purchase clicks.
        BuryingPointUtil.save(3000108210L, "{\"text\":\"${if (type == 2) "附件预览" else "附件下载"}\"}")
        activity.goMemberPay(true, "isBuyPackage", noMemberPayPath, ptype = "5")
    }
}
