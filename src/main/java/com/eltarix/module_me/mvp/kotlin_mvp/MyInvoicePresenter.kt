package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

class MyInvoicePresenter : BasePresenter<MyInvoiceContract.Model, MyInvoiceContract.View>(), MyInvoiceContract.Presenter {
    /**
     * The timeout comes before the 200 ms delay, so the delay does not count toward the 15 s
     * limit.
     */
    override fun getInvoiceList(pageNo: Int, queryType: Int, isResult: Boolean) {
        // When no model exists the call does nothing, so the view gets no callback at all.
        mModel?.let { model ->
            model.requestInvoiceList(pageNo, queryType)?.timeout(15000, TimeUnit.MILLISECONDS)?.delay(200, TimeUnit.MILLISECONDS)?.doResponse(mModel, mView, false, onSuccess = {
                if (queryType == 1) {
                    // For queryType 1 each returned item is tagged item_type = 1 in place before
                    // the list reaches the view. The list built by map is discarded.
                    it.data?.map {data ->
                        data.item_type= 1
                    }
                }
                mView?.invoiceList(it.data)
            }, onFail = {
                mView?.loadError(isResult, 1)
            }, httpError = {
                mView?.loadError(isResult, 0)
            })
        }
    }

    override fun getTotalNumAndFee(selectedReceiptList: String, allCheck: Boolean, exceptedList: String) {
        mModel?.let { model ->
            model.getTotalNumAndFee(selectedReceiptList, allCheck, exceptedList)?.timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(mModel, mView, true, onSuccess = {
                mView?.getTotalNumAndFee(it.data)
            }, onFail = {
                mView?.getTotalNumAndFeeFail(1)
            }, httpError = {
                mView?.getTotalNumAndFeeFail(0)
            })
        }
    }

    /**
     * There is no timeout and no failure handler here, so only a successful result reaches the
     * view.
     */
    override fun invoiceCache(type: String) {
        mModel?.let { model ->
            model.clientCache(type)?.doResponse(mModel, mView, false, onSuccess = {
                mView?.cacheCount(it.data)
            })
        }
    }

    /**
     * Server failure and HTTP error both report false, the same as a negative result.
     */
    override fun sendInvoiceEmail(fpqqlsh: String, email: String) {
        mModel?.let { model ->
            model.sendInvoiceEmail(fpqqlsh,email)?.timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(mModel, mView, true, onSuccess = {
                mView?.showSendStatus(it.data)
            },onFail = {
                mView?.showSendStatus(false)
            },httpError = {
                mView?.showSendStatus(false)
            })
        }
    }

    override fun createModel(): MyInvoiceContract.Model {
        return MyInvoiceModel()
    }
}
