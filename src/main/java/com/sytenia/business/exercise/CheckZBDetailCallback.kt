package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.CheckZBDetail
import com.eltarix.common_base.base.base_kotlin.HttpResult

class CheckZBDetailCallback(
    private val onSuccess: (checkZBDetail: CheckZBDetail) -> Unit
) : (HttpResult<CheckZBDetail>) -> Unit {

    override fun invoke(result: HttpResult<CheckZBDetail>) {
        // Passes only the payload on; the rest of the result is ignored.
        onSuccess(result.data)
    }
}
