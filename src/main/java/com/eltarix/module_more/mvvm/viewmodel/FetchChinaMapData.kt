package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.ChinaMapData
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi

suspend fun fetchChinaMapData(companyName: String): BaseResult<ChinaMapData> {
    // The second argument is always null, so only companyName changes the request. type 2: the
    // win-bid map (the service requires a type; 2 is the win-bid side, as in chartData/wbAnalysis).
    return RetrofitApi.getInstance().service.chinaMap(
        companyName,
        null,
        2
    )!!
}
