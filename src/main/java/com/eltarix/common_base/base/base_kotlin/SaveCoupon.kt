package com.eltarix.common_base.base.base_kotlin

/**
 * toast is nullable whatever saveSuccess holds, so check it before display.
 */
data class SaveCoupon(
    val saveSuccess: Boolean,
    val toast: String?,
)
