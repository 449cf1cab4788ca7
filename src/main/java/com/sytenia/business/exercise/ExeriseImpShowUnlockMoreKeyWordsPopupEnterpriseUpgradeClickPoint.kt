package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless, so one object serves every click and only saves the event.
 */
object ExeriseImpShowUnlockMoreKeyWordsPopupEnterpriseUpgradeClickPoint:Function1<View,Unit>{
    override fun invoke(it: View) {
        BuryingPointUtil.save(3191050054L)
    }
}
