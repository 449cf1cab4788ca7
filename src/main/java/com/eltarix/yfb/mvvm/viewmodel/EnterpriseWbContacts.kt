package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyPhones
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.ApiService

suspend fun enterpriseWbContacts(
    apiService: ApiService,
    companyName: String,
    keywords: String
): BaseResult<CompanyPhones> {
    // Same request as the Gs and Zb variants; only the type argument 3 differs.
    return apiService.getCompanyPhones(companyName, keywords, 3)!!
}
