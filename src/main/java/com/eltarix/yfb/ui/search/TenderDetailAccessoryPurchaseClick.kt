package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil

class TenderDetailAccessoryPurchaseClick(
    private val activity: TenderDetailActivity,
    private val type: Int,
    private val noMemberPayPath: String?
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The stay state and statistics are saved only when purchaseId is blank, before the
        // purchase path opens.
        if (activity.purchaseId.isNullOrBlank()) {
            activity.saveStayInLocal()
            StatisticsUtil.statistics(147)
        }
        // Types other than 2 save an event whose payload depends on purchaseId, as the show event
        // does. Type 2 saves its own event with no payload.
        if (type != 2) {
            if (activity.purchaseId.isNullOrBlank())
                BuryingPointUtil.save(3191044002L, "{\"infoAttachment\":${type}}")
            else BuryingPointUtil.save(3191044002L, "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")
        }

        if (type == 2) BuryingPointUtil.save(3000102240L)

        activity.goMemberPay(true, "isBuyPackage", noMemberPayPath, ptype = "5")
    }

}
