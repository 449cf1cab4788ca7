package com.eltarix.common_base.base.base_kotlin

/**
 * lng and lat stay nullable strings; parse them before numeric use.
 */
data class RegLocation(
        val lng: String?,
        val lat: String?,
        val status: String?
)
