package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Removes the subscription for companyName; the response payload is a String.
 */
suspend fun delSubscribe(companyName: String): IBaseResponse<String> {
    return RetrofitNocacheApi.getInstance().service.delSubscribe(companyName)!!
}
