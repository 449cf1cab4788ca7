package com.eltarix.common_base.base.base_kotlin

/**
 * Equality compares all three lists in order, so the same entries in a different order make
 * instances unequal.
 */
data class SupplierService(
    val defaultServiceList: List<String>,
    val userAddServiceList: List<String>,
    val selectedServiceList: List<String> 
)
