package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * list is nullable, so callers must handle null apart from empty; hasNextPage defaults to false.
 */
data class PurchaseForecast(
    val list: List<TenderDetailBean>?,
    val count: Int,
    val hasNextPage: Boolean = false
)
