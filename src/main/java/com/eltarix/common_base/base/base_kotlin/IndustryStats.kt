package com.eltarix.common_base.base.base_kotlin

/**
 * Only the outer industryList may be null; its inner lists are non-null.
 */
data class IndustryStats(
    val h5Url: String?,
    val industryList: List<List<Industry>>?,
    val beginTime: String?
)
