package com.eltarix.common_base.base.base_kotlin

/**
 * All prices and the discount are strings, so any arithmetic needs parsing first.
 */
data class PurchaseServer(
    val averagePrice: String,
    val count: Int,
    val discount: String,
    val originalPrice: String,
    val totalPrice: String,
    var whetherDefaultSelected: Boolean = false,// 是否默认选中，作为标识
    var selected: Boolean = false// 是否选中服务
)
