package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil

/**
 * 拨打电话点击：purchaseId 为空时先保存本地停留数据并统计，再发送埋点，
 * 随后调用 handleVipAction（showDetails=false, source="10"）
 */
class VipCallClick(
    private val activity: TenderDetailActivity,
    private val value: String,
) : (View) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        // Blank counts as empty, so null, "" and "   " all take this branch.
        if (activity.purchaseId == null || activity.purchaseId!!.isBlank()) {
            activity.saveStayInLocal()
            StatisticsUtil.statistics(1)
        }
        // This event and handleVipAction run on every click, whether or not the stay data was
        // saved.
        BuryingPointUtil.save(3191012002L, value)
        activity.handleVipAction(
            showDetails = false,
            source = "10",
        )
    }
}
