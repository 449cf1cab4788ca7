package com.eltarix.common_base.base.base_kotlin

/**
 * 市场调研-关联市场调研-获取本市场调研和关联市场调研列表
 */
data class MarketSelfAndRelationCompany(
    val selfCompany: String?,
    val relationCompanyList: List<MarketRelationCompany>
)
