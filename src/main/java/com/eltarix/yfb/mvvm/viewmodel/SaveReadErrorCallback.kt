package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * No-op: the passed ResponseThrowable is dropped without any handling.
 */
val SaveReadErrorCallback: (ResponseThrowable) -> Unit = {}
