package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

class RequestInvoicePresenter : BasePresenter<RequestInvoiceContract.Model, RequestInvoiceContract.View>(), RequestInvoiceContract.Presenter {
    override fun createModel(): RequestInvoiceContract.Model = RequestInvoiceModel()

    /**
     * If no model exists, the chain stops at model?. so no request is sent and the view gets no
     * callback.
     */
    override fun currentInvoice() {
        // 15 * 1000 ms sets a 15 second limit on the request.
        model?.currentInvoice()?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, {
            view?.currentInvoice(it.data)
        })
    }

    override fun reSaveInvoice(name: String?, orderList: String?, company: String?, taxpayerNumber: String?, phone: String?, eMail: String?, address: String?, telePhone: String?, openingBank: String?, bankAccount: String?, invoiceType: Int?) {
        model?.reSaveInvoice(name, orderList, company, taxpayerNumber, phone, eMail, address, telePhone, openingBank, bankAccount, invoiceType)?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, {
            // This is the only success path that passes an id to the view: the payLogId read from
            // the response data.
            view?.saveInvoiceSucc(it.data!!.payLogId)
        }, {
            // Failures reach the view as error type 1 from the second handler and 0 from the
            // third.
            view?.loadError(1)
        }, {
            view?.loadError(0)
        })
    }

    override fun saveInvoice(name: String?, selectedReceiptList: String?, company: String?, taxpayerNumber: String?, phone: String?, eMail: String?, address: String?, telePhone: String?, openingBank: String?, bankAccount: String?, allCheck: Boolean, exceptedList: String?, invoiceType: Int?) {
        model?.saveInvoice(name, selectedReceiptList, company, taxpayerNumber, phone, eMail, address, telePhone, openingBank, bankAccount, allCheck, exceptedList, invoiceType)?.timeout(15 * 1000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, {
            view?.saveInvoiceSucc()
        }, {
            view?.loadError(1)
        }, {
            view?.loadError(0)
        })
    }
}
