package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.ConpetitiveBusiness
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.yfb.api.RetrofitApi

/**
 * Loads the successful bidders of a company.
 */
class CompetitiveBusinessViewModel : BaseViewModel() {
    var listLiveData = MutableLiveData<List<ConpetitiveBusiness>>()
    /**
     * Holds 1 when the failure code matches ERROR.CODE_ERROR, otherwise 0.
     */
    var requestFail: MutableLiveData<Int> = MutableLiveData()
    fun getLatestDynamicList(companyName: String?, isShowLoading: Boolean = false) {
        launchOnlyResult(
            {
                // A null companyName is passed to the request as is.
                RetrofitApi.getInstance().service.getSuccessfulBidders(companyName)
            },
            {
                // A null result leaves the previous list in place, so observers get no update.
                if (it != null) {
                    listLiveData.value = it
                }
            },
            { it: ResponseThrowable ->
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {
            },
            isShowLoading
        )
    }
}
