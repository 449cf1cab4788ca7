package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Click handler that only saves the event with the given map.
 */
class ExeriseImpShowSJpopCancelClickPoint(val map: HashMap<String,Any>):Function1<View,Unit>{
    override fun invoke(it: View) {
        BuryingPointUtil.save(3191050051L,map)
    }
}
