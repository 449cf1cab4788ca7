package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 招标详情页 — 公告区点击埋点 → 3000108207
 */
object NoticeClickPoint3000108207 : (View) -> Unit {

    /**
     * The view is ignored; every click logs the same event with no payload.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        BuryingPointUtil.save(3000108207L)
    }
}
