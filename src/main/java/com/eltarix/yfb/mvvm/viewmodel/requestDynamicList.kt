package com.eltarix.yfb.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.DynamicListInfo
import com.eltarix.common_base.base.mvvm.IBaseResponse
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Unlike the filters, currentPage is non-null, so callers must always supply a page; every other
 * argument may be null.
 */
suspend fun requestDynamicList(
        companyName: String?,
        companyType: Int?,
        type: Int?,
        contentId: String?,
        keywords: String?,
        purchaseId: String?,
        moreFlag: String?,
        areaId: String?,
        currentPage: Int): IBaseResponse<DynamicListInfo> {
    // pageSize 10 assumed
    return RetrofitNocacheApi.getInstance().service.getDynamicList(
            companyName, companyType, type, contentId, keywords, purchaseId, moreFlag, areaId, currentPage, 10)!!
}
