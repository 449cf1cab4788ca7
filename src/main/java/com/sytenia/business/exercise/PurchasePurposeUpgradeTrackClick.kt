package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 采购意向-判断是普通会员用户-升级弹窗-开通会员-轨迹 */
internal object PurchasePurposeUpgradeTrackClick : (View) -> Unit {
    /**
     * Tracking only; PurchasePurposeUpgradePayClick handles the payment.
     */
    override fun invoke(it: View) {
        //3191050011 判断是普通会员用户-升级弹窗-开通会员-轨迹
        BuryingPointUtil.save(3191050011)
    }
}
