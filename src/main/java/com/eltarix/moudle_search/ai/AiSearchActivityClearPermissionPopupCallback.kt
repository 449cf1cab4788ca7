package com.eltarix.moudle_search.ai

private class AiSearchActivityClearPermissionPopupCallback(
    private val activity: AiSearchActivity,
) : () -> Unit {
    override fun invoke() {
        // Drops the activity's reference to the permission popup.
        activity.permissionPopup = null
    }
}
