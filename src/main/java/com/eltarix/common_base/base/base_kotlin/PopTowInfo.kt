package com.eltarix.common_base.base.base_kotlin

/**
 * Only imageAddress may be null. Every other field must be supplied.
 */
data class PopTowInfo(
    val areaNames: String,
    val totalCount: Int,
    val seeCount: Int,
    val imageAddress: String?,
)
