package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.PurchaseForecast
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Arguments pass through unchanged, nulls included; the fourth service argument is always fixed at
 * 1.
 */
suspend fun fetchPurchaseForecast(
    companyName: String?,
    keywords: String?,
    relationMe: String?
): BaseResult<PurchaseForecast> = RetrofitNocacheApi.getInstance().service.getPurchaseForecast(
    companyName,
    keywords,
    relationMe,
    1
)
