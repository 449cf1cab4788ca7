package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.mvvm.BaseResult
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Type 1 selects tender relations, and reloadRelationCompany tags the returned list with 1.
 */
suspend fun relationTenderEnterpriseResult(companyName: String): BaseResult<RelationEnterpriseList> {
    return RetrofitNocacheApi.getInstance().service.getRelationEnterpriseList(companyName,1,null)
}
