package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

//关联中标企业
suspend fun fetchRelationWinBiddingEnterprises(companyName: String): BaseResult<RelationEnterpriseList> {
    // Passes 2 for win-bid enterprises; fetchRelationTenderEnterprises passes 1. The third
    // argument is always null.
    return RetrofitNocacheApi.getInstance().service.getRelationEnterpriseList(
        companyName, 2, null
    )
}
