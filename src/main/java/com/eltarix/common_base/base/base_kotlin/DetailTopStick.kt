package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields are required: neither is nullable nor has a default.
 */
data class DetailTopStick(
    val name: String,
    val type: Int,
)
