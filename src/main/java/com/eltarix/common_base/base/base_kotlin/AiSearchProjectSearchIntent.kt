package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable without a default, so callers must pass each one, even as null.
 */
data class AiSearchProjectSearchIntent(
    val projectName: String?,
    val projectKeyword: String?,
    val projectNo: String?,
    val unitName: String?,
    val businessWord: String?
)
