package com.eltarix.moudle_search.ai

private class AiSearchActivityStartObserve11(
    private val activity: AiSearchActivity,
) : () -> Unit {
    override fun invoke() {
        // Drops the activity's reference to the permission popup.
        activity.permissionPopup = null
    }
}
