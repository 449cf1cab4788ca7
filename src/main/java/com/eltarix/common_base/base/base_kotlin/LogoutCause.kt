package com.eltarix.common_base.base.base_kotlin

/**
 * isSelected is mutable, defaults to false, and counts in equals.
 */
data class LogoutCause (
    val cause:String,
    val solve:String?,
    var isSelected:Boolean = false
)
