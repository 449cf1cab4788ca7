package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Fetched through RetrofitNocacheApi, like the qualification and relation requests.
 */
private suspend fun fetchSubInfo(companyName: String) =
    RetrofitNocacheApi.instance.service.getSubInfo(companyName)
