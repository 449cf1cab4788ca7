package com.eltarix.common_base.base.base_kotlin

/**
 * Only shareUrl may be null or omitted; both detail objects must be supplied.
 */
data class SupProductDetail(
    val supplierInfo: SupplierInfo,
    val supplierProductDetail: SupplierProductDetail,
    val shareUrl: String? = null,
)
