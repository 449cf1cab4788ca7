package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

//关联招标企业
suspend fun fetchRelationTenderEnterprises(companyName: String): BaseResult<RelationEnterpriseList> {
    // Passes 1 for tender-side enterprises; fetchRelationWinBiddingEnterprises passes 2. The third
    // argument is always null.
    return RetrofitNocacheApi.getInstance().service.getRelationEnterpriseList(
        companyName, 1, null
    )
}
