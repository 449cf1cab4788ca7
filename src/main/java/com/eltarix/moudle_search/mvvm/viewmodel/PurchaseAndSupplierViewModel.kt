package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.moudle_search.util.InjectorUtil

class PurchaseAndSupplierViewModel : BaseViewModel() {

    private val homeNoCacheRepository by lazy {
        InjectorUtil.getNocacheHomeRepository()
    }

    var supplierStatus: MutableLiveData<SupplierStatus> = MutableLiveData()

    fun getSupplierStatus_2() {

        // The failure and last callbacks are empty, so a failed request leaves supplierStatus
        // unchanged and shows nothing.
        launchOnlyResult(
            { homeNoCacheRepository.getSupplierStatus() },
            {
                // A null result is skipped, so observers keep the last status.
                it?.let {
                    supplierStatus.value = it
                }
            }, {
            }, {
            }, isShowDialog = false
        )
    }
}
