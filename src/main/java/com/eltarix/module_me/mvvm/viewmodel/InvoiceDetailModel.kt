package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.InvoiceDetail
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository

class InvoiceDetailModel : BaseViewModel() {
    private val appRepository: MoudleMeRepository by lazy { InjectorMeUtil.getMeRepository() }
    var responseSuccess = MutableLiveData<InvoiceDetail>()
    /**
     * first carries the caller's isShowLoading unchanged; second is 1 when the failure code equals
     * ERROR.CODE_ERROR, otherwise 0.
     */
    var requestFail = MutableLiveData<Pair<Boolean, Int>>()


    fun queryInvoiceDetail(payLogId: String?, isReInvoice: Boolean, isShowLoading: Boolean) {
        this.launchOnlyResult({
            appRepository.queryInvoiceDetail(payLogId, isReInvoice)
        }, {
            responseSuccess.value = it
        }, {
            // Only ERROR.CODE_ERROR maps to 1; every other failure code maps to 0.
            if (it.code == ERROR.CODE_ERROR.key) {
                requestFail.value = Pair(isShowLoading, 1)
            } else {
                requestFail.value = Pair(isShowLoading, 0)
            }
        }, showLoading = isShowLoading)
    }
}
