package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Both ids are passed through as given, without any checks or defaults.
 */
private suspend fun fetchQualificationList(companyQualificationId: String, unitType: String) =
    RetrofitNocacheApi.instance.service.getQualificationList(companyQualificationId, unitType)
