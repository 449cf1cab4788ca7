package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 项目进入赠送额度弹窗-去开通免费会员-轨迹 */
internal object ProjectEnterFreeLimitTrackClick : (View) -> Unit {
    /**
     * Records the tracking event only; it does not navigate or pay.
     */
    override fun invoke(it: View) {
        //3191050014 项目进入赠送额度弹窗-去开通免费会员-轨迹
        BuryingPointUtil.save(3191050014)
    }
}
