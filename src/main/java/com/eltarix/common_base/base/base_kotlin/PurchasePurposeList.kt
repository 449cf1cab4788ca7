package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean
import com.squareup.moshi.Json

data class PurchasePurposeList(
    @Json(name = "zblist")
    val zblist: List<TenderDetailBean>,
    val hasNextPage: Boolean
)
