package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyTenderBeanNew
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi

suspend fun fetchDynamicData(companyName: String): BaseResult<CompanyTenderBeanNew> {
    // Only companyName varies; the three 1s, the empty string and the null search word are fixed.
    return RetrofitApi.getInstance().service.getDynamicList(companyName, 1, 1, 1, "", null)!!
}
