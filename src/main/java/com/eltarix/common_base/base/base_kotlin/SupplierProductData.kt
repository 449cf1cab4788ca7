package com.eltarix.common_base.base.base_kotlin

/**
 * supplierProductList and refresh are var, so they can be reassigned after construction.
 */
data class SupplierProductData(
    val excellentSupplierList: List<SupplierProductDetail>,
    val hasNextPage: Boolean,
    val isRequestSupplier: Boolean,
    var supplierProductList: List<SupplierProductDetail>,
    var refresh: Boolean,
)
