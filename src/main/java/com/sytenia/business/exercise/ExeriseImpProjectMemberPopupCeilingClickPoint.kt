package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 点击埋点，按 ceilingCount 区分事件
 */
class ExeriseImpProjectMemberPopupCeilingClickPoint(val ceilingCount: Int) : (View) -> Unit {
    override fun invoke(it : View) {
        // A positive ceilingCount logs one event; zero or negative logs the other.
        BuryingPointUtil.save(if (ceilingCount > 0) 3000201220L else 3000201224L)
    }

}
