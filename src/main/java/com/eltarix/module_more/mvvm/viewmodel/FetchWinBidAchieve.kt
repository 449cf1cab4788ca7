package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.WinBidAchieveAnalysis
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

//成果分析（中标）
//1招标，2.中标
suspend fun fetchWinBidAchieve(companyName: String): BaseResult<WinBidAchieveAnalysis> {
    // 2 selects win-bid analysis; fetchTenderAchieve sends 1 to the same wbAnalysis call.
    return RetrofitNocacheApi.getInstance().service.wbAnalysis(companyName, 2)
}
