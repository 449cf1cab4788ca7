package com.sytenia.business.exercise

import android.view.View

import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

class CheckHistoryTenderBidPayAll(private val type: Int, private val appService: AppService?, private val isContractor: String) : (View) -> Unit{

    /**
     * Same as CheckHistoryTenderBidPay, but uses the short goToPay form without the trailing 1; a
     * null appService only logs.
     */
    override fun invoke(it: View) {
        if (type == 0)
            BuryingPointUtil.save(3000112218)
        else
            BuryingPointUtil.save(3000112220)
        appService?.goToPay(null,isContractor,PayEquityType.DETAIL_HISTORY.name)
    }

}
