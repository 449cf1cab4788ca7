package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Records the event, then opens the pay page for COMPANY_COMPETITION. The event is recorded even
 * when appService is null.
 */
private class ExpandCustomerPayClick(val appService: AppService?) : (View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000128212L)
        appService?.goToPay(
            rightsType = PayEquityType.COMPANY_COMPETITION.name
        )
    }
}
