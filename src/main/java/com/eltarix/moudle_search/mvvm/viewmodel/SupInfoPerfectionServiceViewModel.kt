package com.eltarix.moudle_search.mvvm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.SupplierService
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.moudle_search.util.InjectorUtil

class SupInfoPerfectionServiceViewModel : BaseViewModel() {
    private val homeNocacheRepository by lazy { InjectorUtil.getNocacheHomeRepository() }
    var supplierService = MutableLiveData<SupplierService>()
    fun getServiceList() {
        launchOnlyResult({
            homeNocacheRepository.getSupplierService()
        }, {
            // A null result keeps the previous value rather than posting null to observers.
            if (it != null)
                supplierService.value = it
        }, {

        }, {}, false)
    }

    val saveOrupdate by lazy { MutableLiveData<Boolean>() }
    fun saveSupplierService(selectedService: String? = "", userAddService: String? = "") {
        launchOnlyResult({
            // Each non-empty string loses its last character through dropLast(1), so "a,b," is
            // sent as "a,b"; null or empty becomes "".
            homeNocacheRepository.saveSupplierService(
                selectedService = if (TextUtils.isEmpty(selectedService)) "" else selectedService?.dropLast(
                    1
                ),
                userAddService = if (TextUtils.isEmpty(userAddService)) "" else userAddService?.dropLast(
                    1
                )
            )
        }, {
            // Observers get true on success and false on failure.
            saveOrupdate.value = true
        }, {
            saveOrupdate.value = false
        })
    }
}
