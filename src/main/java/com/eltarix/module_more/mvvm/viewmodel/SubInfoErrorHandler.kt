package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * Failures are ignored here, so observers get no update on error.
 */
private val subInfoErrorHandler = { it: ResponseThrowable -> }
