package com.eltarix.common_base.base.base_kotlin

/**
 * currentPage is the only var, so it can change after parsing. Every other field stays fixed.
 */
data class SearchPurChaseDataX(
    val purchaseTotalPage: Int,
    val numFound: Int,
    val recommendNum: Int,
    var currentPage: Int,
    val recommendPurchaseTotalPage: Int,
    val recommendPurchaseList: List<PurChaseData>,
    val purchaseList: List<PurChaseData>
)
