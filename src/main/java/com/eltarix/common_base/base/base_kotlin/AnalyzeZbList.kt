package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Moshi keeps the JSON key "zbList" even if this property is renamed.
 */
data class AnalyzeZbList(
    @Json(name = "zbList")
    val zbList: List<ZbArrayList>,
)
