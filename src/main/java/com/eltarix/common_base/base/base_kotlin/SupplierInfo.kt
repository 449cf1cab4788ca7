package com.eltarix.common_base.base.base_kotlin

/**
 * ifRead is the only mutable field, and changing it changes equals and hashCode.
 */
data class SupplierInfo(
    val openid: String,
    val name: String,
    val company: String,
    val business: String,
    val phone: String,
    val headImg: String,
    val isOwn: Boolean,
    val level: Int,
    val supplierProductList: List<SupplierProductDetail>,
    var ifRead: Boolean = false
)
