package com.eltarix.common_base.base.base_kotlin

/**
 * company, name and phone may be null; needUpdate is always given.
 */
data class BaseInformation(
    val company: String?,
    val name: String?,
    val phone: String?,
    val needUpdate: Boolean
)
