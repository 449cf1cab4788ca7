package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * Failures post nothing, so qualificationLiveData keeps its previous value.
 */
private val qualificationListErrorHandler = { it: ResponseThrowable -> }
