package com.eltarix.common_base.base.base_kotlin

/**
 * All three fields are nullable without defaults, so callers must check each.
 */
data class ExportSendEmail(
    val showType: Int?,
    val ceilingCount: Int?,
    val exportUrl: String?
)
