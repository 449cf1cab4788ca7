package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService

/** 项目进入赠送额度弹窗-去开通会员 */
internal class ProjectEnterFreeLimitPayAction(
    private val appService: AppService?,
    private val areaId: String?
) : () -> Unit {
    override fun invoke() {
        // Passes no contractor value and does not set isWholeSite.
        appService?.goToPay(areaId, null, PayEquityType.PJ.name)
    }
}
