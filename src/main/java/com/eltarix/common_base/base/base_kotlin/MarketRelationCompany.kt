package com.eltarix.common_base.base.base_kotlin

/**
 * 市场调研-关联市场调研-获取关联市场调研列表
 */
data class MarketRelationCompany(
    val id: Int,
    val openid: String?,
    val memberId: Long?,
    val companyName: String?,
    val createTime: String?
)
