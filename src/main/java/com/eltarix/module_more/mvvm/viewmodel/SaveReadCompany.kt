package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Uses the no-cache client, and the response payload is typed as Any.
 */
suspend  fun saveReadCompany(companyName: String):IBaseResponse<Any?> {
    return RetrofitNocacheApi.getInstance().service.saveReadCompany(companyName)!!
}
