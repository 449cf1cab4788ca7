package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.CheckSJDetail
import com.eltarix.common_base.base.base_kotlin.HttpResult

class CheckSJDetailSuccess(private val onSuccess: (CheckSJDetail) -> Unit) : (HttpResult<CheckSJDetail>) -> Unit{

    /**
     * Passes only the payload to onSuccess; the HttpResult wrapper goes no further.
     */
    override fun invoke(it: HttpResult<CheckSJDetail>) {
        onSuccess.invoke(it.data)
    }

}
