package com.eltarix.common_base.base.base_kotlin

/**
 * Amounts are kept as strings while counts are Long; mateKeywords and hasRelation default to null
 * and false, so callers may omit them.
 */
data class BusinessStatistics(
    val amountRange: String,
    val averageInterval: String,
    val cooperateAgentCount: Long,
    val cooperateInviteCount: Long,
    val cooperateWinCount: Long,
    val maxAmount: String,
    val totalContentAmount: String,
    val totalContentCount: Long,
    val mateKeywords: List<String>? = null,
    val hasRelation: Boolean = false
)
