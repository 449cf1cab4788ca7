package com.eltarix.common_base.base.base_kotlin

/**
 * Not Serializable; percentageList defaults to null, not empty, so check null.
 */
data class CompanyRiskAccess(
    val zbRelation: String?,  // 中标关系
    val ifAttention: Boolean = false,  // 搜索公司是否关注
    val percentageList: List<Percentage>? = null,  // 分析的比例
)
