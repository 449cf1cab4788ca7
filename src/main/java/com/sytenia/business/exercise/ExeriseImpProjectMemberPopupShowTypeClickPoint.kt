package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 按 showType 点击埋点
 */
class ExeriseImpProjectMemberPopupShowTypeClickPoint(val showType: Int) : (View) -> Unit {
    override fun invoke(it : View) {
        // Only showType 4 or 3 logs an event; any other value records nothing.
        if (showType == 4){
            BuryingPointUtil.save(3191050020L)
        }
        if (showType == 3){
            BuryingPointUtil.save(3000101238L)
        }
    }

}
