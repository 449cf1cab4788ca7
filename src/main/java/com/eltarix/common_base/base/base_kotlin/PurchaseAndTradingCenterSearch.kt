package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * Same paging shape as PurchaseAndTradingCenter, but the items are TenderDetailBean entries.
 */
data class PurchaseAndTradingCenterSearch(
    val list: MutableList<TenderDetailBean>? = null,
    val hasNextPage: Boolean = false
)
