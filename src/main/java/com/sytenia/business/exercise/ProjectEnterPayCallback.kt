package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

private class ProjectEnterPayCallback(
    private val appService: AppService?,
    private val areaId: String?,
    private val isContractor: String?,
) :
    Function1<View, Unit> {
    override fun invoke(unused: View) {
        // Tracking runs first, so the event is saved even when no service exists.
        BuryingPointUtil.save(3191050013)
        appService?.goToPay(
            areaId, isContractor, PayEquityType.PJ.name,
            buyOrUp = 1,
        )
    }
}
