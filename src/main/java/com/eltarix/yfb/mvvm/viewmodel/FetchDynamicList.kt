package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.DynamicListInfo
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

suspend fun fetchDynamicList(
    companyName: String,
    companyType: Int?,
    contentId: String,
    keywords: String,
    purchaseId: String
): BaseResult<DynamicListInfo> =
    RetrofitNocacheApi.getInstance().service
        .getDynamicList(
            companyName,
            companyType,
            0,
            contentId,
            keywords,
            purchaseId,
            null,
            null,
            1,
            10 // pageSize 10 assumed
        )!!
