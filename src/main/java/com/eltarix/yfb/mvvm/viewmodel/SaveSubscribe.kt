package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.yfb.api.RetrofitNocacheApi

/** 新增订阅 */
suspend fun saveSubscribe(companyName: String) =
    RetrofitNocacheApi.getInstance().getService().addMonitorWithRecommend(companyName, 0, true)
