package com.eltarix.common_base.base.base_kotlin

/**
 * payLogId defaults to null, so PayLogId() with no argument is valid and readers must null-check.
 */
data class PayLogId constructor(
    val payLogId: String? = null
)
