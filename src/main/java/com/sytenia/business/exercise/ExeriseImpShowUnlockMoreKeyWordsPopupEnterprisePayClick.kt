package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

class ExeriseImpShowUnlockMoreKeyWordsPopupEnterprisePayClick(val appService: AppService,val isContractor: String?):Function1<View,Unit>{
    override fun invoke(it: View) {
        //点击按钮埋点
        BuryingPointUtil.save(3191050053L)
        // The event is saved before payment opens; buyOrUp is always 1, and the contractor value
        // passes through as given.
        appService.goToPay(rightsType = PayEquityType.ADD_SUB.name,
            isContractor  = isContractor,
            buyOrUp = 1)
    }
}
