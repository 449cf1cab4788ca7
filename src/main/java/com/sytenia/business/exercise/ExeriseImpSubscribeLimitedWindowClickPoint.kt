package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless object; the same instance serves every click.
 */
object ExeriseImpSubscribeLimitedWindowClickPoint:(View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000104211L)//如何开启订阅埋点
    }
}
