package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * type picks the listRelation slot the handler fills: 1 fills index 0, 2 fills index 1.
 */
private suspend fun fetchRelationEnterpriseList(companyName: String, type: Int) =
    RetrofitNocacheApi.instance.service.getRelationEnterpriseList(companyName, type, "")
