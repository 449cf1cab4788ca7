package com.sytenia.business.exercise

/**
 * No-op for callers that need a Function0 but no action.
 */
private object ProjectEnterFreeLimitEmptyCallback :
    Function0<Unit> {
    override fun invoke() {
    }
}
