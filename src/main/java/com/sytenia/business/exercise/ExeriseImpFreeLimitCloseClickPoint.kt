package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 点击埋点
 */
object ExeriseImpFreeLimitCloseClickPoint : (View) -> Unit {
    override fun invoke(it: View) {
        // Logs one fixed event and does nothing else.
        BuryingPointUtil.save(3191010001L)
    }
}
