package com.sytenia.business.exercise

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 按 level 点击埋点；level 为 2 时跳转企业会员页，否则去支付
 */
class ExeriseImpFreeLimitLevelUpgradeClick(
    val detail: CheckZBDetail, val appService: AppService?,
    val areaId: String, val isContractor: String, val alertType: Int?
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Levels 0, 1 and 2 each log their own event; any other level logs nothing.
        when (detail.level) {
            0 -> BuryingPointUtil.save(3191050001L)
            1 -> BuryingPointUtil.save(3191050004L)
            2 -> BuryingPointUtil.save(3191050007L)
        }
        if (detail.level == 2) {
            ARouter.getInstance()
                .build("/module_appactivity/CompanyMemberActivity")
                .navigation()
        } else {
            // Every level but 2, including unlogged ones, goes here. A null appService opens
            // nothing. The last argument is "11" only for alertType 0.
            appService?.goToPay(
                areaId, isContractor,
                PayEquityType.ZB_LIMIT.name, null,
                null, null, null,
                null, null, null,
                null, if (alertType == 0) "11" else ""
            )
        }
    }
}
