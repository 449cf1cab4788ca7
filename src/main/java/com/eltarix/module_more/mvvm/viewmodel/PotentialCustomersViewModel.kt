package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi

class PotentialCustomersViewModel  : BaseViewModel() {
    var companyMonitorDetail = MutableLiveData<CompanyInfoTianyan>()
    var attentionState = SingleLiveEvent<Void>()
    var attentionIdData = MutableLiveData<AttentionIdData>()
    var companyQzkhInfo = MutableLiveData<CompanyQzkhInfo>()
    var requestFail = MutableLiveData<Int>()

    fun getCompanyMonitorDetailByCompanyType(companyName: String?) {
        launchOnlyResult(
            { RetrofitApi.getInstance().service.getCompanyMonitorDetailByCompanyType(companyName) },
            {
                // A null result leaves the previous detail in place.
                it?.let {
                    companyMonitorDetail.value = it.companyInfo
                }
            },
            {
                // Posts 1 only for ERROR.CODE_ERROR and 0 for every other failure.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            false)
    }

    fun saveAttention(companyName: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.addMonitor(companyName) },
            {
                it?.let {
                    attentionIdData.value = it
                }
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            true)
    }

    fun cancelAttention(companyName: String?) {
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.cancelMonitor(companyName) },
            {
                // The response body is ignored; the event fires once per success and carries no
                // data.
                attentionState.call()
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            true)
    }

    fun getPotentialCustomerDetail(companyName: String?) {
        // A null name returns without any request and leaves requestFail unchanged, so no failure
        // is reported.
        if (companyName == null) return
        launchOnlyResult(
            { RetrofitNocacheApi.getInstance().service.getPotentialCustomerDetail1(companyName, 0) },
            {
                it?.apply {
                    // Tags the result with type 1 before it is posted, so observers see the tagged
                    // value.
                    type = 1
                }
                // Unlike the other handlers, this posts even when the result is null, so observers
                // of companyQzkhInfo must handle a null value.
                companyQzkhInfo.value = it
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            false)
    }
}
