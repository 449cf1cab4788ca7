package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable

/**
 * Swallows the error, so a failed save shows nothing and is not retried.
 */
object SaveReadCompanyErrorCallback : (ResponseThrowable)->Unit{
    override fun invoke(it: ResponseThrowable) {

    }
}
