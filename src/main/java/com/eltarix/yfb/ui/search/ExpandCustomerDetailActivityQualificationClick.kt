package com.eltarix.yfb.ui.search

import android.widget.TextView
import com.eltarix.yfb.Utils.BuryingPointUtil

internal class ExpandCustomerDetailActivityQualificationClick(private val pair:Triple<TextView, Int, String>,private val activity: ExpandCustomerDetailActivity):
    Function1<TextView, Unit> {

    override fun invoke(it:TextView){
        //按单位类型上报埋点，并加载对应的资质列表
        var unitType="DESIGN_UNIT"
        // Types outside 1 to 4 keep the DESIGN_UNIT default.
        when(pair.second){
            1-> unitType="DESIGN_UNIT"
            2-> unitType="SURVEY_UNIT"
            3-> unitType="SUPERVISION_UNIT"
            4-> unitType="CONTRACT_UNIT"
        }
        BuryingPointUtil.save(3000106230,"{\"unitType\":\"$unitType\",\"companyType\":\"${activity.companyType}\"}")
        // Sends the raw type number as a string (3 becomes "3"), not unitType. If viewModel
        // is null, nothing loads but the event is still saved.
        activity.viewModel?.getQualificationList(activity.qualificationId,"${pair.second}",pair.third)
    }
}
