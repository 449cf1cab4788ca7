package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Returns whether the company already has the given business type.
 */
suspend fun fetchExistBusinessType(companyName: String, businessType: Int): BaseResult<Boolean> =
    RetrofitNocacheApi.getInstance().service
        .existBusinessType(companyName, businessType)!!
