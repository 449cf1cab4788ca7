package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * The explicit Json names keep the wire keys fixed if properties are renamed.
 */
data class ZhaoBiaoRecordBean(
  @Json(name = "count") val count: Int,
  @Json(name = "hasNextPage") val hasNextPage: Boolean,
  @Json(name = "totalPage") val totalPage: Int,
  @Json(name = "zbList") val zbList: List<Zb>,
)
