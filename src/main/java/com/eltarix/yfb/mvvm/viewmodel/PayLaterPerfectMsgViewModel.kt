package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class PayLaterPerfectMsgViewModel : BaseViewModel() {
    val isSaveSuccess = MutableLiveData<Int>()
    fun saveBaseInformation(name: String?, phone: String?, company: String?) {
        // The server result is posted as is; a failure only shows a toast and leaves isSaveSuccess
        // unchanged.
        launchOnlyResult(
            { RetrofitNocacheApi.instance.service.saveBaseInformation(name, phone, company) },
            { isSaveSuccess.postValue(it) },
            { defUI.toastEvent.postValue(it.errMsg) }
        )
    }
}
