package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CooperateCompanyInfo
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * A null companyType is passed through unchanged as the company type.
 */
suspend fun fetchCooperateCompany(
    companyName: String,
    companyType: Int?,
    page: Int,
    keywords: String,
    relationMe: String
): BaseResult<CooperateCompanyInfo> =
    RetrofitNocacheApi.getInstance().service
        .getCooperateCompany(companyName, companyType, page, 1, keywords = keywords, relationMe = relationMe, sortFlag = null)!!
