package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.ExpandCustomerCooperateUnitDetail
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

suspend fun requestExpandCustomerCooperateCompanyDetail(
        companyName: String?,
        companyType: Int?,
        cooperateCompany: String?,
        type: Int?,
        keywords: String?,
        relationMe: String?,
        currentPage: Int?
): IBaseResponse<ExpandCustomerCooperateUnitDetail> {
    // Arguments are positional and cooperateCompany sits between companyType and type, so
    // reordering them would silently swap the values sent.
    return RetrofitNocacheApi.getInstance().service.getExpandCustomerCooperateCompanyDetail(
            companyName, companyType, cooperateCompany, type, keywords, relationMe, currentPage)!!
}
