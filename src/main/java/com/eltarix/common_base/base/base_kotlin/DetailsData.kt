package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * contentId is Any, so Moshi yields a Double for a JSON number and a String for a JSON string.
 */
data class
DetailsData(
    @Json(name = "infoType")
    val infoType: Int,
    @Json(name = "aeraid")
    val aeraid: Int,
    @Json(name = "province")
    val province: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "contentId")
    val contentId: Any,
    @Json(name = "zhaobiaoUnit")
    val zhaobiaoUnit: String,
    @Json(name = "businessStage")
    val businessStage: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "uptime")
    val uptime: String,
    @Json(name = "yzdw")
    val yzdw: String,
)
