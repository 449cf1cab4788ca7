package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class ExeriseImpShowUpgradeDiamondUpgradeClick(val callBack: (() -> Unit)?):Function1<View,Unit>{
    override fun invoke(it: View) {//升级专业版点击
        // The event is saved first; a null callBack leaves only the event.
        BuryingPointUtil.save(3191050016L)
        callBack?.invoke()
    }
}
