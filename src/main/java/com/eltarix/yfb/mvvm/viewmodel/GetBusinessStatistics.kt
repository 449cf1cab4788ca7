package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.BusinessStatistics
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * companyType may be null; it and the other filters go to the service unchanged.
 */
suspend fun getBusinessStatistics(
    companyName: String,
    companyType: Int?,
    relationMe: String,
    keywords: String
): IBaseResponse<BusinessStatistics> =
    RetrofitNocacheApi.getInstance().service.getBusinessStatistics(
        companyName,
        companyType,
        relationMe,
        keywords
    )!!
