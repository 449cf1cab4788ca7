package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.CheckPurchasePurposeDetail
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 极速查询弹窗-点击轨迹 */
internal class PurchasePurposeUpgradeCeilingTrackClick(
    private val detail: CheckPurchasePurposeDetail
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A zero or negative ceilingCount records a different event id than a positive one.
        if (detail.ceilingCount > 0) {
            //3000201220 极速购买点击轨迹
            BuryingPointUtil.save(3000201220)
        } else {
            //3000201224 极速购买点击轨迹
            BuryingPointUtil.save(3000201224)
        }
    }
}
