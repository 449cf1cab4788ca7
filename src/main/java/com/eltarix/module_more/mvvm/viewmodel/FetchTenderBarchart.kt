package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.WinBidAchieveBarchart
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi

suspend fun fetchTenderBarchart(companyName: String): BaseResult<WinBidAchieveBarchart> {
    // Second argument fixed at 1. Uses RetrofitApi, unlike the wbAnalysis fetchers'
    // RetrofitNocacheApi.
    return RetrofitApi.getInstance().service.chartData(companyName, 1)!!
}
