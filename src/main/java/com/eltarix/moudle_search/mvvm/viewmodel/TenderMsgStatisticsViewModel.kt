package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.IndustryAreaStats
import com.eltarix.common_base.base.base_kotlin.IndustryDyList
import com.eltarix.common_base.base.base_kotlin.IndustryMultiMapStats
import com.eltarix.common_base.base.base_kotlin.IndustryMultiStats
import com.eltarix.common_base.base.base_kotlin.SubscriptionKeywordNumber
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.yfb.api.RetrofitNocacheApi

class TenderMsgStatisticsViewModel : BaseViewModel() {
    val industryDyStats = MutableLiveData<SubscriptionKeywordNumber>()
    val industryMultiStats = MutableLiveData<IndustryMultiStats>()
    val industryAreaStats = MutableLiveData<IndustryAreaStats>()
    val industryDyList = MutableLiveData<IndustryDyList>()
    val industryMapStats = MutableLiveData<List<IndustryMultiMapStats>>()
    /**
     * Shared by every request here, so an observer cannot tell which call failed. It holds 1 when
     * the error code equals ERROR.CODE_ERROR.key and 0 for any other error.
     */
    val requestFail = MutableLiveData<Int>()

    /**
     * 按地区统计行业信息
     */
    fun getIndustryAreaStats(areaId:String?) {
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().service.getIndustryAreaStats(areaId)
        }, success = {
            industryAreaStats.value = it
        },error={ it: ResponseThrowable ->
            requestFail.value = if(it.code==ERROR.CODE_ERROR.key) 1 else 0
        },isShowLoading = false)
    }

    /**
     * 获取【行业】订阅的模块列表
     */
    fun getIndustryDyList(areaId: String?, currentPage: Int, keywords: String?,isShowLoading:Boolean=false) {
        // The failure flag is set with postValue, which delivers later on the main thread. The
        // other methods set it directly, which LiveData allows only on the main thread. The page
        // number is sent to the service as a string.
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().service.getIndustryDyList(areaId, currentPage.toString(), keywords)
        }, success = {
            industryDyList.value = it
        },error={ it: ResponseThrowable ->
            requestFail.postValue(if(it.code==ERROR.CODE_ERROR.key) 1 else 0)
        },isShowLoading = isShowLoading)
    }

    /**
     * 获取【行业】订阅的模块个数
     */
    fun getIndustryDyStats_2() {
        // The result is posted, not set, so observers receive it asynchronously.
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().service.getIndustryDyStats()
        }, success = {
            industryDyStats.postValue(it)
        },error={ it: ResponseThrowable ->
            requestFail.value = if(it.code==ERROR.CODE_ERROR.key) 1 else 0
        },isShowLoading = false)
    }

    /**
     * 统计地图上的城市信息
     */
    fun getIndustryMapStats(areaId:String?="2703") {
        // The default applies only when the argument is omitted. An explicit null is passed
        // through to the service unchanged.
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().service.getIndustryMultiMapStats(areaId)
        }, success = {
            industryMapStats.value = it
        },error={ it: ResponseThrowable ->
            requestFail.value = if(it.code==ERROR.CODE_ERROR.key) 1 else 0
        },isShowLoading = false)
    }

    /**
     * 获取多项统计数据
     */
    fun getIndustryMultiStats_2() {
        launchOnlyResult(block = {
            RetrofitNocacheApi.getInstance().service.getIndustryMultiStats()
        }, success = {
            industryMultiStats.postValue(it)
        },error={ it: ResponseThrowable ->
            requestFail.value = if(it.code==ERROR.CODE_ERROR.key) 1 else 0
        },isShowLoading = false)
    }

}
