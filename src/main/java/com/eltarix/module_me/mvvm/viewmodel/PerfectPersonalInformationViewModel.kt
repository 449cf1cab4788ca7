package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.BaseInformation
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class PerfectPersonalInformationViewModel : BaseViewModel() {
    val isSaveSuccess = MutableLiveData<Int>()
    val getInfoSuccess = MutableLiveData<BaseInformation>()

    fun getBaseInfo() {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getBaseInfo()
        }, {
            // postValue may be called off the main thread; observers receive it on the main
            // thread, and only the latest if posts pile up.
            getInfoSuccess.postValue(it)
        }, {
            defUI.toastEvent.postValue(it.errMsg)
        })
    }

    fun saveBaseInformation(
        name: String?,
        phone: String?,
        company: String?
    ) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.saveBaseInformation(
                name,
                phone,
                company
            )
        }, {
            isSaveSuccess.postValue(it)
        }, {
            // A failed save only raises a toast and leaves isSaveSuccess unchanged.
            defUI.toastEvent.postValue(it.errMsg)
        })
    }
}
