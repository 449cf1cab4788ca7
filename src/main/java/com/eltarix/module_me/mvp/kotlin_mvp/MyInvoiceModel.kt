package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.Cache
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.base_kotlin.TotalNumAndFee
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

/**
 * Cache, totals and email calls go through RetrofitApi, while the invoice list uses
 * RetrofitNocacheApi; each method returns the service Observable as is.
 */
class MyInvoiceModel : BaseModel(), MyInvoiceContract.Model {
    override fun clientCache(type: String): Observable<HttpResult<Cache?>?> {
        return RetrofitApi.getInstance().service.getClientCache(type) as Observable<HttpResult<Cache?>?>
    }

    override fun getTotalNumAndFee(
        selectedReceiptList: String,
        allCheck: Boolean,
        exceptedList: String
    ): Observable<HttpResult<TotalNumAndFee?>?> {
        return RetrofitApi.getInstance().service.getTotalNumAndFee(
            selectedReceiptList,
            allCheck,
            exceptedList
        ) as Observable<HttpResult<TotalNumAndFee?>?>
    }

    override fun requestInvoiceList(
        pageNo: Int,
        queryType: Int
    ): Observable<HttpArrayResult<InvoiceData?>?> {
        // The second service argument is always null here; only the page number and query type
        // vary.
        return RetrofitNocacheApi.getInstance().service.getInvoiceList(pageNo, null,queryType) as Observable<HttpArrayResult<InvoiceData?>?>
    }

    override fun sendInvoiceEmail(
        fpqqlsh: String,
        email: String
    ): Observable<HttpResult<Boolean>?> {
        return RetrofitApi.getInstance().service.sendInvoiceEmail(fpqqlsh,email) as Observable<HttpResult<Boolean>?>
    }

}
