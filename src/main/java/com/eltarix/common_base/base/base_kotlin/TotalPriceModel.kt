package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable and the amounts are Strings, so callers must handle null and parse
 * values before doing arithmetic.
 */
data class TotalPriceModel(
    val zbOriginalPrice: String?,
    val attachmentOriginalPrice: String?,
    val pcOriginalPrice: String?,
    val sjOriginalTotalPrice: String?,
    val discountAmount: String?,
    val piOriginalTotalPrice: String?,
    val couponsAvailable: String?,
    val actualTotalPrice: String?,
    val buyAreas: String?,
    val areaNo: String?,
    val buyMonth: String?,
    val firstPayDetails: String?,
    val amountDetails: String?,
    val isCountry: Boolean?,
)
