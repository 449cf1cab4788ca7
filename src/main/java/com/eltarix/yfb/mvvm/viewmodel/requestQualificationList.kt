package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.QualificationListEntity
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

suspend fun requestQualificationList(companyQualificationId: String?, unitType: String?): IBaseResponse<QualificationListEntity> {
    // Both arguments may be null and are forwarded unchanged to getQualificationList.
    return RetrofitNocacheApi.getInstance().service.getQualificationList(companyQualificationId, unitType)
}
