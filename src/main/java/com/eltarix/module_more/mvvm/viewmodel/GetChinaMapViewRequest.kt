package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.ChinaMapData
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitApi

/**
 * 获取中国数据地图
 */
suspend fun requestChinaMapView(
    companyName: String?,
    year: String?
): IBaseResponse<ChinaMapData> =
    // type 2, the win-bid map, as in fetchChinaMapData
    RetrofitApi.instance.service.chinaMap(companyName, year, 2)!!
