package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class ScanLoginViewModel : BaseViewModel() {
    val requestSuccess = MutableLiveData<Int>()
    var requestFail = MutableLiveData<Int>()//1为ERROR.CODE_ERROR，其余失败为0

    fun scanLogin(uuid: String) {
        launchOnlyResult({ RetrofitNocacheApi.instance.service.scanLogin(uuid) }, {
            requestSuccess.postValue(it)
        }, {
            // Assigned directly rather than posted, so this failure handler must run on the main
            // thread.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {

        }, true)
    }
}
