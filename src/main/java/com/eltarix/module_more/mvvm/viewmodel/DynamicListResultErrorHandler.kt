package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * Discards the ResponseThrowable. It is not rethrown or logged, and no state changes.
 */
val dynamicListResultErrorHandler: (ResponseThrowable) -> Unit = {}
