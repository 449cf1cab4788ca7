package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Calls addMonitorWithRecommend through the no-cache client, returning the subscription data.
 */
suspend  fun saveSubscribe(companyName: String):IBaseResponse<CompanyMonitorSubscribeData> {
    return RetrofitNocacheApi.getInstance().service.addMonitorWithRecommend(companyName, 0, true)!!
}
