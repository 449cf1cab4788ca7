package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.InvoicePo
import com.eltarix.common_base.base.base_kotlin.PayLogId
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

/**
 * Forwards every field to the no-cache service unchanged and in the same order, nulls included, so
 * the parameter order here must match the service signature.
 */
class RequestInvoiceModel : BaseModel(), RequestInvoiceContract.Model {

    override fun saveInvoice(name: String?, selectedReceiptList: String?, company: String?, taxpayerNumber: String?, phone: String?, eMail: String?, address: String?, telePhone: String?, openingBank: String?, bankAccount: String?, allCheck: Boolean, exceptedList: String?, invoiceType: Int?): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.getInstance().service.saveInvoice(name, selectedReceiptList, company, taxpayerNumber, phone, eMail, address, telePhone, openingBank, bankAccount, allCheck, exceptedList, invoiceType) as Observable<HttpResult<Any>>
    }

    /**
     * Calls the service's reInvoiceSave rather than saveInvoice and, unlike saveInvoice, yields a
     * PayLogId.
     */
    override fun reSaveInvoice(name: String?, orderList: String?, company: String?, taxpayerNumber: String?, phone: String?, eMail: String?, address: String?, telePhone: String?, openingBank: String?, bankAccount: String?, invoiceType: Int?): Observable<HttpResult<PayLogId>> {
        return RetrofitNocacheApi.getInstance().service.reInvoiceSave(name, orderList, company, taxpayerNumber, phone, eMail, address, telePhone, openingBank, bankAccount, invoiceType)
    }

    override fun currentInvoice(): Observable<HttpResult<InvoicePo>> {
        return RetrofitNocacheApi.getInstance().service.currentInvoice()
    }
}
