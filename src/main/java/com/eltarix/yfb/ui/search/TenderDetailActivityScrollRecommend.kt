package com.eltarix.yfb.ui.search

import com.eltarix.yfb.R
import com.eltarix.yfb.weight.exposure.ExposureScrollview
import kotlinx.coroutines.delay

/**
 * 延迟 800ms 后通过 smoothScrollBy 滚动到推荐区域，并重置 isScrollRecommendView
 */
internal suspend fun TenderDetailActivity.scrollRecommendAfterDelay() {
    try {
        delay(800)
        // The offset is relative to the current scroll position and is measured after the 800 ms
        // wait.
        findViewById<ExposureScrollview>(R.id.scroll_view).smoothScrollBy(0, getRecommendTopViewsHeight())
        // The flag is reset only after the scroll succeeds; an exception leaves it true.
        isScrollRecommendView = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
