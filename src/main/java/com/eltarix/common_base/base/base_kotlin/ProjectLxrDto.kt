package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Every property is non-null without a default, so Moshi rejects a payload missing any of them;
 * the three time fields are Any, accepting whatever JSON type arrives.
 */
data class ProjectLxrDto(
    @Json(name = "id") val id: Int,
    @Json(name = "memberId") val memberId: Int,
    @Json(name = "remindNumber") val remindNumber: Int,
    @Json(name = "contentId") val contentId: Int,
    @Json(name = "note") val note: String,
    @Json(name = "course") val course: String,
    @Json(name = "process") val process: String,
    @Json(name = "type") val type: String,
    @Json(name = "remindType") val remindType: Int,
    @Json(name = "title") val title: String,
    @Json(name = "beginTime") val beginTime: Any,
    @Json(name = "completeTime") val completeTime: Any,
    @Json(name = "fromTime") val fromTime: Any,
    @Json(name = "courseArr") val courseArr: List<String>,
    @Json(name = "processArr") val processArr: List<String>,
    @Json(name = "infoType") val infoType: Int
)
