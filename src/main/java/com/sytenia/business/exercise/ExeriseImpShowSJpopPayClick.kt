package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * appreciation is "6" only when alertType is 0; a null or other alertType sends an empty string.
 */
class ExeriseImpShowSJpopPayClick(val map: HashMap<String,Any>, val appService: AppService?,val memberContractor:String?, val alertType:Int?):Function1<View,Unit>{
    override fun invoke(it: View) {
        BuryingPointUtil.save(3191050050L,map)
        // A null appService means the click only saves the event.
        appService?.goToPay(areaId = null,
            isContractor = memberContractor,
            rightsType = PayEquityType.SJ.name,
            appreciation = if(alertType==0) "6" else "")
    }
}
