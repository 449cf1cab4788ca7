package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

private class PreCommercialPayClickCallback(
    private val appService: AppService?,
    private val areaId: String?,
    private val memberContractor: String?,
) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        // The event is recorded before payment, so it is saved even when no service exists.
        BuryingPointUtil.save(3000123210)
        appService?.goToPay(
            areaId, memberContractor, PayEquityType.EARLY_STAGE.name,
            buyOrUp = 1, appreciation = "4",
        )
    }
}
