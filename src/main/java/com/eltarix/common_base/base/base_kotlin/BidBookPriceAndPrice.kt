package com.eltarix.common_base.base.base_kotlin

/**
 * Fields are mutable, so selected can be toggled in place.
 */
data class BidBookPriceAndPrice(
    var text : String,
    var type : Int,
    var selected : Boolean
)
