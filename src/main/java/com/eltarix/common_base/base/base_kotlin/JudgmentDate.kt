package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * The Json annotations fix the JSON field names, so renaming properties keeps the format.
 */
data class JudgmentDate(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: String
)
