package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.VipRebuildPopup
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class SystemMsgDetailViewModel : BaseViewModel() {
    val msgDetail = MutableLiveData<VipRebuildPopup>()
    val requestFail = MutableLiveData<Int>()

    fun getNotifyList(noticeId: String) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getSystemMsgDetail(noticeId)
        }, {
            // A null result leaves msgDetail untouched, so observers get no update and keep the
            // previous detail.
            it?.let { msgDetail.value = it }
        }, {
            // 1 marks ERROR.CODE_ERROR, 0 every other failure.
            when (it.code) {
                ERROR.CODE_ERROR.key -> {
                    requestFail.value = 1
                }
                else -> {
                    requestFail.value = 0
                }
            }
        }, {})
    }

}
