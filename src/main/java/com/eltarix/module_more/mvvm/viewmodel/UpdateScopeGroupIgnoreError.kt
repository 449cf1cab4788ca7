package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * Failure callback that discards every ResponseThrowable it receives.
 */
internal object UpdateScopeGroupIgnoreError : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) = Unit
}
