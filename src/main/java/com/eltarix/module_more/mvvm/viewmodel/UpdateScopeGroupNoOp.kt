package com.eltarix.module_more.mvvm.viewmodel

/**
 * Empty callback for places that need a () -> Unit but no action.
 */
internal object UpdateScopeGroupNoOp : () -> Unit {
    override fun invoke() = Unit
}
