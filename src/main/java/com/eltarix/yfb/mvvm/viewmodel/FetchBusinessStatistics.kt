package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.BusinessStatistics
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

suspend fun fetchBusinessStatistics(
    companyName: String,
    companyType: Int?,
    relationMe: String,
    keywords: String
): BaseResult<BusinessStatistics> =
    RetrofitNocacheApi.getInstance().service
        .getBusinessStatistics(companyName, companyType, relationMe, keywords)!!
