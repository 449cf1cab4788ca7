package com.eltarix.common_base.base.base_kotlin

/**
 * selected is a constructor property, so toggling it changes equals and hashCode.
 */
data class ExpandCustomerUnitType(
    val name: String,
    val code: Int,
    var selected: Boolean = false
)
