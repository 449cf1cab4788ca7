package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.InvoiceOrderDetail
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class InvoiceDetailViewModel : BaseViewModel() {

    /**
     * Set through postValue, so observers get it on the next main-thread pass.
     */
    val orderDetail = MutableLiveData<InvoiceOrderDetail>()
    /**
     * Holds 1 when the failure code equals ERROR.CODE_ERROR, otherwise 0. It is never set on
     * success.
     */
    val requestFail = MutableLiveData<Int>()

    fun getInvoiceOrderDetail(orderId: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().run { service.getInvoiceOrderDetail(orderId) }
        }, {
            orderDetail.postValue(it)
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) {
                1
            } else {
                0
            }
        }, showLoading = false)
    }
}
