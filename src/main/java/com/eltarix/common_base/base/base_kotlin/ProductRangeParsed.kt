package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields are nullable, so a missing title or content must be handled.
 */
data class ProductRangeParsed(
    val content: String?,
    val title: String?
)
