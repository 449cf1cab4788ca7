package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 项目进入赠送额度弹窗-去开通免费会员-支付 */
internal class ProjectEnterFreeLimitPayClick(
    private val appService: AppService?,
    private val areaId: String?,
    private val isContractor: String?
) : (View) -> Unit {
    override fun invoke(it: View) {
        //3191050013 项目进入赠送额度弹窗-去开通免费会员-支付
        BuryingPointUtil.save(3191050013)
        // Skipped when appService is null. This entry passes isContractor through and sets
        // buyOrUp = 1.
        appService?.goToPay(areaId, isContractor, PayEquityType.PJ.name, buyOrUp = 1)
    }
}
