package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 导出 弹窗。
 */
object ExportLimitedWindowFirstClick : (View) -> Unit {
    /**
     * Only records the tracking event; the clicked view is not used.
     */
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000201218)
    }
}
