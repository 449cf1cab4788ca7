package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.InvoicePo
import com.eltarix.common_base.base.base_kotlin.PayLogId
import io.reactivex.Observable

interface RequestInvoiceContract {
    interface Model : IModel {
        fun currentInvoice(): Observable<HttpResult<InvoicePo>>

        /**
         * Most parameters are positional String? values, so swapping two at a call site still
         * compiles. Keep the order in step with the presenter and the model.
         */
        fun saveInvoice(linkPerson:String?,orderIds:String?, company:String?, orgNumber:String?, cellPhone:String?, emailAddress: String?, companyAddress: String?, phoneNumber: String?, bank:String?, banknumber:String?,choiceSave: Boolean, invoiceTip: String?, openinvoice:Int?): Observable<HttpResult<Any>>

        /**
         * Unlike saveInvoice, this has no choiceSave or invoiceTip, and it returns a PayLogId
         * instead of Any.
         */
        fun reSaveInvoice(linkPerson:String?, orderIds:String?, company:String?, orgNumber:String?, cellPhone:String?,emailAddress: String?, companyAddress: String?, phoneNumber: String?, bank:String?, banknumber:String?, openinvoice:Int?) : Observable<HttpResult<PayLogId>>

    }

    interface View : IView {

        fun currentInvoice(invoicePo: InvoicePo)

        fun loadError(type: Int)

        /**
         * paylogid defaults to null, so success can be reported without an id.
         */
        fun saveInvoiceSucc(paylogid: String? = null)

    }


    interface Presenter : IPresenter<View> {


        fun currentInvoice()

        fun saveInvoice(linkPerson:String?, orderIds:String?, company:String?, orgNumber:String?, cellPhone:String?, emailAddress: String?, companyAddress: String?, phoneNumber: String?, bank:String?, banknumber:String?,choiceSave: Boolean, invoiceTip: String?, openinvoice:Int?)

        fun reSaveInvoice(linkPerson:String?, orderIds:String?, company:String?, orgNumber:String?, cellPhone:String?, emailAddress: String?, companyAddress: String?, phoneNumber: String?, bank:String?,banknumber:String?,openinvoice:Int?)

    }


}
