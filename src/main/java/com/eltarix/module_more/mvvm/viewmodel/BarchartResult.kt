package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.WinBidAchieveBarchart
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi

/**
 * 获取ChartData
 */
internal suspend fun barchartResult(companyName: String): BaseResult<WinBidAchieveBarchart> {
    // Returns the raw BaseResult; the caller must check for success before reading its data.
    return RetrofitApi.instance.service.chartData(companyName, 2)!!
}
