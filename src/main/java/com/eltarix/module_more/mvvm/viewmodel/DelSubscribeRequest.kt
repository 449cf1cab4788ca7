package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * 取消关注公司
 */
suspend fun requestDelSubscribe(companyName: String): IBaseResponse<String> =
    RetrofitNocacheApi.instance.service.delSubscribe(companyName)!!
