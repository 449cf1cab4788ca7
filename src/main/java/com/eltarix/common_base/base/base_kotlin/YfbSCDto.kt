package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * The last four properties have defaults, so JSON may omit them; showSelectBtn and selected are
 * vars that can be changed after parsing.
 */
data class YfbSCDto(
    @Json(name = "contentid")val contentid: Long,
    @Json(name = "title")val title: String,
    @Json(name = "area")val area: String,
    @Json(name = "type")val type: String,
    @Json(name = "uptime")val uptime: String,
    @Json(name = "delete")val delete: Boolean,
    @Json(name = "hasNews")val hasNews: Boolean,

    @Json(name = "businessMsg") val businessMsg: Boolean,

    @Json(name = "areaId")val areaId: Int,
    @Json(name = "businessStage")val businessStage: Int,

    @Json(name = "unreadMsgCount")val unreadMsgCount: Int,
    @Json(name = "zhaoBiaoUnit")val zhaoBiaoUnit: String,
    @Json(name = "note")val note: YfbZBPlan,
    val id: String = "",
    val relationId: String = "",
    var showSelectBtn: Boolean = false,
    var selected: Boolean = false,

)
