package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 详情页附件弹窗跳转点击监听
 */
class TenderDetailAccessoryPopPurchaseClick(
    private val type: Int,
    private val activity: TenderDetailActivity,
    private val noMemberPayPath: String?
) : (View) -> Unit {
    /**
     * Saves the same events as TenderDetailAccessoryPurchaseClick, but saves no stay state or
     * statistics when purchaseId is blank.
     */
    override fun invoke(it: View) {
        if (type != 2) {
            if (activity.purchaseId.isNullOrBlank())
                BuryingPointUtil.save(3191044002L, "{\"infoAttachment\":${type}}")
            else BuryingPointUtil.save(3191044002L, "{\"comefrom\":\"${activity.getPointValueByType(type)}\"}")
        }
        if (type == 2) BuryingPointUtil.save(3000102240L)
        activity.goMemberPay(true, "isBuyPackage", noMemberPayPath, ptype = "5")
    }
}
