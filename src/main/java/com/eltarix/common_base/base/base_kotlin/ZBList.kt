package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

data class ZBList(val hasNextPage: Boolean, @Json(name = "zblist") val zblist: List<YfbSCDto>)
