package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyPhones
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.ApiService

suspend fun enterpriseGsContacts(
    apiService: ApiService,
    companyName: String,
    keywords: String
): BaseResult<CompanyPhones> {
    // Same request as the Zb and Wb variants; only the type argument 1 differs.
    return apiService.getCompanyPhones(companyName, keywords, 1)!!
}
