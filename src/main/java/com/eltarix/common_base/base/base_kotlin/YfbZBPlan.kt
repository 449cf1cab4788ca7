package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Only title is non-null, so a response that lacks it or holds null fails Moshi parsing instead of
 * yielding null. The three time fields are Any?, so they keep whatever JSON type arrives, and
 * Moshi reads numbers there as Double.
 */
data class YfbZBPlan(@Json(name = "id") val id: Int?,
                     @Json(name = "memberId") val memberId: Int?,
                     @Json(name = "remindNumber") val remindNumber: Int?,
                     @Json(name = "contentId") val contentId: Long?,
                     @Json(name = "note") val note: String?,
                     @Json(name = "course") val course: String?,
                     @Json(name = "process") val process: String?,
                     @Json(name = "type") val type: String?,
                     @Json(name = "remindType") val remindType: Int?,
                     @Json(name = "title") val title: String,
                     @Json(name = "timeStr") val timeStr: String?,
                     @Json(name = "beginTime") val beginTime: Any?,
                     @Json(name = "completeTime") val completeTime: Any?,
                     @Json(name = "fromTime") val fromTime: Any?,
                     @Json(name = "courseArr") val courseArr: List<String>?,
                     @Json(name = "processArr") val processArr: List<String>?,
                     @Json(name = "infoType") val infoType: Int?,
                     @Json(name = "isProjectInfo") val isProjectInfo: Boolean?,
                     @Json(name = "purchaseId") val purchaseId: String?)
    : Serializable
