package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 导出 弹窗。
 */
class ExportUpgradeWindowTrackClick(
    private val showType: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        // showType 2 selects one event id; any other value falls back to the other.
        BuryingPointUtil.save(
            if (showType == 2) {
                3000201217
            } else {
                3000201214
            }
        )
    }

}
