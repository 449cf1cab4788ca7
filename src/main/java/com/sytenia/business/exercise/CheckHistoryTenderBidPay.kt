package com.sytenia.business.exercise

import android.view.View

import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

class CheckHistoryTenderBidPay(private val type : Int , private val appService: AppService? , private val isContractor : String) : (View) -> Unit{

    /**
     * type 0 picks the first event id; any other value, not just 1, picks the second.
     */
    override fun invoke(it: View) {
        if (type == 0)
            BuryingPointUtil.save(3000112214)
        else
            BuryingPointUtil.save(3000112216)
        // Opens pay with DETAIL_HISTORY and 1 as the last argument; a null appService only logs.
        appService?.goToPay(
            null, isContractor,PayEquityType.DETAIL_HISTORY.name,
            null ,null, null, null,
            null,1)
    }

}
