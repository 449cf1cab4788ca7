package com.eltarix.yfb.mvvm.viewmodel

/**
 * Completion callback for the sub-info load that takes no action.
 */
object SubInfoNoOp : () -> Unit {
    override fun invoke() = Unit
}
