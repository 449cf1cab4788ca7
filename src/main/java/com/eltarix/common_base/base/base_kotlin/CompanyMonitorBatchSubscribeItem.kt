package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable and defaults to null, so any of them may be missing for each item.
 */
data class CompanyMonitorBatchSubscribeItem(
    val companyName: String? = null,
    val status: String? = null,
    val id: Long? = null,
    val message: String? = null
)
