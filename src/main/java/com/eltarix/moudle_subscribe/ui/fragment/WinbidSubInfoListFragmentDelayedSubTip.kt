package com.eltarix.moudle_subscribe.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun WinbidSubInfoListFragment.showSubTipAfterDelay() {
    // Waits half a second first, and cancelling the calling coroutine skips the check.
    delay(500)
    showSubTipByRequirement()
}
