package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Same endpoint as the tender query, but type 2 selects winning-bid relations, tagged 2.
 */
suspend fun relationWinBiddingEnterpriseResult(companyName: String): BaseResult<RelationEnterpriseList> {
    return RetrofitNocacheApi.getInstance().service.getRelationEnterpriseList(companyName,2,null)
}
