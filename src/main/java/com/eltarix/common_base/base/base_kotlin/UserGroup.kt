package com.eltarix.common_base.base.base_kotlin

/**
 * As a data class, equality compares both id and name, and either may be null.
 */
data class UserGroup(
    val id: String?,
    val name: String?
) {
}
