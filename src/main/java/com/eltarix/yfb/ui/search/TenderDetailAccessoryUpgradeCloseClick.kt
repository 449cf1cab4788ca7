package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * One object serves every upgrade popup, because its close event carries no type.
 */
object TenderDetailAccessoryUpgradeCloseClick : (View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000108211L)
    }
}
