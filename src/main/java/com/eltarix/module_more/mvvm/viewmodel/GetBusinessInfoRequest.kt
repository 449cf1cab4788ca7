package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.EnterpriseInfoBean
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitApi

/**
 * Uses RetrofitApi, unlike the dynamic-list and unsubscribe calls, which use RetrofitNocacheApi.
 */
suspend fun requestBusinessInfo(companyName: String): IBaseResponse<EnterpriseInfoBean> =
    RetrofitApi.instance.service.getBusinessInfo(companyName)!!
