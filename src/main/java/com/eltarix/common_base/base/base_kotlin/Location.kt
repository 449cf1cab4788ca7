package com.eltarix.common_base.base.base_kotlin

/**
 * Longitude comes before latitude, so positional arguments take lng first.
 */
data class Location(
    val lng: Double,
    val lat: Double
)
