package com.eltarix.moudle_search.ai

private class AiSearchActivityOpenResultClick(
    private val activity: AiSearchActivity,
) : (AiSearchResultItem) -> Unit {
    /**
     * Opens the given result through the held activity.
     */
    override fun invoke(item: AiSearchResultItem) {
        activity.openResult(item)
    }
}
