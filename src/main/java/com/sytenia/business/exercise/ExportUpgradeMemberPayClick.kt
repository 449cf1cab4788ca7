package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 导出 弹窗。
 */
class ExportUpgradeMemberPayClick(
    private val appService: AppService?,
    private val areaId: String
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The event is saved before navigation, and is recorded even when appService is null.
        BuryingPointUtil.save(3000201203)
        appService?.goToPay(areaId, null, PayEquityType.EXPORT_BATCH.name)
    }
}
