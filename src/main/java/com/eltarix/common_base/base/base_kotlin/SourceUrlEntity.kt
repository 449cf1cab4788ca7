package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
data class SourceUrlEntity(
    val sourceUrl: String?,
    val showType: Int?,
    val ceilingCount: Int?,
) : VipExpiredData()
