package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.CheckPurchasePurposeDetail
import com.eltarix.common_base.base.base_kotlin.HttpResult

class CheckPreCommercialDetailSuccess(private val onSuccess : (CheckPurchasePurposeDetail) -> Unit) : (HttpResult<CheckPurchasePurposeDetail>) -> Unit{
    /**
     * Passes only the payload to onSuccess; it shares CheckPurchasePurposeDetail with
     * CheckPurchasePurposeDetailSuccess.
     */
    override fun invoke(it: HttpResult<CheckPurchasePurposeDetail>) {
        onSuccess.invoke(it.data)
    }

}
