package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorList
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class EnterpriseMonitoringViewModel : BaseViewModel() {

    var focusedEnterpriseList = MutableLiveData<EnterpriseMonitorList>()
    var attentionState = MutableLiveData<Pair<Boolean, String>>()
    var cancelAttentionState = MutableLiveData<Pair<Boolean, String>>()
    var keyState = SingleLiveEvent<Boolean>()
    var requestFail = MutableLiveData<Int>()


    fun getMonitor(currentPage: Int = 0, pageSize: Int = 10) {
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.getMonitorList(currentPage, null, pageSize) },
            {
                // A null result keeps the previous list in place.
                it?.let { entity ->
                    focusedEnterpriseList.value = entity
                }
            },
            {
                // Observers get 1 only when the error code equals ERROR.CODE_ERROR's key and 0 for
                // any other failure, so they can tell that case apart.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            },
            {

            }, isShowLoading = false
        )
    }

    fun saveAttention(companyName: String) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.addMonitor(companyName)
            }, {
                // The company name goes with the flag so observers know which entry changed.
                attentionState.value = Pair(true, companyName)

            }, {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            }, {

            }, isShowLoading = true

        )

    }

    fun cancelAttention(companyName: String) {
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.newCancelMonitor(companyName) },
            {
                cancelAttentionState.value = Pair(true, companyName)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

            }, {

            }, isShowLoading = true

        )

    }

    /**
     * No outcome is published; success and failure both leave every LiveData unchanged.
     */
    fun closeRemind(position: Int) {
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.closeRemind2(position) },
            {

            },
            {

            }, {

            }, isShowLoading = true

        )

    }

    fun showNotify(position: Int, noticeSwitch: Int) {
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.display2(position, noticeSwitch) },
            {
                // a missing result also counts as switched on
                keyState.value = it != 0
            },
            {
                // A failed request also reports false, so observers see the switch as off whether
                // the server answered 0 or the call failed.
                keyState.value = false
            }, {

            }, isShowLoading = true

        )

    }

}
