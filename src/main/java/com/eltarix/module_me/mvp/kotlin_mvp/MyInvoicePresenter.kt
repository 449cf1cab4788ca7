package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.Cache
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.InvoiceData
import com.eltarix.common_base.base.base_kotlin.TotalNumAndFee
import com.eltarix.yfb.Utils.doResponse

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MyInvoicePresenter : BasePresenter<MyInvoiceContract.Model, MyInvoiceContract.View>(), MyInvoiceContract.Presenter {
    /**
     * The timeout comes before the 200 ms delay, so the delay does not count toward the 15 s
     * limit.
     */
    override fun getInvoiceList(pageNo: Int, queryType: Int, isResult: Boolean) {
        // When no model exists the call does nothing, so the view gets no callback at all.
        model?.let { model ->
            (model.requestInvoiceList(pageNo, queryType) as Observable<HttpArrayResult<InvoiceData>>).timeout(15000, TimeUnit.MILLISECONDS)?.delay(200, TimeUnit.MILLISECONDS)?.doResponse(model, view, false, onSuccess = {
                if (queryType == 1) {
                    // For queryType 1 each returned item is tagged item_type = 1 in place before
                    // the list reaches the view. The list built by map is discarded.
                    it.data?.map {data ->
                        data.item_type= InvoiceData.RECORD_ORDER
                    }
                }
                view?.invoiceList(it.data)
            }, onFail = {
                view?.loadError(isResult, 1)
            }, httpError = {
                view?.loadError(isResult, 0)
            })
        }
    }

    override fun getTotalNumAndFee(selectedReceiptList: String, allCheck: Boolean, exceptedList: String) {
        model?.let { model ->
            (model.getTotalNumAndFee(selectedReceiptList, allCheck, exceptedList) as Observable<HttpResult<TotalNumAndFee>>).timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, onSuccess = {
                view?.getTotalNumAndFee(it.data)
            }, onFail = {
                view?.getTotalNumAndFeeFail(1)
            }, httpError = {
                view?.getTotalNumAndFeeFail(0)
            })
        }
    }

    /**
     * There is no timeout and no failure handler here, so only a successful result reaches the
     * view.
     */
    override fun invoiceCache(type: String) {
        model?.let { model ->
            (model.clientCache(type) as Observable<HttpResult<Cache>>).doResponse(model, view, false, onSuccess = {
                view?.cacheCount(it.data)
            })
        }
    }

    /**
     * Server failure and HTTP error both report false, the same as a negative result.
     */
    override fun sendInvoiceEmail(fpqqlsh: String, email: String) {
        model?.let { model ->
            (model.sendInvoiceEmail(fpqqlsh,email) as Observable<HttpResult<Boolean>>).timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, onSuccess = {
                view?.showSendStatus(it.data)
            },onFail = {
                view?.showSendStatus(false)
            },httpError = {
                view?.showSendStatus(false)
            })
        }
    }

    override fun createModel(): MyInvoiceContract.Model {
        return MyInvoiceModel()
    }
}
