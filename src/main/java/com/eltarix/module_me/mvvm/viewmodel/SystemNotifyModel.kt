package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.base_kotlin.NotifyData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class SystemNotifyModel : BaseViewModel() {
    var responseSuccess = MutableLiveData<ListResult<NotifyData>>()
    var requestFail = MutableLiveData<Int>()

    /**
     * With no arguments this asks for page 1 with 10 items, for example the first screen.
     */
    fun getNotifyList(currentPage: Int=1,pageSize: Int=10) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getSystemNotifyList(currentPage,pageSize)
        }, {
            // A null result emits nothing, so the last list stays shown.
            it?.let { responseSuccess.value = it }
        }, {
            // 1 marks ERROR.CODE_ERROR, 0 any other failure.
            when (it.code) {
                ERROR.CODE_ERROR.key -> {
                    requestFail.value = 1
                }
                else -> {
                    requestFail.value = 0
                }
            }
        }, {}, isShowDialog = false)
    }

}
