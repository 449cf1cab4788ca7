package com.eltarix.yfb.mvvm.viewmodel

/**
 * Completion callback for qualification list loads that needs no follow-up action.
 */
object QualificationListNoOp : () -> Unit {
    override fun invoke() = Unit
}
