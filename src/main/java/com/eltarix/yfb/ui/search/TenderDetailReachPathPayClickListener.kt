package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.yfb.Utils.BuryingPointUtil

class TenderDetailReachPathPayClickListener(
    private val showType: Int,
    private val activity: TenderDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The event is recorded before the pay call, so it is saved even when appService is null.
        // showType 1 gives buyOrUp 1 and any other value gives buyOrUp 2.
        if (showType == 1) BuryingPointUtil.save(3000112210) else BuryingPointUtil.save(3000112212)
        activity.appService?.goToPay(
            activity.areaId,
            "",
            PayEquityType.REACH_PATH.name,
            buyOrUp = if (showType == 1) 1 else 2,
            appreciation = "7",
        )
    }
}
