package com.eltarix.common_base.base.base_kotlin

/**
 * list has no default and may be null, so callers must check it.
 */
data class CooperateCompanyInfo(
    val count: Int = 0,
    var list: List<TenderPercentage>?,
    var hasNextPage: Boolean = false,
    var type: Int? = 1,
    var relationMe: String? = "1"
) {}
