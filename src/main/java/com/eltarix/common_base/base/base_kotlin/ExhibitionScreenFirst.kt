package com.eltarix.common_base.base.base_kotlin

/**
 * isSelected and isHaveSelected are part of equals/hashCode, so toggling them changes equality.
 */
data class ExhibitionScreenFirst(
    val name: String?,
    val code: String?,
    var isSelected: Boolean = false,
    var isHaveSelected: Boolean = false,
    val children: MutableList<ExhibitionScreenSecond>?
)
