package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * Ignores errors of the label request.
 */
object LabelErrorHandler : (ResponseThrowable) -> Unit {
    /**
     * The body is empty, so label request failures are swallowed with no feedback.
     */
    override fun invoke(it: ResponseThrowable) {
    }
}
