package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 导出 弹窗。
 */
class ExportUpgradeWindowPayClick(
    private val showType: Int,
    private val appService: AppService?,
    private val areaId: String
) : (View) -> Unit {
    override fun invoke(it: View) {
        // showType 2 pairs one event id with EXPORT_BATCH; every other value pairs another with
        // EXPORT_BATCH_LIMIT. Tracking happens even if appService is null.
        BuryingPointUtil.save(
            if (showType == 2) {
                3000201216
            } else {
                3000201213
            }
        )
        // 跳转支付页面。
        appService?.goToPay(
            areaId, null,
            (if (showType == 2) PayEquityType.EXPORT_BATCH else PayEquityType.EXPORT_BATCH_LIMIT).name
        )
    }

}
