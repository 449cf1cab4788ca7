package com.eltarix.common_base.base.base_kotlin

import java.util.ArrayList

/**
 * page and isLoadMore stay mutable after creation; isLoadMore defaults to true.
 */
data class ReachPathCompanyList(
    val companyList: ArrayList<ReachPathCompany>?,
    var page: Int?,
    var isLoadMore: Boolean = true
)
