package com.eltarix.moudle_subscribe.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.PredictionDetail
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class BidForecastViewModel : BaseViewModel() {

    val predictionDetail = MutableLiveData<PredictionDetail?>()

    val requestFail = MutableLiveData<Int>()

    fun getDetail(id :String?,areaId :String?,freeView :String?){
        // Loads silently because the loading indicator is turned off.
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.predictionDetail(id, areaId, 1, freeView)
            },
            {
                predictionDetail.postValue(it)
            },
            {
                // Observers get 1 for ERROR.CODE_ERROR and 0 for any other failure.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            showLoading = false
        )
    }
}
