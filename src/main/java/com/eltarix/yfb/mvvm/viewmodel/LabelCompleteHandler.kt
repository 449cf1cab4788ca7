package com.eltarix.yfb.mvvm.viewmodel

/**
 * Does nothing when the label request completes.
 */
object LabelCompleteHandler : () -> Unit {
    /**
     * This singleton holds no state, so every caller can share one instance.
     */
    override fun invoke() {
    }
}
