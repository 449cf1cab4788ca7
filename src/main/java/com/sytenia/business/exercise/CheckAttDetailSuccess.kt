package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.CheckAttDetail
import com.eltarix.common_base.base.base_kotlin.HttpResult

class CheckAttDetailSuccess(private val callBack: (CheckAttDetail) -> Unit) :
    (HttpResult<CheckAttDetail>) -> Unit {

    /**
     * Hands only the payload to callBack; the HttpResult wrapper goes no further.
     */
    override fun invoke(it: HttpResult<CheckAttDetail>) {
        callBack.invoke(it.data)
    }

}
