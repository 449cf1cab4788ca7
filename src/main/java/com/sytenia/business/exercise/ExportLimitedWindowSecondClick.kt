package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 导出 弹窗。
 */
object ExportLimitedWindowSecondClick : (View) -> Unit {
    /**
     * Records a different event id from the first-click handler, nothing else.
     */
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000201219)
    }
}
