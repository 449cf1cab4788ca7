package com.eltarix.common_base.base.base_kotlin

/**
 * relationName defaults to null, so callers may supply only companyName.
 */
data class RecommendPathDisposeAfterData(
        val companyName: String?,
        val relationName:String? = null
)
