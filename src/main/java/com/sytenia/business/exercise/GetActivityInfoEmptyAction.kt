package com.sytenia.business.exercise

/**
 * Does nothing; one shared object is enough since it holds no state.
 */
object GetActivityInfoEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
