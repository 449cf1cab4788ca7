package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.yfb.api.RetrofitApi

/** 更新分组 */
suspend fun updateScopeGroup(companyName: String?, subId: String?, subscribeScope: Int?, companyGroup: String?) =
    RetrofitApi.getInstance().getService().updateScopeGroup(companyName, subId, subscribeScope, companyGroup)
