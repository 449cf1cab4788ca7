package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class AddRelationUnitViewModel : BaseViewModel() {
    //添加相关单位
    val isAddSuccess = MutableLiveData<String>()
    fun addRelationCompany(companyName: String) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.addMarketRelationCompany(companyName)
        }, {
            // Null here means success. A non-null value is the error message from the failure
            // branch.
            isAddSuccess.postValue(null)
        }, {
            isAddSuccess.postValue(it.errMsg)
        })

    }

    val assiciateCompany = MutableLiveData<List<String>>()

    fun associateMarketRelationCompany(companyName: String) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.associateMarketRelationCompany(companyName, null)
        }, {
            assiciateCompany.postValue(it)
        }, {
            // A failed lookup posts null, not an empty list, so observers must handle null.
            assiciateCompany.postValue(null)
        },needLoading = false)
    }

}
