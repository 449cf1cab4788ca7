package com.eltarix.yfb.ui

/**
 * Shared no-op for places that need an action.
 */
internal object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
