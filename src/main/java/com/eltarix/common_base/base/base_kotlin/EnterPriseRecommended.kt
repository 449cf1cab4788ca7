package com.eltarix.common_base.base.base_kotlin

/**
 * Unlike neighbouring beans, both fields are declared non-null; equality compares both together.
 */
data class EnterPriseRecommended(
    val companyName: String,
    val keyWordsLabel: String // 算法，在线
)
