package com.eltarix.yfb.bean

import com.squareup.moshi.Json

/**
 * Moshi maps the JSON key "list" here; this list is non-null.
 */
data class NewsBean (

    val hasNextPage: Boolean,
    @Json(name = "list") val list: List<News> //列表
)
