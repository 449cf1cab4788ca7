package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitApi

/**
 * Uses RetrofitApi, not the no-cache client, and passes a null subscribeScope through unchanged.
 */
suspend fun updateScopeGroup(companyName: String, subId: String, subscribeScope: Int?, companyGroup: String): IBaseResponse<String> {
    return RetrofitApi.getInstance().service.updateScopeGroup(companyName, subId, subscribeScope, companyGroup)
}
