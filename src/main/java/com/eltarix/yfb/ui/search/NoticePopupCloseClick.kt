package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Only records the notice popup close event and changes no state.
 */
object NoticePopupCloseClick : (View) -> Unit {

    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000102231)
    }
}
