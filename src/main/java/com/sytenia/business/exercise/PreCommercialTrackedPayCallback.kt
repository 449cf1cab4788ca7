package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

private class PreCommercialTrackedPayCallback(
    private val appService: AppService?,
    private val areaId: String?,
    private val memberContractor: String?,
) :
    Function1<View, Unit> {
    override fun invoke(view1: View) {
        // This follows the pay click's route but omits buyOrUp, so goToPay's default
        // applies; tracking runs first.
        BuryingPointUtil.save(3000123212)
        appService?.goToPay(
            areaId, memberContractor, PayEquityType.EARLY_STAGE.name,
            appreciation = "4",
        )
    }
}
