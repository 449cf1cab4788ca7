package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyExistence
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitNocacheApi

class TenderRiskAssessViewModel : BaseViewModel() {

    /**
     * Set to null when the request fails, so observers must treat null as a failure rather than as
     * an empty list.
     */
    val recommendList = MutableLiveData<List<String>>()

    /**
     * Also set to null on failure, so null here means the lookup failed.
     */
    val companyExistence = MutableLiveData<CompanyExistence>()

    /**
     * 获取标讯风险评估推荐
     */
    fun getTenderRiskAssessRecommend(keyWord: String) {
        // Passes isShowDialog = false, while getCompanyExistence does not pass it.
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.instance.service.getTenderRiskAssessRecommend(keyWord)
            },
            success = {
                recommendList.postValue(it)
            },
            error = {
                recommendList.postValue(null)
            },
            isShowDialog = false
        )
    }

    fun getCompanyExistence(companyName: String?) {
        launchOnlyResult(
            block = {
                RetrofitNocacheApi.instance.service.getCompanyExistence(companyName)
            },
            success = {
                companyExistence.postValue(it)
            },
            error = {
                companyExistence.postValue(null)

            }
        )
    }
}
