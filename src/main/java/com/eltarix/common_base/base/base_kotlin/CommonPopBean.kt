package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

data class CommonPopBean(
    @Json(name = "name") val name: String,
    @Json(name = "id") val id: Int,
    var select: Boolean // 是否被选中
)
