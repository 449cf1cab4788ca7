package com.eltarix.moudle_search.ai

private class AiSearchActivityStartObserve22(
    private val activity: AiSearchActivity,
) : () -> Unit {
    override fun invoke() {
        // Runs the activity's showNoValidInfo when invoked.
        activity.showNoValidInfo()
    }
}
