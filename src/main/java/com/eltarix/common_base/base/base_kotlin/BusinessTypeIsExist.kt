package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields are nullable but default to false and 1, so a no-argument instance reports isExist
 * false, type 1.
 */
data class BusinessTypeIsExist(val isExist: Boolean? = false, val type: Int? = 1)
