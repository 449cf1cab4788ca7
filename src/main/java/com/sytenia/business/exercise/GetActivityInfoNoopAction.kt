package com.sytenia.business.exercise

/**
 * Same empty behaviour as GetActivityInfoEmptyAction; invoking it has no effect.
 */
object GetActivityInfoNoopAction : () -> Unit {
    override fun invoke() = Unit
}
