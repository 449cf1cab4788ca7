package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository

class LogoutVerifyPhoneViewModel : BaseViewModel() {
    private val appRepository: MoudleMeRepository by lazy { InjectorMeUtil.getMeRepository() }

    // viewModel关联的数据源使用mutableLiveData类型
    var responseSuccess = MutableLiveData<Int>()

    fun accountCancellationApplication(phoneCode: String) {
        this.launchOnlyResult({
            appRepository.accountCancellationApplication(phoneCode)
        }, {
            responseSuccess.postValue(200)
        }, {
            // On failure only a toast is shown, and responseSuccess stays unchanged.
            defUI.toastEvent.value = it.errMsg
        })
    }

    fun getPhoneCode(phone: String?) {
        this.launchOnlyResult({
            appRepository.getphoneCode(phone)
        }, {
            // The toast is set directly while 203 is posted, so observers may see the toast first.
            defUI.toastEvent.value = "发送成功"
            responseSuccess.postValue(203)
        }, {
            defUI.toastEvent.value = it.errMsg
        })
    }

}
