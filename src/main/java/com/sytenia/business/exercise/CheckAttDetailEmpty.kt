package com.sytenia.business.exercise

/**
 * Shared no-op handler for an empty attachment-detail result; keeps no state.
 */
object CheckAttDetailEmpty : () -> Unit {
    override fun invoke() {}
}
