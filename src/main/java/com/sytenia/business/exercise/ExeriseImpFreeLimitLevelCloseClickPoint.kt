package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 按 level 点击埋点
 */
class ExeriseImpFreeLimitLevelCloseClickPoint(val detail: CheckZBDetail) : (View) -> Unit {
    override fun invoke(it: View) {
        // Levels 0, 1 and 2 each log a distinct event; other levels log nothing.
        when(detail.level){
            0-> BuryingPointUtil.save(3191050002L)
            1-> BuryingPointUtil.save(3191050005L)
            2-> BuryingPointUtil.save(3191050008L)
        }
    }
}
