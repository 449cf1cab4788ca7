package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * All three fields are required, with no defaults, so every instance must supply them.
 */
data class CompanySearch(
    val list: List<TenderDetailBean>,
    val count: Long,
    val hasNextPage: Boolean
)
