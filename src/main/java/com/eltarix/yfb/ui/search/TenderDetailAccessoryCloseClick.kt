package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 详情页附件弹窗关闭监听
 */
class TenderDetailAccessoryCloseClick(
    private val type: Int
) : (View) -> Unit {
    /**
     * Exactly one event is saved. Type 2 gets its own close event; every other type shares one.
     */
    override fun invoke(it: View) {
        if (type != 2) BuryingPointUtil.save(3000102205L)
        if (type == 2) BuryingPointUtil.save(3000102241L)
    }
}
