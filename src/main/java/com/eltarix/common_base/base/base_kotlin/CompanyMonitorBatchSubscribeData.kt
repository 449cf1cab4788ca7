package com.eltarix.common_base.base.base_kotlin

/**
 * Every field has a default: absent counts read as 0 and absent items as null, so check items
 * before iterating.
 */
data class CompanyMonitorBatchSubscribeData(
    val successCount: Int = 0,
    val duplicateCount: Int = 0,
    val failureCount: Int = 0,
    val items: List<CompanyMonitorBatchSubscribeItem>? = null
)
