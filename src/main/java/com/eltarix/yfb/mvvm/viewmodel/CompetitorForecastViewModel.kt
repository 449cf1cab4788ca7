package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompetitorForecast
import com.eltarix.common_base.base.base_kotlin.PredictionCooperate
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class CompetitorForecastViewModel : BaseViewModel() {
    val competitionPrediction = MutableLiveData<CompetitorForecast>()
    val predictionCooperateList = MutableLiveData<PredictionCooperate>()
    /**
     * Set with value rather than postValue, so the failure callbacks must run on the main thread.
     */
    val requestFail = MutableLiveData<Int>()

    /**
     * 预测公司合作对象
     */
    fun getPredictionCooperateDetail(
        zhaoBiaoUnit: String?,
        cooperateCompany: String?,
        currentPage: Int,
        cooperateType: String?,
        contentId: String?
    ) = launchOnlyResult(
        { RetrofitNocacheApi.getInstance().service.getPredictionCooperateDetail(zhaoBiaoUnit, cooperateCompany, currentPage, cooperateType, contentId) },
        {
            predictionCooperateList.postValue(it)
        },{
            // A failure becomes 1 when its code equals CODE_ERROR, otherwise 0. Both requests
            // report into this same LiveData.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.getKey()) 1 else 0
        },
        isShowDialog = false
    )

    /**
     * 竞争对手预测
     */
    fun getCompetitionPrediction(zhaoBiaoUnit: String?, contentId: String?) = launchOnlyResult(
        { RetrofitNocacheApi.getInstance().service.getCompetitionPrediction(zhaoBiaoUnit, contentId) },
        {
            competitionPrediction.postValue(it)
        },{
            requestFail.value = if (it.code == ERROR.CODE_ERROR.getKey()) 1 else 0
        },
        isShowDialog = false
    )
}
