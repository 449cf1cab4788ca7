package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CooperateCompanyInfo
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Arguments go to getCooperateCompany in this order, and nulls are passed through unchanged rather
 * than replaced with defaults.
 */
suspend fun requestCooperateCompany(companyName: String?, companyType: Int?, type: Int?, currentPage: Int?, keywords: String?, relationMe: String?,
                                             sortFlag: String?): IBaseResponse<CooperateCompanyInfo> {
    return RetrofitNocacheApi.getInstance().service.getCooperateCompany(
            companyName, companyType, type, currentPage, keywords, relationMe, sortFlag)!!
}
