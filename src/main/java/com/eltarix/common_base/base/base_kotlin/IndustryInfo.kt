package com.eltarix.common_base.base.base_kotlin

/**
 * Counts arrive as nullable strings, so parse them before any arithmetic.
 */
data class IndustryInfo(
    val keyword: String?,
    val infoNum: String?,
    val monthInfoNum: String?,
    val type: String?
)
