package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.CheckPurchasePurposeDetail
import com.eltarix.common_base.base.base_kotlin.HttpResult

class CheckPurchasePurposeDetailSuccess(private val onSuccess: (CheckPurchasePurposeDetail) -> Unit) : (HttpResult<CheckPurchasePurposeDetail>) -> Unit{

    /**
     * Passes only the payload to onSuccess; the same payload type as
     * CheckPreCommercialDetailSuccess.
     */
    override fun invoke(it: HttpResult<CheckPurchasePurposeDetail>) {
        onSuccess.invoke(it.data)
    }

}
