package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyMonitorDetailByCompany
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Fetches monitor details for one company; companyType may be null.
 */
suspend fun fetchCompanyMonitorDetailByCompany(
    companyName: String,
    companyType: Int?
): BaseResult<CompanyMonitorDetailByCompany> =
    RetrofitNocacheApi.getInstance().service
        .getCompanyMonitorDetailByCompany(companyName, companyType)!!
