package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.yfb.api.RetrofitNocacheApi

/** 新增已读 */
suspend fun saveRead(companyName: String) =
    RetrofitNocacheApi.getInstance().getService().saveRead(companyName)
