package com.eltarix.common_base.base.base_kotlin

/**
 * Both numbers are non-null and have no defaults, so every instance must supply them.
 */
data class CompanyPhone(
    val phone: String,
    val customerServicePhone: String
)
