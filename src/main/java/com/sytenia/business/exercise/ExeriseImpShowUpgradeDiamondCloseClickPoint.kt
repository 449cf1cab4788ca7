package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Close-click handler; one stateless object saves a single event.
 */
object ExeriseImpShowUpgradeDiamondCloseClickPoint:Function1<View, Unit>{
    override fun invoke(it: View) {//手动关闭点击
        BuryingPointUtil.save(3191050017L)
    }
}
