package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 采购意向-已开通普通会员-展示页-轨迹 */
internal object PurchasePurposeUpgradeMemberTrackClick : (View) -> Unit {
    /**
     * Tracking only; this click does not navigate.
     */
    override fun invoke(it: View) {
        //3000111200 点击查看免费对接人轨迹
        BuryingPointUtil.save(3000111200)
    }
}
