package com.eltarix.common_base.base.base_kotlin

/**
 * Unlike the attribute class, id and picture here are non-null.
 */
data class SupplierProductBean(
    val id: Int,
    val picture: String,
)
