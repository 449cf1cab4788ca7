package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitApi

suspend fun requestLabelNameAndDefinitions(companyName: String?): IBaseResponse<List<Label>> {
    // Goes through RetrofitApi, unlike the sibling requests that use RetrofitNocacheApi.
    return RetrofitApi.getInstance().service.getLabelNameAndDefinitions(companyName)
}
