package com.eltarix.common_base.base.base_kotlin

/**
 * Only isPaid is mutable; price is text, not a number type.
 */
data class KeyTaskDetailData(
    var isPaid: Boolean,
    val price: String,
    val taskDescribe: String,
    val contentPicture: String,
    val headPicture: String,
    val taskName: String,
    val taskWeight: Int
)
