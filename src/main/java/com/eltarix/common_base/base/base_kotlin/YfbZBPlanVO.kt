package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * A missing date or list fails Moshi parsing, but an empty list is accepted.
 */
data class YfbZBPlanVO(
        @Json(name = "date") val date: String,
        @Json(name = "list") val list: List<YfbZBPlan>
)
