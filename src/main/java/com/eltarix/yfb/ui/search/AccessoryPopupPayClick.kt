package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil

class AccessoryPopupPayClick(private val activity: PreBusinessOpportunityActivity,
                             private val type: Int, private val noMemberPayPath: String?) : (View) -> Unit {

    override fun invoke(p1: View) {
        // A blank purchaseId saves the stay locally and adds a statistics count; the pay page
        // opens whatever the purchaseId.
        if (activity.purchaseId.isNullOrBlank()) {
            activity.saveStayInLocal()
            StatisticsUtil.statistics(147)
        }
        // Type 2 logs its own event id. Other types log the info payload, or the source when
        // purchaseId is set.
        if (type != 2) {
            BuryingPointUtil.save(3191044002L, if (activity.purchaseId.isNullOrBlank()) "{\"infoAttachment\":$type}" else "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")
        }
        if (type == 2) {
            BuryingPointUtil.save(3000102240)
        }
        activity.goMemberPay(true, "isBuyPackage", noMemberPayPath, ptype = "5")
    }
}
