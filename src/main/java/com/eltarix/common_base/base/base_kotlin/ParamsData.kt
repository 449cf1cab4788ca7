package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Fields typed Any keep whatever JSON type arrives, and Moshi reads numbers into them as Double,
 * so check before casting.
 */
data class ParamsData(

    @Json(name = "isFufei")
    val isFufei: Any,

    @Json(name = "openid")
    val openid: String,

    @Json(name = "keyWords")
    val keyWords: Any,

    @Json(name = "areaId")
    val areaId: Any,

    @Json(name = "type")
    val type: Any,

    @Json(name = "currPage")
    val currPage: Any,

    @Json(name = "nextPage")
    val nextPage: Any,

    @Json(name = "contentid")
    val contentid: Int
)
