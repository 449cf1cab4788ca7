package com.sytenia.business.exercise

import android.view.View

import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

class CheckExportPay(
    private val appService: AppService? ,
    private val areaId : String
) : (View) -> Unit{
    /**
     * The event is logged even when appService is null, in which case no pay page opens.
     */
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000201203)
        appService?.goToPay(areaId, null,PayEquityType.EXPORT_BATCH.name)
    }

}
