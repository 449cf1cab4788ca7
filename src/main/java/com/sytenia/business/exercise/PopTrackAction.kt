package com.sytenia.business.exercise

import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 弹窗曝光。
 */
object PopTrackAction : () -> Unit {
    /**
     * Records one fixed exposure event, whatever popup is shown.
     */
    override fun invoke() {
        BuryingPointUtil.save(3000123223)
    }
}
