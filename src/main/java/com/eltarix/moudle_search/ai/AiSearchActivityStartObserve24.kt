package com.eltarix.moudle_search.ai

private class AiSearchActivityStartObserve24(
    private val activity: AiSearchActivity,
    private val state: AiSearchViewState,
) : () -> Unit {
    override fun invoke() {
        // The state must be SceneEmpty or each cast throws. The title is the scene's toString()
        // text.
        activity.showSceneEmpty(
            title = (state as AiSearchViewState.SceneEmpty).scene.toString(),
            unmatchedIntent = (state as AiSearchViewState.SceneEmpty).intent,
            undeliverableIntent = (state as AiSearchViewState.SceneEmpty).resultIntent,
            oneTouchWord = (state as AiSearchViewState.SceneEmpty).oneTouchWord,
            oneTouchArea = (state as AiSearchViewState.SceneEmpty).oneTouchArea,
        )
    }
}
