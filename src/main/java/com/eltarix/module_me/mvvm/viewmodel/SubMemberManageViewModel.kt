package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.ManageBean

class SubMemberManageViewModel : BaseViewModel() {
    var requestFail = MutableLiveData<Int>()
    var manageBean = MutableLiveData<ManageBean>()
    var removeSubMemberSuccess = MutableLiveData<String>()
    var removeFail = MutableLiveData<String>()

    fun getSubMember() {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.enterpriseManageNew()
        }, {
            // postValue hands the value to the main thread, so two quick posts may merge and
            // observers see only the latest.
            manageBean.postValue(it)
        }, {
            // Observers tell failures apart by this value: 1 when the error code equals
            // ERROR.CODE_ERROR, 0 for any other failure.
            when (it.code) {
                ERROR.CODE_ERROR.key -> {
                    requestFail.value = 1
                }
                else -> {
                    requestFail.value = 0
                }
            }
        }, isShowDialog = false)
    }

    fun removeManage(emTid: Int, childMemberId: Int) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.removeSubMember(emTid, childMemberId)
        }, {
            removeSubMemberSuccess.postValue(it)
        }, {
            // Only the error message reaches the UI; the code is dropped here.
            removeFail.postValue(it.errMsg)
        }, isShowDialog = false)
    }
}
