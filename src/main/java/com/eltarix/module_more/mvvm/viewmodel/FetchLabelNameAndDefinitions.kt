package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.yfb.api.RetrofitApi

/**
 * Uses RetrofitApi, unlike the other fetches here, which use RetrofitNocacheApi.
 */
private suspend fun fetchLabelNameAndDefinitions(companyName: String) =
    RetrofitApi.instance.service.getLabelNameAndDefinitions(companyName)
