package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

data class ZbArrayList(
    @Json(name = "contentid") val contentid: Int,
    val provinceId: String,
    @Json(name = "content") val content: String,
    @Json(name = "title") val title: String,
    @Json(name = "uptime") val uptime: String,
    @Json(name = "newMsg") val newMsg: Boolean,
    @Json(name = "areaid") val areaid: String,
    @Json(name = "updateTime") val updateTime: Any,
    @Json(name = "zhongbiaoAmount") val zhongbiaoAmount: String,
    @Json(name = "cgProduct") val cgProduct: String,
    @Json(name = "productCount") val productCount: String
)
