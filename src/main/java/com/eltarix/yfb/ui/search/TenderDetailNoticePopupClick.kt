package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 详情页公告弹窗点击埋点
 */
object TenderDetailNoticePopupClick : (View) -> Unit {
    /**
     * Saves one fixed event with no payload; the clicked view is not used.
     */
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000102231L)
    }
}
