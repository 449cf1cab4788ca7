package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

data class SearchForCompany(
    val list: List<TenderDetailBean>,
    val searchType: String?,
    val searchPage: Int,
    val searchId: String?,
    val hasNextPage: Boolean
)
