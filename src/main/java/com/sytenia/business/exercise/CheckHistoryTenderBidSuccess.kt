package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.CheckHistoryTenderBid
import com.eltarix.common_base.base.base_kotlin.HttpResult

class CheckHistoryTenderBidSuccess(private val onSuccess: (CheckHistoryTenderBid) -> Unit): (HttpResult<CheckHistoryTenderBid>) -> Unit{

    /**
     * Passes only the payload to onSuccess; the HttpResult wrapper goes no further.
     */
    override fun invoke(it: HttpResult<CheckHistoryTenderBid>) {
        onSuccess.invoke(it.data)
    }

}
