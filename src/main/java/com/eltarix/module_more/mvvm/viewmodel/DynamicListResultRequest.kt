package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.CompanyTenderBeanNew
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Level and page are always 1, area and search word null; callers set only the company name and scope.
 */
suspend fun requestDynamicListResult(
    companyName: String,
    subscribeScope: Int
): IBaseResponse<CompanyTenderBeanNew> =
    RetrofitNocacheApi.instance.service.getDynamicList(companyName, subscribeScope, 1, 1, null, null)!!
