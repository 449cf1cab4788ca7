package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 项目进入赠送额度弹窗-咨询客服-小程序-轨迹 */
internal object ProjectEnterFreeLimitWxTrackClick : (View) -> Unit {
    /**
     * Records the QR display event only; it shares its id with the purchase-purpose dialog.
     */
    override fun invoke(it: View) {
        //3000123215 展示二维码轨迹
        BuryingPointUtil.save(3000123215)
    }
}
