package com.eltarix.common_base.base.base_kotlin

/**
 * isSelected is part of equals/hashCode, so toggling selection changes equality.
 */
data class ExhibitionScreenSecond(
    val name: String?,
    val code: String?,
    var isSelected: Boolean = false
)
