package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Uses the no-cache API instance, so every call goes to the network for the company's sub-info.
 */
suspend fun fetchSubInfo(companyName: String): IBaseResponse<CompanyInfoAttention> =
    RetrofitNocacheApi.getInstance().service
        .getSubInfo(companyName)!!
