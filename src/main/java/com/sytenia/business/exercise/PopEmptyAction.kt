package com.sytenia.business.exercise

/**
 * No-op action for popups; calling it has no side effects.
 */
object PopEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
