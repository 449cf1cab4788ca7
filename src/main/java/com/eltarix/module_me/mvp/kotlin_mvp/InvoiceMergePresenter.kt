package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class InvoiceMergePresenter :
    BasePresenter<InvoiceMergeContract.Model, InvoiceMergeContract.View>(),
    InvoiceMergeContract.Presenter {

    /**
     * Unlike the other presenters here, no timeout is applied. Only the success callback is given,
     * so the view receives each page's list as returned.
     */
    override fun getInvoiceList(pageNo: Int, payLogId: Int,queryType:Int) {
        // loading indicator only for the first page
        model?.requestInvoiceList(pageNo, payLogId,queryType)?.doResponse(model, view, pageNo == 1, {
            view?.invoiceList(it.data.toMutableList())
        })
    }

    override fun createModel(): InvoiceMergeContract.Model = InvoiceMergeModel()
}
