package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields are nullable; equality compares phone and name together.
 */
data class Principal(
    val phone: String?,
    val name: String?
)
