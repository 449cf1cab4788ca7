package com.eltarix.moudle_subscribe.ui.fragment

import kotlinx.coroutines.delay

suspend fun BusinessOpportunityRecommendFragment.showSubTipAfterDelay() {
    // If the calling coroutine is cancelled during the 500 ms wait, the tip is never shown.
    delay(500)
    showSubTipByRequirement()
}
