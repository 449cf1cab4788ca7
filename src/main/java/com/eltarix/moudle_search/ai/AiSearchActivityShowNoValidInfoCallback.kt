package com.eltarix.moudle_search.ai

private class AiSearchActivityShowNoValidInfoCallback(
    private val activity: AiSearchActivity,
) : () -> Unit {
    override fun invoke() {
        // Runs the activity's showNoValidInfo when invoked.
        activity.showNoValidInfo()
    }
}
