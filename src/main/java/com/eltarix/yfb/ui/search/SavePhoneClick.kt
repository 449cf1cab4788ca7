package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 保存电话点击：purchaseId 为空时保存本地停留数据并发送埋点
 */
class SavePhoneClick(
    private val activity: TenderDetailActivity,
) : (View) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        // Unlike VipCallClick, a non-blank purchaseId makes this click do nothing.
        if (activity.purchaseId == null || activity.purchaseId!!.isBlank()) {
            activity.saveStayInLocal()
            BuryingPointUtil.save(3191012001L)
        }
    }
}
