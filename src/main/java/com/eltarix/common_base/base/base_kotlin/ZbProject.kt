package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields may be null, and count is text, not a number.
 */
data class ZbProject(
        val companyName: String?,
        val count: String?,
)
