package com.eltarix.moudle_search.ai

private class AiSearchActivityShowSceneEmptyCallback(
    private val activity: AiSearchActivity,
    private val state: AiSearchViewState,
) : () -> Unit {
    override fun invoke() {
        // The state must be SceneEmpty or the cast throws. The title is the scene's toString()
        // text.
        activity.showSceneEmpty(
            rawScene = (state as AiSearchViewState.SceneEmpty).scene.toString(),
            responseIntent = state.intent,
            listIntent = state.resultIntent,
            monitorWord = state.oneTouchWord,
            monitorArea = state.oneTouchArea,
        )
    }
}
