package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.MateKeywords
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitApi

/**
 * Passes both arguments to the service unchanged, nulls included, with no checks.
 */
suspend fun fetchMateKeywords(companyType: Int?, companyName: String?): BaseResult<MateKeywords> =
    RetrofitApi.getInstance().service.getMateKeywords(companyType, companyName)
