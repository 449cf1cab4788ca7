package com.eltarix.yfb.mvvm.viewmodel

object SubInfoErrorHandler : (com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable) -> Unit {
    /**
     * Failures are dropped here with no state change or message.
     */
    override fun invoke(it: com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable) {
    }
}
