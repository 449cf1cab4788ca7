package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 点击埋点，按 ceilingCount 区分事件
 */
class ExeriseImpFreeLimitCeilingClickPoint(val detail: CheckZBDetail) : (View) -> Unit {
    override fun invoke(it: View) {
        // A positive ceilingCount logs one event; zero or negative logs the other.
        BuryingPointUtil.save(if (detail.ceilingCount > 0) 3000201220L else 3000201224L)
    }
}
