package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * If hasNextPage is not supplied it is false; list and count may be null.
 */
data class ExhibitionList(
    val list: List<TenderDetailBean>?,
    val count: Int?,
    val searchId: String?,
    val hasNextPage: Boolean = false
)
