package com.eltarix.common_base.base.base_kotlin

/**
 * Both values are non-null Strings, so every construction must supply each one.
 */
data class ServicePhone(
    val customerServicePhone: String,
    val phone: String
)
