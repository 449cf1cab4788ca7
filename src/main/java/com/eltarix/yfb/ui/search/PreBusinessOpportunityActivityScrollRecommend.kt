package com.eltarix.yfb.ui.search

import com.eltarix.yfb.R
import com.eltarix.yfb.weight.exposure.ExposureScrollview
import kotlinx.coroutines.delay

/**
 * 滚动到推荐
 */
internal suspend fun PreBusinessOpportunityActivity.scrollRecommendAfterDelay() {
    // If the coroutine is cancelled during the 800 ms wait, it returns without scrolling and the
    // flag stays set.
    try {
        delay(800)
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    try {
        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollBy(0, getRecommendTopViewsHeight())
        // Cleared only after the scroll call succeeds; if that throws, the flag stays true.
        isScrollRecommendView = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
