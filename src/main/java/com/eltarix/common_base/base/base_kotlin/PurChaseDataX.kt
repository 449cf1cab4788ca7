package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Moshi reads the list from the JSON key showList; currentPage stays writable.
 */
data class PurChaseDataX(
    var currentPage: Int,
    @Json(name = "showList")
    val showList: List<PurChaseData>
)
