package com.eltarix.common_base.base.base_kotlin

/**
 * Counts are held as nullable strings, so parse them before any arithmetic.
 */
data class Statistics(
    var areaName: String?,
    var allSubscribe: String?,
    var subscribeOne: String?,
    var subscribeTwo: String?,
    var subscribeThird: String?
)
