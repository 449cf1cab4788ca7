package com.eltarix.common_base.base.base_kotlin

/**
 * Amount and percentage stay nullable strings; counts and ranking are non-null Ints.
 */
data class RelationEnterprise(
        val companyName: String?,
        val amount: String?,
        val zhongbiaoPercentage: String?,
        val zhongBiaoCount: Int,
        val isAttention: Boolean,
        val ranking: Int,
        val companyType: Int
)
