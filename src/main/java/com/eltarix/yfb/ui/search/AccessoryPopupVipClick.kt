package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Logs like the pay confirm handler, but never saves the stay locally or adds a statistics count
 * when purchaseId is blank.
 */
class AccessoryPopupVipClick(private val type: Int,
                             private val activity: PreBusinessOpportunityActivity,
                             private val noMemberPayPath: String?) : (View) -> Unit {

    override fun invoke(p1: View) {
        if (type != 2) {
            BuryingPointUtil.save(3191044002L, if (activity.purchaseId.isNullOrBlank()) "{\"infoAttachment\":$type}" else "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")
        }
        if (type == 2) {
            BuryingPointUtil.save(3000102240)
        }
        activity.goMemberPay(true, "isBuyPackage", noMemberPayPath, ptype = "5")
    }
}
