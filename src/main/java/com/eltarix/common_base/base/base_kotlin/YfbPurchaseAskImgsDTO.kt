package com.eltarix.common_base.base.base_kotlin

/**
 * createTime is typed Any. imgUrl defaults to empty but may still be null.
 */
data class YfbPurchaseAskImgsDTO(
    val createTime: Any,
    val id: Int,
    val imgCompressionUrl: String,
    val imgUrl: String? = "",
    val purchaseAskId: Int
)
