package com.eltarix.common_base.base.base_kotlin

/**
 * Only id is fixed; isList defaults to false and, like companyName, may change.
 */
data class AttentionIdData(val id: Long, var isList: Boolean = false, var companyName: String)
