package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless click handler that only saves one event.
 */
object ExeriseImpTenderMemberPopupButtonClickPoint:Function1<View,Unit>{
    override fun invoke(it: View) {
        //点击按钮埋点
        BuryingPointUtil.save(3191033001L)
    }
}
