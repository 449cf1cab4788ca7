package com.eltarix.moudle_search.ai

import android.os.SystemClock

private class AiSearchActivityStage3ReachedCallback(
    private val generation: Int,
    private val activity: AiSearchActivity,
) : () -> Unit {
    override fun invoke() {
        // Ignores callbacks from an older search generation, and any that run after a failure is
        // shown.
        if (generation != activity.searchGeneration || activity.failureShown) return
        activity.stage3AnimationEndAt = SystemClock.elapsedRealtime()
        activity.stage3Reached = true
        activity.revealPendingResult()
    }
}
