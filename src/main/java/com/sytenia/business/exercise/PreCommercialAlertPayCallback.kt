package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

private class PreCommercialAlertPayCallback(
    private val appService: AppService?,
    private val areaId: String?,
    private val noMemberContractor: String?,
    private val alertType: Int?,
) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        // This is the same tracking event as the member pay click.
        BuryingPointUtil.save(3000123210)
        appService?.goToPay(
            areaId, noMemberContractor, PayEquityType.PI.name,
            buyOrUp = 1,
            appreciation = when (alertType) {
                0 -> "7"
                1 -> "7"
                2 -> "7"
                else -> ""
            },
        )
    }
}
