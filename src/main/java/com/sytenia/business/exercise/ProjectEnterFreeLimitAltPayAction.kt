package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService

/** 项目进入会员成功后权益弹窗-去开通会员 */
internal class ProjectEnterFreeLimitAltPayAction(
    private val appService: AppService?,
    private val areaId: String?
) : () -> Unit {
    override fun invoke() {
        // Same call as ProjectEnterFreeLimitPayAction: null contractor, PJ equity, no isWholeSite.
        appService?.goToPay(areaId,null, PayEquityType.PJ.name)
    }
}
