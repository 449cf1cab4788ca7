package com.eltarix.common_base.base.base_kotlin

/**
 * Both flags default to false, so an omitted value reads as false.
 */
data class CompanyExistence(
    val ifExist: Boolean = false,
    val ifSub: Boolean = false
)
