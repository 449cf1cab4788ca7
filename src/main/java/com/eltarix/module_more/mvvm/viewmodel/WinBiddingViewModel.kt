package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyFacetData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_more.mvvm.InjectorMoreUtil

class WinBiddingViewModel : BaseViewModel() {

    private val moreRepository by lazy { InjectorMoreUtil.getMoreNoCacheRepository() }

    val companyFacetData = MutableLiveData<CompanyFacetData>()

    val requestFail = MutableLiveData<Int>()
    fun getlistZBRanking(rankType: Int = 1, currentPage: Int = 1) {
        launchOnlyResult({
            moreRepository.getlistZBRanking(rankType = rankType, currentPage = currentPage)
        }, {
            // A null result posts nothing, so observers keep the previous ranking data.
            it?.let {
                companyFacetData.postValue(it)
            }
        }, {

            // setValue, unlike postValue above, must run on the main thread. A CODE_ERROR failure
            // gives 1 and every other failure gives 0.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, {

        }, false)
    }
}
