package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.PurchaseForecast
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Callers must run this inside a coroutine, and all four filters may be null.
 */
suspend fun requestPurchaseForecast(companyName: String?, keywords: String?, relationMe: String?,
                                    currentPage: Int?): IBaseResponse<PurchaseForecast> {
    return RetrofitNocacheApi.getInstance().service.getPurchaseForecast(
            companyName, keywords, relationMe, currentPage)
}
