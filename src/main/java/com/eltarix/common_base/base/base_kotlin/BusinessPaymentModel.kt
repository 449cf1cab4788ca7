package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.ZbOpeningDurationBean

/**
 * Every field may be null, and prices are strings, not numbers.
 */
data class BusinessPaymentModel(
    val openingDurationList: List<ZbOpeningDurationBean>?,
    val actualTotalPrice: String?,
    val originalTotalPrice: String?,
)
