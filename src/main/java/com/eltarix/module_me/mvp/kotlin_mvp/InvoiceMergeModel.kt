package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

class InvoiceMergeModel : BaseModel(), InvoiceMergeContract.Model {
    override fun requestInvoiceList(
        pageNo: Int, payLogId: Int,queryType:Int
    ): Observable<HttpArrayResult<InvoiceData>> {
        // Forwards pageNo, payLogId and queryType unchanged and in that order. No paging state is
        // kept here.
        return RetrofitNocacheApi.getInstance().service.getInvoiceList(
            pageNo, payLogId,queryType
        )
    }
}
