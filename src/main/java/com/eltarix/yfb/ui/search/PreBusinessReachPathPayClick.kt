package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.yfb.Utils.BuryingPointUtil

class PreBusinessReachPathPayClick(
        private val showType: Int,
        private val activity: PreBusinessOpportunityActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // showType 1 gets its own event ids and pay argument 1, and any other value is treated as
        // 2.
        if (showType == 1) {
            BuryingPointUtil.save(3000112210)
        } else {
            BuryingPointUtil.save(3000112212)
        }
        // 跳转购买页
        activity.appService?.goToPay(
                activity.areaId,
                "",
                PayEquityType.REACH_PATH.name,
                null,
                null,
                null,
                null,
                null,
                if (showType == 1) 1 else 2,
                null,
                null,
                "7"
        )
    }
}
