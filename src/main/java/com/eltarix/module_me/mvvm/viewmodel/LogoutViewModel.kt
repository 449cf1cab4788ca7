package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository

class LogoutViewModel : BaseViewModel() {
    private val appRepository: MoudleMeRepository by lazy {
        InjectorMeUtil.getMeRepository()
    }
    /**
     * Receives 200 when the logout call succeeds and -1 when it fails; the call's result itself is
     * never passed on.
     */
    var responseSuccess: MutableLiveData<Int> = MutableLiveData()
    fun logout(phone: String?) {
        launchOnlyResult({
            appRepository.logout(phone)
        }, { _ ->
            responseSuccess.setValue(200)
        }, { _ ->
            responseSuccess.setValue(-1)
        })
    }
}
