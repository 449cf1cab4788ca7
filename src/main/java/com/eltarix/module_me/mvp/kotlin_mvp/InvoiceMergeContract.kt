package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import io.reactivex.Observable

/**
 * Results arrive as HttpArrayResult, with a list payload, rather than the HttpResult used by the
 * other contracts.
 */
interface InvoiceMergeContract {
    interface Model : IModel {
        /**
         * 开票列表
         */
        fun requestInvoiceList(
            pageNo: Int, payLogId: Int,queryType:Int
        ): Observable<HttpArrayResult<InvoiceData>>
    }

    interface View : IView {
        /**
         * 开票历史数据
         */
        fun invoiceList(data: MutableList<InvoiceData>)

    }

    interface Presenter : IPresenter<View> {
        /**
         * pageNo starts at 1, which the presenter treats as the first page. payLogId and queryType
         * pass through unchanged.
         */
        fun getInvoiceList(pageNo: Int, payLogId: Int,queryType:Int)
    }
}
