package com.eltarix.common_base.base.base_kotlin

/**
 * isSelected is mutable and part of equals/hashCode, so toggling it changes equality.
 */
data class RecommendPath(
    val nodeList: List<String>?,
    val relationList: List<String>?,
    var isSelected :Boolean =false
)
