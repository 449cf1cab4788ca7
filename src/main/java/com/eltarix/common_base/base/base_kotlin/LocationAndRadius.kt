package com.eltarix.common_base.base.base_kotlin

/**
 * Coordinates and range are nullable strings here, unlike Location's doubles.
 */
data class LocationAndRadius(
    val lng:String?,
    val lat:String?,
    val range:String?
)
