package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 点击埋点后去支付
 */
class ExeriseImpFreeLimitPayClick(
    val appService: AppService?, val areaId: String,
    val isContractor: String, val alertType: Int?
) : (View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3191010002L)
        // The event above is logged even when appService is null and nothing opens. The last
        // argument is "11" only for alertType 0.
        appService?.goToPay(
            areaId, isContractor, PayEquityType.ZB.name, null,
            null, null, null, null, 1,
            null, null, if (alertType == 0) "11" else ""
        )
    }

}
