package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so callers must handle any count being absent.
 */
data class ClueSummary(
    val followCount: Int?,
    val headImgUrl: String?,
    val memberName: String?,
    val onlyViewCount: Int?,
    val totalCount: Int?,
    val unViewCount: Int?
)
