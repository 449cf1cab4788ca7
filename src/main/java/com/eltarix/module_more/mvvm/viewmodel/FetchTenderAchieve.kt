package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.WinBidAchieveAnalysis
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * 获取招标信息成果分析
 */
suspend fun fetchTenderAchieve(companyName: String): BaseResult<WinBidAchieveAnalysis> {
    // 1 selects tender analysis, per the 1/2 note in FetchWinBidAchieve.
    return RetrofitNocacheApi.getInstance().service.wbAnalysis(companyName, 1)
}
