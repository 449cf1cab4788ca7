package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.EnterpriseWinBidAchieve
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitApi

class WinBidAchieveViewModel : BaseViewModel() {

    var enterpriseWinBidAchieveLiveData:MutableLiveData<EnterpriseWinBidAchieve> = MutableLiveData()

    var requestFail:MutableLiveData<Int> = MutableLiveData()

    /**
     * type defaults to 0; isLoading is passed straight to launchOnlyResult.
     */
    fun getAchievementProve(companyName: String?, type: Int = 0, isLoading: Boolean) {
        launchOnlyResult({
            RetrofitApi.instance.service.getAchievementProve(companyName,type)
        },{
            enterpriseWinBidAchieveLiveData.value = it
        },{
            // Observers get 1 only when the failure code matches ERROR.CODE_ERROR's key; any other
            // failure posts 0.
            requestFail.value = if(ERROR.CODE_ERROR.key == it.code) 1 else 0
        },{

        },isLoading)
    }
}
