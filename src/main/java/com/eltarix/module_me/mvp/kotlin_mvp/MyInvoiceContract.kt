package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.Cache
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.base_kotlin.TotalNumAndFee

import io.reactivex.Observable

/**
 * Contract for the invoice screen: cache counts, the paged invoice list, totals for a selection,
 * and emailing an invoice.
 */
interface MyInvoiceContract {

    interface View : IView {
        fun cacheCount(data: Cache)
        fun getTotalNumAndFee(data: TotalNumAndFee)
        fun invoiceList(data: List<InvoiceData>)
        fun loadError(isResult: Boolean, errorType: Int)
        fun getTotalNumAndFeeFail(errorType: Int)
        fun showSendStatus(isSuccess: Boolean)
    }

    interface Presenter : IPresenter<View> {
        fun invoiceCache(type: String)
        fun getInvoiceList(pageNo: Int, queryType: Int, isResult: Boolean)
        /**
         * Selections are passed as strings rather than lists, so callers must encode them before
         * calling.
         */
        fun getTotalNumAndFee(
            selectedReceiptList: String,
            allCheck: Boolean,
            exceptedList: String
        )

        fun sendInvoiceEmail(fpqqlsh: String, email: String)
    }

    interface Model : IModel {
        /**
         * Results are nullable at both the wrapper and the data level, so each level needs a check
         * before use.
         */
        fun clientCache(type: String): Observable<HttpResult<Cache?>?>
        fun getTotalNumAndFee(
            selectedReceiptList: String,
            allCheck: Boolean,
            exceptedList: String
        ): Observable<HttpResult<TotalNumAndFee?>?>

        fun requestInvoiceList(
            pageNo: Int,
            queryType: Int
        ): Observable<HttpArrayResult<InvoiceData?>?>

        fun sendInvoiceEmail(
            fpqqlsh: String,
            email: String
        ): Observable<HttpResult<Boolean>?>
    }
}
