package com.sytenia.business.exercise

/**
 * Stateless no-op, so one shared object serves every caller.
 */
object ClientCacheEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
