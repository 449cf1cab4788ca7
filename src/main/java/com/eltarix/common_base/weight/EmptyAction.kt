package com.eltarix.common_base.weight

// Default action that does nothing
internal object EmptyAction : () -> Unit {
    /**
     * Empty body, for places that need an action but should do nothing.
     */
    override fun invoke() {
    }
}
