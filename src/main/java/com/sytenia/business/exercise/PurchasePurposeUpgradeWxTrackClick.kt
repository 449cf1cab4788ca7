package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 采购意向-判断是普通会员用户-升级弹窗-联系客服-小程序-轨迹 */
internal object PurchasePurposeUpgradeWxTrackClick : (View) -> Unit {
    /**
     * Records the QR display event only; the project dialog uses the same id.
     */
    override fun invoke(it: View) {
        //3000123215 展示二维码轨迹
        BuryingPointUtil.save(3000123215)
    }
}
