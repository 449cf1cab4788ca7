package com.eltarix.moudle_subscribe.ui.fragment

/**
 * Suspends 500 ms before showing the tip, so cancelling the calling scope during the wait skips
 * the tip.
 */
internal suspend fun PreCommercialOpportunityListFragment.showSubTipAfterDelay() {
    kotlinx.coroutines.delay(500)
    showSubTipByRequirement()
}
